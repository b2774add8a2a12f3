/*
 * Builds the No filter menu entry around a single NoFilter.
 */
package effects;

import com.welvenor.cartoon.R;

import project.android.imageprocessing.filter.colour.NoFilter;

public class NoEffect extends MyEffect {

	public NoEffect() {
		super("No filter", R.drawable.effect_none,
				new NoFilter());
	}
}
