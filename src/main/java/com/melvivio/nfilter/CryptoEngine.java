package com.melvivio.nfilter;

import android.content.Context;

import com.melvivio.NSaferJNI;
import com.melvivio.nfilter.util.NFilterLOG;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A keypad's engine over NSaferJNI. It draws what makes the keypad unpredictable (key orders, key gaps, the
 * dummy digits a key is hidden among) from the native random functions, each time from a fresh seed, and it
 * encrypts the input for the server with a session key once it is open. Opening checks the licence through
 * NSaferJNI ({@code N_Init} with the partner code); while the licence is refused the engine stays closed and
 * encrypts nothing: {@link #encrypt} and the key header are then empty.
 */
public class CryptoEngine {
    private static final int PAD_DIGITS = 1;
    private static final int SESSION_KEY_LENGTH = 32;

    private final NSaferJNI jni;
    private final SecureRandom random = new SecureRandom();
    private final List<int[]> dummyDigits = new ArrayList<int[]>();
    private String publicKey = null;
    private String iv = null;
    private byte[] sessionKey = null;
    private byte[] savedOrder = null;
    private boolean opened = false;

    public CryptoEngine(Context context) {
        jni = new NSaferJNI();
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format(java.util.Locale.US, "%02x", b & 0xFF));
        }
        return text.toString();
    }

    private byte[] seed() {
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        return seed;
    }

    /** Checks the licence and, when it holds and a public key is set, opens a session; false while closed. */
    public boolean open() {
        int status = jni.N_Init(NFilter.COWORKER_CODE.getBytes());
        opened = status == 0 && publicKey != null;
        if (status != 0) {
            NFilterLOG.i(ActionStrings.decode(""), ActionStrings.decode("") + jni.N_GetStatusCode());
        }
        if (opened) {
            sessionKey = jni.N_GenRandFromSeed(seed(), SESSION_KEY_LENGTH);
        }
        return opened;
    }

    public boolean init() {
        return open();
    }

    public void close() {
        reset();
    }

    public void reset() {
        opened = false;
        publicKey = null;
        if (sessionKey != null) {
            java.util.Arrays.fill(sessionKey, (byte) 0);
            sessionKey = null;
        }
        dummyDigits.clear();
    }

    public void setPublicKey(String key) {
        publicKey = key;
    }

    public void setKey(String key) {
        setPublicKey(key);
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    /** Fetches the public key published at the given address (the body of its answer); false if none came. */
    public boolean loadPublicKeyFromUrl(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                String key = body.toString("UTF-8").trim();
                if (key.isEmpty()) {
                    return false;
                }
                publicKey = key;
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }

    public boolean validate(String address) {
        return loadPublicKeyFromUrl(address);
    }

    /** The data encrypted with the session key (AES, hex), or "" while the engine is closed. */
    public String encrypt(byte[] data) {
        if (!opened || data == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] ivBytes = jni.N_GenRandFromSeed(iv != null ? iv.getBytes() : seed(), 16);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(ivBytes));
            return hex(ivBytes) + hex(cipher.doFinal(data));
        } catch (Exception e) {
            return "";
        }
    }

    public String encryptKey(byte[] data) {
        return encrypt(data);
    }

    /** The session key sealed with the public key, which heads the encrypted data; "" while closed. */
    public String getEncryptedKey() {
        if (!opened) {
            return "";
        }
        String sealed = RsaEncryptor.getInstance().encrypt(publicKey, sessionKey);
        return sealed == null ? "" : sealed;
    }

    public String getHeader() {
        return getEncryptedKey();
    }

    public String getPrefix() {
        return getEncryptedKey();
    }

    /** A fresh seed (hex) that the keypad derives its AES data key from. */
    public String getKeySeed() {
        return hex(jni.N_GenRandFromSeed(seed(), 16));
    }

    public byte[] randomBytes(int count) {
        return jni.N_GenRandFromSeed(seed(), count);
    }

    public byte[] generateRandomBytes(int count) {
        return randomBytes(count);
    }

    public byte[] randomPermutation(int count) {
        return jni.N_GenPermutation(seed(), count);
    }

    public byte[] shuffleOrder(int count) {
        return randomPermutation(count);
    }

    /** A new order of 0..count-1, kept for {@link #getSavedOrder}. */
    public byte[] generateOrder(int count) {
        savedOrder = randomPermutation(count);
        return savedOrder;
    }

    /** The order made last by {@link #generateOrder}, or null if it has another length or there is none. */
    public byte[] getSavedOrder(int count) {
        return savedOrder != null && savedOrder.length == count ? savedOrder : null;
    }

    /** gapCount positions, each below keyCount: where the gaps go among a row's keys. */
    public byte[] randomIndexes(int keyCount, int gapCount) {
        return jni.N_GenKeyGapString(seed(), keyCount, gapCount);
    }

    public byte[] generateOffsets(int keyCount, int gapCount) {
        return randomIndexes(keyCount, gapCount);
    }

    /** Two bytes: a length from min to max, and a position below that length. */
    public byte[] randomBytesInRange(int min, int max) {
        byte[] draw = jni.N_GenRandFromSeed(seed(), 2);
        int length = min + (draw[0] & 0xFF) % (max - min + 1);
        return new byte[]{(byte) length, (byte) ((draw[1] & 0xFF) % length)};
    }

    public byte[] generateRandomValues(int min, int max) {
        return randomBytesInRange(min, max);
    }

    public byte[] randomIndices(int min, int max) {
        return randomBytesInRange(min, max);
    }

    /** count dummy digits (0 to 9) that a key is hidden among; each set is kept until removed or cleared. */
    public int[] getDummyDigits(int count) {
        byte[] pad = jni.N_GenPadString(seed(), count, PAD_DIGITS);
        int[] digits = new int[count];
        for (int i = 0; i < count; i++) {
            digits[i] = pad[i] - '0';
        }
        dummyDigits.add(digits);
        return digits;
    }

    public int[] generateDummyDigits(int count) {
        return getDummyDigits(count);
    }

    /** Drops the dummy digits of the last key (the key was deleted). */
    public void removeLast() {
        if (!dummyDigits.isEmpty()) {
            dummyDigits.remove(dummyDigits.size() - 1);
        }
    }

    public void clear() {
        dummyDigits.clear();
    }

    public void clearDisplayBuffer() {
        clear();
    }

    public void resetSession() {
        clear();
    }
}
