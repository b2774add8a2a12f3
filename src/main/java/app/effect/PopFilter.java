/*
 * Filter option backed by a PopEffect, built without a Context, with the usual three sliders.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import pop.PopEffect;

public class PopFilter extends FilterOption {
    public PopFilter() {
        this.label = "pop";
        // The constructor takes no Context, so PopEffect is created with null.
        this.filter = createFilter(null);
        this.iconRes = 2131231193;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        this.filter = new PopEffect(context);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Sliders use the Context passed in here, not the one the effect was created with.
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
