/*
 * Shared getter action keyed getColorGreen that passes GreenProperty to GetterAction; the private
 * constructor leaves INSTANCE the only one.
 */
package app.color;

public final class GetColorGreenAction extends GetterAction {
    public static final GetColorGreenAction INSTANCE = new GetColorGreenAction();
    private static final String KEY = "getColorGreen";

    private GetColorGreenAction() {
        super(GreenProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
