/*
 * Filter option backed by a FilterChain with preset contrast and brightness and the usual three
 * sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import filter.FilterChain;

public class SweetFilter extends FilterOption {
    public SweetFilter(Context context) {
        this.label = "sweet";
        this.filter = createFilter(context);
        this.iconRes = 2131231202;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new FilterChain(context, 2131231125);
        // The contrast bar opens at 6 of 10 and the brightness bar at 2 of 10, while saturation
        // keeps the chain's own value.
        this.filter.setParameter(FilterOption.contrastKey, 6.0f);
        this.filter.setParameter(FilterOption.brightnessKey, 2.0f);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Each bar writes its key back to the same chain.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
