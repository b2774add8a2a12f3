/*
 * A component that builds a fixed four-stage filter chain ending in a ShadedRenderer and exposes
 * that renderer's colour setters. The constructor connects each stage to the next, registers the
 * transition as the first stage and the shader as the last. The colour methods forward straight to
 * the shader, which the constructor creates, so they can be called any time after construction.
 */
package app.render;

import android.content.Context;

import animation.ProgressComponent;

import effects.ScaleFilter;

import filter.Component;

import transition.Transition2;

public class ShadedScene extends Component
{
    ShadedRenderer shader;
    public ShadedScene(Context ctx)
    {



        Transition2 transition = new Transition2(-2.0f,1);
        ProgressComponent circle = new ProgressComponent(ctx,2.0f,2.0f);
        ScaleFilter scaler = new ScaleFilter(2,8.0f,0.03f);

        shader = new ShadedRenderer();

        // Chain: transition -> scale -> progress -> shader -> this scene
        transition.addTarget(scaler);
        scaler.addTarget(circle);
        circle.addTarget(shader);
        shader.addTarget(this);

        registerInitialFilter(transition);

        registerFilter(scaler);
        registerFilter(circle);
        registerTerminalFilter(shader);
    }

    @Override
    public float getProgress(String key) {
        return 0;
    }

    @Override
    public void setProgress(String key, float value) {

    }

    /**
     * The forwarded values reach the shader's uniforms on its next pass.
     */
    public void setDarkColour(int r, int g, int b)
    {
        shader.setDarkColour(r,g,b);
    }
    public void setLightColour(int r, int g, int b)
    {
        shader.setLightColour(r,g,b);
    }
    public void setMediumColour(int r, int g, int b)
    {
        shader.setMediumColour(r,g,b);
    }

}
