/*
 * Builds a fixed filter graph that feeds a drawable image through scaling, the levels shader and a
 * progress stage, then delivers the result to this group. Progress reads and writes go only to the
 * source filter, so the other stages are driven by their constructor arguments.
 */
package app.effects.levels;

import android.content.Context;

import animation.ProgressComponent;

import filter2.SourceFilter;

import filters.PassFilter;
import filters.Transition2;

import scale.ScaleFilter;

import render.Component;

public class LevelsGroup extends Component {

    /**
     * Kept as a field because both progress accessors delegate to it.
     */
    SourceFilter base;

    public LevelsGroup(Context context, int width, int height) {
        base = new SourceFilter(context, R.drawable.image_2);
        base.setOffset(0.05f);
        base.setScale(1.2f);

        LevelsFilter levelsFilter = new LevelsFilter(4f);
        PassFilter pass = new PassFilter(1.0f);
        ProgressComponent progress = new ProgressComponent(context, 2, 3);

        Transition2 transition = new Transition2(-4f, 1);

        ScaleFilter scale = new ScaleFilter(1, 12, 0.02f);

        // Data runs transition, then base, scale, levels (4f), progress, pass, and finally this
        // group.
        transition.addTarget(base);
        base.addTarget(scale);
        scale.addTarget(levelsFilter);
        levelsFilter.addTarget(progress);
        progress.addTarget(pass);
        pass.addTarget(this);

        // The transition is the graph's entry and pass its exit; the middle filters are registered
        // separately, in an order different from the chain's order.
        setInitialFilter(transition);
        addFilter(base);
        addFilter(levelsFilter);
        addFilter(progress);
        addFilter(scale);
        setTerminalFilter(pass);
    }

    /**
     * Returns whatever the source filter reports for this key.
     */
    @Override
    public float getProgress(String key) {
        return base.getProgress(key);
    }

    @Override
    public void setProgress(String key, float progress) {
        base.setProgress(key, progress);
    }
}
