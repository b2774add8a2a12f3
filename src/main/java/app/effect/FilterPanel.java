/*
 * Builds the list of presets a user can pick from, turns each into a tappable tile in a
 * LinearLayout, and reports taps to the host context through ResultListener. The constructor fixes
 * the list and its order once: a base set, an optional scribble preset, then either the extended
 * set or a single TrialFilter. addPresets inflates one tile per preset, and the click handler
 * keeps at most one tile highlighted through selectedView.
 */
package app.effect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.photo.ConnectionChecker;
import app.photo.CounterSingleton;
import app.photo.ResultListener;
import app.photo.TextDecoder;
import com.welvenor.cartoon.R;
import config.BuildFlags;
import decoding.StringDecoder;

import java.util.ArrayList;

public class FilterPanel {

	/**
	 * Static, so it is shared by all panels and holds the isEnabled value of the most recently
	 * constructed one.
	 */
	public static boolean locked;
	/**
	 * Raw list; addPresets casts every element to FilterOption, so only FilterOption subclasses
	 * may be added.
	 */
	ArrayList presets = new ArrayList();
	private LayoutInflater inflater;
	ResultListener listener;

	/**
	 * The highlighted tile, or null when nothing is selected; shared by all tiles of this panel.
	 */
	ImageView selectedView = null;

	public FilterPanel(Context context, boolean isEnabled) {

		locked = !isEnabled;

		presets.add(new LivelyPreset(context));
		presets.add(new BloomFilter(context));
		presets.add(new CoalPreset(context));
		presets.add(new RichFilter(context));
		presets.add(new StandardFilter(context));
		presets.add(new ObamaPreset(context));
		presets.add(new FlowFilter(context));
		presets.add(new GrainPreset(context));
		presets.add(new BasicFilter(context));
		presets.add(new PaintFilter(context));
		presets.add(new PlainFilter(context));
		presets.add(new BoldFilter(context));
		presets.add(new DarkPreset(context));
		presets.add(new CartoonPlusPreset(context));
		presets.add(new ComicsPreset(context));
		presets.add(new SketchFilter(context));
		presets.add(new PixyPreset(context));
		presets.add(new StampFilter(context));
		presets.add(new RingoFilter(context));
		presets.add(new WatercolorPreset(context));
		presets.add(new SweetFilter(context));
		presets.add(new GrungePreset(context));
		if(BuildFlags.scribbleEnabled)
			presets.add(new ScribblePreset(context));

		// Short-circuit: tryConsume runs only when isStoreBuild returns false, so a store build
		// never calls the counter.
		if (isStoreBuild(context)
				|| CounterSingleton.getInstance(context).tryConsume()) {

			presets.add(new CanvasFilter(context));
			presets.add(new GreyPreset(context));
			presets.add(new GroupPreset(context));
			presets.add(new OldTimerPreset(context));
			presets.add(new FrappaPreset(context));
			presets.add(new ExtendedFilter(context));
			presets.add(new ToonPreset(context));
			presets.add(new LootFilter(context));
			presets.add(new ColorPencilFilter(context));
			presets.add(new PopFilter());
			presets.add(new StoryFilter(context));
			presets.add(new TintPreset(context));
			presets.add(new HatchFilter(context));
			presets.add(new ColorAdjustPreset(context));
			presets.add(new GradientPreset(context));
			presets.add(new CrazyPreset(context));
			presets.add(new CalmPreset(context));
			presets.add(new NoirPreset(context));
			presets.add(new DustPreset(context));

			presets.add(new PencilPreset(context));
			presets.add(new FabricFilter(context));
			presets.add(new SapilaPreset(context));
			
		}
		else {
			// When neither check passes, this one entry replaces the whole extended set.
			presets.add(new TrialFilter(context));
		}

		// The context must implement ResultListener, or this cast throws ClassCastException.
		listener = (ResultListener) context;
		inflater = (LayoutInflater) context
				.getSystemService(TextDecoder.decode(""));

	}

	private boolean isStoreBuild(Context context) {
		return context.getApplicationContext().getPackageName()
				.equals(StringDecoder.decode(""));
	}

	public void addPresets(LinearLayout ll) {

		for (int i = 0; i < presets.size(); i++) {
			// Tiles are appended in list order, so the constructor's add order is the on-screen
			// order.
			FilterOption p = (FilterOption) presets.get(i);
			addPresetView(ll, p);
		}

	}

	public void addPresetView(LinearLayout ll, final FilterOption preset) {

		View view = inflater.inflate(R.layout.widget_preset, ll, false);
		final ImageView iv = (ImageView) view.findViewById(R.id.previewImage);
		final TextView title = (TextView) view
				.findViewById(R.id.tvLabelAndroidMessage);
		
		title.setText(preset.getLabel());

		iv.setImageResource(preset.getIconRes());

		iv.setClickable(true);
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// An empty label blocks selection: the alert is shown and the current highlight
				// and selection are left unchanged.
				if(preset.getLabel().equals("")) { 
					ConnectionChecker.showConnectionAlert (v.getContext());
					return;
				}
			
				// The old highlight is cleared first, so both branches below start from an
				// unhighlighted state.
				if (selectedView != null)
					selectedView.setBackgroundColor(Color.BLACK);

				// tapping the selected preset again clears the selection
				if (selectedView == v) {
					listener.onResult(new NonePreset());
					selectedView = null;
					return;
				}
				else{
					listener.onResult(preset);
					selectedView = (ImageView) v;
				selectedView.setBackgroundColor(0xFFD9EB10);
				}

			}
		});

		// Appending at getChildCount() puts the tile after every view already in ll.
		ll.addView(view, ll.getChildCount());
	}

}
