/*
 * Filter option backed by a ColorAdjustGroupFilter built with the shared default strength, plus
 * three sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import filter2.ColorAdjustGroupFilter;

public class FabricFilter extends FilterOption {
    public FabricFilter(Context context) {
        this.label = "fabric";
        this.filter = createFilter(context);
        this.iconRes = 2131231174;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // FilterOption.defaultStrength is a mutable static read at construction time, currently 3;
        // changing it affects only fabric effects created afterwards.
        this.filter = new ColorAdjustGroupFilter(context, 2131231209, 4, FilterOption.defaultStrength, false, 3);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Saturation, contrast and brightness rows are appended in that order.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
