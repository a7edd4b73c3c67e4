/*
 * Shows a grid of wallpaper thumbnails named by the photo_dir_2 string array of asset file names,
 * and lets the user open, share or save each one. A tap passes the position to a detail activity
 * that is loaded by class name. A long press builds a context menu in which each item id is an
 * adapter position and each group id picks the action. Saving first runs through the
 * storage-permission check and keeps selectedPosition so that onRequestPermissionsResult can
 * finish the work. setAsWallpaper then either streams the asset to WallpaperManager or copies it
 * into the public Pictures folder and offers an attach-as chooser. The wallpaperPending flag is
 * shared with a receiver that is registered in onCreate and unregistered in onDestroy, so the
 * receiver shows a toast only for wallpaper changes this activity started.
 */
package com.garranor.doraemon.doreamon.wallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ActivityLauncher;
import unnamed.AdBannerLoader;
import unnamed.DeviceQuirks;
import unnamed.ImageCache;
import unnamed.FeatureFlags;
import unnamed.SpacingItemDecoration;
import unnamed.OnPhotoSelectedListener;
import unnamed.ImageLoadTask;
import unnamed.ThemeUtils;

/**
 * The activity is its own OnPhotoSelectedListener: the adapter built in onCreate receives this
 * activity and forwards thumbnail taps to onPhotoSelected.
 */
public class Gallery210351 extends AndromoActivity implements OnPhotoSelectedListener{
	ThumbnailAdapter adapter;
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	private static AndromoActivity.ParentAppChecker parentChecker = new AndromoActivity.ParentAppChecker();

	/**
	 * Group ids for context menu items: the holder adds items in group 1 (save) and group 3
	 * (share), and 2 also serves as the storage-permission request code.
	 */
	private static final int CONTEXTMENU_SET_AS_WALLPAPER = 2;
	private static final int CONTEXTMENU_SHARE = 3;
	private static final int CONTEXTMENU_SAVE_TO_GALLERY = 1;
	/**
	 * Holds CONTEXTMENU_SET_AS_WALLPAPER while a save waits for permission, and the rationale
	 * dialog passes it as its request code.
	 */
	int pendingAction;
	/**
	 * Position waiting for permission; onRequestPermissionsResult reads it after the asynchronous
	 * grant, so it must be set before any request is made.
	 */
	private int selectedPosition;

	int styleId = -1;
	private int pendingIndex = -1;
	/**
	 * Set just before a direct WallpaperManager write and cleared on failure or by the receiver,
	 * so wallpaper changes made elsewhere raise no toast.
	 */
	private boolean wallpaperPending = false;
	/**
	 * Inner rather than static so it can read and clear the activity's wallpaperPending; it is
	 * registered only for ACTION_WALLPAPER_CHANGED.
	 */
	final class WallpaperChangeReceiver extends BroadcastReceiver {
	    @Override
	    public final void onReceive(Context context, Intent intent) {
	        // Only react to changes this activity has started.
	        if (!wallpaperPending) return;

	        Toast.makeText(context, R.string.toast_wallpaper_changed, Toast.LENGTH_LONG).show();
	        // Cleared after the first broadcast, so one set produces one toast.
	        wallpaperPending = false;
	    }
	}
	private final BroadcastReceiver changeReceiver = new WallpaperChangeReceiver();

	/**
	 * Both are filled in onCreate from the display size and stay 0 if the layout has no
	 * list_thumbnails view.
	 */
	private int thumbSize = 0;
	private int columns = 0;
	// 0 = list, 1 = grid
	private int layoutMode = 1;

	@Override
	public final void onPhotoSelected(int position) {
		// The detail activity is resolved by name at run time; if the class cannot be found, the
		// tap does nothing.
		try {
			final Class<?> cls = Class.forName("com.garranor.doraemon.doreamon.wallpaper.Gallery210351_Content");
			Intent intent = new Intent(this, cls);
			// If the detail activity is already in the task, CLEAR_TOP closes the activities above
			// it instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launch(this, intent);
		} catch (ClassNotFoundException ignored) {}
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.title_activity_gallery_1);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Index";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.parent_Gallery210351);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// Item ids are adapter positions set by ThumbnailHolder.onCreateContextMenu, and group ids
		// select the action.
		final int position = item.getItemId();

