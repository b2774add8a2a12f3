/*
 * The "dust" preset wraps a GalleryHeader effect and offers contrast, saturation and fuzziness
 * bars for it.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import gallery.GalleryHeader;

public class DustPreset extends FilterOption {

	public DustPreset(Context context) {
		label = "dust";
		filter = createFilter(context);
		iconRes = R.drawable.icon446;
	}

	@Override
	public Effect createFilter(Context context) {
		// Both stored and returned, so the constructor and buildControls refer to the same object.
		filter = new GalleryHeader(context);
		return filter;
	}

	@Override
	public void buildControls(Context context, LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addSaturationBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
	}
}
