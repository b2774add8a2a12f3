/*
 * Shared getter action keyed getColorAlpha that passes AlphaProperty to GetterAction; the private
 * constructor leaves INSTANCE the only one.
 */
package app.color;

public final class GetColorAlphaAction extends GetterAction {
    public static final GetColorAlphaAction INSTANCE = new GetColorAlphaAction();
    private static final String KEY = "getColorAlpha";

    private GetColorAlphaAction() {
        super(AlphaProperty.INSTANCE);
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
