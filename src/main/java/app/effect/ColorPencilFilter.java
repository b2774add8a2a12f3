/*
 * Filter option whose effect is a ButtonSprite, adjusted through saturation, contrast and
 * brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import sprites.ButtonSprite;

public class ColorPencilFilter extends FilterOption {
    public ColorPencilFilter(Context context) {
        this.label = "color pencil";
        this.filter = createFilter(context);
        this.iconRes = 2131231169;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // ButtonSprite is used directly as the effects.Effect, so it must accept the same
        // parameter keys as every other effect.
        this.filter = new ButtonSprite(context);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Each bar writes its own key back to the same sprite.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
