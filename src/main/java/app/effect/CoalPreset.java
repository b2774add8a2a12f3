/*
 * The "coal" preset is a ToneCurveFilter seeded with contrast 7 and saturation 0, with contrast
 * and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import filter2.ToneCurveFilter;

public class CoalPreset extends FilterOption {

	public CoalPreset(Context context) {
		label = "coal";
		filter = createFilter(context);
		iconRes = R.drawable.icon509;

	}

	@Override
	public Effect createFilter(Context context) {
		filter = new ToneCurveFilter(context, 2131231020, 1,
				defaultRadius, false, 2);
		// Start values are set before any control exists; with no saturation bar offered,
		// saturation keeps 0.0f unless other code changes it.
		filter.setParameter(contrastKey, 7.0f);
		filter.setParameter(saturationKey, 0.0f);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}

}
