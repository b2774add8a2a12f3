/*
 * Wires a Transition2 -> ProgressComponent -> SwitchableFilterGroup chain and a GainFilter in
 * parallel, and joins both in a Junction that forwards to this component. Only the brightness key
 * is tunable. It maps to the GainFilter's gain as value / 10, and the field keeps the reported
 * value in step.
 */
package audio.effects;

import android.content.Context;

import animation.ProgressComponent;

import app.effect.FilterOption;

import transition.Transition2;

import filter2.SwitchableFilterGroup;

import pipeline.Component;

import blend.Junction;

import basic.GainFilter;

public class SimpleEffect extends Component {

    GainFilter drive;
    /**
     * Starts at negative zero, so brightness reads as -0.0 until it is first set.
     */
    float tone = -0.0f;

    public SimpleEffect(Context context) {

        Transition2 transition = new Transition2(-3, 2);

        ProgressComponent progress = new ProgressComponent(context, 2, 2);

        SwitchableFilterGroup group = new SwitchableFilterGroup(true);

        drive = new GainFilter(tone);

        Junction junction = new Junction();

        transition.addTarget(progress);

        progress.addTarget(group);

        group.addTarget(junction);

        drive.addTarget(junction);

        junction.addTarget(this);

        // The gain takes slot 0 and the group takes slot 1. This is the reverse of MainEffect,
        // where the chained input sits at 0.
        junction.registerFilterLocation(drive, 0);

        junction.registerFilterLocation(group, 1);

        // drive and transition have no upstream node here, so both are entry points.
        registerInitialFilter(drive);
        registerInitialFilter(transition);

        registerFilter(progress);
        registerFilter(group);

        registerTerminalFilter(junction);
    }

    @Override
    public float getParameter(String name) {
        // Brightness reads tone * 10. Every other key reads 0.
        return name.equals(FilterOption.brightnessKey) ? tone * 10f : 0;
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(FilterOption.brightnessKey)) {
            // A value of 5 gives gain 0.5. Other keys are ignored.
            tone = value / 10f;
            drive.setGain(tone);
        }
    }
}
