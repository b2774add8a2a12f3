/*
 * The "sapila" preset is an ExposureFilterGroup built from a fixed resource id, with saturation,
 * contrast and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import filter2.ExposureFilterGroup;

public class SapilaPreset extends FilterOption {

	public SapilaPreset(Context context) {
		label = "sapila";
		filter = createFilter(context);
		iconRes = R.drawable.icon129;
	}

	@Override
	public Effect createFilter(Context context) {
		// Uses the same resource id as GrungePreset, plus an extra argument of 1.
		filter = new ExposureFilterGroup(context, 2131231137, 1);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
