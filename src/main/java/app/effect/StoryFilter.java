/*
 * Filter option backed by a StoryEffect, with saturation, contrast and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import story.StoryEffect;

public class StoryFilter extends FilterOption {
    public StoryFilter(Context context) {
        this.label = "story";
        this.filter = createFilter(context);
        this.iconRes = 2131231201;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // Nothing is preset, so the sliders open at the effect's own starting values.
        this.filter = new StoryEffect(context);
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
