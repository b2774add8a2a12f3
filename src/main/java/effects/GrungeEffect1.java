/*
 * Builds the Grunge 1 menu effect from three chained filters.
 */
package effects;

import android.content.Context;
import android.graphics.PointF;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.SepiaFilter;
import project.android.imageprocessing.filter.effect.VignetteFilter;

public class GrungeEffect1 extends MyEffect {

	public GrungeEffect1(Context context) {
		// Sepia runs first, then the vignette filter, then the texture_grunge1 lookup, which alone
		// uses the context.
		super("Grunge 1", R.drawable.effect_grunge1,
				chain(new SepiaFilter(), new VignetteFilter(new PointF(0.5f, 0.5f), new float[] { 0f, 0f, 0f }, 0.3f, 0.75f), new LookupFilter(context, R.drawable.texture_grunge1)));
	}
}
