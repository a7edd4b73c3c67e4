/*
 * One constant per gallery binds its activity class to the resources it uses: title, asset-name
 * array, asset folder, grid and ad container ids, and the strings for the menu title, attach
 * chooser title, success toast and failure toast. These differ from screen to screen, so tests
 * read them from here rather than naming them. The helpers launch a screen through its launcher
 * entry, find grid cells, drive the context menu, read assets and drain the main looper. all()
 * feeds the parameterized test classes.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The three gallery screens, with the resources and the asset folder each one uses. */
enum Screen {
	/**
	 * folder must equal the first argument of the matching _Content constructor and must end with
	 * a slash.
	 */
	G210342(Gallery210342.class, R.string.photoIndex, R.array.assets_array_210342,
			"Gallery210342/gallery_1009561_860418_210342/", R.id.recycler_view, R.id.main_ad_container,
			R.string.selectImage, R.string.attach_as_title, R.string.wallpaperChanged, R.string.wallpaperNotSet),
	G210351(Gallery210351.class, R.string.title_activity_gallery_1, R.array.photo_dir_2,
			"Gallery210351/gallery_1009561_860418_210351/", R.id.list_thumbnails, R.id.ad_container,
			R.string.context_menu_title, R.string.attach_as_title, R.string.toast_wallpaper_changed,
			R.string.toast_wallpaper_error),
	G210352(Gallery210352.class, R.string.nav_home, R.array.imageFilenames,
			"Gallery210352/gallery_1009561_860418_210352/", R.id.recycler_view, R.id.adView,
			R.string.context_menu_image, R.string.nav_shareGallery, R.string.toast_wallpaper_saved,
			R.string.error_youtube);

	final Class<? extends AndromoActivity> type;
	final int title;
	final int names;
	final String folder;
	final int grid;
	final int adContainer;
	final int menuTitle;
	final int attachTitle;
	final int wallpaperChanged;
	final int wallpaperNotSet;

	Screen(Class<? extends AndromoActivity> type, int title, int names, String folder, int grid, int adContainer,
			int menuTitle, int attachTitle, int wallpaperChanged, int wallpaperNotSet) {
		this.type = type;
		this.title = title;
		this.names = names;
		this.folder = folder;
		this.grid = grid;
		this.adContainer = adContainer;
		this.menuTitle = menuTitle;
		this.attachTitle = attachTitle;
		this.wallpaperChanged = wallpaperChanged;
		this.wallpaperNotSet = wallpaperNotSet;
	}

	/** Starts the screen from the launcher entry the manifest gives it; background loads run at once. */
	ActivityController<? extends AndromoActivity> launch() {
		// AsyncTask work then runs inline on the calling thread, so thumbnails decode during setup
		// rather than on a background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		Intent launch = null;
		// The manifest must expose this very class as a launcher activity, and if several entries
		// match, the last one is used.
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
			if (info.activityInfo.name.equals(type.getName())) {
				launch = new Intent(main).setClassName(app, info.activityInfo.name);
			}
		}
		assertNotNull(type.getSimpleName() + " is no launcher entry", launch);
		// setup drives the activity through create, start, post-create, resume and visible.
		ActivityController<? extends AndromoActivity> controller = Robolectric.buildActivity(type, launch).setup();
		// Delivers the onPostExecute calls and other work that setup posted to the main looper.
		idle();
		return controller;
	}

	static Collection<Object[]> all() {
		// Each row is one constructor argument for the parameterized test classes.
		return Arrays.asList(new Object[][] { { G210342 }, { G210351 }, { G210352 } });
	}

	String assetPath(int position) {
		// For G210342 at position 2, the result is the folder followed by the third entry of
		// assets_array_210342.
		return folder + RuntimeEnvironment.getApplication().getResources().getStringArray(names)[position];
	}

	static View cell(AndromoActivity activity, Screen screen, int position) {
		RecyclerView grid = activity.findViewById(screen.grid);
		// findViewHolderForAdapterPosition returns null for a cell that is not laid out, which
		// raises NullPointerException here, so launch must run first.
		return grid.findViewHolderForAdapterPosition(position).itemView;
	}

	/** Long-presses the thumbnail at position and returns the context menu's dialog. */
	AlertDialog longPress(AndromoActivity activity, int position) {
		cell(activity, this, position).performLongClick();
		idle();
		// The menu is taken to be the latest dialog shown, and the cast fails if it is not an
		// android.app.AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Long-presses the thumbnail at position and taps the menu item of the given group. */
	void pick(AndromoActivity activity, int position, int group) {
		ListView items = longPress(activity, position).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			// Items are matched by group: 1 sets the wallpaper and 3 shares.
			if (((MenuItem) items.getItemAtPosition(i)).getGroupId() == group) {
				shadowOf(items).performItemClick(i);
				idle();
				return;
			}
		}
		// A missing group fails the test instead of passing silently.
		throw new AssertionError("no menu item of group " + group);
	}

	byte[] assetBytes(int position) throws IOException {
		return read(RuntimeEnvironment.getApplication().getAssets().open(assetPath(position)));
	}

	/**
	 * Closes the given stream even when a read fails, and copies it in 8 KB chunks until read
	 * returns -1.
	 */
	static byte[] read(InputStream stream) throws IOException {
		try (InputStream in = stream) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}

	static void idle() {
		// Runs every task that is due on the main looper before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
