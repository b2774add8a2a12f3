/*
 * The "obama" preset: a LookupFilter from a fixed resource id, with fuzziness as its only control.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import lookup.LookupFilter;

public class ObamaPreset extends FilterOption {

	public ObamaPreset(Context context) {
		label = "obama";
		filter = createFilter(context);
		iconRes = R.drawable.icon43;
	}

	@Override
	public Effect createFilter(Context context) {
		// A new lookup filter replaces the stored one each time this runs.
		filter = new LookupFilter(context, 2131231134);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addFuzzinessBar(context, linearLayout, filter);
	}
}
