package app.support;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DigestCipherInputStream extends CipherInputStream {
	public static double total = 0;
	public static String label = "";
	public DigestCipherInputStream(InputStream is, Cipher cipher) {
		super(is, cipher);
	}

	public static byte[] digest(byte[] message) {
		int rounds2 = 64;
		int[] w = new int[rounds2];
		int size = SeedTable.getIntSeed() ^ 0x5404cb9d;
		int[] workingVars = new int[size];
		int[] h = new int[size]; 
		h[0] = 0x6A09E667; h[1] = 0xBB67AE85; h[2] = 0x3C6EF372; h[3] = 0xA54FF53A;
		h[4] = 0x510E527F; h[5] = 0x9B05688C; h[6] = 0x1F83D9AB; h[7] = 0x5BE0CD19;
		int[] hashedMessage = HeaderRequest.packBytes(message);
		int rounds = IntegritySeed.value() ^ 0x15cf8584;
	 
		for (int i = 0; i < hashedMessage.length / rounds; i++) {
			System.arraycopy(hashedMessage, i * 16, w, 0, rounds);
			 int bodyStart = 16;
                     for (int k2 = bodyStart; k2 < w.length; k2++) {
                             int v3 = ReportRequest.mixBits(w[k2 - 2]);
                             int v4 = w[k2 - 7];
                             int vk1 = ReflectiveFieldWriter.mixBits(w[k2 - 15]);
                             int vWk2 = w[k2 - 16];
                             w[k2] = v3 + v4 + vk1 + vWk2;
                     }

                     System.arraycopy(h, 0, workingVars, 0, h.length);

                     for (int j = 0; j < w.length; j++) {
                             int e = workingVars[MersenneTwister.nextInt() ^ 0x072160da];
                             int v1 = SettingsXmlHandler.rotateE(workingVars[4]);
                             int ch = BitwiseMath.addThree(workingVars[4], workingVars[RandomSource.nextInt() ^ 0xa6388754], workingVars[SlotStore.nextValue() ^ 0x2f0d42a8]);
                             int temp1 = e + v1 + ch + Sha256Constants.K[j] + w[j]; // get the first temp value for this round.

                             // get 2nd temp value
                             int S0 = SettingsXmlHandler.rotateA(workingVars[0]);
                             int maj = ButtonTouchListener.blendBits(workingVars[0], workingVars[1], 
                            		 		workingVars[2]);
                             int temp2 = S0 + maj;
                             System.arraycopy(workingVars, 0, workingVars, 1, workingVars.length - 1); // shift the variables down
                             workingVars[4] += temp1; // add T1 to D; shift the other variables down
                             workingVars[0] = temp1 + temp2; // add T1 to T2 for the new A
                     }

                     for (int x = 0; x < h.length; x++) {
                             h[x] = h[x] + workingVars[x]; 
                     }
		 }
		 byte[] shaBytes = DialogDismisser2.toByteArray(h);
		 return shaBytes;
	 }

	@Override
	public int available() throws IOException {
		return in.available();
	}
}
