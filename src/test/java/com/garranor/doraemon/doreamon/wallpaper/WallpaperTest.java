/*
 * Drives the set-wallpaper item (group 1) on each gallery and covers six paths: copying the asset
 * and reusing or inserting its media row, a copy that fails, the permission request with code 2
 * and its later grant, the rationale dialog, setting the wallpaper directly when no chooser can
 * start, and the notice on devices with the attach-data bug. Copies go into a folder under the
 * public Pictures directory. A LegacyMediaStore registered in the constructor stands for the media
 * store.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: set as wallpaper, from the context menu's group 1. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WallpaperTest {

	private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Screen.all();
	}

	private final Screen screen;
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The folder name has two spaces between its words and must match the app's exactly.
	 */
	private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
			"Doraemon  Gallery");

	/**
	 * JUnit builds a new instance for each test method, so each test starts with an empty store.
	 */
	private final LegacyMediaStore media = new LegacyMediaStore();

	public WallpaperTest(Screen screen) {
		this.screen = screen;
		// Registering under MediaStore.AUTHORITY replaces whatever provider held it before, so
		// media queries and inserts reach this test's store.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
	}

	@Test
	public void copiesTheAssetUnderAFreeNameAndAttachesItsMediaRow() throws Exception {
		shadowOf(app).grantPermissions(STORAGE);
		AndromoActivity activity = screen.launch().get();
		File copy = new File(folder, "wallpaper.jpg");
		// Seeds two rows, "/elsewhere.jpg" as id 1 and the copy's path as id 2, so a lookup by
		// path finds id 2 (indexOf 1 + 1).
		media.paths.add("/elsewhere.jpg");
		media.paths.add(copy.getAbsolutePath());

		screen.pick(activity, 1, 1);

		assertArrayEquals(screen.assetBytes(1), Files.readAllBytes(copy.toPath()));
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(copy.getPath(), scan.getData().getPath());
		// Data ending in "/2" proves the existing row was found by its path rather than inserted.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", attachedData(activity));

		screen.pick(activity, 2, 1);

		// wallpaper.jpg is already taken, so the next free name is wallpaper1.jpg.
		File second = new File(folder, "wallpaper1.jpg");
		// The first copy must stay untouched.
		assertArrayEquals(screen.assetBytes(1), Files.readAllBytes(copy.toPath()));
		assertArrayEquals(screen.assetBytes(2), Files.readAllBytes(second.toPath()));
		// The second path is not in the store yet, so it is inserted as the third row and gets id
		// 3.
		assertEquals(second.getAbsolutePath(), media.paths.get(2));
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/3", attachedData(activity));
		// Two picks make two lookups, and every cursor the store returned must be closed.
		assertEquals(2, media.cursors.size());
		for (Cursor cursor : media.cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void aCopyThatFailsShowsTheErrorAndOffersNothing() throws Exception {
		shadowOf(app).grantPermissions(STORAGE);
		AndromoActivity activity = screen.launch().get();
		// A plain file takes the folder's place, so writing the copy into it fails.
		folder.getParentFile().mkdirs();
		folder.createNewFile();

		screen.pick(activity, 1, 1);

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(media.paths.isEmpty());
		// After the failure nothing starts, no media row is added, and the screen's failure toast
		// is shown.
		assertEquals(app.getString(screen.wallpaperNotSet), ShadowToast.getTextOfLatestToast());
	}

	/** Checks that the next started activity is the attach chooser and returns the data it attaches. */
	private String attachedData(AndromoActivity activity) {
		// Takes the next started activity, so each call checks one attach.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(app.getString(screen.attachTitle), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("image/*", attach.getType());
		int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
		// Both grant flags must be set, and other flags may be set too.
		assertEquals(grants, attach.getFlags() & grants);
		return attach.getData().toString();
	}

	@Test
	public void withoutPermissionAsksForItAndResumesOnTheGrant() throws Exception {
		AndromoActivity activity = screen.launch().get();

		screen.pick(activity, 2, 1);

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(2, request.requestCode);
		assertArrayEquals(new String[] { STORAGE }, request.requestedPermissions);
		// Nothing may be written before the grant.
		assertFalse(folder.exists() && folder.list().length > 0);
		// Robolectric records the permission request as a started activity with this action.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

		// Neither an empty result array nor a denial may start anything.
		activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[0]);
		activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The grant is also made in the shadow, so any permission check the app makes afterwards
		// passes.
		shadowOf(app).grantPermissions(STORAGE);
		activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });

		// The pending pick resumes with position 2, the position picked before the request.
		assertArrayEquals(screen.assetBytes(2), Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
		attachedData(activity);
	}

	@Test
	public void showsTheRationaleFirstWhereAndroidAsksForIt() {
		// When Android asks for a rationale, the dialog must come first, and the request follows
		// only its positive button.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
		AndromoActivity activity = screen.launch().get();

		screen.pick(activity, 0, 1);

		assertNull(shadowOf(activity).getLastRequestedPermission());
		AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
		rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
	}

	@Test
	public void withNoChooserTheAssetIsSetDirectlyAndTheChangeToastsOnce() throws Exception {
		shadowOf(app).grantPermissions(STORAGE);
		// With activity checking on, startActivity throws ActivityNotFoundException for any intent
		// that no activity resolves, so the chooser cannot start.
		shadowOf(app).checkActivities(true);
		AndromoActivity activity = screen.launch().get();

		screen.pick(activity, 1, 1);

		byte[] asset = screen.assetBytes(1);
		// The shadow keeps the bitmap that was set, which must be the asset decoded pixel for
		// pixel.
		assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.sameAs(BitmapFactory.decodeByteArray(asset, 0, asset.length)));
		app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		Screen.idle();
		app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		Screen.idle();
		// Two change broadcasts give exactly one toast, so the toast appears on the first change
		// only.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(app.getString(screen.wallpaperChanged), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withNoChooserADeviceWithTheAttachDataBugShowsTheNotice() {
		// Matches DeviceQuirks.hasAttachDataBug, which ignores case.
		ShadowBuild.setManufacturer("Amazon");
		shadowOf(app).grantPermissions(STORAGE);
		shadowOf(app).checkActivities(true);
		AndromoActivity activity = screen.launch().get();

		screen.pick(activity, 1, 1);

		// On that device no wallpaper is set, and the device-bug notice is shown instead.
		assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals(app.getString(R.string.device_bug_notice), ShadowToast.getTextOfLatestToast());
	}
}
