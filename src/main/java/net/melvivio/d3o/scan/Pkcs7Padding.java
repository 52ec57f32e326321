/*
 * Pads byte arrays to block size n and strips that padding again. The fill bytes are zero and the
 * last byte holds the pad length.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.RootingResult;

public class Pkcs7Padding implements ByteTransform {
	private final byte reserved;
	private String key = RootingResult.decode("");

	@Override
	public byte[] encode(byte[] data, int n) {
		// Example: 10 bytes with n 8 gives rest 2 and a 16-byte result of five zeros then 6. An
		// exact multiple comes back as the same array without padding.
		int rest = data.length % n;
		byte[] input;

		if (rest != 0) {
			int padCount = data.length + (n - rest);
			input = new byte[padCount];

			System.arraycopy(data, 0, input, 0, data.length);
			for (int i = 0; i < n - rest; i++) {
				input[data.length + i] = this.reserved; // padding bytes
			}

			input[input.length - 1] = (byte) (n - rest); // padding length
		} else {
			input = data;
		}

		return input;
	}

	public String getKey() {
		return this.key;
	}

	@Override
	public byte[] decode(byte[] encodedData, int n) {
		int padCount = (encodedData[encodedData.length - 1]) & 0x000000FF;
		int dataSize = encodedData.length;
		int lastPosition;
		byte[] plainData;

		// A last byte of n or more, or a nonzero pad byte, returns the input unchanged. A last
		// byte of 0 yields a full copy.
		if (padCount < n) {
			for (lastPosition = 2; lastPosition < padCount + 1; lastPosition++) {
				if (encodedData[encodedData.length - lastPosition] != 0) {
					return encodedData;
				}
			}

			plainData = new byte[(lastPosition = dataSize - padCount)];
			System.arraycopy(encodedData, 0, plainData, 0, lastPosition);
		} else {
			plainData = encodedData;
		}

		return plainData;
	}

	public Pkcs7Padding() {
		this.reserved = 0;
	}
}
