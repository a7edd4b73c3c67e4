/*
 * Runs once for each gallery screen. It launches the screen, long-presses the thumbnail at
 * position 2, and checks the dialog's title and its two items in order.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Job 3: a long press offers "set wallpaper" (group 1) and "share" (group 3) for that position. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ContextMenuTest {

	/**
	 * "{0}" names each run after the enum constant, for example G210342.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Screen.all();
	}

	private final Screen screen;

	public ContextMenuTest(Screen screen) {
		this.screen = screen;
	}

	@Test
	public void longPressOffersSetWallpaperAndShareForThatPosition() {
		AndromoActivity activity = screen.launch().get();

		AlertDialog menu = screen.longPress(activity, 2);

		assertEquals(activity.getString(screen.menuTitle), shadowOf(menu).getTitle().toString());
		ListView items = menu.getListView();
		// The dialog must hold exactly two items, with set wallpaper first and share second.
		assertEquals(2, items.getCount());
		MenuItem set = (MenuItem) items.getItemAtPosition(0);
		MenuItem share = (MenuItem) items.getItemAtPosition(1);
		assertEquals(1, set.getGroupId());
		assertEquals(3, share.getGroupId());
		// Both items carry the pressed position, 2, as their item id, which is how the chosen
		// action knows its picture.
		assertEquals(2, set.getItemId());
		assertEquals(2, share.getItemId());
	}
}
