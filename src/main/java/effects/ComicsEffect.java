/*
 * Builds the Comics menu effect from three chained filters.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.HalftoneFilter;
import project.android.imageprocessing.filter.effect.ToonFilter;

public class ComicsEffect extends MyEffect {

	public ComicsEffect(Context context) {
		// Frames pass toon, then halftone, then the texture_comics lookup. The context is used
		// only for that lookup.
		super("Comics", R.drawable.effect_comics,
				chain(new ToonFilter(0.25f, 6f), new HalftoneFilter(0.01f, 1f), new LookupFilter(context, R.drawable.texture_comics)));
	}
}
