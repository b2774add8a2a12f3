/*
 * The "grey" preset wraps an EffectGroup and offers contrast and fuzziness controls for it.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import app.effects2.EffectGroup;
import com.welvenor.cartoon.R;
import effectbase.Effect;

public class GreyPreset extends FilterOption {

	public GreyPreset(Context context) {
		label = "grey";
		filter = createFilter(context);
		iconRes = R.drawable.icon47;
	}

	@Override
	public Effect createFilter(Context context) {
		// createFilter assigns the field itself, so the constructor's assignment stores the same
		// object again.
		filter = new EffectGroup(context); 
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
