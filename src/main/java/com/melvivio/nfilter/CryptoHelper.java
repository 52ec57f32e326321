/*
 * Provides bitwise AND, OR and XOR over byte arrays, hex encoding and decoding, message digests
 * rendered as hex, and symmetric cipher encryption and decryption, all behind a lazily created
 * shared instance. computeKeyedHash ties these together by mixing key-derived bytes into the input
 * and digesting the result. Digest, key and cipher names come from decoder calls, so each
 * operation depends on those lookups.
 */
package com.melvivio.nfilter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    /**
     * Shared instance, created on the first getInstance call and dropped by clearInstance.
     */
    private static CryptoHelper instance;

    // Pairs 0/1 and 2/3 are ANDed, pairs 4/5 and 6/7 are ORed, then both results are XORed.
    public byte[] combinePairs(String[] strArr) {
        byte[] bArr = null;
        byte[] bArr2 = null;
        byte[] bArr3 = null;
        byte[] bArr4 = null;
        // Only indices 0, 2, 4 and 6 do work, and each also reads the next element, so the array
        // needs at least eight strings or an operand stays null and the final combine fails.
        for (int i = 0; i < strArr.length; i++) {
            switch (i) {
                case 0:
                    bArr = andBytes(strArr[i].getBytes(), strArr[i + 1].getBytes());
                    break;
                case 2:
                    bArr2 = andBytes(strArr[i].getBytes(), strArr[i + 1].getBytes());
                    break;
                case 4:
                    bArr3 = orBytes(strArr[i].getBytes(), strArr[i + 1].getBytes());
                    break;
                case 6:
                    bArr4 = orBytes(strArr[i].getBytes(), strArr[i + 1].getBytes());
                    break;
            }
        }
        return xorBytes(andBytes(bArr, bArr2), orBytes(bArr3, bArr4));
    }

    public byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        int i = 0;
        // The result has the shorter input's length, so lengths 3 and 5 give 3 bytes and the
        // longer array's extra bytes are ignored.
        byte[] bArr3 = new byte[(bArr.length > bArr2.length ? bArr2.length : bArr.length)];
        while (i < bArr.length && i < bArr2.length) {
            bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            i++;
        }
        return bArr3;
    }

    public String hashString(String str) {
        StringBuffer stringBuffer = null;
        try {
            MessageDigest instance2 = MessageDigest.getInstance(ScreenLayoutHelper.decodeString(""));
            instance2.update(str.getBytes());
            byte[] digest = instance2.digest();
            stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // Adding 256 forces a three-digit hex string, so substring(1) keeps two
                // zero-padded digits: byte -1 gives 511, "1ff", then "ff", and byte 5 gives 261,
                // "105", then "05".
                stringBuffer.append(Integer.toString((b & 255) + 256, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public String encryptToHex(byte[] bArr, byte[] bArr2) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, ConstantNames.decodeConstant(""));
        Cipher instance2 = Cipher.getInstance(ScreenLayoutHelper.decodeString(""));
        // Mode 1 is Cipher.ENCRYPT_MODE, and the ciphertext is returned as lowercase hex through
        // toHexString.
        instance2.init(1, secretKeySpec);
        return toHexString(instance2.doFinal(bArr2));
    }

    public String toHexString(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            // Null and empty input both yield null rather than an empty string.
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            String padded = new StringBuilder().insert(0, ScreenLayoutHelper.decodeString("")).append(Integer.toHexString(bArr[i] & 255)).toString();
            stringBuffer.append(padded.substring(padded.length() - 2));
        }
        return stringBuffer.toString();
    }

    public String digestToHex(byte[] bArr) {
        StringBuffer stringBuffer = null;
        try {
            MessageDigest instance2 = MessageDigest.getInstance(ConstantNames.decodeConstant(""));
            instance2.update(bArr);
            byte[] digest = instance2.digest();
            stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // Uses the same two-digit padding as hashString, but hashes raw bytes instead of a
                // string's bytes.
                stringBuffer.append(Integer.toString((b & 255) + 256, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public String decryptFromHex(byte[] bArr, byte[] bArr2) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, ScreenLayoutHelper.decodeString(""));
        Cipher instance2 = Cipher.getInstance(ConstantNames.decodeConstant(""));
        // Mode 2 is Cipher.DECRYPT_MODE; the second argument is read as hex text, converted to
        // bytes and decrypted, and the plaintext is built with the platform default charset.
        instance2.init(2, secretKeySpec);
        return new String(instance2.doFinal(hexToBytes(new String(bArr2))));
    }

    public byte[] andBytes(byte[] bArr, byte[] bArr2) {
        // The output has the longer input's length, and positions past the shorter input stay
        // zero: lengths 3 and 5 give 5 bytes with the last 2 zero.
        byte[] bArr3 = new byte[(bArr.length < bArr2.length ? bArr2.length : bArr.length)];
        for (int i = 0; i < bArr.length && i < bArr2.length; i++) {
            bArr3[i] = (byte) (bArr[i] & bArr2[i]);
        }
        return bArr3;
    }

    public byte[] orBytes(byte[] bArr, byte[] bArr2) {
        // Sized like andBytes, so the tail past the shorter input stays zero instead of being
        // copied from the longer array.
        byte[] bArr3 = new byte[(bArr.length < bArr2.length ? bArr2.length : bArr.length)];
        for (int i = 0; i < bArr.length && i < bArr2.length; i++) {
            bArr3[i] = (byte) (bArr[i] | bArr2[i]);
        }
        return bArr3;
    }

    public byte[] hexToBytes(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        // Two characters make one byte, so an odd trailing character is dropped: "0aff" gives {10,
        // -1}, and a non-hex pair makes parseInt throw.
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            bArr[i] = (byte) Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16);
        }
        return bArr;
    }

    public String computeKeyedHash(String str, String str2) {
        // The key-derived bytes are XORed with the input, each XOR truncating to the shortest
        // operand, and the result is then digested to hex.
        return digestToHex(xorBytes(xorBytes(xorWithHash(str2), digestSplitKey(str2)), str.getBytes()));
    }

    private byte[] digestSplitKey(String str) {
        // The key must have at least 72 characters for splitIntoChunks, and the hex text of the
        // digest is used as bytes, not the raw digest.
        return digestToHex(combinePairs(splitIntoChunks(str))).getBytes();
    }

    // Splits the first 72 characters into nine 8-character chunks.
    public String[] splitIntoChunks(String str) {
        String[] strArr = new String[9];
        for (int i = 0; i < 9; i++) {
            // substring throws once fewer than 8 characters remain, so shorter keys fail here.
            strArr[i] = str.substring(0, 8);
            str = str.substring(8);
        }
        return strArr;
    }

    public static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    private byte[] xorWithHash(String str) {
        // The hash's hex text is XORed with the raw string bytes, truncated to the shorter of the
        // two.
        return xorBytes(hashString(str).getBytes(), str.getBytes());
    }

    public void clearInstance() {
        // The next getInstance call builds a fresh object.
        instance = null;
    }
}
