/*
 * The "old_timer" preset wraps an OldTimerFilter and offers contrast and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import oldtimer.OldTimerFilter;

public class OldTimerPreset extends FilterOption {

	public OldTimerPreset(Context context) {
		label = "old_timer";
		filter = createFilter(context);
		iconRes = R.drawable.icon42;
	}

	@Override
	public Effect createFilter(Context context) {
		// Stored and returned, so the constructor and buildControls share this instance.
		filter = new OldTimerFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
