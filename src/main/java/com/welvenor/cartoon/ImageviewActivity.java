/*
 * Shows one picked picture through a GPU pipeline. onCreate reads the "path" and "orientation"
 * extras and builds the chain input → filter → outputs. It then starts rendering once. The effect
 * menu calls filterChanged, which swaps only the middle filter and leaves the input and both
 * outputs in place. The save button asks the JPEG endpoint for the frame it last received and
 * writes it under a fresh gallery name.
 */
package com.welvenor.cartoon;

import android.app.Activity;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import effects.MyEffect;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.NoFilter;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;
import project.android.imageprocessing.output.OnDemandJPGFileEndpoint;

/**
 * Photo screen. The picture picked in the gallery ("path", turned by "orientation" degrees) passes
 * through one filter, currentFilter, which feeds the ImageViewTarget and an on-demand JPEG endpoint.
 */
public class ImageviewActivity extends Activity implements EffectHolder.ChangeFilterCallback {

	private FastImageProcessingPipeline pipeline;
	private FastImageProcessingView view;
	private ImageResourceInput input;
	private BitmapOutput bitmapOutput;
	OnDemandJPGFileEndpoint output;
	private BasicFilter currentFilter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageview_layout);
		// false is the photo flavour of the menu, the one that also offers Oil.
		new EffectHolder(this, false).populateEffectView(findViewById(R.id.effects_menu));
		view = findViewById(R.id.preview);
		pipeline = new FastImageProcessingPipeline();
		view.setPipeline(pipeline);

		input = new ImageResourceInput(view, getIntent().getStringExtra("path"));
		// Degrees become clockwise quarter turns by integer division. For example 270 gives 3
		// turns, and a value such as 100 drops its remainder and gives 1.
		input.rotateClockwise90Degrees(getIntent().getIntExtra("orientation", 0) / 90);
		bitmapOutput = new BitmapOutput((ImageViewTarget) findViewById(R.id.image));
		output = new OnDemandJPGFileEndpoint(this, false, FileUtils.getNextFileName(), false);

		// NoFilter shows the picture unchanged until an effect is picked.
		currentFilter = new NoFilter();
		currentFilter.addTarget(bitmapOutput);
		currentFilter.addTarget(output);
		// The input is linked last, after the filter already has both of its targets.
		input.addTarget(currentFilter);

		// Only the input is a root renderer; the pipeline reaches the filter and outputs through
		// the targets linked above.
		pipeline.addRootRenderer(input);
		pipeline.startRendering();
		view.requestRender();
	}

	public void buttonClicked(View v) {
		// Only the save button is handled; any other view routed here does nothing.
		if (v.getId() == R.id.save) {
			String newfile = FileUtils.getNextFileName();
			// The picture is already turned upright, so it is saved with the normal orientation.
			output.save2media(newfile, ExifInterface.ORIENTATION_NORMAL);
			Toast.makeText(this, "Saved to media Gallery, file:" + newfile, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void filterChanged(MyEffect effect) {
		// Rendering stays paused while the links change, and restarts only once the new filter is
		// fully wired.
		pipeline.pauseRendering();
		input.removeTarget(currentFilter);
		currentFilter.removeTarget(bitmapOutput);
		currentFilter.removeTarget(output);
		// The old filter is handed to the pipeline to release rather than released here.
		pipeline.addFilterToDestroy(currentFilter);

		currentFilter = effect.getFilter();
		currentFilter.addTarget(bitmapOutput);
		currentFilter.addTarget(output);
		// As in onCreate, the input is linked to the new filter only after the filter has its
		// targets.
		input.addTarget(currentFilter);
		pipeline.startRendering();
		// The still picture gives no new frames by itself, so one render is requested to show it
		// through the new filter.
		view.requestRender();
	}
}
