/*
 * For each gallery it picks share (group 3) on position 1. It checks that a chooser wraps
 * ACTION_SEND and that the EXTRA_STREAM URI resolves to "image/jpeg" and to exactly the asset's
 * bytes. It then checks that a missing file under the same folder raises FileNotFoundException.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Job 5: share sends a content URI that the app's asset provider serves. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ShareTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Screen.all();
	}

	private final Screen screen;

	public ShareTest(Screen screen) {
		this.screen = screen;
	}

	@Test
	public void theSharedStreamReadsTheAssetsBytes() throws Exception {
		AndromoActivity activity = screen.launch().get();

		screen.pick(activity, 1, 3);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		ContentResolver resolver = activity.getContentResolver();
		// The type comes from the ".jpg" extension, so every asset must carry that extension.
		assertEquals("image/jpeg", resolver.getType(stream));
		// Read through the content resolver, so the bytes come through the app's provider and not
		// from the asset directly.
		assertArrayEquals(screen.assetBytes(1), Screen.read(resolver.openInputStream(stream)));

		// The authority is the provider's full class name, and the path is the folder plus a name
		// that no asset has.
		Uri missing = Uri.parse("content://com.garranor.doraemon.doreamon.wallpaper.provider.FileAssetProvider/"
				+ screen.folder + "missing.jpg");
		assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(missing));
	}
}
