/*
 * Filter option backed by a RingoEffect, with saturation, contrast and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import ringo.RingoEffect;

public class RingoFilter extends FilterOption {
    public RingoFilter(Context context) {
        this.label = "ringo";
        this.filter = createFilter(context);
        this.iconRes = 2131231195;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // No presets, so the sliders open at the effect's own starting values.
        this.filter = new RingoEffect(context);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Each bar writes its key back to the same effect.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
