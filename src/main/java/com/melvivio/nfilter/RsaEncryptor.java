/*
 * Encrypts bytes with a public key given as Base64 X.509 DER text and returns the ciphertext as
 * Base64, or null when any step fails. One lazily created instance is shared through getInstance.
 */
package com.melvivio.nfilter;

import com.melvivio.nfilter.util.NFilterUtils;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {
	private static RsaEncryptor instance;

	public String encrypt(String pubKey, byte[] plainText) {
		// Error text, used only if a step below throws.
		StringBuilder sb = new StringBuilder(ViewCleaner.decode(""));
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(SecureInputLayout.decryptString(""));
			// Key text is Base64-decoded to the DER bytes that X509EncodedKeySpec expects.
			byte[] derString = NFilterUtils.base64Decode(pubKey);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(derString);
			PublicKey publicKey = keyFactory.generatePublic(keySpec);
			Cipher cipher = Cipher.getInstance(ViewCleaner.decode(""));
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			// doFinal handles the whole input in one call; input too large for the cipher ends in
			// the IllegalBlockSizeException branch.
			byte[] encryptedData = cipher.doFinal(plainText);
			return new String(NFilterUtils.base64Encode(encryptedData));
		} catch (NoSuchAlgorithmException e) {
			sb.append(SecureInputLayout.decryptString("")).append(e.getMessage());
		} catch (NoSuchPaddingException e2) {
			sb.append(ViewCleaner.decode("")).append(e2.getMessage());
		} catch (InvalidKeySpecException e3) {
			sb.append(SecureInputLayout.decryptString("")).append(e3.getMessage());
		} catch (InvalidKeyException e4) {
			sb.append(ViewCleaner.decode("")).append(e4.getMessage());
		} catch (IllegalBlockSizeException e5) {
			sb.append(SecureInputLayout.decryptString("")).append(e5.getMessage());
		} catch (BadPaddingException e6) {
			sb.append(ViewCleaner.decode("")).append(e6.getMessage());
		}
		
		// Each caught failure has added a label and message; the text goes to standard output and
		// null is returned, so callers must check for null.
		System.out.println(sb);
		return null;
	}

	/**
	 * Creates the instance on first use and returns the same one afterwards.
	 */
	public static RsaEncryptor getInstance() {
		if (instance == null) {
			instance = new RsaEncryptor();
		}
		return instance;
	}
}
