package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import app.effects.levels.LevelsGroup;

public class BoldFilter extends FilterOption {
    public BoldFilter(Context context) {
        this.label = "bold";
        this.filter = createFilter(context);
        this.iconRes = 2131231163;
    }

    @Override // app.effect.FilterOption
    public effects.Effect createFilter(Context context) {
        LevelsGroup levelsGroup = new LevelsGroup(context, 2131231124, 8);
        this.filter = levelsGroup;
        return levelsGroup;
    }

    @Override // app.effect.FilterOption
    public void buildControls(Context context, LinearLayout linearLayout) {
        addContrastBar(context, linearLayout, this.filter);
        addSaturationBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
