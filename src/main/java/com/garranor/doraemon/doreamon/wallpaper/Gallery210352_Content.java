/*
 * Binds the detail base class to Gallery210352's asset folder, asset-name array and parent-class
 * array.
 */
package com.garranor.doraemon.doreamon.wallpaper;

/** Gallery210352's detail screen. */
public class Gallery210352_Content extends GalleryContentActivity {

	public Gallery210352_Content() {
		super("Gallery210352/gallery_1009561_860418_210352/", R.array.imageFilenames, R.array.parent_array_210352_content);
	}
}
