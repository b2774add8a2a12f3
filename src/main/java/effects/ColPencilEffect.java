/*
 * Builds the Color Pencil menu effect.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.CrosshatchFilter;

public class ColPencilEffect extends MyEffect {

	public ColPencilEffect(Context context) {
		// The chain runs crosshatch, then saturation, then the texture_col_pencil lookup, which
		// alone takes the context to load its drawable.
		super("Color Pencil", R.drawable.effect_col_pencil,
				chain(new CrosshatchFilter(0.01f, 0.002f), new SaturationFilter(1.4f), new LookupFilter(context, R.drawable.texture_col_pencil)));
	}
}
