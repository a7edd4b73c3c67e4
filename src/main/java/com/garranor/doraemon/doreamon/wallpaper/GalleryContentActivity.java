/*
 * Subclass constructors fix the asset folder, the resource array of asset names and the resource
 * array of parent class names. onCreate joins the folder and the name at the intent's position
 * into an asset path, tags the ImageView with it and asks ImageCache for it. A cache hit is shown
 * at once; a miss starts an ImageLoadTask that fills the view later. The parent array feeds
 * AndromoActivity's up-arrow check and home navigation.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageCache;
import unnamed.ImageLoadTask;

/**
 * A gallery's detail screen: shows the picture at the "index_position" its gallery sends, from the
 * same asset folder and asset-name array, with the up arrow back to the gallery.
 */
public abstract class GalleryContentActivity extends AndromoActivity {

	/**
	 * One stateless checker serves every detail screen, so it can be static.
	 */
	private static AndromoActivity.ParentAppChecker parentChecker = new AndromoActivity.ParentAppChecker();

	private final String folder;
	private final int namesId;
	private final int parentsId;

	/**
	 * Names are appended to folder as they are, so folder must end with a slash.
	 */
	protected GalleryContentActivity(String folder, int namesId, int parentsId) {
		this.folder = folder;
		this.namesId = namesId;
		this.parentsId = parentsId;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_gallery_content);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra means position 0, and a position past the array's end throws
		// ArrayIndexOutOfBoundsException.
		int position = getIntent().getIntExtra("index_position", 0);
		String path = folder + getResources().getStringArray(namesId)[position];
		ImageView picture = (ImageView) findViewById(R.id.picture);
		// The tag must be set before the lookup, because ImageLoadTask shows its result only while
		// the tag still equals path.
		picture.setTag(path);
		BitmapDrawable drawable = ImageCache.getInstance(this).get(path, new ImageLoadTask(picture, path));
		if (drawable != null) {
			picture.setImageDrawable(drawable);
		}
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		// Only the parent class names decide the result, since isReachable does not read its
		// second argument.
		return parentChecker.isReachable(this, "material");
	}

	@Override
	protected boolean isDetailActivity() {
		return true;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(parentsId);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getTitle().toString();
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Detail";
	}
}
