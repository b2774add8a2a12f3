/*
 * Filter option backed by a PaintEffect with preset saturation and three sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import paint.PaintEffect;

public class PaintFilter extends FilterOption {
    public PaintFilter(Context context) {
        this.label = "paint";
        this.filter = createFilter(context);
        this.iconRes = 2131231190;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new PaintEffect(context);
        // Saturation 10 places the saturation bar halfway along its 0 to 20 range when the
        // controls are built.
        this.filter.setParameter(FilterOption.saturationKey, 10.0f);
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
