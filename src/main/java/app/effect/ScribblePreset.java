/*
 * The "scribble" preset wraps a ScribbleFilter with contrast and fuzziness controls; FilterPanel
 * adds it only when BuildFlags.scribbleEnabled is set.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import scribble.ScribbleFilter;

public class ScribblePreset extends FilterOption {

	public ScribblePreset(Context context) {
		label = "scribble";
		filter = createFilter(context);
		iconRes = R.drawable.icon710;
	}

	@Override
	public Effect createFilter(Context context) {
		// Stored in the field so buildControls binds its bars to this filter.
		filter = new ScribbleFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
