/*
 * Builds the Cartoon menu effect from a single smooth toon filter, without chaining.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class CartoonEffect extends MyEffect {

	public CartoonEffect() {
		super("Cartoon", R.drawable.effect_cartoon,
				new SmoothToonFilter(0.5f, 0.2f, 10f));
	}
}
