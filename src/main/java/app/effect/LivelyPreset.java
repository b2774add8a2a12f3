/*
 * The "lively" preset is a ToneCurveFilter built with the inherited defaultStrength, offering
 * saturation, contrast and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import filter2.ToneCurveFilter;

public class LivelyPreset extends FilterOption {

	public LivelyPreset(Context context) {
		label = "lively";
		filter = createFilter(context);
		iconRes = R.drawable.icon454;
	}

	@Override
	public Effect createFilter(Context context) {
		// Unlike CoalPreset, which passes defaultRadius, this call passes defaultStrength along
		// with its own fixed id and numeric arguments.
		filter = new ToneCurveFilter(context, 2131231015, 3, defaultStrength,
				false, 14);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
