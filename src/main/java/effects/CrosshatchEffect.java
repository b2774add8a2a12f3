/*
 * Builds the Crosshatch menu effect.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.CrosshatchFilter;

public class CrosshatchEffect extends MyEffect {

	public CrosshatchEffect(Context context) {
		// Unlike Colored Crosshatch, a greyscale filter runs before the crosshatch filter. The
		// texture_crosshatch lookup, loaded through the context, runs last.
		super("Crosshatch", R.drawable.effect_crosshatch,
				chain(new GreyScaleFilter(), new CrosshatchFilter(0.03f, 0.003f), new LookupFilter(context, R.drawable.texture_crosshatch)));
	}
}
