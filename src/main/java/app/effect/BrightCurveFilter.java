/*
 * Filter option backed by a FilterChain whose brightness, contrast and saturation are preset
 * before any slider is built.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import filter.FilterChain;

public class BrightCurveFilter extends FilterOption {
    public BrightCurveFilter(Context context) {
        this.label = "";
        this.filter = createFilter(context);
        this.iconRes = 2131231205;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new FilterChain(context, 2131231214);
        // Sliders read these values when they are built, so they open at brightness 6 of 10,
        // contrast 4 of 10 and saturation 6 of 20.
        this.filter.setParameter(FilterOption.brightnessKey, 6.0f);
        this.filter.setParameter(FilterOption.contrastKey, 4.0f);
        this.filter.setParameter(FilterOption.saturationKey, 6.0f);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Each bar writes its own key back to the same chain.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
