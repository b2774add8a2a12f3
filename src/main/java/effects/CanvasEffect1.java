/*
 * Builds the Canvas 1 menu effect: an emboss filter followed by the texture_canvas1 lookup.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;

public class CanvasEffect1 extends MyEffect {

	public CanvasEffect1(Context context) {
		// The context is used only by the lookup filter.
		super("Canvas 1", R.drawable.effect_canvas1,
				chain(new EmbossFilter(1f), new LookupFilter(context, R.drawable.texture_canvas1)));
	}
}
