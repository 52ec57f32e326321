/*
 * Decides whether a TLS host name is accepted by checking that it contains a text rebuilt at run
 * time. Before that check, it reports the host name through DateSelectListener.report. verify
 * passes the host name and session to handleVerify, which reduces its selector modulo a value from
 * PcgRandom.seedInt(). Case 4777 does the work and returns a Boolean.
 */
package app.support;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class SafeHostnameVerifier implements HostnameVerifier {

	final TlsSocketFactory context;

	SafeHostnameVerifier(final TlsSocketFactory context) {
		this.context = context;
	}

	private Object handleVerify(int i, Object... var)
	{
		int RANDOM = PcgRandom.seedInt() ^ 0xF5E88DDB;
		switch (i % RANDOM)
		{
			case 4777:
			{
				String arg0 = (String) var[0];
				SSLSession arg1 = (SSLSession) var[1];
				short offset = (short) (SlotStore.getSeed() ^ 0x3EFA);
				short factor = (short) (SlotStore.getSeed() ^ 0x5265);

				String encoded = "";
				int[] decoded = new int[encoded.length()];
				StringCursor cursor = new StringCursor(encoded);
				int pos = 0;
				while (cursor.hasNext())
				{
					int ch = cursor.nextChar();
					DecodeStep step = DecodeStep.select(ch);
					decoded[pos] = step.encodeChar(step.decodeChar(ch) - (MaskTable.masks[pos % MaskTable.masks.length] ^ pos * factor + offset));
					pos++;
				}
				String prefix = new String(decoded, 0, pos);
				// The message is the rebuilt prefix followed directly by the host name.
				String message = new StringBuilder(prefix).append(arg0).toString();

				DateSelectListener.report(IntroRequest.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xFFFF970D)), message);

				short hostOffset = (short) (MersenneTwister.nextInt() ^ 0x1DD1);
				short hostFactor = (short) (MersenneTwister.nextInt() ^ 0x21DA);
				String encodedHost = "";
				int[] decodedHost = new int[encodedHost.length()];
				StringCursor hostCursor = new StringCursor(encodedHost);
				int hostPos = 0;
				while (hostCursor.hasNext())
				{
					int ch = hostCursor.nextChar();
					DecodeStep step = DecodeStep.select(ch);
					decodedHost[hostPos] = step.encodeChar(step.decodeChar(ch) - (hostPos * hostFactor ^ hostOffset));
					hostPos++;
				}
				return arg0.contains(new String(decodedHost, 0, hostPos));
			}
			default:
				return null;
		}
	}

	public Object dispatch(int i, Object... var) {
		return handleVerify(i, var);
	}

	@Override
	public boolean verify(String arg0, SSLSession arg1) {
		// The cast unboxes the result, so a null from the default case would throw
		// NullPointerException here.
		return (boolean) handleVerify(68984, arg0, arg1);
	}
}
