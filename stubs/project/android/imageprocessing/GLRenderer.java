/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry). The GPU renderer is
 * not rebuilt: frames are Bitmaps handed along the graph. GLRenderer is the base of every node.
 */
package project.android.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public abstract class GLRenderer {

	/** Quarter turns clockwise applied to the frames this renderer makes. */
	private int curRotation = 0;

	public void rotateClockwise90Degrees(int numOfTimes) {
		curRotation += numOfTimes;
	}

	public void rotateCounterClockwise90Degrees(int numOfTimes) {
		curRotation -= numOfTimes;
	}

	/** The frame turned by the quarter turns set on this renderer. */
	protected Bitmap rotate(Bitmap frame) {
		if (curRotation % 4 == 0) {
			return frame;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(90 * curRotation);
		return Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
	}

	/** Draws one frame; only inputs make frames of their own. */
	public void onDrawFrame() {
	}

	/** Frees the renderer's GL objects; this stand-in holds none. */
	public void destroy() {
	}
}
