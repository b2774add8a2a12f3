/*
 * Builds the Grunge 2 menu effect from three chained filters.
 */
package effects;

import android.content.Context;
import android.graphics.PointF;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.ContrastFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.VignetteFilter;

public class GrungeEffect2 extends MyEffect {

	public GrungeEffect2(Context context) {
		// Contrast runs first, then a vignette with different arguments from Grunge 1's, then the
		// texture_grunge2 lookup, which alone uses the context.
		super("Grunge 2", R.drawable.effect_grunge2,
				chain(new ContrastFilter(1.5f), new VignetteFilter(new PointF(0.5f, 0.5f), new float[] { 0.2f, 0.1f, 0f }, 0.2f, 0.7f), new LookupFilter(context, R.drawable.texture_grunge2)));
	}
}
