/*
 * Callback that maps a string key to an arbitrary object.
 */
package app.callback;

public interface Lookup {
    Object get(String str);
}
