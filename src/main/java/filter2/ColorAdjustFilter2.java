/*
 * Adjusts saturation, contrast and brightness in a fragment shader, driven either by raw setters
 * or by slider values mapped through getValue and setValue. Uniform locations are looked up once
 * in onInit, and the current fields are uploaded before every draw, so a change made between draws
 * shows on the next frame.
 */
package filter2;

import android.opengl.GLES20;
import app.effect.FilterOption;
import app.photo.CounterSingleton;
import filter.ShaderFilter;

public class ColorAdjustFilter2 extends ShaderFilter{
	private int saturationLocation;
	private int contrastLocation;
	private int brightnessLocation;
	 
	private float saturation = 1;
	private float brightness = 0;
	private float contrast = 1;

	@Override
	public float getValue(String name) {
		// Inverts the mappings in setValue, so each field reads back as its slider value; for
		// example, brightness 0 gives (0+0.3)/0.06 = 5.
		if(name.equals(FilterOption.brightnessKey))
			return (brightness+0.3f)/0.06f;
		else if(name.equals(FilterOption.saturationKey))
			return saturation/0.1f;
		else if (name.equals(FilterOption.contrastKey)) 
			return  (contrast-0.5f)/0.15f;
		
		// Any key other than the three handled reads as 0.
		return 0;
	}

	@Override
	public void setValue(String name, float value) {
		// Slider 0..10 maps brightness to -0.3..0.3, with 5 giving the default 0; saturation is
		// value*0.1, so 10 gives the default 1; contrast is value*0.15+0.5, so about 3.33 gives
		// the default 1. Unknown keys change nothing.
		if(name.equals(FilterOption.brightnessKey))
			brightness = value*0.06f-0.3f;
		
		if(name.equals(FilterOption.saturationKey))
			saturation = value*0.1f;
		
		if (name.equals(FilterOption.contrastKey)) 
			contrast = (value*0.15f)+0.5f;
	}
	
	/**
	 * Raw setters bypass the slider mapping and take shader units directly.
	 */
	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}
	
	public void setContrast(float contrast) {
		this.contrast = contrast;
	}

	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	@Override
	public void release() {
		super.release();
	}

	// Fragment shader source
	@Override
	protected String getFragmentShader() {
		return CounterSingleton.decode("");
	}

	@Override
	protected void onInit() {
		// Locations are read after the parent setup because they are looked up in that shader
		// program.
		super.onInit();
		
        saturationLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
       
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
	}

	@Override
	protected void onPreDraw() {
		super.onPreDraw();
		
		 // A name missing from the shader gives location -1, and GL ignores uploads to -1.
		 GLES20.glUniform1f(saturationLocation, saturation);
		 GLES20.glUniform1f(contrastLocation, contrast);
		 GLES20.glUniform1f(brightnessLocation, brightness);
		
	}

}
