/*
 * Builds the Thermal menu effect: a greyscale filter followed by the texture_thermal lookup, which
 * loads its drawable through the context.
 */
package effects;

import android.content.Context;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.GreyScaleFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;

public class ThermalEffect extends MyEffect {

	public ThermalEffect(Context context) {
		super("Thermal", R.drawable.effect_thermal,
				chain(new GreyScaleFilter(), new LookupFilter(context, R.drawable.texture_thermal)));
	}
}
