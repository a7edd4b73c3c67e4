/*
 * Checks the stale-load guard. A view tagged with asset 2's path gets a task for asset 0, and
 * after the task runs and the looper idles, the view must still have no drawable.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ImageLoadTask;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTaskTest {

	@Test
	public void aLoadLeavesAViewThatHasSinceBeenBoundToAnotherPath() {
		// The executor runs doInBackground on this thread, and idle then delivers onPostExecute.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ImageView recycled = new ImageView(RuntimeEnvironment.getApplication());
		recycled.setTag(Screen.G210342.assetPath(2));

		new ImageLoadTask(recycled, Screen.G210342.assetPath(0)).execute();
		Screen.idle();

		assertNull(recycled.getDrawable());
	}
}
