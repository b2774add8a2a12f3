/*
 * Shared setter action keyed setColorBlue that passes BlueWriteProperty to SetterAction; the
 * private constructor leaves INSTANCE the only one.
 */
package app.color;

public final class SetColorBlueAction extends SetterAction {
    public static final SetColorBlueAction INSTANCE = new SetColorBlueAction();
    private static final String KEY = "setColorBlue";

    private SetColorBlueAction() {
        super(BlueWriteProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
