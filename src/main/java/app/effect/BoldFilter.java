/*
 * Filter option backed by a LevelsGroup effect, with contrast, saturation and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import app.effects.levels.LevelsGroup;

public class BoldFilter extends FilterOption {
    public BoldFilter(Context context) {
        this.label = "bold";
        // createFilter already stores the effect in this.filter; this assignment just stores the
        // same reference again.
        this.filter = createFilter(context);
        this.iconRes = 2131231163;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new LevelsGroup(context, 2131231124, 8);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Contrast comes first here, unlike most options, which lead with saturation.
        addContrastBar(context, linearLayout, this.filter);
        addSaturationBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
