/*
 * Builds the Cartoon Edge menu effect: a bilateral blur whose output feeds a toon filter, with no
 * context needed.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.effect.ToonFilter;
import project.android.imageprocessing.filter.processing.BilateralBlurFilter;

public class CartoonEdgeEffect extends MyEffect {

	public CartoonEdgeEffect() {
		super("Cartoon Edge", R.drawable.effect_cartoon_edge,
				chain(new BilateralBlurFilter(4f), new ToonFilter(0.3f, 8f)));
	}
}
