/*
 * Tests how ImageviewActivity shows, turns, filters and saves a picked picture, run under
 * Robolectric with native graphics so bitmaps hold real pixels. Before each test, a two-colour
 * JPEG is written to the app cache and the activity is opened on it with the "path" and
 * "orientation" extras. The main looper is then drained, and each test reads the bitmap behind the
 * image view through shown(). Colour checks use thresholds, since the picture went through JPEG.
 */
package com.welvenor.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageviewActivityTest {

	private ImageviewActivity activity;
	private ImageViewTarget image;

	/** A 40 x 20 picture, red on its left half and blue on its right, stored turned by 90 degrees. */
	@Before
	public void openPicture() throws Exception {
		Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		for (int x = 20; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				picture.setPixel(x, y, Color.BLUE);
			}
		}
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
		FileOutputStream out = new FileOutputStream(file);
		// Quality 100 JPEG is still lossy, so tests check colour channels against thresholds
		// rather than exact values.
		picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class)
				.putExtra("path", file.getPath()).putExtra("orientation", 90);
		activity = Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
		// Running the queued main-thread work lets the first frame reach the image view before a
		// test reads its drawable.
		shadowOf(Looper.getMainLooper()).idle();
		image = activity.findViewById(R.id.image);
	}

	private Bitmap shown() {
		// The cast throws if the view holds no drawable, so a test that clears the image must let
		// an action set a new one before calling this.
		return ((FastBitmapDrawable) image.getDrawable()).getBitmap();
	}

	@Test
	public void showsThePictureTheRightWayUp() {
		Bitmap shown = shown();
		// The stored 40 x 20 picture turned by 90 is shown 20 wide and 40 high.
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());
		// Turned clockwise, the left half comes to the top.
		assertTrue(Color.red(shown.getPixel(10, 5)) > 200 && Color.blue(shown.getPixel(10, 5)) < 60);
		assertTrue(Color.blue(shown.getPixel(10, 35)) > 200 && Color.red(shown.getPixel(10, 35)) < 60);
	}

	/** Turned by 90 then to 180, the upright picture stands on its head; 270 at once turns it on. */
	@Test
	public void turnsTheShownPictureToEachNewAngle() {
		image.setDegree(90);
		image.setDegree(180);
		// A half turn keeps the 20 x 40 shape but swaps which colour is on top.
		assertEquals(20, shown().getWidth());
		assertTrue(Color.blue(shown().getPixel(10, 5)) > 200 && Color.red(shown().getPixel(10, 35)) > 200);

		image.setDegreeInstant(270);
		// A three-quarter turn swaps width and height back to 40 x 20.
		assertEquals(40, shown().getWidth());
		assertTrue(Color.blue(shown().getPixel(5, 10)) > 200 && Color.red(shown().getPixel(35, 10)) > 200);
	}

	@Test
	public void offersOilAndShowsThePictureThroughTheChosenEffect() {
		LinearLayout menu = activity.findViewById(R.id.effects_menu);
		assertEquals(24, menu.getChildCount());
		// Clearing the drawable first proves that the effect click itself puts a new bitmap on the
		// view.
		image.setImageBitmap(null);
		assertNull(image.getDrawable());

		menu.getChildAt(20).findViewById(R.id.menuImage).performClick();
		// Height 40 shows that the filtered frame keeps the upright orientation.
		assertEquals(40, shown().getHeight());
	}

	@Test
	public void saveWritesTheShownPictureToTheGallery() {
		activity.findViewById(R.id.save).performClick();

		File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Cartoon_Photo").listFiles();
		// Exactly one file is expected, so the folder must hold nothing from earlier saves.
		assertEquals(1, saved.length);
		Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved picture has the shown upright size, not the stored 40 x 20.
		assertEquals(20, written.getWidth());
		assertEquals(40, written.getHeight());
		assertEquals("Saved to media Gallery, file:" + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
	}
}
