package sprites;

import android.content.Context;

import animation.ProgressComponent;

import blur.BlurFilter;

import core.Component;

import filter2.ColorAdjustFilter;

import transform.Scaler;

public class ButtonSprite extends Component {
    public ButtonSprite(Context context) {
        group = new ColorAdjustFilter();
        group.setContrast(1.4f);
        group.setBrightness(-0.05f);
        float border = 0.03f;
        Scaler transform0 = new Scaler(1, 4.0f, border);

        TexturedSprite up0 = new

                TexturedSprite(context,R.drawable.ic_pause);
        ProgressComponent project0 = new ProgressComponent(context, 2.0f, 2.0f);
        BlurFilter transform1 = new BlurFilter(2, 2f);
        group.addTarget(transform0);
        transform0.addTarget(transform1);
        transform1.addTarget(project0);
        project0.addTarget(up0);
        up0.addTarget(this);
        addInitialFilter(group);
        addFilter(transform0);
        addFilter(project0);
        addFilter(transform1);
        setTerminalFilter(up0);
    }

    float inset = -0.1f;
    ColorAdjustFilter group;

    @Override
    public float getValue(String name) {
        return group.getValue(name);
    }

    @Override
    public void setValue(String name, float value){
        group.setValue(name, value);
    }
}
