/*
 * Stand-in for the AndroidFastImageProcessing library's camera input (served by no registry). The
 * camera device is not rebuilt: each frame is a plain bitmap the size of the view, one solid colour
 * for the back camera and another for the front.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import project.android.imageprocessing.FastImageProcessingView;

public class CameraPreviewInput extends GLTextureOutputRenderer {

	public static final int BACK_CAMERA_COLOUR = 0xFF3A6EA5;
	public static final int FRONT_CAMERA_COLOUR = 0xFFC0703A;

	private final FastImageProcessingView view;
	private boolean front = false;
	private boolean paused = false;

	public CameraPreviewInput(FastImageProcessingView view) {
		this.view = view;
	}

	@Override
	public void onDrawFrame() {
		if (paused) {
			return;
		}
		Bitmap frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		frame.eraseColor(front ? FRONT_CAMERA_COLOUR : BACK_CAMERA_COLOUR);
		handOn(rotate(frame));
	}

	/** Releases the camera: no frames until onResume. */
	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
		view.requestRender();
	}

	public void switchCamera(boolean front) {
		this.front = front;
		view.requestRender();
	}

	public void onTouchEvent(MotionEvent e) {
	}
}
