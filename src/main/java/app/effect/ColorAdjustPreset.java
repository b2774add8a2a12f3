/*
 * Wraps a ShadedScene whose light, medium and dark colours are each picked with their own
 * ColorSeekBar. Each bar's listener splits the chosen colour into 0–255 red, green and blue and
 * passes them to the matching ShadedScene setter. When the context is an ImageviewActivity, the
 * listener then asks it to redraw the preview. Because the label is empty, FilterPanel's click
 * handler shows a connection alert for this tile instead of selecting it.
 */
package app.effect;

import android.content.Context;
import android.widget.LinearLayout;

import app.render.ShadedScene;
import com.welvenor.cartoon.ImageviewActivity;
import com.welvenor.cartoon.R;
import com.welvenor.cartoon.utils.ColorSeekBar;
import com.welvenor.cartoon.utils.OnColorChangeListener;
import effectbase.Effect;

public class ColorAdjustPreset extends FilterOption {

	public ColorAdjustPreset(Context context) {
		label = "";
		filter = createFilter(context);
		iconRes = R.drawable.icon707;

	}

	@Override
	public Effect createFilter(Context context) {
		filter = new ShadedScene(context);
		return filter;
	}

	@Override
	public void buildControls(final Context context, LinearLayout linearLayout) {
		// All three bars are set up the same way and differ only in maximum value (100, 50, 100)
		// and in which setter their listener calls; the variable is reused for each.
		ColorSeekBar mColorSeekBar = new ColorSeekBar(context);
		linearLayout.addView(mColorSeekBar);
		mColorSeekBar.setMaxValue(100);
		mColorSeekBar.setColors(R.array.promotion_colors);
		mColorSeekBar.setColorBarValue(0xFFFFFFFF);
		mColorSeekBar.setBarHeight(10);
		mColorSeekBar.setThumbHeight(30);
		mColorSeekBar.setBarMargin(10);

		mColorSeekBar.setOnColorChangeListener(new OnColorChangeListener() {
			@Override
			public void onColorChange(int bar, int position, int color) {
				// Masking before shifting keeps one channel and drops alpha, e.g. 0xFF3366CC gives
				// red 0x33 = 51, green 0x66 = 102, blue 0xCC = 204.
				int red = (0x00FF0000 & color) >> 16;
				int green = (0x0000FF00 & color) >> 8;
				int blue = (0x000000FF & color);
				((ShadedScene) filter).setLightColour(red, green, blue);
				// In any other context the colour is still set, but no preview refresh is
				// requested.
				if(context instanceof ImageviewActivity)
					((ImageviewActivity) context).refreshPreview();
			}
		});

		mColorSeekBar = new ColorSeekBar(context);
		linearLayout.addView(mColorSeekBar);
		mColorSeekBar.setMaxValue(50);
		mColorSeekBar.setColors(R.array.promotion_colors);
		mColorSeekBar.setColorBarValue(0xFFFFFFFF);
		mColorSeekBar.setBarHeight(10);
		mColorSeekBar.setThumbHeight(30);
		mColorSeekBar.setBarMargin(10);

		mColorSeekBar.setOnColorChangeListener(new OnColorChangeListener() {
			@Override
			public void onColorChange(int bar, int position, int color) {
				int red = (0x00FF0000 & color) >> 16;
				int green = (0x0000FF00 & color) >> 8;
				int blue = (0x000000FF & color);
				((ShadedScene) filter).setMediumColour(red, green, blue);
				if(context instanceof ImageviewActivity)
					((ImageviewActivity) context).refreshPreview();
			}
		});
		
		mColorSeekBar = new ColorSeekBar(context);
		linearLayout.addView(mColorSeekBar);
		mColorSeekBar.setMaxValue(100);
		mColorSeekBar.setColors(R.array.promotion_colors);
		mColorSeekBar.setColorBarValue(0xFFFFFFFF);
		mColorSeekBar.setBarHeight(10);
		mColorSeekBar.setThumbHeight(30);
		mColorSeekBar.setBarMargin(10);

		mColorSeekBar.setOnColorChangeListener(new OnColorChangeListener() {
			@Override
			public void onColorChange(int bar, int position, int color) {
				int red = (0x00FF0000 & color) >> 16;
				int green = (0x0000FF00 & color) >> 8;
				int blue = (0x000000FF & color);
				((ShadedScene) filter).setDarkColour(red, green, blue);
				if(context instanceof ImageviewActivity)
					((ImageviewActivity) context).refreshPreview();
			}
		});	
	}

}
