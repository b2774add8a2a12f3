/*
 * Tests EffectHolder with a bare activity that implements its callback and records the effect
 * reported by the last tap. One test compares the effect names of the photo and video menus with a
 * fixed list. The other fills a LinearLayout and checks, child by child, the icon resource and the
 * effect a tap reports.
 */
package com.welvenor.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import effects.MyEffect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectHolderTest {

	/**
	 * Stands in for the screens: filterChanged keeps the last effect passed to it.
	 */
	public static class MenuActivity extends Activity implements EffectHolder.ChangeFilterCallback {
		MyEffect chosen;

		@Override
		public void filterChanged(MyEffect effect) {
			chosen = effect;
		}
	}

	/**
	 * The photo menu in its exact order; the video menu is this list without Oil.
	 */
	private static final List<String> PHOTO_MENU = Arrays.asList("Sketch", "Colored Sketch", "Cartoon Edge",
			"Crosshatch", "Colored Crosshatch", "Water Color", "Coal", "Comics", "Cartoon", "Color Pencil", "Stamp",
			"Toon", "Grunge 1", "Grunge 2", "Canvas 1", "Canvas 2", "Noir", "Pastel", "Edge", "Fine Sketch", "Oil",
			"Pop", "Thermal", "American");

	private static List<String> names(EffectHolder holder) {
		List<String> names = new ArrayList<String>();
		for (MyEffect effect : holder.effects) {
			names.add(effect.getName());
		}
		return names;
	}

	@Test
	public void oilIsOfferedOnlyForPhotos() {
		// Built but not created; the holder is used with the activity as it is.
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).get();
		assertEquals(PHOTO_MENU, names(new EffectHolder(activity, false)));
		List<String> videoMenu = new ArrayList<String>(PHOTO_MENU);
		videoMenu.remove("Oil");
		assertEquals(videoMenu, names(new EffectHolder(activity, true)));
	}

	@Test
	public void menuFollowsTheListAndATapReportsThatEffect() {
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).get();
		EffectHolder holder = new EffectHolder(activity, false);
		LinearLayout menu = new LinearLayout(activity);
		holder.populateEffectView(menu);

		// One child per effect, in the same order as holder.effects.
		assertEquals(holder.effects.size(), menu.getChildCount());
		for (int i = 0; i < menu.getChildCount(); i++) {
			ImageView icon = menu.getChildAt(i).findViewById(R.id.menuImage);
			// Each icon is made from its effect's drawable id.
			assertEquals(holder.effects.get(i).getDrawableid(), shadowOf(icon.getDrawable()).getCreatedFromResId());
			icon.performClick();
			// A tap must report the very effect instance at that position, not a copy or a
			// neighbour.
			assertSame(holder.effects.get(i), activity.chosen);
		}
	}
}
