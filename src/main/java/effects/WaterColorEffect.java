/*
 * Builds the Water Color menu effect from three chained filters.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.PosterizeFilter;
import project.android.imageprocessing.filter.processing.BilateralBlurFilter;

public class WaterColorEffect extends MyEffect {

	public WaterColorEffect(Context context) {
		// A bilateral blur runs first, then posterize, then the texture_water_color lookup, which
		// alone uses the context.
		super("Water Color", R.drawable.effect_water_color,
				chain(new BilateralBlurFilter(6f), new PosterizeFilter(12f), new LookupFilter(context, R.drawable.texture_water_color)));
	}
}
