/*
 * A "candy" preset built on a LookupFilter made from a fixed resource id, with fuzziness as its
 * only control.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import lookup.LookupFilter;

public class CandyPreset extends FilterOption {

	public CandyPreset(Context context) {
		label = "candy";
		filter = createFilter(context);
		iconRes = R.drawable.icon31;
	}

	@Override
	public Effect createFilter(Context context) {
		filter = new LookupFilter(context, 2131231132);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		// A single bar: this lookup preset offers no saturation or contrast adjustment.
		addFuzzinessBar(context, linearLayout, filter);
	}
}
