/*
 * Filter option backed by a HatchEffect with a preset levels value and three adjustment sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import hatch.HatchEffect;

public class HatchFilter extends FilterOption {
    public HatchFilter(Context context) {
        this.label = "hatch";
        this.filter = createFilter(context);
        this.iconRes = 2131231199;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new HatchEffect(context);
        // Levels is set to 6, but buildControls adds no levels bar, so the value stays 6 unless
        // changed outside this class.
        this.filter.setParameter(FilterOption.levelsKey, 6.0f);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Contrast leads, then saturation and brightness.
        addContrastBar(context, linearLayout, this.filter);
        addSaturationBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
