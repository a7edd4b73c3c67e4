/*
 * Maps a content URI's path onto an asset and opens it through AssetManager.openFd, and derives
 * the MIME type from the URI's file extension. query and insert return null, and delete and update
 * return 0, so the provider only reads assets.
 */
package com.garranor.doraemon.doreamon.wallpaper.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's assets to other apps: content://<authority>/<asset path> opens that asset. The
 * galleries share their pictures through it.
 */
public class FileAssetProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			// substring(1) drops the leading slash, so "/Gallery210342/x.jpg" opens the asset
			// "Gallery210342/x.jpg". A missing asset, or one stored compressed, raises
			// IOException.
			return getContext().getAssets().openFd(uri.getPath().substring(1));
		} catch (IOException e) {
			// openAssetFile may throw only FileNotFoundException, and ShareTest expects that type
			// for a missing file.
			throw new FileNotFoundException(e.getMessage());
		}
	}

	@Override
	public String getType(Uri uri) {
		// A ".jpg" URI gives "image/jpeg", and an unknown or absent extension gives null.
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
