/*
 * Builds the Edge menu effect from a single Sobel edge detection filter.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

public class EdgeEffect extends MyEffect {

	public EdgeEffect() {
		super("Edge", R.drawable.effect_edge,
				new SobelEdgeDetectionFilter());
	}
}
