/*
 * Filter option backed by a SketchGroupFilter built with the shared default radius, with
 * saturation, contrast and brightness preset.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import groupfilters.SketchGroupFilter;

public class SketchFilter extends FilterOption {
    public SketchFilter(Context context) {
        this.label = "sketch";
        this.filter = createFilter(context);
        this.iconRes = 2131231198;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // FilterOption.defaultRadius is read now, currently 2; reassigning it changes only sketch
        // effects created later.
        this.filter = new SketchGroupFilter(context, 2131231483, 1, FilterOption.defaultRadius, false, 2);
        // The sliders open at saturation 0 (left end of 0 to 20), contrast 7 of 10 and brightness
        // 5 of 10.
        this.filter.setParameter(FilterOption.saturationKey, 0.0f);
        this.filter.setParameter(FilterOption.contrastKey, 7.0f);
        this.filter.setParameter(FilterOption.brightnessKey, 5.0f);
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
