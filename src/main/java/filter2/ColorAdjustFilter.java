/*
 * Single-pass shader filter that applies brightness, contrast and saturation through three float
 * uniforms. setValue maps a slider value v linearly into shader units, and getValue inverts that
 * mapping. onInit looks up the uniform locations after the program is built, and setUniforms
 * uploads the current values on each draw.
 */
package filter2;

import android.opengl.GLES20;
import crypt.TextDecoder;
import app.effect.FilterOption;

public class ColorAdjustFilter extends filter.BaseFilter {
    private int saturationLocation;
    private int contrastLocation;
    private int brightnessLocation;
    private float brightness = 0;
    private float contrast = 1;
    private float saturation = 1;

    public ColorAdjustFilter() {
        super();
    }

    @Override
    public float getValue(String key) {
        if (key.equals(FilterOption.brightnessKey)) {
            // Inverse of the brightness mapping: -0.30 gives 0, 0 gives 5, and 0.30 gives 10.
            return (brightness + 0.30f)/0.06f;
        }  else if (key.equals(FilterOption.saturationKey)) {
            return (saturation)/0.1f;
        } else if (key.equals(FilterOption.contrastKey)) {
            // The default contrast of 1 reads back as (1 - 0.5) / 0.15 ≈ 3.33.
            return (contrast - 0.5f)/0.15f;
        }else {
            // Unknown keys read as 0.
            return 0f;
        }
    }
    @Override
    public void setValue(String key, float v)  {
        if (key.equals(FilterOption.brightnessKey)) {
            // For example, v = 5 gives brightness 0 and v = 10 gives 0.30; for saturation, v = 10
            // gives 1; for contrast, v = 0 gives 0.5.
            brightness = v*0.06f -0.30f;
        }
        if (key.equals(FilterOption.saturationKey)) {
            saturation = v*0.1f;
        }
        if (key.equals(FilterOption.contrastKey)) {
            contrast = 0.5f + v*0.15f;
        }
    }
    /**
     * Direct setters take shader units and skip the slider mapping.
     */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected String getFragmentShader() {
        return TextDecoder.decode("");
    }
    @Override
    protected void onInit() {
        super.onInit();
        // These calls run after super.onInit so that programHandle exists; setUniforms depends on
        // the locations.
        saturationLocation   = GLES20.glGetUniformLocation(programHandle, "u_Saturation");
        contrastLocation   = GLES20.glGetUniformLocation(programHandle, "u_Contrast");
        brightnessLocation   = GLES20.glGetUniformLocation(programHandle, "u_Brightness");
    }
    @Override
    protected void setUniforms() {
        super.setUniforms();
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }
}
