/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): a filter takes a
 * frame and hands it on to its targets. No shader runs here, so the frame goes on unchanged.
 */
package project.android.imageprocessing.filter;

import android.graphics.Bitmap;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {

	@Override
	public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
		handOn(frame);
	}
}
