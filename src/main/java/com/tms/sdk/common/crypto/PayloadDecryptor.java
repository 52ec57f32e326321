package com.tms.sdk.common.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * Reverses PayloadEncryptor; throws when the text is not Base64 or the key does not match.
 */
public class PayloadDecryptor {

	public static String decrypt(String encryptedText, String key) throws Exception {
		byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
		return new String(PayloadEncryptor.cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
	}
}
