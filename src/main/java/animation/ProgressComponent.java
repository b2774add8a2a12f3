/*
 * Builds a blur filter chain inside this component, and a build flag selects which chain. With
 * advanced effects on, a fixed blur and a label stage feed input 1 of an animated sigma blur, and
 * a transition feeds its input 0. Otherwise the chain is a transition, then a blur, then another
 * transition. In both cases the last filter targets this component. getValue reports the animated
 * blur's sigma, and setValue ignores its arguments.
 */
package animation;

import android.content.Context;

import blur.BlurFilter;

import config.BuildFlags;

import core.Component;

import transform.Transition2;

public class ProgressComponent extends Component {
    public ProgressComponent(Context context, float inset, float radius) {
        // Full two-input blur chain when advanced effects are enabled, otherwise a single blur pass
        if (BuildFlags.advancedEffects) {
            this.radius = radius;
            this.context = context;
            PassthroughEffect passthrough = new PassthroughEffect();
            FixedSigmaBlurEffect fixedBlur = new FixedSigmaBlurEffect(inset);
            LabelComponent label = new LabelComponent();
            Transition2 transition = new Transition2(-4.0f, 1);
            rootGroup = new AnimatedSigmaBlurEffect();
            rootGroup.setSigma(radius);
            passthrough.addTarget(fixedBlur);
            fixedBlur.addTarget(label);
            transition.addTarget(rootGroup);
            label.addTarget(rootGroup);
            // Slot order matters: the transition goes in input 0 and the label in input 1.
            rootGroup.setInput(transition, 0);
            rootGroup.setInput(label, 1);
            rootGroup.addTarget(this);
            this.addInitialFilter(passthrough);
            this.addInitialFilter(transition);
            this.addFilter(fixedBlur);
            this.addFilter(label);
            this.setTerminalFilter(rootGroup);
        } else {
            Transition2 firstTransition = new Transition2(-2.0f, 1);
            BlurFilter blur = new BlurFilter(2, 1f);
            Transition2 lastTransition = new Transition2(-0.0f, 1);
            firstTransition.addTarget(blur);
            blur.addTarget(lastTransition);
            lastTransition.addTarget(this);
            addInitialFilter(firstTransition);
            addFilter(blur);
            setTerminalFilter(lastTransition);
        }
    }

    @Override
    public float getValue(String name) {
        // Stays 0 when the simple chain was built, because rootGroup is then null.
        float p = 0;
        if (rootGroup != null)
            p = rootGroup.getSigma();
        return p;
    }

    @Override
    public void setValue(String name, float value) {
    }

    /**
     * Assigned only in the advanced branch, like radius and context below.
     */
    AnimatedSigmaBlurEffect rootGroup;
    float radius;
    Context context;
}
