/*
 * For each gallery it launches the screen, taps the cell at position 2 and follows the started
 * intent into the detail activity. It then checks that the picture is the asset decoded pixel for
 * pixel. Finally it checks that the detail screen's up arrow starts the gallery again and finishes
 * the detail screen.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;

import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

/** Jobs 2 and 6: a tap opens the detail screen on that picture, whose up arrow returns to the gallery. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DetailTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Screen.all();
	}

	private final Screen screen;

	public DetailTest(Screen screen) {
		this.screen = screen;
	}

	@Test
	public void aTapShowsThatPictureAndUpReturnsToTheGallery() throws Exception {
		AndromoActivity gallery = screen.launch().get();
		// The launcher gallery must show no up arrow, while the detail screen must show one.
		assertEquals(0, gallery.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

		Screen.cell(gallery, screen, 2).performClick();

		Intent open = shadowOf(gallery).getNextStartedActivity();
		// Detail classes follow the "<gallery class>_Content" naming, which the test relies on to
		// find them.
		assertEquals(screen.type.getName() + "_Content", open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("index_position", -1));
		AndromoActivity detail = Robolectric.buildActivity(
				Class.forName(open.getComponent().getClassName()).asSubclass(AndromoActivity.class), open).setup().get();
		// Loads run inline because launch overrode the executor, and idling delivers any
		// onPostExecute still posted to the main looper.
		Screen.idle();
		ImageView picture = detail.findViewById(R.id.picture);
		byte[] asset = screen.assetBytes(2);
		assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeByteArray(asset, 0, asset.length)));

		assertEquals(ActionBar.DISPLAY_HOME_AS_UP, detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		// true means onOptionsItemSelected consumed the home item, which happens only when a
		// parent class resolved.
		assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
		assertEquals(screen.type.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertTrue(detail.isFinishing());
	}
}
