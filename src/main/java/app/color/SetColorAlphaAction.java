/*
 * Shared setter action keyed setColorAlpha that passes AlphaWriteProperty to SetterAction; the
 * private constructor leaves INSTANCE the only one.
 */
package app.color;

public final class SetColorAlphaAction extends SetterAction {
    public static final SetColorAlphaAction INSTANCE = new SetColorAlphaAction();
    private static final String KEY = "setColorAlpha";

    private SetColorAlphaAction() {
        super(AlphaWriteProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
