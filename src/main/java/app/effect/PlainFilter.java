/*
 * Filter option backed by a PlainEffect that exposes only contrast and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import plain.PlainEffect;

public class PlainFilter extends FilterOption {
    public PlainFilter(Context context) {
        this.label = "";
        this.filter = createFilter(context);
        this.iconRes = 2131231182;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // No presets, so both sliders open at the effect's own starting values.
        this.filter = new PlainEffect(context);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // No saturation bar is added; saturation can change only through code outside this class.
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
