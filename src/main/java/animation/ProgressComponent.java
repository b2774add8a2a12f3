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
            PassthroughEffect up0 = new PassthroughEffect();
            FixedSigmaBlurEffect up1 = new FixedSigmaBlurEffect(inset);
            LabelComponent input0 = new LabelComponent();
            Transition2 input1 = new Transition2(-4.0f, 1);
            rootGroup = new AnimatedSigmaBlurEffect();
            rootGroup.setSigma(radius);
            up0.addTarget(up1);
            up1.addTarget(input0);
            input1.addTarget(rootGroup);
            input0.addTarget(rootGroup);
            rootGroup.setInput(input1, 0);
            rootGroup.setInput(input0, 1);
            rootGroup.addTarget(this);
            this.addInitialFilter(up0);
            this.addInitialFilter(input1);
            this.addFilter(up1);
            this.addFilter(input0);
            this.setTerminalFilter(rootGroup);
        } else {
            Transition2 up0 = new Transition2(-2.0f, 1);
            BlurFilter input0 = new BlurFilter(2, 1f);
            Transition2 input1 = new Transition2(-0.0f, 1);
            up0.addTarget(input0);
            input0.addTarget(input1);
            input1.addTarget(this);
            addInitialFilter(up0);
            addFilter(input0);
            setTerminalFilter(input1);
        }
    }

    @Override
    public float getValue(String name) {
        float p = 0;
        if (rootGroup != null)
            p = rootGroup.getSigma();
        return p;
    }

    @Override
    public void setValue(String name, float value) {
    }

    AnimatedSigmaBlurEffect rootGroup;
    float radius;
    Context context;
}
