/*
 * Robolectric tests that drive CameraActivity through an ActivityController and check what the
 * user would see or get. start() builds and sets up the activity and drains the main looper before
 * any assertion. Preview frames are checked by drawing the preview view and reading its centre
 * pixel against the back and front colours that CameraPreviewInput exposes. Icon angles are read
 * with drawnDegree. Orientation readings are fed straight into the application's listener, and
 * saved shots are found by listing the gallery folder.
 */
package com.welvenor.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import project.android.imageprocessing.input.CameraPreviewInput;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which previewColour
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

	private CameraApplication application;

	@Before
	public void setUp() {
		// This is the application the runner created before the test; its onCreate has already
		// made the folders and started the orientation listener.
		application = (CameraApplication) RuntimeEnvironment.getApplication();
		// The shadow player cannot load a data source without media info. The same info is given
		// for every source so the shutter sound's player can reach STARTED.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * Kept in a field so tests can pause, resume and destroy the very activity that start()
	 * returned.
	 */
	private ActivityController<CameraActivity> controller;

	private CameraActivity start() {
		controller = Robolectric.buildActivity(CameraActivity.class).setup();
		// Work the activity posts to the main thread during setup is run now, before any assertion
		// looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** The colour in the middle of the preview, as the screen shows it. */
	private static int previewColour(CameraActivity activity) {
		View preview = activity.findViewById(R.id.preview);
		// The preview is drawn into an offscreen bitmap of its own size, and the centre pixel
		// stands for the whole frame.
		Bitmap shot = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
		preview.draw(new Canvas(shot));
		return shot.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
	}

	/** The angle a RotateImageView turns its picture to when it is drawn. */
	static int drawnDegree(View view) {
		final float[] rotation = new float[1];
		// Canvas.rotate with a pivot goes through the one-argument rotate, so this override
		// catches the angle RotateImageView draws with. The canvas has no bitmap, and the last
		// call wins.
		view.draw(new Canvas() {
			@Override
			public void rotate(float degrees) {
				rotation[0] = degrees;
			}
		});
		// RotateImageView rotates by minus its degree, so the sign is flipped back; a recorded
		// -270.0 gives 270.
		return Math.round(-rotation[0]);
	}

	private static File galleryFolder() {
		// The folder under the public Pictures directory where shots are written.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Cartoon_Photo");
	}

	@Test
	public void startShowsThePreviewAndTheMenuWithoutOil() {
		// Checked before start(): the folder comes from the application, not from the screen.
		assertTrue(galleryFolder().isDirectory());
		CameraActivity activity = start();
		assertEquals(CameraPreviewInput.BACK_CAMERA_COLOUR, previewColour(activity));
		// The 24 photo effects less Oil, the camera screen's menu.
		assertEquals(23, ((LinearLayout) activity.findViewById(R.id.effects_menu)).getChildCount());
	}

	private static void chooseCartoonEdge(CameraActivity activity) {
		LinearLayout menu = activity.findViewById(R.id.effects_menu);
		// In menu order Sketch, Colored Sketch, Cartoon Edge, child 2 is Cartoon Edge.
		menu.getChildAt(2).findViewById(R.id.menuImage).performClick();
	}

	@Test
	public void menuIconSwapsThePreviewFilter() {
		CameraActivity activity = start();
		chooseCartoonEdge(activity);
		assertEquals("Cartoon Edge", activity.filter_name);
		// The next camera frame reaches the screen through the new filter.
		activity.findViewById(R.id.turn).performClick();
		assertEquals(CameraPreviewInput.FRONT_CAMERA_COLOUR, previewColour(activity));
	}

	@Test
	public void noFilterButtonGoesBackToNoEffect() {
		CameraActivity activity = start();
		chooseCartoonEdge(activity);
		activity.findViewById(R.id.nofilter).performClick();
		assertEquals("No filter", activity.filter_name);
		activity.findViewById(R.id.turn).performClick();
		assertEquals(CameraPreviewInput.FRONT_CAMERA_COLOUR, previewColour(activity));
	}

	@Test
	public void snapSavesTheFrameWithTheDeviceOrientation() throws Exception {
		CameraActivity activity = start();
		// 95 rounds to the nearest quarter turn, 90, which the shot must carry as EXIF ROTATE_90.
		application.mOrientationListener.onOrientationChanged(95);
		activity.findViewById(R.id.snap).performClick();

		File[] shots = galleryFolder().listFiles();
		// A single snap must write exactly one file.
		assertEquals(1, shots.length);
		File shot = shots[0];
		assertTrue(shot.getName().matches("cartoon\\d+\\.jpg"));
		assertNotNull(android.graphics.BitmapFactory.decodeFile(shot.getPath()));
		assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
				new ExifInterface(shot.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
		// The file is handed to the media scanner so the gallery can list it.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(shot.getPath()));
		assertEquals("Saved to media Gallery, file:" + shot.getPath(), ShadowToast.getTextOfLatestToast());
		// The shutter sound is playing after the snap.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mp).getState());

		MediaPlayer first = activity.mp;
		activity.findViewById(R.id.snap).performClick();
		// A second snap must release the first player, which leaves it in the END state, rather
		// than leave it alive.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void turnSwitchesBetweenBackAndFrontCamera() {
		CameraActivity activity = start();
		activity.findViewById(R.id.turn).performClick();
		// Each tap toggles the camera, and the next frame shows the other camera's colour.
		assertEquals(CameraPreviewInput.FRONT_CAMERA_COLOUR, previewColour(activity));
		activity.findViewById(R.id.turn).performClick();
		assertEquals(CameraPreviewInput.BACK_CAMERA_COLOUR, previewColour(activity));
	}

	/**
	 * A content provider that stands in for the gallery's. The test sets the static columns and
	 * row before each pick result, and last keeps the cursor handed out so the test can check the
	 * activity closed it.
	 */
	public static class PickedImageProvider extends ContentProvider {
		/** The columns and row the next query answers with; no row gives an empty cursor. */
		static String[] columns;
		static Object[] row;
		static MatrixCursor last;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// A null row gives a cursor with the columns but no rows.
			last = new MatrixCursor(columns);
			if (row != null) last.addRow(row);
			return last;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports as JPEG; insert, delete and update do nothing.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void galleryPicksAnImageAndOpensItInThePhotoScreen() {
		CameraActivity activity = start();
		activity.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		// No provider serves this authority, so the activity must toast and open nothing.
		Uri unserved = Uri.parse("content://no.such.provider/images/7");
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(unserved));
		assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Registers the provider under the authority that the picked uris below use.
		Robolectric.buildContentProvider(PickedImageProvider.class).create("picked.images");
		Uri picked = Uri.parse("content://picked.images/images/7");
		String[] pathAndOrientation = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION };
		// Two unusable answers: a null row gives an empty cursor with both columns, and a row with
		// only the orientation column lacks the path. Each must toast, open nothing and still
		// close its cursor.
		for (Object[] unusable : new Object[][] { null, { 270 } }) {
			PickedImageProvider.columns = unusable == null ? pathAndOrientation
					: new String[] { MediaStore.Images.Media.ORIENTATION };
			PickedImageProvider.row = unusable;
			// Cleared so the toast checked next comes from this round, not the one before.
			ShadowToast.reset();
			shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
			assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertTrue(PickedImageProvider.last.isClosed());
		}

		PickedImageProvider.columns = pathAndOrientation;
		// A usable row: its path and its 270 must reach ImageviewActivity unchanged as extras.
		PickedImageProvider.row = new Object[] { "/sdcard/DCIM/picked.jpg", 270 };
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageviewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("/sdcard/DCIM/picked.jpg", open.getStringExtra("path"));
		assertEquals(270, open.getIntExtra("orientation", -1));
		assertTrue(PickedImageProvider.last.isClosed());
	}

	@Test
	public void deviceTurnsRotateTheIconsAndUnknownReadingsAreIgnored() {
		CameraActivity activity = start();
		LinearLayout menu = activity.findViewById(R.id.effects_menu);
		// 265 rounds to 270; the unknown reading that follows must not move it.
		application.mOrientationListener.onOrientationChanged(265);
		application.mOrientationListener.onOrientationChanged(OrientationEventListener.ORIENTATION_UNKNOWN);
		// Longer than any turn takes: at 540 degrees a second, even 180 degrees needs only 333 ms.
		SystemClock.sleep(1000);

		assertEquals(270, drawnDegree(activity.findViewById(R.id.snap)));
		assertEquals(270, drawnDegree(activity.findViewById(R.id.gallery)));
		assertEquals(270, drawnDegree(activity.findViewById(R.id.turn)));
		for (int i = 0; i < menu.getChildCount(); i++) {
			assertEquals(270, drawnDegree(menu.getChildAt(i).findViewById(R.id.menuImage)));
		}
		// currentDegree holds the EXIF orientation constant, not an angle in degrees.
		assertEquals(ExifInterface.ORIENTATION_ROTATE_270, activity.currentDegree);

		// A closed screen no longer follows the device.
		controller.destroy();
		// The destroyed screen must have unregistered, so this reading leaves its state as it was.
		application.mOrientationListener.onOrientationChanged(90);
		assertEquals(ExifInterface.ORIENTATION_ROTATE_270, activity.currentDegree);
	}

	@Test
	public void screenStartsFromTheLastKnownOrientation() throws Exception {
		// Sent before the screen exists, so it only becomes the last known orientation. The new
		// screen must start from it, and 92 rounds to 90.
		application.mOrientationListener.onOrientationChanged(92);
		CameraActivity activity = start();
		application.mOrientationListener.onOrientationChanged(88);
		// 88 also rounds to 90, so snap and turn are already drawn at 90 with no wait.
		assertEquals(90, drawnDegree(activity.findViewById(R.id.snap)));
		assertEquals(90, drawnDegree(activity.findViewById(R.id.turn)));
		SystemClock.sleep(1000);
		LinearLayout menu = activity.findViewById(R.id.effects_menu);
		assertEquals(90, drawnDegree(menu.getChildAt(0).findViewById(R.id.menuImage)));
		activity.findViewById(R.id.snap).performClick();
		File shot = galleryFolder().listFiles()[0];
		assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
				new ExifInterface(shot.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
	}

	@Test
	public void pausedCameraGivesNoFramesUntilResumed() {
		CameraActivity activity = start();
		// While paused, a camera switch gives no new frame, so the back colour stays. After resume
		// the front camera's frame arrives.
		controller.pause();
		activity.findViewById(R.id.turn).performClick();
		assertEquals(CameraPreviewInput.BACK_CAMERA_COLOUR, previewColour(activity));
		controller.resume();
		assertEquals(CameraPreviewInput.FRONT_CAMERA_COLOUR, previewColour(activity));
	}

	@Test
	public void backClosesTheScreen() {
		CameraActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roundOrientationRoundsToTheNearestQuarterTurn() {
		// 44 is nearer 0 than 90, while 45 is halfway and goes up to 90.
		assertEquals(0, CameraActivity.roundOrientation(44));
		assertEquals(90, CameraActivity.roundOrientation(45));
		assertEquals(180, CameraActivity.roundOrientation(200));
		// 350 is nearer 360 than 270, and 360 wraps to 0.
		assertEquals(0, CameraActivity.roundOrientation(350));
	}

	@Test
	public void nextFileNameOnlyOnceTheGalleryFolderExists() {
		// delete succeeds only on an empty folder, so the folder exists and is empty when the test
		// begins.
		assertTrue(galleryFolder().delete());
		assertNull(FileUtils.getNextFileName());
		FileUtils.createFolders();
		String name = FileUtils.getNextFileName();
		assertEquals(galleryFolder(), new File(name).getParentFile());
		assertTrue(new File(name).getName().matches("cartoon\\d+\\.jpg"));
	}
}
