/*
 * A "calm" preset that builds a Stage effect once at construction and offers saturation, contrast
 * and fuzziness bars for it.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import scene.Stage;

public class CalmPreset extends FilterOption {

	public CalmPreset(Context context) {
		label = "calm";
		filter = createFilter(context);
		iconRes = R.drawable.icon521;
	}
	
	@Override
	public Effect createFilter(Context context) {
		// Assigns the field as well as returning it, so buildControls, which reads the field,
		// works on this Stage.
		filter = new Stage(context); 
		return filter;
	}
	
	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addSaturationBar(context, linearLayout, filter);
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
