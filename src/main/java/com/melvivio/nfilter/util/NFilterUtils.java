package com.melvivio.nfilter.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.melvivio.NSaferJNI;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * The keypad's shared helpers. A key's byte never stays plain in a keypad's input buffer: it is masked with the
 * byte of a session key stream at its position (random bytes that NSaferJNI draws from a fresh seed), and the
 * same mask takes it back. The static methods are screen and encoding helpers.
 */
public class NFilterUtils {
    private static final int KEY_STREAM_LENGTH = 64;
    private static NFilterUtils instance;

    private final NSaferJNI jni;
    private final byte[] keyStream;

    private NFilterUtils() {
        jni = new NSaferJNI();
        keyStream = jni.N_GenRandFromSeed(newSeed(), KEY_STREAM_LENGTH);
    }

    public static synchronized NFilterUtils getInstance() {
        if (instance == null) {
            instance = new NFilterUtils();
        }
        return instance;
    }

    private static byte[] newSeed() {
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        return seed;
    }

    private byte[] mask(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ keyStream[i % keyStream.length]);
        }
        return out;
    }

    public byte[] nSaferEncryptIntenal(byte[] plain) {
        return mask(plain);
    }

    public byte[] nSaferDecrypt(byte[] masked) {
        return mask(masked);
    }

    public byte[] decrypt(byte[] masked) {
        return mask(masked);
    }

    /** Takes back the plain bytes of a masked buffer given in Base64 (see {@link #encryptBase64}). */
    public byte[] decrypt(String maskedBase64) {
        return mask(base64Decode(maskedBase64));
    }

    public byte[] nSaferDecryptWithBase64(String maskedBase64) {
        return decrypt(maskedBase64);
    }

    public String encryptBase64(byte[] plain) {
        return base64Encode(mask(plain));
    }

    /** A random order of 0..n-1. */
    public int[] permutation(int n) {
        byte[] order = jni.N_GenPermutation(newSeed(), n);
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = order[i] & 0xFF;
        }
        return result;
    }

    public String getSHA256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSystemLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** True when the device shows the app on a desktop (dock) screen. */
    public boolean isDexMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK;
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px * DisplayMetrics.DENSITY_DEFAULT / context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Width and height of the whole display, system bars included. */
    public static int[] getRealDisplaySize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The Android major release of an API level (11 to 13 give 3, 21 gives 5, 35 gives 15). */
    public static int getReleaseVersion(int sdkInt) {
        int[] firstLevels = {1, 5, 11, 14, 21, 23, 24, 26, 28, 29, 30, 31, 33, 34, 35};
        int[] releases = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        int release = 1;
        for (int i = 0; i < firstLevels.length; i++) {
            if (sdkInt >= firstLevels[i]) {
                release = releases[i];
            }
        }
        return release;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
