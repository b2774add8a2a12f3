/*
 * The "frappa" preset wraps a FrappaFilter and offers saturation, contrast and fuzziness bars for
 * it.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import frappa.FrappaFilter;

public class FrappaPreset extends FilterOption {

	public FrappaPreset(Context context) {
		label = "frappa";
		filter = createFilter(context);
		iconRes = R.drawable.icon44;
	}

	@Override
	public Effect createFilter(Context context) {
		// The field is set here rather than only in the constructor, so buildControls always sees
		// the latest filter.
		filter = new FrappaFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
