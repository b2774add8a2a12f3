/*
 * Filter option backed by a StampEffect that exposes a single contrast slider.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import stamp.StampEffect;

public class StampFilter extends FilterOption {
    public StampFilter(Context context) {
        this.label = "stamp";
        this.filter = createFilter(context);
        this.iconRes = 2131231200;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // No presets, so the contrast bar opens at the effect's own starting value.
        this.filter = new StampEffect(context);
        return this.filter;
    }

    @Override
    public void buildControls(Context context, LinearLayout linearLayout) {
        // Only contrast is adjustable; the other keys keep their initial values unless changed
        // elsewhere.
        addContrastBar(context, linearLayout, this.filter);
    }
}
