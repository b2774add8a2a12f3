/*
 * Feeds one input into both an RGB filter and a neutral ExposureFilter, then combines them in one
 * of two blend filters chosen by the constructor flag. The RGB result is always blend input 0 and
 * the exposure result input 1.
 */
package filter2;

import color.RgbFilter;
import filter.Component;
import filter.ContainerComponent;
import blend.BlendFilter;
import blend.AlternateBlendFilter;
import adjust.ExposureFilter;

public class SwitchableFilterGroup extends Component {
	
	public SwitchableFilterGroup(boolean flag)
	{
		RgbFilter rgbFilter = new RgbFilter();
		ExposureFilter exposureFilter = new ExposureFilter(1.0f);
		 
		ContainerComponent blendFilter;
		// true selects BlendFilter, and false selects AlternateBlendFilter.
		if(flag)
			blendFilter = new BlendFilter();
		else
			blendFilter = new AlternateBlendFilter();
		
		rgbFilter.addTarget(blendFilter);
		exposureFilter.addTarget(blendFilter);
		blendFilter.addTarget(this);
		blendFilter.setInput(rgbFilter, 0);
		blendFilter.setInput(exposureFilter, 1);
		
		// Both are initial filters, so each gets the group's input.
		addInitialFilter(rgbFilter);
		addInitialFilter(exposureFilter);
		setTerminalFilter(blendFilter);
	}
}
