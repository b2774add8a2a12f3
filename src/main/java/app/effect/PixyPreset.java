/*
 * The "pixy" preset wraps a PixelFilter and offers contrast, saturation and fuzziness bars.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import pixel.PixelFilter;

public class PixyPreset extends FilterOption {

	public PixyPreset(Context context) {
		label = "pixy";
		filter = createFilter(context);
		iconRes = R.drawable.icon441;
	}

	@Override
	public Effect createFilter(Context context) {
		// The field set here is the one buildControls hands to each of its three bar helpers.
		filter = new PixelFilter(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addSaturationBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
