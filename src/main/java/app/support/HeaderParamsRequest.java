package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class HeaderParamsRequest extends CharsetStringRequest {

    public final SettingFragment session;
    public final boolean secure;

        public HeaderParamsRequest(final SettingFragment session, int method, String url, String charset,
                                  Response.Listener listener, Response.ErrorListener errorListener,
                                  final boolean secure) {

                super(method, url, charset, listener, errorListener);
                this.session = session;
                this.secure = secure;
        }

        public static void resetCredential(float seed) {
                if (seed < 0 && Math.log(seed) > 0) {
                        if (new Float(seed).shortValue() <= BitmapLruCache.lastKnownSize)
                                DigestCipherInputStream.label = "";
                } else if (seed < Config2.label.length()){
                        DigestCipherInputStream.label = "";
                }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
                return (Map<String, String>) handle(64222);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
                return (Map<String, String>) handle(44464);
        }

		private Object handle(int key, Object ... params) {
        	int reduced = key % (0xf5e88ddb ^ PcgRandom.seedInt());
        	switch (reduced) {
        
        	case 13: {
                final Map<String, String> csrfHeader = new HashMap<String, String>();
                final String token = ((WebViewFragment) session).store.getToken();
                short offset = (short) (RandomSource.nextInt() ^ 0xffffb7bb);
                short shift = (short) (RandomSource.nextInt() ^ 0xffff8922);
                int[] keyChars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                        int c = reader.next();
                        CharShifter shifter = CharShifter.forChar(c);
                        keyChars[length] = shifter.fromIndex(shifter.toIndex(c) - (offset + length) + shift);
                        length++;
                }
                csrfHeader.put(new String(keyChars, 0, length), token);
                return csrfHeader;
        	}
        	case 15: {
                final Map<String, String> headers = new HashMap<String, String>();
                final String csrf = ((WebViewFragment) session).config.headerInfo().csrf;
                headers.put(KeyDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffe2b0)), csrf);
                final String userAgent = ((WebViewFragment) session).config.headerInfo().userAgent;
                short base = (short) (MersenneTwister.nextInt() ^ 0x32a9);
                short step = (short) (MersenneTwister.nextInt() ^ 0x1a0f);
                int[] agentKeyChars = new int["".length()];
                CodePointReader agentReader = new CodePointReader("");
                int agentLength = 0;
                while (agentReader.hasNext()) {
                        int c = agentReader.next();
                        CharShifter shifter = CharShifter.forChar(c);
                        agentKeyChars[agentLength] = shifter.fromIndex(shifter.toIndex(c)
                                        - (KeyTable.entries[agentLength % KeyTable.entries.length] ^ agentLength * step + base));
                        agentLength++;
                }
                headers.put(new String(agentKeyChars, 0, agentLength), userAgent);
                final String modeValue = secure ? SecureValueDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x919))
                                : PlainValueDecoder.decode("", (short) (RandomSource.nextInt() ^ 0xffff86d9),
                                                (short) (RandomSource.nextInt() ^ 0xffffc43b));
                headers.put(HeaderNameDecoder.decode("", (short) (IntegritySeed.value() ^ 0xffffbbec)), modeValue);

                final String deviceId = DeviceInfo.getAndroidId( session.getActivity());
                short deviceKey = (short) (IntegritySeed.value() ^ 0xffffa95a);
                int[] deviceKeyChars = new int["".length()];
                CodePointReader deviceReader = new CodePointReader("");
                int deviceLength = 0;
                while (deviceReader.hasNext()) {
                        int c = deviceReader.next();
                        CharShifter shifter = CharShifter.forChar(c);
                        deviceKeyChars[deviceLength] = shifter.fromIndex((deviceKey ^ deviceLength) + shifter.toIndex(c));
                        deviceLength++;
                }
                headers.put(new String(deviceKeyChars, 0, deviceLength), deviceId);
                headers.put(ParamKeyDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff9bc3)),
                                ParamValueDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffaab2),
                                                (short) (SeedTable.getIntSeed() ^ 0xffffa11d)));
                String carrierName = DeviceInfo.getCarrierName(session.getActivity());
                short carrierBase = (short) (SeedTable.getIntSeed() ^ 0xffff9bc2);
                short carrierStep = (short) (SeedTable.getIntSeed() ^ 0xfffff328);
                int[] carrierKeyChars = new int["".length()];
                CodePointReader carrierReader = new CodePointReader("");
                int carrierLength = 0;
                while (carrierReader.hasNext()) {
                        int c = carrierReader.next();
                        CharShifter shifter = CharShifter.forChar(c);
                        int index = shifter.toIndex(c);
                        carrierKeyChars[carrierLength] = shifter.fromIndex((KeyTable.entries[carrierLength % KeyTable.entries.length]
                                        ^ carrierBase + carrierBase + carrierLength * carrierStep) + index);
                        carrierLength++;
                }
                headers.put(new String(carrierKeyChars, 0, carrierLength), carrierName);
                return headers;
        	}
        	default:
        		return super.invoke(reduced, params);
        	}
		}

	public Object dispatch(int key, Object... params) {
		return handle(key, params);
	}
}
