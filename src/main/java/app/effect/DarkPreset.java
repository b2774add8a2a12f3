/*
 * The "dark" preset is a VignetteFilter created from a fixed resource id, with contrast and
 * fuzziness controls.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import vignette.VignetteFilter;

public class DarkPreset extends FilterOption {

	public DarkPreset(Context context) {
		label = "dark";
		filter = createFilter(context);
		iconRes = R.drawable.icon532;
	}

	@Override
	public Effect createFilter(Context context) {
		// Returns the same instance it stores, so the constructor's assignment and buildControls
		// share one VignetteFilter.
		filter = new VignetteFilter(context, 2131231124);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
