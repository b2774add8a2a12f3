/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): the pipeline draws a
 * frame from each root renderer while rendering is started, and shows what ScreenEndpoint hands it.
 */
package project.android.imageprocessing;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FastImageProcessingPipeline {

	private final List<GLRenderer> rootRenderers = new ArrayList<GLRenderer>();
	private final List<GLRenderer> filtersToDestroy = new ArrayList<GLRenderer>();
	private boolean rendering = false;
	FastImageProcessingView view;
	Bitmap screenFrame;

	public void addRootRenderer(GLRenderer rootRenderer) {
		rootRenderers.add(rootRenderer);
	}

	/** The renderer is destroyed before the next frame. */
	public void addFilterToDestroy(GLRenderer renderer) {
		filtersToDestroy.add(renderer);
	}

	public void startRendering() {
		rendering = true;
	}

	public void pauseRendering() {
		rendering = false;
	}

	void onDrawFrame() {
		for (GLRenderer renderer : filtersToDestroy) {
			renderer.destroy();
		}
		filtersToDestroy.clear();
		if (rendering) {
			for (GLRenderer renderer : new ArrayList<GLRenderer>(rootRenderers)) {
				renderer.onDrawFrame();
			}
		}
	}

	/** Puts the frame on the pipeline's view. */
	public void display(Bitmap frame) {
		screenFrame = frame;
		if (view != null) {
			view.invalidate();
		}
	}
}
