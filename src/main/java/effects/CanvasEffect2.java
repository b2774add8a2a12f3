/*
 * Builds the Canvas 2 menu effect from a chain of three filters.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;
import project.android.imageprocessing.filter.effect.PosterizeFilter;

public class CanvasEffect2 extends MyEffect {

	public CanvasEffect2(Context context) {
		// Order matters: posterize runs first, emboss works on its output, and the texture_canvas2
		// lookup comes last.
		super("Canvas 2", R.drawable.effect_canvas2,
				chain(new PosterizeFilter(16f), new EmbossFilter(0.5f), new LookupFilter(context, R.drawable.texture_canvas2)));
	}
}
