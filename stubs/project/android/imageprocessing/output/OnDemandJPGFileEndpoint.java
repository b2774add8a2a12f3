/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): keeps the last frame
 * and, on demand, saves it as a JPEG with an EXIF orientation and adds it to the media store.
 */
package project.android.imageprocessing.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;

import java.io.FileOutputStream;
import java.io.IOException;

import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class OnDemandJPGFileEndpoint extends GLRenderer implements GLTextureInputRenderer {

	private final Context context;
	private Bitmap lastFrame;

	public OnDemandJPGFileEndpoint(Context context, boolean storeToMedia, String filePath, boolean increment) {
		this.context = context;
	}

	@Override
	public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
		lastFrame = frame;
	}

	public void save2media(String filePath, int exifOrientation) {
		if (lastFrame == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(filePath);
			try {
				lastFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			ExifInterface exif = new ExifInterface(filePath);
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(exifOrientation));
			exif.saveAttributes();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		MediaScannerConnection.scanFile(context, new String[] { filePath }, new String[] { "image/jpeg" }, null);
	}
}
