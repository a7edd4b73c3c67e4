package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.widget.Toast;

import com.garranor.doraemon.doreamon.wallpaper.R;

/** What the wallpaper code needs to know about the device it runs on. */
public final class DeviceQuirks {

    private DeviceQuirks() {
    }

    public static boolean isLargeScreen() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Amazon's Fire devices take no ACTION_ATTACH_DATA and do not let apps change the wallpaper. */
    public static boolean hasAttachDataBug() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void showDeviceBugNotice(Activity activity) {
        Toast.makeText(activity, R.string.device_bug_notice, Toast.LENGTH_LONG).show();
    }
}
