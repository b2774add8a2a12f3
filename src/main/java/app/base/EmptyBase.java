/*
 * Abstract class with no state or behaviour; subclasses inherit only its protected no-argument
 * constructor.
 */
package app.base;

public abstract class EmptyBase {
    protected EmptyBase() {
    }
}
