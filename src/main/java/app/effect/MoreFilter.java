/*
 * Filter option whose effect is a PassThroughFilter and which shows no sliders.
 */
package app.effect;

import android.content.Context;

import passthrough.PassThroughFilter;

public class MoreFilter extends FilterOption {
    public MoreFilter(Context context) {
        this.label = "more";
        this.filter = createFilter(context);
        this.iconRes = 2131231458;
    }

    @Override
    public effects.Effect createFilter(Context context) {
        // buildControls is not overridden, so the inherited empty method adds no rows.
        this.filter = new PassThroughFilter();
        return this.filter;
    }
}
