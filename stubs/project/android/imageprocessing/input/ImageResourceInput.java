/*
 * Stand-in for the AndroidFastImageProcessing library's image input (served by no registry): its
 * frame is the picture decoded from the file, turned by the quarter turns set on it.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import project.android.imageprocessing.FastImageProcessingView;

public class ImageResourceInput extends GLTextureOutputRenderer {

	private final Bitmap image;

	public ImageResourceInput(FastImageProcessingView view, String pathName) {
		image = BitmapFactory.decodeFile(pathName);
	}

	@Override
	public void onDrawFrame() {
		if (image != null) {
			handOn(rotate(image));
		}
	}
}
