/*
 * The "watercolor" preset wraps a WatercolorFilter and offers contrast and saturation bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import watercolor.WatercolorFilter;

public class WatercolorPreset extends FilterOption {

	public WatercolorPreset(Context context) {
		label = "watercolor";
		filter = createFilter(context);
		iconRes = R.drawable.icon711;
	}

	@Override
	public Effect createFilter(Context context) {
		filter = new WatercolorFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		// No fuzziness bar is added, unlike the other presets in this package that override
		// buildControls.
		addSaturationBar(context, linearLayout, filter);
	}
}
