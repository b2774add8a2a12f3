/*
 * The "tint" preset is a TintFilter whose contrast and brightness start at 6, with contrast and
 * fuzziness bars plus a ColorSeekBar. The bar's listener turns the picked colour into red, green
 * and blue values for setTintColour and, inside an ImageviewActivity, refreshes the preview.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenor.cartoon.ImageviewActivity;
import com.welvenor.cartoon.R;
import com.welvenor.cartoon.utils.ColorSeekBar;
import com.welvenor.cartoon.utils.OnColorChangeListener;
import effectbase.Effect;
import tint.TintFilter;

public class TintPreset extends FilterOption {

	public TintPreset(Context context) {
		label = "tint";
		filter = createFilter(context);
		iconRes = R.drawable.icon513;
	}

	@Override
	public Effect createFilter(Context context) {
		filter = new TintFilter(context);
		// Both start values are set before any control is built; brightness gets no bar here.
		filter.setParameter(contrastKey, 6.0f);
		filter.setParameter(brightnessKey, 6.0f);
		return filter;
	}

	@Override
	public void buildControls(final Context context,
			LinearLayout linearLayout) {
		addContrastBar(context, linearLayout, filter);
		addFuzzinessBar(context, linearLayout, filter);
		
		// Added after the two standard bars, so it comes last in the layout.
		ColorSeekBar mColorSeekBar = new ColorSeekBar(context);
		linearLayout.addView(mColorSeekBar);
		mColorSeekBar.setMaxValue(100);
		mColorSeekBar.setColors(R.array.promotion_colors);
		mColorSeekBar.setColorBarValue(0xFFFFFFFF);
		mColorSeekBar.setBarHeight(10);
		mColorSeekBar.setThumbHeight(30);
		mColorSeekBar.setBarMargin(10);

		mColorSeekBar.setOnColorChangeListener( new OnColorChangeListener(){
			@Override
			public void onColorChange(int bar, int position, int color) {
				// Each channel is masked and shifted to 0–255, e.g. 0xFF80FF00 gives red 128,
				// green 255, blue 0; alpha is ignored.
				int red = (0x00FF0000 & color) >> 16;
				int green = (0x0000FF00 & color) >> 8;
				int blue= (0x000000FF & color);
				((TintFilter) filter).setTintColour(red, green, blue);
				
				// Without an ImageviewActivity the tint is still applied, but no refresh is
				// requested.
				if(context instanceof ImageviewActivity)
					((ImageviewActivity) context).refreshPreview();
			}	
		});
	}
}
