/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): a renderer that takes
 * frames; here a frame is a Bitmap, not a GL texture.
 */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public interface GLTextureInputRenderer {

	void newTextureReady(Bitmap frame, GLTextureOutputRenderer source);
}
