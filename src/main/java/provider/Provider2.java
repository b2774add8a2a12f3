/*
 * An element that supplies a Source through its single getter.
 */
package provider;

import source.Source;

import base.Element;

public interface Provider2 extends Element {

    Source getSource();

}
