/*
 * Shows the bundled image assets named in a string array as a grid, and lets the user open one,
 * set it as wallpaper or share it. onCreate sizes square cells from the display and wires
 * GalleryAdapter, whose holders report taps through onPhotoSelected and build a context menu whose
 * group ids and item ids (adapter positions) onContextItemSelected decodes. Applying a wallpaper
 * first checks storage permission, keeping the position in pendingItemId so
 * onRequestPermissionsResult can resume it. applyWallpaper then copies the asset to the Pictures
 * folder, finds or adds it in the media store and offers an attach-data chooser, falling back to
 * WallpaperManager. A receiver registered in onCreate and removed in onDestroy shows a toast for a
 * wallpaper change only while wallpaperPending is set.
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
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.FeatureFlags;
import unnamed.ImageCache;
import unnamed.ImageLoadTask;
import unnamed.OnPhotoSelectedListener;
import unnamed.SpacingItemDecoration;
import unnamed.ThemeUtils;
import unnamed.DeviceQuirks;

public class Gallery210342 extends AndromoActivity implements OnPhotoSelectedListener {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_fragment_gallery_210342);
	}

	private static final boolean HANDLE_CUSTOM_WINDOW_COLOR = false;

	protected boolean isToolbarEnabled() {
		return true;
	}

	/**
	 * Shared by every instance of this activity; isParentReachable delegates to it with the fixed
	 * argument "material".
	 */
	private static AndromoActivity.ParentAppChecker parentChecker = new AndromoActivity.ParentAppChecker();

	protected boolean getHandleCustomWindowColor() {
		return HANDLE_CUSTOM_WINDOW_COLOR;
	}
	
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	protected boolean isDetailActivity() {
		return false;
	}
	
	private static final boolean SHARE_ENABLED = true;
	/**
	 * Read once when the class loads. The view holder checks this constant when it builds the
	 * context menu, while the activity code checks the static copy saveEnabled.
	 */
	private static final boolean SAVE_ENABLED = !FeatureFlags.isSaveDisabled();

	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
    GalleryAdapter adapter;
    /**
     * Set to 2 before a permission request so the rationale dialog's OK button can pass it on;
     * onRequestPermissionsResult acts only on code 2.
     */
    int pendingRequestCode;
    /**
     * Adapter position kept across the asynchronous permission request, so applyWallpaper can run
     * for the right image once access is granted.
     */
    private int pendingItemId;
    private static boolean shareEnabled = SHARE_ENABLED;
    private static boolean saveEnabled = SAVE_ENABLED;
	int styleId = -1;
	private int lastPosition = -1;

    /**
     * Set just before a direct WallpaperManager.setStream call and cleared on IOException or by
     * the receiver after its toast, so only changes started here produce the message.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperChangeReceiver();
    
    /**
     * Non-static inner class, so it reads and clears the owning activity's wallpaperPending flag.
     */
    class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaperChanged, Toast.LENGTH_LONG)
                    .show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * itemWidth and columnCount are worked out in onCreate from the display size.
     */
    private int itemWidth = 0;
    private int columnCount = 0;
    /**
     * 1 selects a grid with spacing decoration; 0 or any other value selects a vertical list.
     */
    private int layoutType = 1;
    /**
     * Copies the asset into the public Pictures folder under a name that does not collide with an
     * existing file, and returns its file URI. The result is null when the asset path is empty or
     * the copy fails, and a partly written copy is deleted.
     */
    private Uri saveWallpaperImage(int itemId, boolean saving) {
    	Uri result = null;
        
    	final String assetPath = getAssetPath(itemId);
        if (assetPath != "") {
        
	        Uri assetUri = Uri.parse(assetPath);
	        if (assetUri != null) {
	            String ext = ".jpg";
	            String assetName = assetUri.getLastPathSegment();
	            // The extension comes from the last dot of the asset's file name, so "cat.png"
	            // gives ".png".
	            ext = assetName.substring(assetName.lastIndexOf("."));
				String prefix = "wallpaper";
	            // applyWallpaper passes saveEnabled, which is true whenever it gets this far, so
	            // it takes this branch: an asset "cat.png" is saved as wallpaper.png, then
	            // wallpaper1.png and wallpaper2.png on later calls.
	            if (saving) {
					prefix = "wallpaper";
					if (assetName != null && !"".equals(assetName)) {
						int index = assetName.lastIndexOf(".");
		                ext = assetName.substring(index);
					} else {
						ext = ".jpg";
					}
	            } else {
	            	prefix = "image";
					if (assetName != null && !"".equals(assetName)) {
		            	prefix = assetName;
					} else {
						ext = ".jpg";
					}
	            }

	            File downloadedFile = null;
	            
	            File wallpaperDirectory;
	            // getExternalStoragePublicDirectory exists from API 8; older devices build the
	            // same Pictures path from the storage root, and both branches use the folder name
	            // exactly as written.
	            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
	            	wallpaperDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
	                		File.separator + "Doraemon  Gallery");
	            } else {
	            	wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Doraemon  Gallery");
	            }
	            // The mkdirs result is not checked; if the folder cannot be made, opening the
	            // output file throws an IOException and the method returns null.
	            if (!wallpaperDirectory.exists()) {
	            	wallpaperDirectory.mkdirs();
	            }
	            String wallpaperDirAbsPath = wallpaperDirectory.getAbsolutePath();

		        String filePath = null;
		        
		        if (wallpaperDirAbsPath != null) {
		        	filePath = uniqueFilePath(wallpaperDirAbsPath, prefix, ext);
		        }
		        
	            if (filePath != null) {
		            result = Uri.parse(filePath);
		            if (result != null) {
		            	downloadedFile = new File(result.getPath());
		            }
	            }
		        if (downloadedFile != null) {
		        	try {
			        	copyStream(
			        			getResources().getAssets()
			        			.openFd(assetPath), downloadedFile);
			        	
			        	// Asks the media scanner to index the new file so gallery apps can see it.
			        	Intent intent =
			       	            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
			       	                result);
			       	     sendBroadcast(intent);
			       	     
					} catch (IOException e) {
						e.printStackTrace();
						// Removes the partly written copy before reporting failure with a null
						// result.
						downloadedFile.delete();
						result = null;
					}
		        }
	        }
        }
        
        return result;
    }
    
    private static String uniqueFilePath(String directory,
			String baseName, String extension) {
		String filePath = baseName + extension;
		File file = new File(directory, filePath);
		int num = 0;
		while(file.exists()) {
			num++;
			filePath = baseName + num + extension;
			file = new File(directory, filePath);
		}
		return "file://" + directory + File.separator + filePath;
	}

    /**
     * Copies in 8 KB chunks and prints, then rethrows, any read or write error. Closing the
     * buffered output stream in the finally block flushes the last bytes, and an IOException
     * thrown while closing replaces any earlier exception.
     */
    static private void copyStream(AssetFileDescriptor inputFile, File outputFile)
    		throws IOException {

    	InputStream bis = null;
    	OutputStream bos = null;

    	try {

    		byte[] buffer = new byte[8192];
    		bis = new BufferedInputStream(inputFile.createInputStream());
    		bos = new BufferedOutputStream(
    				new FileOutputStream(outputFile));

    		int read = 0;
    		while((read = bis.read(buffer)) != -1) {
    			bos.write(buffer, 0, read);
    		}

    	} catch (IOException e) {
    		e.printStackTrace();
    		throw e;
    	} finally {
    		try {
    			if (bis != null) {
    				bis.close();
    			}
    			if (bos != null) {
    				bos.close();
    			}
    		} catch (IOException e) {
    			e.printStackTrace();
    			throw e;
    		}

    	}
    }
    
    /**
     * itemId must be a valid index into the asset array, or the lookup throws. An entry "a.jpg"
     * gives "Gallery210342/gallery_1009561_860418_210342/a.jpg", the same path the adapter loads
     * thumbnails from, and an empty entry gives "".
     */
    private String getAssetPath(int itemId) {
        final String[] imageNames = getResources().getStringArray(R.array.assets_array_210342);
        String resultPath = "";

        if (!"".equals(imageNames[itemId])) {
        	resultPath = "Gallery210342/gallery_1009561_860418_210342/" +
        			imageNames[itemId];
        }
        return resultPath;
    }
    
    /**
     * Does nothing when saving is disabled. From API 9 or on large screens it saves a copy of the
     * asset, gets a media-store content URI for it and offers an ACTION_ATTACH_DATA chooser so the
     * user picks the app that sets it. If no activity handles the chooser, it shows a device
     * notice or sets the wallpaper straight from the asset.
     */
    private void applyWallpaper(int itemId) {
    	if (!saveEnabled) {
    		return;
    	}
    	String assetPath;
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || DeviceQuirks.isLargeScreen()) {
        	if (!saveEnabled) {
        		return;
        	}
	    	assetPath = getAssetPath(itemId);
			Uri savedUri = null;
			if (savedUri == null) {
				if (assetPath != "") {
					savedUri = saveWallpaperImage(itemId, saveEnabled);
					if (savedUri == null) {
						Toast.makeText(this, R.string.wallpaperNotSet,
								Toast.LENGTH_LONG).show();
						return;
					}
					File savedFile = new File(savedUri.getPath());
					String filePath = savedFile.getAbsolutePath();

					// Looks up an existing media-store row by file path first, so a file already
					// indexed by the scanner is reused rather than inserted again.
					Cursor cur = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, 
							new String[] {
								Media._ID }, Media.DATA + "=? ", 
							new String[] { 
								filePath 
							}, null);
					
					Uri mediaUri = null;
					if (cur != null && cur.moveToFirst()) {
						// image id of the file in the media store
						int id = cur.getInt(
								cur.getColumnIndex(Media._ID));
						// Builds the row's content URI from its id, for example id 42 gives
						// EXTERNAL_CONTENT_URI followed by "/42".
						mediaUri = Uri.withAppendedPath(
								Media.EXTERNAL_CONTENT_URI, 
								String.valueOf(id));
					} else if (savedFile.exists()) {
						// add the image to the media store
						ContentValues values = new ContentValues();
						// Only the file path is stored; the row is inserted only when the saved
						// file is really present.
						values.put(Media.DATA, filePath);
						mediaUri = getContentResolver()
								.insert(Media.EXTERNAL_CONTENT_URI, values);
						
					}
					if (cur != null) {
						cur.close();
					}
					if (mediaUri != null) {
						Intent intent =
								new Intent(Intent.ACTION_ATTACH_DATA);
						intent.setDataAndType(mediaUri, "image/*");
						intent.putExtra("mimeType", "image/*");
						// The grants let the chosen app open the content URI, which it may not be
						// able to read on its own.
						intent.addFlags(
						        Intent.FLAG_GRANT_READ_URI_PERMISSION
						        |
						        Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
						Intent chooser =
								Intent.createChooser(intent,
										getString(R.string.attach_as_title));
						chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getActivityTitleForAnalytics();
						try { 
							startActivity(chooser);
						} catch (ActivityNotFoundException ex) {
							// On devices DeviceQuirks flags, a notice is shown instead of the
							// direct fallback.
							if (DeviceQuirks.hasAttachDataBug()) {
				        		DeviceQuirks.showDeviceBugNotice(this);
				        	} else {
								try {
									if (assetPath != "") {
										try {
											// Set before setStream so the WALLPAPER_CHANGED
											// broadcast it triggers produces the success toast.
											wallpaperPending = true;
											InputStream stream = getResources()
													.getAssets().open(assetPath);
											try {
												WallpaperManager.getInstance(this)
													.setStream(stream);
											} finally {
												// Closed in finally so the asset stream is released
												// even when setStream throws.
												stream.close();
											}
											getActivityTitleForAnalytics();
										} catch (IOException e) {
											wallpaperPending = false;
											Toast.makeText(this,
													R.string.wallpaperNotSet,
													Toast.LENGTH_LONG).show();
										}
									}
								} catch (NullPointerException e) {
									
								}
				        	}
						}
					}
				}
			}
	    } else {
	    	// This branch runs on versions below 9 on screens that are not large, and sets the
	    	// wallpaper directly with no chooser.
	    	assetPath = getAssetPath(itemId);
	    	if (assetPath != "") {
	    		try {
		    		wallpaperPending = true;
		    		InputStream stream = getResources()
		    				.getAssets().open(assetPath);
					try {
						WallpaperManager.getInstance(this).setStream(stream);
					} finally {
						stream.close();
					}
					getActivityTitleForAnalytics();
				} catch (IOException e) {
					wallpaperPending = false;
					Toast.makeText(this, R.string.wallpaperNotSet,
							Toast.LENGTH_LONG).show();
				}
	    	}
	    }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter =
                new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperChangeReceiver, intentFilter);

		// The style id is looked up only when it still holds the -1 default.
		if (styleId == -1) {
			styleId = ThemeUtils.getStyleId(this);
		}
		
		setToolbarTitle(R.string.photoIndex);
		
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null) {
        	android.view.WindowManager wm = (android.view.WindowManager)
        			getSystemService(Context.WINDOW_SERVICE);
    		android.view.Display display = wm.getDefaultDisplay();
    		// Cells start at a third of the shorter side. On a 1080x1920 display: min(360, 640) =
    		// 360, 1080/360 = 3 columns, 3.0 is not above 3, so cells stay 360 wide.
    		itemWidth = Math.min(display.getWidth() / 3,
    				display.getHeight() / 3);
    		columnCount = display.getWidth() / itemWidth;
    		double div = ((double) display.getWidth()) / itemWidth;
    		// Rounds the column count up so cells shrink to fill the width exactly. On 1920x1080:
    		// itemWidth 360, 1920/360 = 5 but 5.33 is larger, so 6 columns of 1920/6 = 320.
    		if (columnCount < div) {
    			columnCount++;
    		}
    		itemWidth = display.getWidth() / columnCount;
        	// The item count comes from a fixed resource array, so the list size does not change
        	// after binding.
        	recyclerView.setHasFixedSize(true);
        	switch(layoutType){
    			case 0:
    				layoutManager = new LinearLayoutManager(this);
    				break;
    			case 1:
    				layoutManager = new GridLayoutManager(this, columnCount);
    				break;
    			default:
    				layoutManager = new LinearLayoutManager(this);
        	}
        	recyclerView.setLayoutManager(layoutManager);

        	// The activity is passed as the listener, so cell taps reach onPhotoSelected.
        	adapter = new GalleryAdapter(this, itemWidth, this);

        	if (layoutType == 1) {
        		recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
        	}
    		recyclerView.setAdapter(adapter);
        }
        
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.main_ad_container);
        // onDelayedAdLoad loads a banner into this same container again.
        AdBannerLoader.load(this, adContainer);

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
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.main_ad_container);
		AdBannerLoader.load(this, adContainer);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPhotoSelected(int position) {
		try {
			Class<?> pictureActivity = Class
					.forName("com.garranor.doraemon.doreamon.wallpaper.Gallery210342_Content");
			Intent pictureIntent = new Intent(this,
					pictureActivity);
			pictureIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			pictureIntent.putExtra("index_position", position);
			ActivityLauncher.launch(this, pictureIntent);
		} catch (ClassNotFoundException e) {
			return;
		}
	}

	@Override
	public			boolean
		onContextItemSelected(MenuItem item) {
			// Item ids are adapter positions. A holder can report NO_POSITION while it is not bound,
			// and that value is handed to the superclass.
			int itemId = item.getItemId();
			if (itemId == RecyclerView.NO_POSITION) {
				return	super	.onContextItemSelected(item);
			}
			int groupId = item.getGroupId();
			// Groups match the menu built in onCreateContextMenu: 1 applies the wallpaper and 3
			// shares; group 2 is consumed without any action.
			switch	(groupId)	{
				case	1:	{
					if	(saveEnabled)	{
						pendingRequestCode = 2;
						pendingItemId	= itemId;
						if	(ContextCompat.checkSelfPermission(this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
									!= PackageManager	.PERMISSION_GRANTED)
										{
							// When the user has refused before, a dialog explains why storage is
							// needed, and only its OK button sends the request; cancelling leaves
							// the pending item unused.
							if	(ActivityCompat
								.shouldShowRequestPermissionRationale(this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE))
									{
								String message =
										getString(R.string.storagePermissionText);
								DialogInterface.OnClickListener listener =	new	DialogInterface.OnClickListener()	{
									@Override
									public	void onClick(DialogInterface dialog,
											int which)	{
												switch (which)	{
													case	DialogInterface.BUTTON_POSITIVE:
														ActivityCompat.requestPermissions(Gallery210342.this,	new
															String[]{
													        Manifest.permission.WRITE_EXTERNAL_STORAGE
													    },	pendingRequestCode);
											break;
										case	DialogInterface.BUTTON_NEGATIVE:
											//	Do nothing
											break;
										default:
											break;
								}	}	};
								new	AlertDialog.Builder(this).setMessage(message)
									.setPositiveButton(android.R.string.ok,	listener)
									.setNegativeButton(android.R.string.cancel,
									listener).create().show();
								// The item is consumed now; the wallpaper is applied later in
								// onRequestPermissionsResult if access is granted.
								return	true;
							}
							else	{
								//	No	explanation needed,	we can request the	permission.
								ActivityCompat.requestPermissions(this,	new String[]{
										        Manifest.permission.WRITE_EXTERNAL_STORAGE
										    },
										    2);
								return	true;
							}
						}
						// With write access already granted, the wallpaper is applied at once.
						applyWallpaper(pendingItemId);
					}
					break;
				}
				case	2:	{
					break;
				}
				case	3:	{
					if	(shareEnabled)	{
						Intent shareIntent = null;
						if	(shareEnabled)	{
							Intent intent =	new Intent(Intent.ACTION_SEND);
							intent.setType("image/jpeg");
							// The stream extra is a content URI built from the provider authority
							// plus the asset path. With an empty path no chooser is made and the
							// item is still reported as handled.
							String assetPath = getAssetPath(itemId);

							if	(assetPath != "")	{
								intent.putExtra(	Intent.EXTRA_STREAM,	Uri
									.parse("content://com.garranor.doraemon.doreamon.wallpaper.provider.FileAssetProvider/" +	assetPath));
								shareIntent = Intent.createChooser(intent,
										getString(R.string.sendImage));
							}
						}
						if	(shareIntent != null)	{
							startActivity(shareIntent);
							return	true;
						}
					}
					break;
				}
				default:
					return	super	.onContextItemSelected(item);
			}
			return	true;
		}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


    @Override
    public void onRequestPermissionsResult(int requestCode,
    		final String[] permissions, int[] grantResults) {
    	// An empty result array, as when the request is interrupted, or a refusal leaves the
    	// pending wallpaper unapplied.
    	if (requestCode == 2) {
	        if (grantResults.length > 0
	            && grantResults[0] == PackageManager	.PERMISSION_GRANTED) {
	        	applyWallpaper(pendingItemId);
	        }
		} else {
			super.onRequestPermissionsResult(requestCode,
					permissions, grantResults);
			return;
    	}
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so each activity instance holds the receiver
        // only while it exists.
        unregisterReceiver(wallpaperChangeReceiver);
	}
	
	/**
	 * Static adapter showing one square cell per entry of the asset array, empty entries included,
	 * and loading each thumbnail through the shared ImageCache.
	 */
	public static	final	class	GalleryAdapter	extends	RecyclerView	.Adapter	{
	
		private ImageCache imageCache = null;
		int arrayResId = R.array.assets_array_210342;
		private final LayoutInflater inflater;
		Resources resources;
		String[] imageNames;
		private int	itemWidth;
		private OnPhotoSelectedListener clickListener;
	
		public			GalleryAdapter(Context context,	int width,
			OnPhotoSelectedListener clickListener) {
			inflater		=	LayoutInflater	.from(context);
			imageCache = ImageCache.getInstance(context);
			resources = context.getResources();
			imageNames = resources.getStringArray(arrayResId);
	
			itemWidth = width;
			this.clickListener = clickListener;
		}
	
		@Override
		public			int	getItemCount()	{
			return imageNames.length;
		}

        /**
         * Reports taps and builds the long-press menu. getAdapterPosition can return NO_POSITION
         * while the holder is not bound, and that value is passed on unchanged.
         */
        public static	final	class	ImageViewHolder extends	RecyclerView
			.ViewHolder	implements
			View	.OnClickListener,	View	.OnCreateContextMenuListener {
	
				ImageView	imageView	=	null;
	
			private	OnPhotoSelectedListener	listener;
	
			public	ImageViewHolder(View view,	int itemWidth,
					OnPhotoSelectedListener	listener)	{
				super(view);
				this	.listener = listener;
				view	.setOnClickListener(this);
				// The menu listener is attached only when at least one of the two menu actions is
				// turned on.
				if	(SAVE_ENABLED	||	SHARE_ENABLED)	{
					view	.setOnCreateContextMenuListener(this);
				}
				imageView	=	(ImageView)	view	.findViewById( R.id.image	);
				if	(imageView !=	null)	{
					LinearLayout.LayoutParams	imageLayoutParams =	new
						LinearLayout.LayoutParams(itemWidth,
							itemWidth);
					imageView.setLayoutParams(imageLayoutParams);
				}
			}
	
			@Override
			public	void onClick(View v) {
				if	(listener != null)	{
					int	position = getAdapterPosition();
					listener.onPhotoSelected(position);
				}
			}

			@Override
			public	void onCreateContextMenu(ContextMenu menu,	View v,	ContextMenu.ContextMenuInfo	menuInfo)	{
				int	position = getAdapterPosition();
				menu.setHeaderTitle(R.string.selectImage);
				if	(SAVE_ENABLED)	{
					// The adapter position becomes the menu item id and the group id picks the
					// action, which is how onContextItemSelected knows both.
					menu.add(1,	position, 0, R.string.applyWallpaper);
				}
				if	(SHARE_ENABLED)	{
					menu.add(3,	position, 0, R.string.share);
				}
				return;
			}
		}

		@Override
		public			void onBindViewHolder(RecyclerView.ViewHolder holder,	int position)	{
			ImageViewHolder	viewHolder = (ImageViewHolder) holder;
			if	(viewHolder	!=	null	&& viewHolder.imageView	!=	null)	{

				String	imagePath = "Gallery210342" + "/" + "gallery_1009561_860418_210342" +	"/" + imageNames[position];

				ImageLoadTask	task = new ImageLoadTask(viewHolder.imageView, imagePath);
				// The view is tagged with the path it is meant to show. When the cache already has
				// a drawable it is set at once and the tag cleared; otherwise the tag stays in
				// place.
				viewHolder.imageView.setTag(imagePath);
				BitmapDrawable drawable = imageCache.get(imagePath, task);
				if (drawable != null) {
					viewHolder.imageView.setImageDrawable(drawable);
					viewHolder.imageView.setTag(null);
				}

			}
		}

		@Override
		public			RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,	int viewType) {
			View v = LayoutInflater	.from(parent.getContext()).inflate(R.layout.gallery_cell_gallery_210342,	parent,	false);
			return new	ImageViewHolder(v, itemWidth, clickListener);
		}
		
	}

	@Override
	public String[] getParentClassNamesArray() {
		// Parent class names come from a resource array rather than from code.
		return getResources().getStringArray(R.array.parent_array_210342);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return	getString(R.string.photoIndex);
	}
	
	@Override
	protected String getActivityTypeForAnalytics() {
		// Fixed type label for analytics, while the title comes from the photoIndex string.
		return	"Photo Index";
	}

}
