/*
 * Chains a blur into a ColorGradeFilter and exposes the grade stage's options as the group's own.
 */
package filter2;

import android.content.Context;
import blur.BlurFilter;
import app.effect.FilterOption;
import filter.Component;

public class ColorAdjustGroupFilter extends Component {

    public ColorAdjustGroupFilter(Context context, int resId, int primaryValue, int secondaryValue, boolean enabled, int mode) {
        super();
        BlurFilter blur = new BlurFilter(1, 5f);

        colorFilter = new ColorGradeFilter(context, resId, primaryValue, secondaryValue, enabled, mode);
        // The grade stage starts at brightness slider value 3.
        colorFilter.setValue(FilterOption.brightnessKey, 3f);
        blur.addTarget(colorFilter);
        colorFilter.addTarget(this);
        // The blur takes the group's input and the grade filter produces its output.
        registerInitialFilter(blur);
        registerTerminalFilter(colorFilter);
    }
    ColorGradeFilter colorFilter;

    @Override
    public float getValue(String key) {
        return colorFilter.getValue(key);
    }

    @Override
    public void setValue(String key, float v)  {
        colorFilter.setValue(key, v);
    }

}
