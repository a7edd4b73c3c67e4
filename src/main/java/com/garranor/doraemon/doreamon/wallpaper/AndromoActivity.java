package com.garranor.doraemon.doreamon.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import unnamed.ActivityLauncher;

/**
 * Base of every screen: onCreate sets the screen's own layout through the setContentView() hook,
 * and the title goes to the action bar. Where the screen's parent is reachable, the action bar's up
 * arrow returns to it.
 */
public abstract class AndromoActivity extends AppCompatActivity {

	/** Sets the screen's layout; called from onCreate. */
	protected abstract void setContentView();

	protected abstract boolean isToolbarEnabled();

	protected abstract boolean getHandleCustomWindowColor();

	protected abstract boolean isParentReachable();

	protected abstract boolean isDetailActivity();

	public abstract String[] getParentClassNamesArray();

	protected abstract String getActivityTitleForAnalytics();

	protected abstract String getActivityTypeForAnalytics();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		if (isParentReachable()) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Class<?> parent = ParentAppChecker.parentClass(this);
		if (item.getItemId() == android.R.id.home && parent != null) {
			ActivityLauncher.launch(this, new Intent(this, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void setToolbarTitle(int titleId) {
		setTitle(titleId);
	}

	/** Called when the ads are to be loaded again. */
	public void onDelayedAdLoad() {
	}

	/** Tells whether one of the classes a screen names as its parent exists in the app. */
	public static class ParentAppChecker {

		public boolean isReachable(AndromoActivity activity, String navigation) {
			return parentClass(activity) != null;
		}

		static Class<?> parentClass(AndromoActivity activity) {
			for (String className : activity.getParentClassNamesArray()) {
				try {
					return Class.forName(className);
				} catch (ClassNotFoundException e) {
					// try the next name
				}
			}
			return null;
		}
	}
}
