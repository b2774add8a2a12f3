/*
 * Builds a filter chain for this group: a color adjustment at intensity 1.4, a progress stage, a
 * scaler, an adjust filter and a lookup filter. The lookup filter's output is delivered to this
 * group. Progress values are read from and written to the color adjustment stage only.
 */
package app.effects2;

import android.content.Context;

import app.effect.FilterOption;

import filters.Scaler;

import filter2.ColorAdjustFilter2;
import filter2.LookupFilter;

import animation.ProgressComponent;

import adjust.AdjustFilter;

import render.Component;

public class EffectGroup extends Component {

    ColorAdjustFilter2 chain;

    public EffectGroup(Context context) {
        chain = new ColorAdjustFilter2();
        chain.setIntensity(1.4f);

        Scaler scaler = new Scaler(1, 5f, 0.03f);

        LookupFilter lookupFilter = new LookupFilter(context, R.drawable.lut_acv, 2
                , FilterOption.defaultStrength, true, 4);

        AdjustFilter effect = new AdjustFilter(0.3f, 1.0f, 45);

        ProgressComponent progress = new ProgressComponent(context, 2, 2);

        // Order of data: chain, then progress, scaler, effect, lookupFilter, then this group.
        chain.addTarget(progress);
        progress.addTarget(scaler);
        scaler.addTarget(effect);
        effect.addTarget(lookupFilter);
        lookupFilter.addTarget(this);

        // The chain is the entry and the lookup filter the exit; only the three middle stages go
        // through addFilter.
        setInitialFilter(chain);
        addFilter(scaler);
        addFilter(progress);
        addFilter(effect);
        setTerminalFilter(lookupFilter);
    }

    /**
     * Progress is read only from the first stage, not from the progress component.
     */
    @Override
    public float getProgress(String key) {
        return chain.getProgress(key);
    }

    @Override
    public void setProgress(String key, float progress) {
        chain.setProgress(key, progress);
    }
}
