/*
 * The "grunge" preset is a ToneFilterGroup built from a fixed resource id, with contrast and
 * fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import filter2.ToneFilterGroup;

public class GrungePreset extends FilterOption {

	public GrungePreset(Context context) {
		label = "grunge";
		filter = createFilter(context);
		iconRes = R.drawable.icon49;
	}

	@Override
	public Effect createFilter(Context context) {
		// SapilaPreset passes this same resource id to its ExposureFilterGroup.
		filter = new ToneFilterGroup(context, 2131231137);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
