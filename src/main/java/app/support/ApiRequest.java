/*
 * A Volley string request whose headers and form parameters are both built by the private
 * handleRequest. getHeaders and getParams each pass a fixed message number; the handler takes its
 * remainder modulo a value derived from PcgRandom.seedInt(), and the remainder picks a case. Each
 * map-building case fills a HashMap from the owner's stored value, credentials, device id and
 * session id; any other remainder falls through to the superclass's invoke. Both map-building
 * cases cast the owner to SettingFragment.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends CharsetStringRequest {

	/**
	 * Supplies the session id and the activity; both map-building cases also cast it to
	 * SettingFragment, so any other fragment type throws ClassCastException there.
	 */
	public final WebViewFragment owner;
	/**
	 * Chooses which of two decoders supplies the value of the last entry in the larger map.
	 */
	public final boolean secure;

	public ApiRequest(WebViewFragment owner, int method, String url, String params,
					  Response.Listener listener, Response.ErrorListener errorListener, boolean secure) {
		super(method, url, params, listener, errorListener);
		this.owner = owner;
		this.secure = secure;
	}

	private Object handleRequest(int message, Object... args) {
		// Only the remainder is used, so different message numbers can reach the same case; 13 and
		// 15 build maps, and every other remainder is delegated with the same arguments.
		int code = message % (0xf5e88ddb ^ PcgRandom.seedInt());
		Map<String, String> params;
		switch (code) {
			case 13: {
				params = new HashMap<String, String>();
				// Single-entry map: the stored value, under a name rebuilt one character at a time
				// below.
				String value = ((SettingFragment) owner).store.getValue();
				short first = (short) (RandomSource4.randomInt() ^ 0x2c17);
				short second = (short) (RandomSource4.randomInt() ^ 0x4231);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasNext()) {
					int encodedChar = cursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					// Each code point is shifted up by first + second + its position; with first
					// 5, second 7 and code point 60 at index 2, the result is 74 before
					// re-encoding.
					codes[index] = step.encodeChar(first + index + step.decodeChar(encodedChar) + second);
					index++;
				}
				params.put(new String(codes, 0, index), value);
				break;
			}
			case 15: {
				params = new HashMap<String, String>();

				String fixedName = TextDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x2ab0));
				short valueFirst = (short) (SlotStore.getSeed() ^ 0x49b7);
				short valueSecond = (short) (SlotStore.getSeed() ^ 0x480);
				int[] valueCodes = new int["".length()];
				StringCursor valueCursor = new StringCursor("");
				int valueIndex = 0;
				while (valueCursor.hasNext()) {
					int encodedChar = valueCursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					// Precedence gives decoded − (valueFirst + index) + valueSecond; 100 with
					// first 3 and second 10 at index 1 gives 106.
					valueCodes[valueIndex] = step.encodeChar(step.decodeChar(encodedChar) - (valueFirst + valueIndex) + valueSecond);
					valueIndex++;
				}
				params.put(fixedName, new String(valueCodes, 0, valueIndex));

				String username = ((SettingFragment) owner).config.getCredentials().username;
				params.put(LabelDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffbbca)), username);

				String password = ((SettingFragment) owner).config.getCredentials().password;
				short passwordFirst = (short) (RandomSource.nextInt2() ^ 0xffffe661);
				short passwordSecond = (short) (RandomSource.nextInt2() ^ 0xffff8046);
				int[] passwordCodes = new int["".length()];
				StringCursor passwordCursor = new StringCursor("");
				int passwordIndex = 0;
				while (passwordCursor.hasNext()) {
					int encodedChar = passwordCursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					passwordCodes[passwordIndex] = step.encodeChar(step.decodeChar(encodedChar)
							- (XorTable.values[passwordIndex % XorTable.values.length] ^ passwordIndex * passwordSecond + passwordFirst));
					passwordIndex++;
				}
				params.put(new String(passwordCodes, 0, passwordIndex), password);

				// getActivity() returns null while the fragment is detached, so this relies on the
				// fragment being attached.
				String androidId = DeviceInfo.getAndroidId(owner.getActivity());
				params.put(KeyDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x63f)), androidId);

				short nameFirst = (short) (RandomSource.nextInt2() ^ 0xffff87b1);
				short nameSecond = (short) (RandomSource.nextInt2() ^ 0xfffff926);
				int[] nameCodes = new int["".length()];
				StringCursor nameCursor = new StringCursor("");
				int nameIndex = 0;
				while (nameCursor.hasNext()) {
					int encodedChar = nameCursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					// * binds before ^, so the shift is (index × nameSecond) XOR nameFirst.
					nameCodes[nameIndex] = step.encodeChar(step.decodeChar(encodedChar) - (nameIndex * nameSecond ^ nameFirst));
					nameIndex++;
				}
				String constantName = new String(nameCodes, 0, nameIndex);
				short constantSeed = (short) (RandomSource2.nextInt() ^ 0x3723);
				int[] constantCodes = new int["".length()];
				StringCursor constantCursor = new StringCursor("");
				int constantIndex = 0;
				while (constantCursor.hasNext()) {
					int encodedChar = constantCursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					// Subtracts three times the seed plus the position.
					constantCodes[constantIndex] = step.encodeChar(step.decodeChar(encodedChar) - (constantSeed + constantSeed + constantSeed + constantIndex));
					constantIndex++;
				}
				params.put(constantName, new String(constantCodes, 0, constantIndex));

				String sessionValue = owner.session.getId();
				short sessionSeed = (short) (PcgRandom.seedInt() ^ 0xfffff701);
				int[] sessionCodes = new int["".length()];
				StringCursor sessionCursor = new StringCursor("");
				int sessionIndex = 0;
				while (sessionCursor.hasNext()) {
					int encodedChar = sessionCursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					// Adds (sessionSeed XOR index); seed 4 at index 1 adds 5.
					sessionCodes[sessionIndex] = step.encodeChar((sessionSeed ^ sessionIndex) + step.decodeChar(encodedChar));
					sessionIndex++;
				}
				params.put(new String(sessionCodes, 0, sessionIndex), sessionValue);

				// The value depends only on the secure flag; its key is rebuilt in the loop below.
				String secureValue = secure ? StringDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x246f))
						: JsDialogResponder.decodeString("", (short) (SeedSource.nextSeed() ^ 0xffffc8dc), (short) (SeedSource.nextSeed() ^ 0xffffe632));
				short secureFirst = (short) (MersenneTwister.nextInt() ^ 0x7b4);
				short secureSecond = (short) (MersenneTwister.nextInt() ^ 0x25d9);
				int[] secureCodes = new int["".length()];
				StringCursor secureCursor = new StringCursor("");
				int secureIndex = 0;
				while (secureCursor.hasNext()) {
					int encodedChar = secureCursor.nextChar();
					DecodeStep step = DecodeStep.select(encodedChar);
					int unicode = step.decodeChar(encodedChar);
					secureCodes[secureIndex] = step.encodeChar((XorTable.values[secureIndex % XorTable.values.length]
							^ secureFirst + secureFirst + secureIndex * secureSecond) + unicode);
					secureIndex++;
				}
				params.put(new String(secureCodes, 0, secureIndex), secureValue);
				break;
			}
			default:
				// The superclass's result is returned unchanged, so the casts in getHeaders and
				// getParams hold only if it is a string map.
				return super.invoke(code, args);
		}
		return params;
	}

	public Object dispatch(int i, Object... args) {
		return handleRequest(i, args);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Unchecked cast of whatever this message yields.
		return (Map<String, String>) handleRequest(484035);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Same unchecked cast, for the form body.
		return (Map<String, String>) handleRequest(177819);
	}

}
