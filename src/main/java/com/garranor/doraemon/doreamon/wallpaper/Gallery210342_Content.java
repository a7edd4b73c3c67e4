/*
 * Binds the detail base class to Gallery210342's asset folder, asset-name array and parent-class
 * array.
 */
package com.garranor.doraemon.doreamon.wallpaper;

/** Gallery210342's detail screen. */
public class Gallery210342_Content extends GalleryContentActivity {

	public Gallery210342_Content() {
		super("Gallery210342/gallery_1009561_860418_210342/", R.array.assets_array_210342, R.array.parent_array_210342_content);
	}
}
