/*
 * Shared setter action keyed setColorRed that passes RedWriteProperty to SetterAction; the private
 * constructor leaves INSTANCE the only one.
 */
package app.color;

public final class SetColorRedAction extends SetterAction {
    public static final SetColorRedAction INSTANCE = new SetColorRedAction();
    private static final String KEY = "setColorRed";

    private SetColorRedAction() {
        super(RedWriteProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
