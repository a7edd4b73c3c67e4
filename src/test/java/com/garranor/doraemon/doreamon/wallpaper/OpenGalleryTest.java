/*
 * For each gallery it launches the screen and checks several things: the action bar title, an ad
 * container that is a LinearLayout, and a grid laid out by GridLayoutManager. It also checks that
 * the asset-name array has three entries and the adapter the same count. Each cell's first child
 * must be a square ImageView showing its asset decoded pixel for pixel.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Job 1: a gallery opens from the launcher with its title, its thumbnails and its ad container. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OpenGalleryTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Screen.all();
	}

	private final Screen screen;

	public OpenGalleryTest(Screen screen) {
		this.screen = screen;
	}

	@Test
	public void showsTitleAndASquareThumbnailOfEachAsset() throws Exception {
		AndromoActivity activity = screen.launch().get();

		assertEquals(activity.getString(screen.title), activity.getSupportActionBar().getTitle().toString());
		assertNotNull(activity.<LinearLayout>findViewById(screen.adContainer));
		RecyclerView grid = activity.findViewById(screen.grid);
		assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
		String[] names = activity.getResources().getStringArray(screen.names);
		// Every gallery must ship exactly three assets, so adding one means changing this number.
		assertEquals(3, names.length);
		assertEquals(names.length, grid.getAdapter().getItemCount());
		for (int position = 0; position < names.length; position++) {
			// Each cell must be a LinearLayout whose first child is the thumbnail, or the casts
			// fail.
			ImageView thumbnail = (ImageView) ((LinearLayout) Screen.cell(activity, screen, position)).getChildAt(0);
			// Squareness is checked on the layout params, not on the measured size.
			assertEquals(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height);
			Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
			try (InputStream in = activity.getAssets().open(screen.assetPath(position))) {
				// sameAs compares size, config and every pixel, and the asset path becomes the
				// failure message.
				assertTrue(screen.assetPath(position), shown.sameAs(BitmapFactory.decodeStream(in)));
			}
		}
	}
}
