/*
 * Builds the Colored Crosshatch menu effect from two chained filters.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.CrosshatchFilter;

public class ColoredCrosshatchEffect extends MyEffect {

	public ColoredCrosshatchEffect(Context context) {
		// Crosshatch runs first, and the texture_colored_crosshatch lookup, loaded through the
		// context, runs last.
		super("Colored Crosshatch", R.drawable.effect_colored_crosshatch,
				chain(new CrosshatchFilter(0.02f, 0.002f), new LookupFilter(context, R.drawable.texture_colored_crosshatch)));
	}
}
