/*
 * An element that also exposes a name as a string.
 */
package model;

import base.Element;

public interface NamedItem extends Element {

    String getName();

}
