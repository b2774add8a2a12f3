/*
 * The "pencil" preset is a PencilFilter whose contrast starts at 4, adjustable with contrast and
 * fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import pencil.PencilFilter;

public class PencilPreset extends FilterOption {

	public PencilPreset(Context context) {
		label = "pencil";
		filter = createFilter(context);
		iconRes = R.drawable.icon714;
	}

	@Override
	public Effect createFilter(Context context) {
		filter = new PencilFilter(context);
		// Set before any bar exists, so this start value is in place when the contrast bar is
		// built.
		filter.setParameter(contrastKey, 4.0f);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
