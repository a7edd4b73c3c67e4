/*
 * Binds the detail base class to Gallery210351's asset folder, asset-name array and parent-class
 * array.
 */
package com.garranor.doraemon.doreamon.wallpaper;

/** Gallery210351's detail screen. */
public class Gallery210351_Content extends GalleryContentActivity {

	public Gallery210351_Content() {
		super("Gallery210351/gallery_1009561_860418_210351/", R.array.photo_dir_2, R.array.parent_array_210351_content);
	}
}
