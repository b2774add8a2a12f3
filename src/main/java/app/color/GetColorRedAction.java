/*
 * Shared getter action keyed getColorRed that passes RedProperty to GetterAction; the private
 * constructor leaves INSTANCE the only one.
 */
package app.color;

public final class GetColorRedAction extends GetterAction {
    public static final GetColorRedAction INSTANCE = new GetColorRedAction();
    private static final String KEY = "getColorRed";

    private GetColorRedAction() {
        super(RedProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
