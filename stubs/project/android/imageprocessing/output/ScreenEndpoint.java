/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): shows each frame on
 * the pipeline's view.
 */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class ScreenEndpoint extends GLRenderer implements GLTextureInputRenderer {

	private final FastImageProcessingPipeline rendererContext;

	public ScreenEndpoint(FastImageProcessingPipeline rendererContext) {
		this.rendererContext = rendererContext;
	}

	@Override
	public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
		rendererContext.display(frame);
	}
}
