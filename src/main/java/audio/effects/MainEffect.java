/*
 * Builds a small processing graph out of pipeline components and exposes three tunable values
 * through string keys. The constructor picks one of two wirings from `variant`. In both, a Mixer's
 * output passes through a DelayLine while an Amplifier runs in parallel, and a Combiner joins the
 * two at fixed slots before forwarding to this component. getParameter and setParameter scale
 * between the key values and the fields, and setParameter also pushes each new value into the live
 * node, so the fields and nodes stay in step.
 */
package audio.effects;

import android.content.Context;

import animation.ProgressComponent;

import app.effect.FilterOption;

import basic.Amplifier;
import basic.Mixer;

import blend.Combiner;
import blend.Splitter;

import delay.DelayLine;

import pipeline.Component;

import scale.ScaleFilter;

public class MainEffect extends Component {

    Mixer mixer;
    DelayLine filter;
    Amplifier amplifier;
    /**
     * Saturation is reported as level * 10, so the default reads 13.
     */
    float level = 1.3f;
    float tone;
    /**
     * The levels key is reported as taps - 3, so the default of 5 reads 2.
     */
    int taps = 5;

    public MainEffect(Context context, boolean variant) {

        // Default wiring: mixer -> progress -> scale -> delay line, merged with the amplifier in
        // the Combiner.
        if (!variant) {
            tone = 0.5f;
            // All three channel weights start equal, and setParameter rewrites all three with the
            // same tone.
            mixer = new Mixer(new float[]{tone, tone, tone}, 1);

            ProgressComponent progress = new ProgressComponent(context, 2, 2);

            ScaleFilter scale = new ScaleFilter(1, 8, 0.03f);

            filter = new DelayLine(0.27f, 1f, taps);

            mixer.addTarget(progress);

            progress.addTarget(scale);

            scale.addTarget(filter);

            amplifier = new Amplifier(level);

            Combiner junction = new Combiner();

            filter.addTarget(junction);
            amplifier.addTarget(junction);

            junction.addTarget(this);

            // Fixes each input's slot in the Combiner: the delay line at 0 and the amplifier at 1.
            // Swapping these changes which input takes which position.
            junction.registerFilterLocation(filter, 0);
            junction.registerFilterLocation(amplifier, 1);

            // Mixer and amplifier have no upstream node inside this component, so both are
            // registered as initial filters. The nodes between them and the Combiner are plain
            // filters, and the Combiner is terminal.
            registerInitialFilter(mixer);
            registerInitialFilter(amplifier);

            registerFilter(filter);
            registerFilter(progress);
            registerFilter(scale);

            registerTerminalFilter(junction);
        } else {
            tone = 0.6f;
            mixer = new Mixer(new float[]{tone, tone, tone}, 1);

            // Variant wiring: a SimpleEffect runs beside the delay line, and both feed a Splitter
            // instead of the scale chain.
            SimpleEffect effect = new SimpleEffect(context);

            filter = new DelayLine(0.17f, 1f, taps);

            Splitter splitter = new Splitter();

            mixer.addTarget(filter);

            filter.addTarget(splitter);

            effect.addTarget(splitter);

            // Splitter slots: the delay line at 0 and the SimpleEffect at 1. The Splitter then
            // takes slot 0 in the Combiner.
            splitter.registerFilterLocation(filter, 0);

            splitter.registerFilterLocation(effect, 1);

            amplifier = new Amplifier(level);

            Combiner junction = new Combiner();

            splitter.addTarget(junction);
            amplifier.addTarget(junction);

            junction.addTarget(this);

            junction.registerFilterLocation(splitter, 0);
            junction.registerFilterLocation(amplifier, 1);

            // Three entry points here, because the SimpleEffect also has no upstream node inside
            // this component.
            registerInitialFilter(effect);
            registerInitialFilter(mixer);
            registerInitialFilter(amplifier);

            registerFilter(filter);
            registerFilter(splitter);

            registerTerminalFilter(junction);

        }
    }

    @Override
    public float getParameter(String name) {
        // Example: level 1.3 returns 13.
        if (name.equals(FilterOption.saturationKey)) {
            return level * 10f;
        }
        if (name.equals(FilterOption.levelsKey)) {
            // Example: taps 5 returns 2.
            return taps - 3;
        }
        // Any key that is not recognised reads as 0.
        return name.equals(FilterOption.brightnessKey) ? tone * 10f : 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(FilterOption.saturationKey)) {
            // Inverse of getParameter: a value of 13 gives level 1.3, which is then applied to the
            // amplifier.
            level = value / 10f;
            amplifier.setLevel(level);
        } else if (name.equals(FilterOption.levelsKey)) {
            // The int cast truncates toward zero. For example, 2.7 + 3 = 5.7 gives 5 taps, and
            // -3.5 + 3 = -0.5 gives 0.
            taps = (int) (value + 3);
            filter.setTaps(taps);
        } else if (name.equals(FilterOption.brightnessKey)) {
            // A value of 5 gives tone 0.5 on all three mixer channels. The inner SimpleEffect's
            // own brightness is not changed here. Unknown keys fall through and change nothing.
            tone = value / 10f;
            mixer.setChannels(tone, tone, tone);
        }
    }
}
