/*
 * Filter option backed by a RichEffect, with saturation, contrast and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import rich.RichEffect;

public class RichFilter extends FilterOption {
    public RichFilter(Context context) {
        this.label = "rich";
        this.filter = createFilter(context);
        this.iconRes = 2131231194;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // Nothing is preset, so slider positions come from the effect's own starting parameters.
        this.filter = new RichEffect(context);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Rows are appended in call order: saturation, contrast, brightness.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
