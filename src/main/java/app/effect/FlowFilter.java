/*
 * Filter option backed by a FlowEffect, with saturation, contrast and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import flow.FlowEffect;

public class FlowFilter extends FilterOption {
    public FlowFilter(Context context) {
        this.label = "flow";
        this.filter = createFilter(context);
        this.iconRes = 2131231196;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // No presets, so the sliders open at the flow effect's own starting values.
        this.filter = new FlowEffect(context);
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