		// If the position is NO_POSITION, this might be some random context
		// menu of another View.
		if (position == RecyclerView.NO_POSITION) return super.onContextItemSelected(item);

		switch (item.getGroupId()) {
		case CONTEXTMENU_SHARE:
			if (shareEnabled) {
				Intent intent = null;
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				// Share sends the asset through a content URI built from the provider authority
				// plus the asset path; an empty array entry produces no chooser.
				final String path = getAssetPath( position);
				if (path != "" ) {
					share.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.garranor.doraemon.doreamon.wallpaper.provider.FileAssetProvider/"
							+ path));

					intent = Intent.createChooser(share, getString(R.string.share_dialog_title));
				}
				if (intent != null) {
					startActivity(intent);
				}
			}
			break;

		case CONTEXTMENU_SAVE_TO_GALLERY:
			if (saveEnabled) {
				// Saving continues in setAsWallpaper, either now or from the permission callback,
				// so the request code and position are recorded first.
				pendingAction = CONTEXTMENU_SET_AS_WALLPAPER;
				selectedPosition = position;
				if (ContextCompat.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// When the user has denied the permission before, an explanation is shown
					// first; only the OK button triggers the request, and cancel drops the save.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						final String explanation = getString(R.string.permission_gallery_storage_rationale);
						final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(final DialogInterface dialog, final int which) {
								if (which != DialogInterface.BUTTON_POSITIVE) return;
								// pendingAction equals CONTEXTMENU_SET_AS_WALLPAPER here, so this
								// request reaches the same onRequestPermissionsResult case as the
								// direct request below.
								ActivityCompat.requestPermissions(Gallery210351.this,
										new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										pendingAction);
							}
						};
						new AlertDialog.Builder(this)
								.setMessage(explanation)
								.setPositiveButton(android.R.string.ok, listener)
								.setNegativeButton(android.R.string.cancel, listener)
								.create().show();
					} else {
						ActivityCompat.requestPermissions(this,
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								CONTEXTMENU_SET_AS_WALLPAPER);
					}
					// Consumes the menu item; the save finishes only once the permission callback
					// reports a grant.
					return true;
				}
				// The permission is already held, so the save goes ahead at once.
				setAsWallpaper(selectedPosition);
			}
			break;

		case CONTEXTMENU_SET_AS_WALLPAPER:
			break;
		default:
			return super.onContextItemSelected(item);
		}

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Register the broadcast receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that is not registered throws.
        registerReceiver(changeReceiver, filter);

		// styleId starts at -1, so it is resolved only once per instance.
		if (styleId == -1 )
			styleId = ThemeUtils.getStyleId(this);

		setToolbarTitle(R.string.title_activity_gallery_1);

		recyclerView = (RecyclerView) findViewById(R.id.list_thumbnails);

		if ( recyclerView != null ) {
			final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			
			// Worked example on a 1000x1600 display: min(333, 533) gives 333, 1000/333 gives 3
			// columns, but 3 < 3.003, so columns becomes 4 and thumbSize becomes 1000/4 = 250.
			thumbSize = Math.min(display.getWidth() / 3,
					display.getHeight() / 3);
			columns = display.getWidth() / thumbSize;
			// Rounds the column count up whenever the integer division dropped a remainder, so the
			// final thumbSize never exceeds a third of the shorter side.
			if ( columns < (double)display.getWidth() / thumbSize )
				columns++;
			thumbSize = display.getWidth() / columns;
			
			recyclerView.setHasFixedSize(true);
			// layoutMode is never changed after it is initialised here, so the grid with the
			// computed column count is the one used; any other value gives a vertical list.
			switch ( layoutMode ) {
			case 1:
				layoutManager = new GridLayoutManager(this, columns);
				break;
			case 0:
				layoutManager = new LinearLayoutManager(this);
				break;
			default:
				layoutManager = new LinearLayoutManager(this);
			}
			recyclerView.setLayoutManager(layoutManager);
			adapter = new ThumbnailAdapter(this, thumbSize, this);
			if ( layoutMode == 1 )
				recyclerView.addItemDecoration(new SpacingItemDecoration( this , 4));
			recyclerView.setAdapter(adapter);
			
		}


		
		// onDelayedAdLoad repeats this same load into the same container.
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);

		// Set up the ads.
		AdBannerLoader.load(this, adContainer);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();

		// Re-create the ads.
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);
		
		AdBannerLoader.load(this, adContainer);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unregister the broadcast receiver.
        unregisterReceiver(changeReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // Only code 2 belongs to this activity's save flow; any other code goes to the superclass.
        switch (requestCode) {
        case CONTEXTMENU_SET_AS_WALLPAPER:
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            	// Uses the selectedPosition stored before the request; a denied or cancelled
            	// request drops the save with no message.
            	setAsWallpaper(selectedPosition);
            }
            return;
        default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.column_gallery_content);
	}

	private static boolean shareEnabled = true;

	/**
	 * Read once when the class is initialised; it also decides whether the holder attaches a menu
	 * and whether the save item appears.
	 */
	private static boolean saveEnabled = !FeatureFlags.isSaveDisabled();

	
	private Uri copyAssetToGallery(int position, boolean setAsWallpaper ) {
		Uri result = null;

		final String path = getAssetPath( position);

		if (path != "") {
			Uri uri = null;
			// The asset path is parsed as a URI only so its last segment can serve as the file
			// name.
			final Uri sourceUri = Uri.parse(path);

			if (sourceUri != null) {
				File targetFile = null;
				String filePath = null;
				String extension;
				String fileName;

				fileName = sourceUri.getLastPathSegment();
				// lastIndexOf keeps the dot, so cat.png gives .png.
				extension = fileName.substring(fileName.lastIndexOf("."));

				if (setAsWallpaper) {
					if (fileName == null || "".equals(fileName)) {
						fileName = "wallpaper";
						extension = ".jpg";
					} else {
						extension = fileName.substring(fileName.lastIndexOf("."));
						fileName = "wallpaper";
					}
				} else {
					if (fileName == null || "".equals(fileName)) {
						fileName = "image";
						extension = ".jpg";
					}
				}
				// the target file will be copied into
				// Environment.getExternalStoragePublicDirectory(pictures)/App
				// Name directory
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					targetFile = new File(
							Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
							File.separator + "Doraemon  Gallery");
				} else { // Use the fallback for older versions.
					targetFile = new File(
							Environment.getExternalStorageDirectory()
									+ File.separator + "Pictures"
									+ File.separator + "Doraemon  Gallery");
				}
				if (!targetFile.exists()) {
					targetFile.mkdirs();
				}
				if (targetFile != null) {
					filePath = targetFile.getAbsolutePath();
				}
				if (filePath != null) {
					filePath = uniqueFilePath(filePath, fileName,
							extension);
				}
				if (filePath != null) {
					uri = Uri.parse(filePath);
				}
				// if a uri is available it is possible to make a copy of file
				if (uri != null) {
					targetFile = new File(uri.getPath());
				} else {
					targetFile = null;
				}
				if (targetFile != null) {
					try {
						final AssetFileDescriptor assetDescriptor = getResources().getAssets().openFd(path);
						copyAsset(assetDescriptor, targetFile);

						// tell the media scanner about the new file so that it
						// is
						// immediately available to the user
						Intent scanIntent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						scanIntent.setData(uri);
						// The scan request is a broadcast and returns at once; setAsWallpaper does
						// not wait for it and inserts its own MediaStore row if its query finds
						// none.
						sendBroadcast(scanIntent);
					} catch (IOException e) {
						e.printStackTrace();
						// A failed copy is deleted and no uri is returned.
						targetFile.delete();
						uri = null;
					}
				}
				result = uri;
			}
		}

		return result;
	}

	private static String uniqueFilePath(String fileDir, String fileName, String extension) {
		String finalName = fileName + extension;

		File file = new File(fileDir, finalName);
		int count = 0;

		while(file.exists()) {
			finalName = fileName + (++count) + extension;
			file = new File(fileDir, finalName);
		}

		return "file://" + fileDir + File.separator + finalName;
	}
	/**
	 * Streams the asset in 8 KB chunks into targetFile, overwriting it; each failure is logged and
	 * rethrown so copyAssetToGallery can delete the file and return null.
	 */
	private static void copyAsset(AssetFileDescriptor assetDescriptor, File targetFile)  throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			byte[] buf = new byte[8192];
			int len;
			in = new BufferedInputStream(assetDescriptor.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(targetFile));

			// read returns -1 only at end of stream; writing len rather than buf.length keeps a
			// final partial chunk from padding the file.
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} catch(IOException exc) {
			exc.printStackTrace();
			throw exc;
		} finally {
			// Closing the buffered output also flushes its remaining bytes to the file.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch(IOException exc) {
				exc.printStackTrace();
				throw exc;
			}
		}
	}

	
	/**
	 * Maps an adapter position to its asset path under the gallery folder, or to an empty string
	 * for an empty array entry; position must lie within photo_dir_2, the same array that sizes
	 * the adapter.
	 */
	private String getAssetPath(int position) {
		final String[] itemArray = getResources().getStringArray(R.array.photo_dir_2);
		String path = "";
		if (!"".equals(itemArray[position])) {
			path = "Gallery210351/gallery_1009561_860418_210351/" + itemArray[position];
		}
		return path;
	}

	private void setAsWallpaper(int position) {

		// Direct setting is used only before GINGERBREAD on screens that DeviceQuirks does not
		// report as large; every other device goes through the gallery copy and the attach-as
		// chooser.
		boolean setDirectly = (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && !DeviceQuirks.isLargeScreen();

		if (saveEnabled) {
			if (setDirectly) {
				// Set the wallpaper directly from the asset.
				final String path = getAssetPath(position );
				if (path != "") {
					InputStream stream;
					try {
						// Set before the write so the ACTION_WALLPAPER_CHANGED broadcast it
						// triggers finds the flag on.
						wallpaperPending = true;
						stream = getResources().getAssets().open(path);
						WallpaperManager wm = WallpaperManager.getInstance(this);
						try {
							// The finally block closes the stream whether or not setStream
							// succeeds.
							wm.setStream(stream);
						} finally {
							stream.close();
						}
						getActivityTitleForAnalytics();
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.toast_wallpaper_error, Toast.LENGTH_LONG).show();
					}
				}
			} else {
				// Copy the image into the gallery and let the user choose where to attach it.
				if (saveEnabled) {
					final String path = getAssetPath(position);
					if (path != "") {
						// saveEnabled is true on this path, so the copy is named wallpaper and
						// keeps the asset's extension.
						final Uri uri = copyAssetToGallery(position, saveEnabled);
						if (uri == null) {
							Toast.makeText(this, R.string.toast_wallpaper_error, Toast.LENGTH_LONG).show();
							return;
						}

						File image = new File(uri.getPath());
						String filePath = image.getAbsolutePath();
						Uri imageUri = null;

						// Looks for an existing MediaStore row whose DATA column equals the copied
						// file's path; its _ID gives the content URI handed to the chooser.
						Cursor cursor = getContentResolver().query(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								new String[] { MediaStore.Images.Media._ID },
								MediaStore.Images.Media.DATA + "=? ",
								new String[] { filePath }, null);

						if (cursor != null && cursor.moveToFirst()) {
							int id = cursor.getInt(cursor
									.getColumnIndex(MediaStore.MediaColumns._ID));
							imageUri = Uri.withAppendedPath(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									String.valueOf(id));

						} else if (image.exists()) {
							// With no row found, a new one pointing at the file is inserted and
							// its URI is used instead.
							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.DATA, filePath);
							imageUri = getContentResolver()
									.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
											values);

						}
						if (cursor != null) {
							cursor.close();
						}

						if (imageUri != null) {
							// ACTION_ATTACH_DATA lets the user pick the app that applies the
							// image; the read and write grants give that app access to the content
							// URI.
							Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
							intent.setDataAndType(imageUri, "image/*");
							intent.putExtra("mimeType", "image/*");
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
									| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

							Intent chooser = Intent.createChooser(intent,
									getString(R.string.attach_as_title));
							chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivityTitleForAnalytics();
							try {
								startActivity(chooser);
							} catch (ActivityNotFoundException exc) {
								// When no activity can handle the chooser, devices flagged by
								// DeviceQuirks get a notice, and all others fall back to the same
								// direct WallpaperManager write used on older versions.
								if (DeviceQuirks.hasAttachDataBug()) {
									DeviceQuirks.showDeviceBugNotice(this);
								} else {
									try {
										if (path != "") {
											InputStream stream;
											try {
												wallpaperPending = true;
												stream = getResources().getAssets().open(path);
												WallpaperManager wm = WallpaperManager.getInstance(this);
												try {
													wm.setStream(stream);
												} finally {
													stream.close();
												}
												getActivityTitleForAnalytics();
											} catch (IOException e) {
												wallpaperPending = false;
												Toast.makeText(this, R.string.toast_wallpaper_error, Toast.LENGTH_LONG).show();
											}
										}
									}catch(NullPointerException ep){}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Static, so it holds no hidden reference to the activity; it loads paths once in the
	 * constructor and fetches each cell's image through ImageCache.
	 */
	public static final class ThumbnailAdapter extends RecyclerView.Adapter {
		String[] paths;
		private ImageCache imageCache = null;

		/**
		 * Holds one cell's ImageView, forwards taps to the listener and builds the long-press menu
		 * whose choice reaches the activity's onContextItemSelected.
		 */
		public static final class ThumbnailHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener, View.OnCreateContextMenuListener {
			private OnPhotoSelectedListener clickListener;
			ImageView thumbnail = null;

			public ThumbnailHolder(View itemView, int thumbSize, OnPhotoSelectedListener clickListener) {
				super(itemView);
				this.clickListener = clickListener;
				itemView.setOnClickListener(this);
				// With both save and share off there would be nothing to show, so no long-press
				// menu is attached.
				if ( saveEnabled || shareEnabled )
					itemView.setOnCreateContextMenuListener(this);

				thumbnail = (ImageView)itemView.findViewById(R.id.to_crop);
				if (thumbnail != null) {
					// Sizes the image as a thumbSize square so that the columns fill the display
					// width.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							thumbSize, thumbSize);
					thumbnail.setLayoutParams(layoutParams);
				}
			}

			@Override
			public final void onClick(View view) {
				if ( clickListener != null) {
					// getAdapterPosition can be NO_POSITION while the adapter is updating, and the
					// listener receives that value unchanged.
					final int position = getAdapterPosition();
					clickListener.onPhotoSelected(position);
				}
			}

			@Override
			public final void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				// The position becomes each item's id so onContextItemSelected can recover it, and
				// NO_POSITION is filtered out there.
				final int position = getAdapterPosition();

				// The chosen item is handled in onContextItemSelected.
				menu.setHeaderTitle(R.string.context_menu_title);

				if (saveEnabled) {
					menu.add(CONTEXTMENU_SAVE_TO_GALLERY, position, 0,
							R.string.save_to_gallery);
				}

				if (shareEnabled) {
					menu.add(CONTEXTMENU_SHARE, position, 0, R.string.context_menu_share);
				}
			}
		}
		private final LayoutInflater inflater;
		private OnPhotoSelectedListener clickListener;
		Resources resources;
		int arrayResId = R.array.photo_dir_2;
		private int thumbSize = 0;

		public ThumbnailAdapter(Context context, int thumbSize, OnPhotoSelectedListener clickListener)  {
			inflater = LayoutInflater.from(context);
			imageCache = ImageCache.getInstance(context);
			resources = context.getResources();
			// Read from the same array that getAssetPath uses, so adapter positions match asset
			// indices.
			paths = resources.getStringArray( arrayResId);
			this.thumbSize = thumbSize;
			this.clickListener = clickListener;
		}

		@Override
		public final int getItemCount() {
			return paths.length;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
			final ImageView thumbnail;

			if (thumbHolder != null) {
				thumbnail = thumbHolder.thumbnail;
			} else {
				return;
			}

			if (thumbnail != null) {
				// Uses the same folder prefix as getAssetPath, so each thumbnail comes from the
				// same file that the share and save actions use.
				final String fullPath = "Gallery210351/gallery_1009561_860418_210351/" + paths[position];
				final ImageLoadTask imageTask = new ImageLoadTask(thumbnail, fullPath);
				
				// Set before the cache lookup; on a hit it is cleared again below.
				thumbnail.setTag(fullPath);
				
				
				// A null result leaves the view's tag set to fullPath.
				final BitmapDrawable imageDrawable = imageCache.get(fullPath, imageTask);
				if (imageDrawable != null) {
					thumbnail.setImageDrawable(imageDrawable);
					thumbnail.setTag(null);
				}
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.cell_thumbnail_small, parent, false);
			// Each holder gets the adapter's thumbSize and listener, so all cells have one size
			// and one tap target.
			return new ThumbnailHolder(view, thumbSize, clickListener);
		}
	}

}
