/*
 * Builds the Pastel menu effect from three chained filters.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.BrightnessFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

public class PastelEffect extends MyEffect {

	public PastelEffect(Context context) {
		// Saturation runs first, then brightness, then the texture_pastel lookup, the only filter
		// that needs the context.
		super("Pastel", R.drawable.effect_pastel,
				chain(new SaturationFilter(0.6f), new BrightnessFilter(0.1f), new LookupFilter(context, R.drawable.texture_pastel)));
	}
}
