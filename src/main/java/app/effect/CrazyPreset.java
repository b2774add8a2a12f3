/*
 * The "crazy" preset is a CrazyFilter whose saturation and brightness start at 6 and 5, adjusted
 * through contrast, saturation and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import crazy.CrazyFilter;
import effectbase.Effect;

public class CrazyPreset extends FilterOption {

	public CrazyPreset(Context context) {
		label = "crazy";
		filter = createFilter(context);
		iconRes = R.drawable.icon57;
	}

	@Override
	public Effect createFilter(Context context) {
		filter = new CrazyFilter(context);
		// These start values are set before any bar is built; brightness gets no bar, so it keeps
		// 5.0f unless other code sets it.
		filter.setParameter(saturationKey, 6.0f);
		filter.setParameter(brightnessKey, 5.0f);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addSaturationBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
