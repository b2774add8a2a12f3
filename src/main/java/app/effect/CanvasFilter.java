/*
 * Filter option backed by an ExposureFilterGroup, with saturation, contrast and brightness
 * sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import filter2.ExposureFilterGroup;

public class CanvasFilter extends FilterOption {
    public CanvasFilter(Context context) {
        this.label = "canvas";
        this.filter = createFilter(context);
        this.iconRes = 2131231166;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // Nothing is preset, so the slider positions come from the group's own starting
        // parameters.
        this.filter = new ExposureFilterGroup(context, 2131231480, 1);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Saturation, contrast, then brightness; each row is added below the one before.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
