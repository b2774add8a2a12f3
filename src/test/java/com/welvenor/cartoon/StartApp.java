package com.welvenor.cartoon;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as Android does (the application, then CameraActivity)
 * and writes a screenshot of the screen to target/screenshot.png. Run by the README's start command;
 * it is no test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream("target/screenshot.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
