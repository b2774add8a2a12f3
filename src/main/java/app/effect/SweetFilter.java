package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import filter.FilterChain;

public class SweetFilter extends FilterOption {
    public SweetFilter(Context context) {
        this.label = "sweet";
        this.filter = createFilter(context);
        this.iconRes = 2131231202;
    }

    @Override // app.effect.FilterOption
    public effects.Effect createFilter(Context context) {
        FilterChain filterChain = new FilterChain(context, 2131231125);
        this.filter = filterChain;
        filterChain.setParameter(FilterOption.contrastKey, 6.0f);
        this.filter.setParameter(FilterOption.brightnessKey, 2.0f);
        return this.filter;
    }

    @Override // app.effect.FilterOption
    public void buildControls(Context context, LinearLayout linearLayout) {
        addSaturationBar(context, linearLayout, this.filter);
        addContrastBar(context, linearLayout, this.filter);
        addBrightnessBar(context, linearLayout, this.filter);
    }
}
