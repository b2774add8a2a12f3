/*
 * Builds the Coal menu effect from a four-filter chain.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.ContrastFilter;
import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class CoalEffect extends MyEffect {

	public CoalEffect(Context context) {
		// Frames go greyscale, then sketch, then contrast, then the texture_coal lookup. Only that
		// lookup uses the context.
		super("Coal", R.drawable.effect_coal,
				chain(new GreyScaleFilter(), new SketchFilter(), new ContrastFilter(2f), new LookupFilter(context, R.drawable.texture_coal)));
	}
}
