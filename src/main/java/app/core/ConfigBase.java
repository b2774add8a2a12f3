/*
 * Abstract subclass of BaseObject that only declares an empty nested Listener interface.
 */
package app.core;

import base.BaseObject;

public abstract class ConfigBase extends BaseObject {
    public interface Listener {
    }
}
