/*
 * Builds the Noir menu effect from a three-filter chain with no lookup texture.
 */
package effects;

import android.graphics.PointF;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.ContrastFilter;
import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.effect.VignetteFilter;

public class NoirEffect extends MyEffect {

	public NoirEffect() {
		// Greyscale runs first, then contrast, then the vignette filter. With no lookup, the
		// effect takes no context.
		super("Noir", R.drawable.effect_noir,
				chain(new GreyScaleFilter(), new ContrastFilter(2f), new VignetteFilter(new PointF(0.5f, 0.5f), new float[] { 0f, 0f, 0f }, 0.3f, 0.75f)));
	}
}
