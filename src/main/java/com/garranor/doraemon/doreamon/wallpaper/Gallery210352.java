/*
 * Shows the bundled asset images as a grid of square thumbnails and lets the user open one, share
 * it, or apply it as wallpaper. onCreate sizes the cells from the display and attaches
 * ThumbnailAdapter, whose holders send taps to onPhotoSelected and build a context menu whose
 * group id picks the action and whose item id carries the adapter position. onContextItemSelected
 * handles those actions; the wallpaper action first needs the external-storage write permission
 * and keeps the position in selectedIndex until onRequestPermissionsResult resumes it. applyImage
 * either copies the asset to the public pictures folder and offers it through an attach-data
 * chooser, or streams it straight into WallpaperManager. wallpaperPending is shared with
 * WallpaperChangeReceiver so the success toast appears only for a change this activity started;
 * the receiver lives from onCreate to onDestroy.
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

import unnamed.ThemeUtils;
import unnamed.AdBannerLoader;
import unnamed.ActivityLauncher;
import unnamed.ImageCache;
import unnamed.ImageLoadTask;
import unnamed.FeatureFlags;
import unnamed.DeviceQuirks;
import unnamed.SpacingItemDecoration;
import unnamed.OnPhotoSelectedListener;

public class Gallery210352 extends AndromoActivity implements OnPhotoSelectedListener {
    /**
     * -1 marks the style id as not yet resolved; onCreate fills it in from ThemeUtils.
     */
    int styleId = -1;

    /**
     * Static so the static nested ThumbnailHolder can read it; it gates both the share menu entry
     * and whether a context menu is attached at all.
     */
    private static boolean shareEnabled = true;

    /**
     * Evaluated once when the class loads; it gates the wallpaper menu entry, the permission flow
     * and applyImage.
     */
    private static boolean saveEnabled = !FeatureFlags.isSaveDisabled();

    /**
     * Keeps the position chosen in the context menu across the asynchronous permission request, so
     * onRequestPermissionsResult applies the same image.
     */
    private int selectedIndex;

    /**
     * Shared by all instances; isParentReachable asks it whether the "material" parent screen can
     * be reached.
     */
    private static AndromoActivity.ParentAppChecker parentHelper = new AndromoActivity.ParentAppChecker();

    /*
        Image Content and Save
     */

    /**
     * Copies file stored in the asset folder to local storage, and returns its URI
     *
     * @param index Index of image file
     *
     * @param isWallpaper whether this is a wallpaper image
     *
     * @return Local URI of the copy, or null if the image has no asset path or the copy failed
     */
    private Uri exportImageUri(int index, boolean isWallpaper) {
        // An empty entry in the filename array yields "" and stops here before any file is
        // created.
        String uriString = getAssetPath(index);
        if (uriString == "") {
            return null;
        }

        // grab image name and store externally
        Uri mImageUri = Uri.parse(uriString);
        if (mImageUri != null) {
            String mImageName = mImageUri.getLastPathSegment();
            // The extension keeps its dot, so "cat.png" gives ".png".
            String mImageExtension = mImageName.substring(mImageName.lastIndexOf("."));
            String filename;
            // Wallpaper copies always use the base name "wallpaper", so repeated applies produce
            // wallpaper.png, wallpaper1.png and so on rather than overwriting.
            if (isWallpaper) {
                if (mImageName == null || "".equals(mImageName)) {
                    filename = "wallpaper";
                    mImageExtension = ".jpg";
                } else {
                    filename = "wallpaper";
                    mImageExtension = mImageName.substring(mImageName.lastIndexOf("."));
                }
            } else {
                if (mImageName == null || "".equals(mImageName)) {
                    filename = "image";
                    mImageExtension = ".jpg";
                } else {
                    filename = mImageName;
                }
            }
            // -- get the local save directory and verify that it exists
            File mSaveDir;
            // From API 8 the public pictures folder is used; older releases build the same folder
            // under the external storage root.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                mSaveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Doraemon  Gallery");
            } else {
                mSaveDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Doraemon  Gallery");
            }
            // Creates the gallery folder and any missing parents on the first save.
            if (!mSaveDir.exists()) {
                mSaveDir.mkdirs();
            }
            String mSavePath = mSaveDir.getAbsolutePath();

            // -- generate a unique name for this image when saving it
            if (mSavePath != null) {
                mSavePath = uniqueFilePath(mSavePath, filename, mImageExtension);
            }

            File mSaveFile = null;
            Uri mSaveUri = null;
            if (mSavePath != null) {
                mSaveUri = Uri.parse(mSavePath);
                if (mSaveUri != null) {
                    // getPath drops the file scheme, leaving the filesystem path for the
                    // destination File.
                    mSaveFile = new File(mSaveUri.getPath());
                }
            }

            if (mSaveFile != null) {
                // -- copy resource
                try {
                    // AssetManager.openFd throws IOException for an asset stored compressed in the
                    // package, which ends in the delete below.
                    AssetFileDescriptor mAssetFD = getResources().getAssets().openFd(uriString);
                    copyAsset(mAssetFD, mSaveFile);
                    // The scan request lets the MediaStore index the new file, which the path
                    // lookup in applyImage may then find instead of inserting a row.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mSaveUri));
                    return mSaveUri;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed copy is deleted, so that no partial image is offered.
                mSaveFile.delete();
                return null;
            }
        }

        return null;
    }

    /**
     * Gets a unique path for an image file in a given directory
     *
     * @param directory Path to access the local directory
     * @param baseName Basename for the file (without extension)
     * @param extension File extension
     * @return A file URI string for a name not yet used in the directory
     */
    private static String uniqueFilePath(String directory, String baseName, String extension) {
        // The first name tried has no number; with "wallpaper" and ".jpg" the loop tries
        // wallpaper.jpg, wallpaper1.jpg, wallpaper2.jpg and returns the first that does not exist.
        String mFileName = baseName + extension;
        File mFile = new File(directory, mFileName);

        // -- find a unique name
        int m = 0;
        while(mFile.exists()) {
            m++;
            mFileName = baseName + m + extension;
            mFile = new File(directory, mFileName);
        }

        // -- return result
        return "file://" + directory + File.separator + mFileName;
    }

    /**
     * Copies an AssetFileDescriptor into a given file
     *
     * @param mAssetFD Asset file to copy
     * @param mSaveFile Destination file
     * @throws IOException
     */
    private static void copyAsset(AssetFileDescriptor mAssetFD, File mSaveFile) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            // Each read fills at most 8 KiB and returns -1 at end of stream; writing only len
            // bytes keeps the last short chunk from carrying stale buffer contents.
            byte[] data = new byte[1024 * 8];
            is = new BufferedInputStream(mAssetFD.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(mSaveFile));
            for(int len = is.read(data); len != -1; len = is.read(data)) {
                os.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrowing after logging lets exportImageUri see the failure and remove the partial
            // copy.
            throw e;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    // Closing the buffered output stream also flushes its remaining bytes to the
                    // file, so an IOException here means the copy may be incomplete and is
                    // rethrown the same way.
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Gets asset path for an image stored by index.
     *
     * @param index Index of image in resources string array
     * @return Full filename path of requested image, or "" if its entry is empty
     */
    private String getAssetPath(int index) {
        // The index must be inside the array; any other value throws
        // ArrayIndexOutOfBoundsException.
        String[] filenames = getResources().getStringArray(R.array.imageFilenames);
        if (!"".equals(filenames[index])) {
            // The path is relative to the assets root; ThumbnailAdapter builds thumbnail paths
            // with the same prefix, so a grid position and this index name the same asset.
            return "Gallery210352/gallery_1009561_860418_210352/" + filenames[index];
        }
        return "";
    }

    /**
     * Set just before a wallpaper is written and cleared on failure or once the change broadcast
     * has shown its toast, so wallpaper changes made elsewhere stay silent.
     */
    private boolean wallpaperPending = false;

    /**
     * Applies a wallpaper for a selected image
     *
     * @param index Index of image to apply
     */
    private void applyImage(int index) {

        if (!saveEnabled) {
            return;
        }

        // API 9 and later, or large screens, go through the chooser; other devices get the asset
        // written directly as the wallpaper.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD || DeviceQuirks.isLargeScreen()) {
            // -- offer the image through an attach-data chooser
            if (!saveEnabled) {
                return;
            }

            String uriString = getAssetPath(index);
            if (uriString == "") {
                return;
            }
            // -- copy the image to external storage
            Uri mImageUri = exportImageUri(index, saveEnabled);
            // exportImageUri was passed saveEnabled, which is true at this point, so the copy is
            // named as a wallpaper; a null result means no asset path or a failed copy.
            if (mImageUri == null) {
                Toast.makeText(this, R.string.error_youtube, Toast.LENGTH_LONG).show();
                return;
            }

            File mImageFile = new File(mImageUri.getPath());
            String mImageFilePath = mImageFile.getAbsolutePath();

            Uri mContentUri = null;
            Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.ImageColumns._ID }, MediaStore.Images.ImageColumns.DATA + "=? ", new String[] { mImageFilePath }, null);
            if (c != null && c.moveToFirst()) {
                // -- reuse the existing MediaStore entry
                int id = c.getInt(c.getColumnIndex(MediaStore.MediaColumns._ID));
                mContentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            } else if (mImageFile.exists()) {
                ContentValues mContentValues = new ContentValues();
                mContentValues.put(MediaStore.Images.Media.DATA, mImageFilePath);
                mContentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues);
            }
            if (c != null) {
                c.close();
            }

            // Without a content URI the method returns with no message to the user.
            if (mContentUri == null) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(mContentUri, "image/*");
            intent.putExtra("mimeType", "image/*");
            // The grants let whichever app the user picks read and write the image behind the
            // content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent chooserIntent = Intent.createChooser(intent, getString(R.string.nav_shareGallery));
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivityTitleForAnalytics();
            // -- catch exception if no activity handles the intent
            try {
                // startActivity throws ActivityNotFoundException when no app can take the
                // attach-data intent, leading to the fallbacks below.
                this.startActivity(chooserIntent);
            } catch (ActivityNotFoundException e) {

                // Fallback order when nothing handles the chooser: the device notice where the device
                // has the attach-data bug, otherwise setting the asset directly as the wallpaper.
                if (DeviceQuirks.hasAttachDataBug()) {
                    // On devices flagged by DeviceQuirks the user sees a notice and no wallpaper
                    // is set.
                    DeviceQuirks.showDeviceBugNotice(this);
                    return;
                }

                // -- fall back to setting the wallpaper directly
                try {
                    if (uriString == "") {
                        return;
                    }

                    try {
                        // Raised before setStream so the wallpaper-changed broadcast that follows
                        // is recognised by WallpaperChangeReceiver.
                        wallpaperPending = true;
                        InputStream stream = getResources().getAssets().open(uriString);
                        try {
                            WallpaperManager.getInstance(this).setStream(stream);
                        } finally {
                            // Closing in finally releases the asset stream even when setStream
                            // throws.
                            stream.close();
                        }
                        getActivityTitleForAnalytics();
                    } catch (IOException ioex) {
                        // Cleared on failure so a later wallpaper change does not show the success
                        // toast.
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.error_youtube, Toast.LENGTH_LONG).show();
                    }
                } catch (NullPointerException ne) {
                }
            }
        } else {
            // -- set the wallpaper directly
            String uriString = getAssetPath(index);
            if (uriString == "") {
                return;
            }

            try {
                wallpaperPending = true;
                // Same direct write as the fallback above: the flag goes up first, the asset
                // stream is always closed, and an IOException clears the flag and shows the error
                // toast.
                InputStream stream = getResources().getAssets().open(uriString);
                try {
                    WallpaperManager.getInstance(this).setStream(stream);
                } finally {
                    stream.close();
                }
                getActivityTitleForAnalytics();
            } catch (IOException ioex) {
                wallpaperPending = false;
                Toast.makeText(this, R.string.error_youtube, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onPhotoSelected(int position) {
        try {
            // The detail screen is resolved by name at run time; if the class cannot be found the
            // tap does nothing. The position travels in the "index_position" extra.
            Intent myIntent = new Intent(this, Class.forName(
                    "com.garranor.doraemon.doreamon.wallpaper.Gallery210352_Content"));
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("index_position", position);
            ActivityLauncher.launch(this, myIntent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent intent = null;

        // Group ids come from ThumbnailHolder.onCreateContextMenu: 1 sets the wallpaper, 3 shares,
        // and the item id is the adapter position.
        final int menuItemIndex = item.getItemId();
        // The item id carries the adapter position set in onCreateContextMenu, and
        // RecyclerView.NO_POSITION is left to the superclass.
        boolean useMenuIndex = menuItemIndex != RecyclerView.NO_POSITION;

        if (useMenuIndex) {
            switch (item.getGroupId()) {
                case 1: {
                    if (saveEnabled) {
                        // Request code 2 matches the case handled in onRequestPermissionsResult;
                        // the no-rationale request further down passes the same literal.
                        permissionRequestCode = 2;
                        selectedIndex = menuItemIndex;
                        // -- if dangerous permission granted, go ahead and save
                        if (ContextCompat.checkSelfPermission(this, PERMISSION_NAME) == PackageManager.PERMISSION_GRANTED) {
                            // With the permission already granted the wallpaper is applied at once
                            // and no dialog is shown.
                            applyImage(selectedIndex);
                            return true;
                        }

                        // -- request permission
                        // Provide an additional rationale to the user if a rationale is suggested
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_NAME)) {
                            // Only the positive button asks for the permission; cancelling leaves
                            // selectedIndex set but nothing is applied.
                            String message = getString(R.string.message_permission_wallpaper);
                            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case AlertDialog.BUTTON_POSITIVE:
                                            // -- request permission
                                            ActivityCompat.requestPermissions(Gallery210352.this, new String[]{ PERMISSION_NAME }, permissionRequestCode);
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(message)
                                    .setPositiveButton(android.R.string.ok, clickListener)
                                    .setNegativeButton(android.R.string.cancel, clickListener);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } else {
                            // -- request permission without rationale
                            ActivityCompat.requestPermissions(this, new String[]{ PERMISSION_NAME }, 2);
                        }
                    }
                    break;
                }
                // ThumbnailHolder never adds group 2 items, so this case only consumes the event.
                case 2:
                    break;
                case 3:
                    // -- start intent to share the image
                    if (shareEnabled) {
                        if (shareEnabled) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/jpeg");
                            // The share points at the asset through a content provider URI, so
                            // nothing is copied to storage and no permission is needed; the MIME
                            // type is always image/jpeg.
                            String uriString = getAssetPath(menuItemIndex);
                            if (uriString != "") {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.garranor.doraemon.doreamon.wallpaper.provider.FileAssetProvider/" + uriString));

                                intent = Intent.createChooser(shareIntent, getString(R.string.label_share));
                            }
                        }

                        // intent stays null when the filename entry is empty, so the event is
                        // still consumed without opening anything.
                        if (intent != null) {
                            startActivity(intent);
                            return true;
                        }
                    }
                    break;
                default:
                    // Groups other than 1, 2 and 3 belong to the superclass.
                    return super.onContextItemSelected(item);
            }
            // Groups 1, 2 and 3 report the event as handled even when no action ran.
            return true;
        }

        return super.onContextItemSelected(item);
    }


    /**
     * RecyclerView adapter for thumbnail images
     *
     */
    public static final class ThumbnailAdapter extends RecyclerView.Adapter {
        /**
         * The same string array as getAssetPath, so adapter positions line up with image indices.
         */
        int arrayResId = R.array.imageFilenames;

        Resources resources;

        String[] assetNames;

        private OnPhotoSelectedListener listener;

        private int itemSize;

        /**
         * Shared cache instance obtained once per adapter and used as the thumbnail lookup in
         * onBindViewHolder.
         */
        private ImageCache imageCache = null;

        private final LayoutInflater inflater;

        public ThumbnailAdapter(Context context, int size, OnPhotoSelectedListener listener) {
            inflater = LayoutInflater.from(context);

            imageCache = ImageCache.getInstance(context);

            resources = context.getResources();
            assetNames = resources.getStringArray(arrayResId);

            itemSize = size;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_image, parent, false);
            // Every holder gets the same square size and the activity as the selection listener.
            return new ThumbnailHolder(itemView, itemSize, listener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailHolder h = (ThumbnailHolder) holder;
            // A holder without an image view is left blank.
            if (h == null || h.imageView == null) {
                return;
            }
            // The asset path serves as cache key and as the view's tag.
            String loc = "Gallery210352/gallery_1009561_860418_210352/" + assetNames[position];
            ImageLoadTask task = new ImageLoadTask(h.imageView, loc);
            // The tag records which asset this recycled view was bound to; a cache hit sets the
            // image at once and clears the tag, while on a miss the load task handed to the cache
            // keeps the same path.
            h.imageView.setTag(loc);
            BitmapDrawable d = imageCache.get(loc, task);
            if (d != null) {
                h.imageView.setImageDrawable(d);
                h.imageView.setTag(null);
            }
        }

        @Override
        public int getItemCount() {
            // Empty filename entries still occupy a cell.
            return assetNames.length;
        }

        /**
         * Holds one thumbnail cell; taps go to the listener and long-presses build the context
         * menu consumed by the activity.
         */
        public static final class ThumbnailHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener, View.OnCreateContextMenuListener {

            private OnPhotoSelectedListener listener;

            ImageView imageView = null;

            public ThumbnailHolder(View itemView, final int itemSize, final OnPhotoSelectedListener listener) {
                super(itemView);

                this.listener = listener;
                itemView.setOnClickListener(this);

                // No context menu is attached when both saving and sharing are off.
                if (saveEnabled || shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }

                imageView = (ImageView) itemView.findViewById(R.id.image);

                if (imageView != null) {
                    // Cells are squares of the size computed in onCreate.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
                }
            }

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION while the item is being
                    // removed or laid out, and that value is passed on unchanged.
                    final int position = getAdapterPosition();
                    listener.onPhotoSelected(position);
                }
            }

            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The position becomes each item's id; NO_POSITION makes onContextItemSelected
                // hand the item to the superclass.
                final int position = getAdapterPosition();
                menu.setHeaderTitle(R.string.context_menu_image);
                if (saveEnabled) {
                    menu.add(1, position, 0, R.string.label_set_wallpaper);
                }
                if (shareEnabled) {
                    menu.add(3, position, 0, R.string.label_share_image);
                }
            }
        }
    }

    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Set to 2 before the rationale dialog so its button requests the permission with that code.
     */
    int permissionRequestCode;

    /**
     * Needed to copy images into the public pictures folder before offering them as wallpaper.
     */
    private static final String PERMISSION_NAME = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // 0 = list, 1 = grid
    private int layoutMode = 1;

    ThumbnailAdapter adapter;
    private int itemSize = 0;
    private int spanCount = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads the banner into the adView container again when the superclass triggers its
        // delayed ad load.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.adView));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // grantResults is empty when the request was interrupted; only the first result is
                // checked because exactly one permission is requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyImage(selectedIndex);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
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
        setContentView(R.layout.activity_grid);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private int lastIndex = -1;


    /**
     * One receiver instance is kept so that onDestroy unregisters the same object onCreate
     * registered.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

    final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast arrives for any wallpaper change; the flag limits the toast to changes
            // this activity started and is reset after one toast.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.toast_wallpaper_saved, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here pairs with unregisterReceiver in onDestroy, tying the receiver to the
        // activity's lifetime.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

        // Resolves the style id only once for this instance.
        if (styleId == -1) {
            styleId = ThemeUtils.getStyleId(this);
        }

        setToolbarTitle(R.string.nav_home);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        if (recyclerView != null) {

            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // -- size cells so that at least three fit across the shorter side
            itemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            // Rounds the column count up when the width is not a whole multiple; on a 1920x1080
            // display itemSize starts at min(640, 360) = 360 and 1920 / 360 = 5, which becomes 6.
            spanCount = display.getWidth() / itemSize;
            if (spanCount < (double)display.getWidth() / itemSize) {
                spanCount++;
            }

            // Recomputing from the column count makes the cells fill the width; for 1920 wide and
            // 6 columns each cell is 320, while 1080x1920 gives 3 columns of 360.
            itemSize = display.getWidth() / spanCount;
            // The item count comes from a fixed resource array, so the grid size never changes
            // with its contents.
            recyclerView.setHasFixedSize(true);

            switch(layoutMode) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);

            adapter = new ThumbnailAdapter(this, itemSize, this);

            if (layoutMode == 1) {
                // The 4.0F spacing decoration is added only in grid mode.
                recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
            }

            recyclerView.setAdapter(adapter);
        }

        // The banner is loaded here and again in onDelayedAdLoad.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.adView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        // Analytics use the same nav_home string as the toolbar title.
        return getString(R.string.nav_home);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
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
        return parentHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Candidate parent screens are read from the parentClassNamesMaterial string array.
        return getResources().getStringArray(R.array.parentClassNamesMaterial);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }
}
