/*
 * The "toon" preset wraps a ToonFilter and exposes saturation, contrast and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import toon.ToonFilter;

public class ToonPreset extends FilterOption {

	public ToonPreset(Context context) {
		label = "toon";
		filter = createFilter(context);
		iconRes = R.drawable.icon514;
	}

	@Override
	public Effect createFilter(Context context) {
		// Replaces the stored filter and returns it, so the constructor's assignment keeps the
		// same object.
		filter = new ToonFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
