/*
 * Shared setter action keyed setColorGreen that passes GreenWriteProperty to SetterAction; the
 * private constructor leaves INSTANCE the only one.
 */
package app.color;

public final class SetColorGreenAction extends SetterAction {
    public static final SetColorGreenAction INSTANCE = new SetColorGreenAction();
    private static final String KEY = "setColorGreen";

    private SetColorGreenAction() {
        super(GreenWriteProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
