/*
 * The "grain" preset wraps a GrainFilter and exposes only a fuzziness bar.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import grain.GrainFilter;

public class GrainPreset extends FilterOption {

	public GrainPreset(Context context) {
		label = "grain";
		filter = createFilter(context);
		iconRes = R.drawable.icon410;
	}

	@Override
	public Effect createFilter(Context context) {
		// Stored in the field that buildControls passes to the bar helper.
		filter = new GrainFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addFuzzinessBar(context, linearLayout, filter);
	}
}
