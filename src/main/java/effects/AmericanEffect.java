/*
 * Builds the American menu effect from three filters joined by chain.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.ToonFilter;

public class AmericanEffect extends MyEffect {

	public AmericanEffect(Context context) {
		// Frames pass toon, then saturation, then the texture_american lookup. The context only
		// loads that lookup texture.
		super("American", R.drawable.effect_american,
				chain(new ToonFilter(0.3f, 6f), new SaturationFilter(1.5f), new LookupFilter(context, R.drawable.texture_american)));
	}
}
