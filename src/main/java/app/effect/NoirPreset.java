/*
 * The "noir" preset wraps a FilterChainView as its effect and offers contrast and fuzziness
 * controls.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import app.view.filter.FilterChainView;
import com.welvenor.cartoon.R;
import effectbase.Effect;

public class NoirPreset extends FilterOption {

	public NoirPreset(Context context) {
		label = "noir";
		filter = createFilter(context);
		iconRes = R.drawable.icon45;
	}

	@Override
	public Effect createFilter(Context context) {
		// Held in the inherited field that buildControls passes to both bar helpers.
		filter = new FilterChainView(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
