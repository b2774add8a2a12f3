/*
 * Builds a two-branch graph. The group input feeds both a ColorAdjustFilter chain (through
 * ProgressComponent and ImageLayerFilter) and an ExposureFilter. MixFilter then combines the two
 * branches and sends the result to this group. The saturation key is reused to drive exposure;
 * brightness and contrast go to the colour-adjust stage.
 */
package filter2;

import android.content.Context;
import animation.ProgressComponent;
import app.effect.FilterOption;
import filter.Component;
import blend.MixFilter;
import adjust.ExposureFilter;

public class ExposureFilterGroup extends Component{
	/**
	 * Starting exposure; it reads back as 12 through the saturation key.
	 */
	float exposure = 1.2f;
	ColorAdjustFilter baseFilter = new ColorAdjustFilter();
	ExposureFilter secondaryFilter;
	
	public ExposureFilterGroup(Context context, int mode, int phase)
	{
		ProgressComponent progressFilter = new ProgressComponent(context, 2.0f, 2.0f);
		ImageLayerFilter maskFilter = new ImageLayerFilter(context, mode, phase);
		secondaryFilter = new ExposureFilter(exposure);
		
		MixFilter mixFilter = new MixFilter();
		
		baseFilter.addTarget(progressFilter);
		progressFilter.addTarget(maskFilter);
		maskFilter.addTarget(mixFilter);
		secondaryFilter.addTarget(mixFilter);
		mixFilter.addTarget(this);
		// Fixing the slots puts the masked branch at input 0 and the exposure branch at input 1,
		// whichever arrives first.
		mixFilter.setInput(maskFilter, 0);
		mixFilter.setInput(secondaryFilter, 1);
		
		// Both are initial filters, so each receives the group's input texture.
		addInitialFilter(baseFilter);
		addInitialFilter(secondaryFilter);
		addFilter(maskFilter);
		addFilter(progressFilter);
		setTerminalFilter(mixFilter);
	}

	@Override
	public float getValue(String name) {
		if(name.equals(FilterOption.saturationKey))
			return exposure*10;
		else if(name.equals(FilterOption.brightnessKey))
			return baseFilter.getValue(name);
		else if (name.equals(FilterOption.contrastKey)) 
			return baseFilter.getValue(name);
		
		return 0;
	}

	@Override
	public void setValue(String name, float value) {
		if(name.equals(FilterOption.saturationKey))
		{
			// Slider value 12 gives exposure 1.2, and the new value is passed straight on to the
			// live filter.
			exposure = value/10;
			secondaryFilter.setExposure(exposure);
		}
		else if(name.equals(FilterOption.brightnessKey))
			baseFilter.setValue(name, value);
		else if (name.equals(FilterOption.contrastKey)) 
			baseFilter.setValue(name, value);
	}
}
