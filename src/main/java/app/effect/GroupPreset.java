/*
 * The "group" preset wraps a GroupFilter with saturation, contrast and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import group.GroupFilter;

public class GroupPreset extends FilterOption {

	public GroupPreset(Context context) {
		label = "group";
		filter = createFilter(context);
		iconRes = R.drawable.icon46;
	}

	@Override
	public Effect createFilter(Context context) {
		// A new GroupFilter is made on each call and replaces the stored one; bars built earlier
		// were handed the previous object.
		filter = new GroupFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
