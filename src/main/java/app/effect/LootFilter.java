/*
 * Filter option backed by a LootEffect, with saturation, contrast and brightness sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import loot.LootEffect;

public class LootFilter extends FilterOption {
    public LootFilter(Context context) {
        this.label = "loot";
        this.filter = createFilter(context);
        this.iconRes = 2131231184;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // Nothing is preset, so the sliders open at the effect's own starting values.
        this.filter = new LootEffect(context);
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
