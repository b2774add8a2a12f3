/*
 * Chains ColorAdjustFilter, ColorFilterChain and ImageMaskFilter in series, and exposes only
 * brightness and contrast, which it forwards to the first stage.
 */
package filter2;

import android.content.Context;
import animation.ColorFilterChain;
import app.effect.FilterOption;
import filter.Component;

public class ToneFilterGroup extends Component{
	ColorAdjustFilter baseFilter = new ColorAdjustFilter();
	
	public ToneFilterGroup(Context context, int mode)
	{
		ColorFilterChain colorFilter = new ColorFilterChain(context);
		// The group's mode is passed as the image resource id, and 1 as the shader strength.
		ImageMaskFilter maskFilter = new ImageMaskFilter(context, mode, 1);
		
		baseFilter.addTarget(colorFilter);
		colorFilter.addTarget(maskFilter);
		maskFilter.addTarget(this);
		
		addInitialFilter(baseFilter);
		addFilter(colorFilter);
		setTerminalFilter(maskFilter);
	}

	@Override
	public float getValue(String name) {
		if(name.equals(FilterOption.brightnessKey))
			return baseFilter.getValue(name);
		else if (name.equals(FilterOption.contrastKey)) 
			return baseFilter.getValue(name);
		
		// Saturation and any other key read as 0 and are ignored by setValue.
		return 0;
	}

	@Override
	public void setValue(String name, float value) {
		if(name.equals(FilterOption.brightnessKey))
			baseFilter.setValue(name, value);
		else if (name.equals(FilterOption.contrastKey)) 
			baseFilter.setValue(name, value);
	}
	
	
}
