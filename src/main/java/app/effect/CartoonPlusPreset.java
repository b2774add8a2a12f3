/*
 * The "cartoon+" preset wraps a WrapperEffect built with its flag set to true and offers
 * saturation, levels and fuzziness controls.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import audio.effects.WrapperEffect;
import com.welvenor.cartoon.R;
import effectbase.Effect;

public class CartoonPlusPreset extends FilterOption {

	public CartoonPlusPreset(Context context) {
		label = "cartoon+";
		filter = createFilter(context);
		iconRes = R.drawable.icon508;
	}

	@Override
	public Effect createFilter(Context context) {
		filter = new WrapperEffect(context, true);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		// Levels sits where most presets in this package put a contrast bar.
		addLevelsBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
