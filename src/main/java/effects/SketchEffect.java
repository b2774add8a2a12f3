/*
 * Builds the Sketch menu effect.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class SketchEffect extends MyEffect {

	public SketchEffect(Context context) {
		// This is the same sketch and lookup pair as Colored Sketch, but with a greyscale filter
		// first and the texture_sketch drawable last.
		super("Sketch", R.drawable.effect_sketch,
				chain(new GreyScaleFilter(), new SketchFilter(), new LookupFilter(context, R.drawable.texture_sketch)));
	}
}
