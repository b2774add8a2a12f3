/*
 * Builds the Colored Sketch menu effect: a sketch filter followed by the texture_colored_sketch
 * lookup, whose drawable is loaded through the context.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class ColoredSketchEffect extends MyEffect {

	public ColoredSketchEffect(Context context) {
		super("Colored Sketch", R.drawable.effect_colored_sketch,
				chain(new SketchFilter(), new LookupFilter(context, R.drawable.texture_colored_sketch)));
	}
}
