package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import com.ixdedor.ohpoint.common.AppConfig;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

/**
 * What the app tells its servers about the device and itself (version, Android ID, carrier, OS release), size
 * conversions for the screens, and the app's way to the scan library's manager.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The version the settings screen shows. */
    public static String getPackageLabel(Context context) {
        return getVersionName(context);
    }

    /** The app version the tamper guard reports. */
    public static String getContextValue(Context context) {
        return getVersionName(context);
    }

    /** The OS release the tamper guard reports. */
    public static String getDeviceValue() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCarrierName(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    /** dp to px. */
    public static int getPxValue(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The scan library's manager for this app. */
    public static DroidXLibraryManager droidX() {
        return DroidXLibraryManager.getInstance(AppConfig.getApp().appContext);
    }

    /** A library service left running is stopped, so that startService begins from a fresh state. */
    public static void prepareDroidX() {
        if (droidX().chkProc()) {
            droidX().stopService();
        }
    }

    /** The app ends: the scan library's service stops with it. */
    public static void stopService2() {
        DroidXLibraryManager manager = DroidXLibraryManager.getInstance();
        if (manager != null) {
            manager.stopService();
        }
    }

    public static String defaultIfEmpty(String text, String defaultText) {
        return text == null || text.isEmpty() ? defaultText : text;
    }

    /** The device's id as the settings requests send it: its Android ID. */
    public static String get(Context context) {
        return getAndroidId(context);
    }

    public static String getAndroidIdSeed(Context context) {
        return getAndroidId(context);
    }

    /** CryptoUtil's encoded literals carry their encrypted bytes as hexadecimal text ({@link qi.TextCodec}). */
    public static String bytesToHex(byte[] bytes) {
        return qi.TextCodec.toText(bytes);
    }

    /** The bytes of such a hexadecimal text, which CryptoUtil then decrypts. */
    public static byte[] decryptBytes(String hex) {
        return qi.TextCodec.toBytes(hex);
    }
}
