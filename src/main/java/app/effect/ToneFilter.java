/*
 * Filter option backed by a ToneEffect with a preset saturation and three sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import tone.ToneEffect;

public class ToneFilter extends FilterOption {
    public ToneFilter(Context context) {
        this.label = "";
        this.filter = createFilter(context);
        this.iconRes = 2131231188;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new ToneEffect(context);
        // Saturation 8 places the saturation bar at 8 of its 20 steps when the controls are built.
        this.filter.setParameter(FilterOption.saturationKey, 8.0f);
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
