/*
 * Builds the button image as one chain of filters. A color adjustment (contrast 1.4, brightness
 * -0.05) feeds a scaler, a blur, the progress component, and last a textured pause icon that
 * targets this component. Named values are read and written on the color-adjust stage.
 */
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
        Scaler scaler = new Scaler(1, 4.0f, border);

        TexturedSprite sprite = new

                TexturedSprite(context,R.drawable.ic_pause);
        ProgressComponent progress = new ProgressComponent(context, 2.0f, 2.0f);
        BlurFilter blur = new BlurFilter(2, 2f);
        group.addTarget(scaler);
        scaler.addTarget(blur);
        blur.addTarget(progress);
        // The sprite is the terminal stage and combines the chain's output with its own bitmap.
        progress.addTarget(sprite);
        sprite.addTarget(this);
        addInitialFilter(group);
        addFilter(scaler);
        addFilter(progress);
        addFilter(blur);
        setTerminalFilter(sprite);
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
