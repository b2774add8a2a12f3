/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): hands each frame to
 * its callback as a Bitmap.
 */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BitmapOutput extends GLRenderer implements GLTextureInputRenderer {

	public interface BitmapOutputCallback {
		void bitmapCreated(Bitmap bitmap);
	}

	private final BitmapOutputCallback callback;

	public BitmapOutput(BitmapOutputCallback callback) {
		this.callback = callback;
	}

	@Override
	public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
		callback.bitmapCreated(frame);
	}
}
