/*
 * Builds the Pop menu effect: a posterize filter whose output then goes through a saturation
 * filter.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.PosterizeFilter;

public class PopEffect extends MyEffect {

	public PopEffect() {
		super("Pop", R.drawable.effect_pop,
				chain(new PosterizeFilter(4f), new SaturationFilter(2f)));
	}
}
