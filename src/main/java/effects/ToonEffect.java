/*
 * Builds the Toon menu effect from one toon filter, without a chain.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.effect.ToonFilter;

public class ToonEffect extends MyEffect {

	public ToonEffect() {
		super("Toon", R.drawable.effect_toon,
				new ToonFilter(0.2f, 10f));
	}
}
