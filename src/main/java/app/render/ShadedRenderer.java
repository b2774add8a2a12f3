/*
 * A shader filter that passes three RGB colours to its fragment shader as uniforms. The
 * constructor sets default colours and the setters overwrite them. initShaderHandles looks up the
 * three uniform locations, and passShaderValues uploads the current colours each time the base
 * filter passes its values, so a setter call takes effect on the next pass.
 */
package app.render;

import android.opengl.GLES20;

import filter.ShaderFilter;

import gl.EglRenderer;

public class ShadedRenderer extends ShaderFilter
{
    /**
     * The channels are stored as floats but filled from ints. This class sends them to the shader
     * exactly as given, with no scaling to the 0 to 1 range.
     */
    private float[] lightColour = new float[3];
    private float[] mediumColour;
    private float[] darkColour;


    private int lightLocation;
    private int mediumLocation;
    private int darkLocation;

    public ShadedRenderer()
    {
        lightColour[0] = 255;
        lightColour[1] = 255;
        lightColour[2] = 255;

        mediumColour = new float[3];
        mediumColour[0] = 215;
        mediumColour[1] = 26;
        mediumColour[2] = 33;

        darkColour = new float[3];
        darkColour[0] = 1;
        darkColour[1] = 48;
        darkColour[2] = 76;


    }

    public void setLightColour(int r, int g, int b)
    {
        lightColour[0] = r;
        lightColour[1] = g;
        lightColour[2] = b;

    }
    public void setMediumColour(int r, int g, int b)
    {
        mediumColour[0] = r;
        mediumColour[1] = g;
        mediumColour[2] = b;

    }
    public void setDarkColour(int r, int g, int b)
    {
        darkColour[0] = r;
        darkColour[1] = g;
        darkColour[2] = b;

    }
    @Override
    protected String getFragmentShader()
    {
        return EglRenderer.getShaderSource("");
    }

    @Override
    protected void initShaderHandles()
    {
        super.initShaderHandles();
        // glGetUniformLocation returns -1 for a name the program does not use, and OpenGL silently
        // ignores glUniform3f calls made at location -1.
        lightLocation = GLES20.glGetUniformLocation(programHandle, "u_LightColour");
        mediumLocation = GLES20.glGetUniformLocation(programHandle, "u_MediumColour");
        darkLocation = GLES20.glGetUniformLocation(programHandle, "u_DarkColour");
    }

    @Override
    protected void passShaderValues()
    {
        super.passShaderValues();
        GLES20.glUniform3f(lightLocation, lightColour[0], lightColour[1], lightColour[2]);
        GLES20.glUniform3f(mediumLocation, mediumColour[0], mediumColour[1], mediumColour[2]);
        GLES20.glUniform3f(darkLocation, darkColour[0], darkColour[1], darkColour[2]);
    }
}
