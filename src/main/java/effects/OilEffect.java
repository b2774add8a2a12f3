/*
 * Builds the Oil menu effect from a single Kuwahara filter.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.effect.KuwaharaFilter;

public class OilEffect extends MyEffect {

	public OilEffect() {
		super("Oil", R.drawable.effect_oil,
				new KuwaharaFilter(5));
	}
}
