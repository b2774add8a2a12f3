/*
 * Builds the Fine Sketch menu effect from one threshold sketch filter, with no chain.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

public class FineSketchEffect extends MyEffect {

	public FineSketchEffect() {
		super("Fine Sketch", R.drawable.effect_fine_sketch,
				new ThresholdSketchFilter(0.2f));
	}
}
