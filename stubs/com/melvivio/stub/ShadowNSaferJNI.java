package com.melvivio.stub;

import com.melvivio.NSaferJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the native library of {@link NSaferJNI} (libNSaferJNI.so), which can't be had: a Robolectric
 * shadow, registered in src/test/resources/robolectric.properties, with the native methods the keypad calls.
 * It draws random bytes from a seed (SHA-256 over the seed and a counter), and from them a permutation, a
 * padding string and key gaps. Its licence calls always refuse: no licence is known to it, none can be made.
 */
@Implements(NSaferJNI.class)
public class ShadowNSaferJNI {
    /** What {@link #N_Init} and {@link #N_GetStatusCode} answer: the licence is refused. */
    public static final int LICENSE_REFUSED = -1001;
    /** {@link #N_GenPadString} types: printable ASCII, or digits. */
    public static final int PAD_PRINTABLE = 0;
    public static final int PAD_DIGITS = 1;

    @Implementation
    protected String N_GetVersion() {
        return "NSaferJNI Version " + NSaferJNI.NSAFERJNI_VERSION;
    }

    @Implementation
    protected String N_GetNPermVersion() {
        return "nperm Version 1.3.0";
    }

    @Implementation
    protected int N_Init(byte[] license) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_GetStatusCode() {
        return LICENSE_REFUSED;
    }

    // The other licence calls refuse as well: no licence file or data is ever accepted.
    @Implementation
    protected int N_InitLicense() {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_SetLicenseProductName(byte[] value) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_SetLicenseDate(byte[] value) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_SetLicenseIPAddress(byte[] value) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_SetLicenseHostID(byte[] value) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_NSHCCheck(byte[] licenseFile) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected int N_NSHCCheckData(byte[] license) {
        return LICENSE_REFUSED;
    }

    @Implementation
    protected String N_GetLicense(byte[] licenseFile) {
        return "NSHCError: licence refused";
    }

    @Implementation
    protected String N_GetLicenseFromData(byte[] license) {
        return "NSHCError: licence refused";
    }

    @Implementation
    protected byte[] N_GenRandFromSeed(byte[] seed, int count) {
        byte[] out = new byte[count];
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            int filled = 0;
            for (int block = 0; filled < count; block++) {
                sha.update(seed);
                sha.update(new byte[]{(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
                byte[] digest = sha.digest();
                int n = Math.min(digest.length, count - filled);
                System.arraycopy(digest, 0, out, filled, n);
                filled += n;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The numbers 0..length-1 in an order drawn from the seed (Fisher-Yates). */
    @Implementation
    protected byte[] N_GenPermutation(byte[] seed, int length) {
        int[] draws = draws(seed, length);
        byte[] order = new byte[length];
        for (int i = 0; i < length; i++) {
            order[i] = (byte) i;
        }
        for (int i = length - 1; i > 0; i--) {
            int j = draws[i] % (i + 1);
            byte swap = order[i];
            order[i] = order[j];
            order[j] = swap;
        }
        return order;
    }

    /** A padding string of the given length: printable ASCII characters, or digits for {@link #PAD_DIGITS}. */
    @Implementation
    protected byte[] N_GenPadString(byte[] seed, int length, int type) {
        int[] draws = draws(seed, length);
        byte[] pad = new byte[length];
        for (int i = 0; i < length; i++) {
            pad[i] = (byte) (type == PAD_DIGITS ? '0' + draws[i] % 10 : 33 + draws[i] % 94);
        }
        return pad;
    }

    /** Where gaps go among keys: gapLength positions, each below keyLength. */
    @Implementation
    protected byte[] N_GenKeyGapString(byte[] seed, int keyLength, int gapLength) {
        int[] draws = draws(seed, gapLength);
        byte[] gaps = new byte[gapLength];
        for (int i = 0; i < gapLength; i++) {
            gaps[i] = (byte) (keyLength <= 0 ? 0 : draws[i] % keyLength);
        }
        return gaps;
    }

    private int[] draws(byte[] seed, int count) {
        byte[] bytes = N_GenRandFromSeed(seed, count * 2);
        int[] draws = new int[count];
        for (int i = 0; i < count; i++) {
            draws[i] = ((bytes[2 * i] & 0xFF) << 8) | (bytes[2 * i + 1] & 0xFF);
        }
        return draws;
    }
}
