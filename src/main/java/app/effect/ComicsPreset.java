/*
 * The "comics" preset: one ComicsFilter, created with the preset, with contrast and fuzziness
 * controls bound to it.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import comics.ComicsFilter;
import effectbase.Effect;

public class ComicsPreset extends FilterOption {

	public ComicsPreset(Context context) {
		label = "comics";
		filter = createFilter(context);
		iconRes = R.drawable.icon534;
	}

	@Override
	public Effect createFilter(Context context) {
		// Stored in the field so that buildControls, which hands the field to each bar helper,
		// works on this same filter.
		filter = new ComicsFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
