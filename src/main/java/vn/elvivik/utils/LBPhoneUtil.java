/*
 * Reads device and app facts from Build, the package manager and the display metrics. One shared
 * instance serves the instance methods, while the width, tablet check and diagonal are static.
 */
package vn.elvivik.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device and app information: identifiers, versions, model and screen size.
 * Java, so that callers can use both the getX() and the property forms.
 */
public class LBPhoneUtil {

    /**
     * Created when the class loads, and getMInstance returns this same object.
     */
    public static LBPhoneUtil mInstance = new LBPhoneUtil();

    public static LBPhoneUtil getMInstance() {
        return mInstance;
    }

    /** A new random id, one per access record. */
    public String getUUID() {
        // Each call gives a different value, so a caller must store it to reuse it.
        return UUID.randomUUID().toString();
    }

    /** A stable id for this device, made from its build fields. */
    public String getUniquePsuedoID() {
        // Devices with identical build fields get the same id, and it survives reinstalls because
        // no stored state goes into it.
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes hashes the bytes into a name-based (type 3) UUID, so equal input
        // always yields the same string.
        return UUID.nameUUIDFromBytes(fields.getBytes()).toString();
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null marks a package that cannot be found, and both version getters turn it into a
            // fallback.
            return null;
        }
    }

    public String getVersionNumber(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceType(Context context) {
        return isTablet(context) ? "tablet" : "phone";
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceBaseOS(Context context) {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getDeviceSDKNumber(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isTablet(Context context) {
        // The masked size class counts large and extra-large screens as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The screen's diagonal in inches. */
    public static double getDeviceInch(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches per side: 1080 px at 480 xdpi is 2.25 in,
        // 1920 px at 480 ydpi is 4 in, and the diagonal is about 4.59 in.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }
}
