/*
 * Builds the Stamp menu effect from three chained filters.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.LuminanceThresholdFilter;

public class StampEffect extends MyEffect {

	public StampEffect(Context context) {
		// Greyscale runs first, then a luminance threshold, then the texture_stamp lookup, the
		// only filter that uses the context.
		super("Stamp", R.drawable.effect_stamp,
				chain(new GreyScaleFilter(), new LuminanceThresholdFilter(0.5f), new LookupFilter(context, R.drawable.texture_stamp)));
	}
}
