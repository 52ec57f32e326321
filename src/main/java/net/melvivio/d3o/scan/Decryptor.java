package net.melvivio.d3o.scan;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the policy file with the given key and cipher transformation, then strips its padding.
 */
public class Decryptor {

	/** Returns null when the transformation or key can't be used. */
	public String decrypt(byte[] data, byte[] key, String transformation) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			int slash = transformation.indexOf('/');
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, slash < 0 ? transformation : transformation.substring(0, slash)));
			byte[] plain = cipher.doFinal(data);
			return new String(new Pkcs7Padding().decode(plain, cipher.getBlockSize()), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}
}
