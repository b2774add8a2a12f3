/*
 * Shared getter action keyed getColorBlue that passes BlueProperty to GetterAction; the private
 * constructor leaves INSTANCE the only one.
 */
package app.color;

public final class GetColorBlueAction extends GetterAction {
    public static final GetColorBlueAction INSTANCE = new GetColorBlueAction();
    private static final String KEY = "getColorBlue";

    private GetColorBlueAction() {
        super(BlueProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
