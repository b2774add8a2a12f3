/*
 * Tests RotateImageView's animated and instant turns. SystemClock.sleep moves time forward, and
 * the drawn angle is read with CameraActivityTest.drawnDegree.
 */
package com.welvenor.cartoon;

import static com.welvenor.cartoon.CameraActivityTest.drawnDegree;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotateImageViewTest {

	private final RotateImageView view = new RotateImageView(
			Robolectric.buildActivity(android.app.Activity.class).get(), null);

	@Test
	public void turnsTheShorterWayAndEndsAtTheNormalizedAngle() {
		view.setDegree(-90);
		SystemClock.sleep(83);
		// Half way from 0 to 270 the short way round, backwards through 360.
		assertEquals(315, drawnDegree(view), 1);
		SystemClock.sleep(200);
		assertEquals(270, drawnDegree(view));

		// 450 normalizes to 90, and a full second is long enough for the turn from 270 to end
		// there.
		view.setDegree(450);
		SystemClock.sleep(1000);
		assertEquals(90, drawnDegree(view));
	}

	@Test
	public void setDegreeInstantTurnsAtOnce() {
		view.setDegreeInstant(180);
		// No sleep is needed, because the instant turn draws the new angle at once.
		assertEquals(180, drawnDegree(view));
	}
}
