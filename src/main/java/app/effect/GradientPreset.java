/*
 * The "gradient" preset: a LookupFilter from a fixed resource id, with only a fuzziness control.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import lookup.LookupFilter;

public class GradientPreset extends FilterOption {

	public GradientPreset(Context context) {
		label = "gradient";
		filter = createFilter(context);
		iconRes = R.drawable.icon41;
	}

	@Override
	public Effect createFilter(Context context) {
		// The id differs from those used by the candy and obama lookup presets.
		filter = new LookupFilter(context, 2131231133);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addFuzzinessBar(context, linearLayout, filter);
	}
}
