/*
 * Each subclass builds one effects.Effect in its constructor, may preset some of its parameters,
 * and later lays out sliders for chosen keys. Every slider is a row that reads a parameter's
 * current value, writes changes back under the same key and asks the host activity to redraw its
 * preview. The static keys are the parameter names shared between the sliders and the subclass
 * presets.
 */
package app.effect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.welvenor.cartoon.ImageviewActivity;
import com.welvenor.cartoon.VideoActivity;
import com.ironsource.sdk.mediation.R;

// Base for a selectable filter: holds its effect, label and icon and builds its adjustment sliders.
public abstract class FilterOption {
    /**
     * These statics are public and not final, so any code can reassign them; effects and sliders
     * read them at the time they are built.
     */
    public static String brightnessKey = "BRIGHTNESS";
    public static int defaultRadius = 2;
    public static int defaultStrength = 3;
    public static String fuzzinessKey = "FUZZINESS";
    public static String levelsKey = "LEVELS";
    public static int minStrength = 1;
    public static String saturationKey = "SATURATION";
    public static String contrastKey = "CONTRAST";
    /**
     * Assigned by createFilter in each subclass constructor; sliders keep the reference they were
     * given, so calling createFilter again leaves existing sliders driving the old effect.
     */
    protected effects.Effect filter;
    protected int iconRes;
    protected String label;

    protected void addContrastBar(Context context, LinearLayout linearLayout, final effects.Effect effect) {
        // Contrast, brightness and levels bars run 0 to 10; saturation runs 0 to 20.
        linearLayout.addView(createSeekBarView(context, effect, 10, 2131231040, contrastKey));
    }

    protected void addBrightnessBar(Context context, LinearLayout linearLayout, final effects.Effect effect) {
        linearLayout.addView(createSeekBarView(context, effect, 10, 2131231005, brightnessKey));
    }

    protected void addLevelsBar(Context context, LinearLayout linearLayout, final effects.Effect effect) {
        linearLayout.addView(createSeekBarView(context, effect, 10, 2131231210, levelsKey));
    }

    protected void addSaturationBar(Context context, LinearLayout linearLayout, final effects.Effect effect) {
        linearLayout.addView(createSeekBarView(context, effect, 20, 2131231486, saturationKey));
    }

    /**
     * No sliders by default; MoreFilter depends on this empty body.
     */
    public void buildControls(Context context, LinearLayout linearLayout) {
    }

    /**
     * Implementations store the new effect in this.filter as well as returning it.
     */
    public abstract effects.Effect createFilter(Context context);

    // Each change is written to the effect and the hosting screen is asked to refresh its preview.
    protected View createSeekBarView(final Context context, final effects.Effect effect, int max, int iconResId, final String key) {
        // The row is inflated detached from any parent; the add*Bar helpers attach it with
        // addView.
        View view = ((LayoutInflater) context.getSystemService(strings.StringDecoder.decode(""))).inflate(2131558623, null, false);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        ((ImageView) view.findViewById(sg.bigo.ads.R.id.icon)).setImageResource(iconResId);
        seekBar.setProgress((int) effect.getParameter(key));
        seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // ProgressBar clamps progress to the new maximum, so a stored 15 on a contrast bar shows
        // as 10.
        seekBar.setMax(max);
        // The listener is attached last, so the setProgress and setMax calls above do not write
        // back into the effect.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
                // fromUser is not checked, so changes made in code are written to the effect too.
                effect.setParameter(key, progress);
                // If the context is neither activity, the value is still stored but no preview
                // refresh is requested.
                if (context instanceof ImageviewActivity) {
                    ((ImageviewActivity) context).refreshPreview();
                }
                if (context instanceof VideoActivity) {
                    ((VideoActivity) context).refreshPreview();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar2) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar2) {
            }
        });
        return view;
    }

    public effects.Effect getFilter() {
        return this.filter;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getLabel() {
        return this.label;
    }
}
