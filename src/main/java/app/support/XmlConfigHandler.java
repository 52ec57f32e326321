/*
 * A SAX handler that fills a CompositeId from three child elements. A start tag with a matching
 * name creates a new result, and each matching end tag stores its element's trimmed text in one
 * part. Both callbacks pass through a remainder-keyed handler that calls the base class first and
 * hands unknown remainders to super.dispatch. getInstance separately reads a static field,
 * choosing the class and field by decoded names.
 */
package app.support;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XmlConfigHandler extends XmlHandlerBase<CompositeId> {

	// 리플렉션으로 정적 필드 값을 읽는다
	public static AppConfig2 getInstance() {
		AppConfig2 instance = null;
		String classPath = StringDecoder.decode(
			"",
			(short) (SeedProvider.nextSeed() ^ 0xffffed50)
		);
		int fieldSeed = RandomSource.nextInt2() ^ 0xa638ad4b;
		int mask = RandomSource2.nextInt();
		short first = (short) (fieldSeed ^ MersenneTwister.nextInt());
		short second = (short) (MersenneTwister.nextInt() ^ 0xf15c5dfd ^ mask);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int encodedChar = cursor.nextChar();
			DecodeStep step = DecodeStep.select(encodedChar);
			int unicode = step.decodeChar(encodedChar);
			codes[index] = step.encodeChar(first + index + unicode - second);
			index++;
		}
		String fieldName = new String(codes, 0, index);
		// 리플렉션
		try {
			// Any failure, from a missing class or field to a failed cast to AppConfig2, is caught
			// and yields null.
			Class<?> cls = Class.forName(classPath);
			Field field = cls.getDeclaredField(fieldName);
			// setAccessible allows a private field to be read; the null receiver requires the
			// field to be static.
			field.setAccessible(true);
			Object value = field.get(null);
			instance = (AppConfig2) value;
		} catch (Throwable e) {
			instance = null;
		}
		return instance;
	}

	private Object handleElement(int opcode, Object... args) {
		try {
			int code = opcode % (0xf5e88ddb ^ PcgRandom.seedInt());
			switch (code) {
				case 4532: {
					String uri = (String) args[0];
					String localName = (String) args[1];
					String qName = (String) args[2];
					Attributes attributes = (Attributes) args[3];
					super.startElement(uri, localName, qName, attributes);
					// A matching start tag discards any earlier result and starts a fresh one.
					if (localName.equals(ObfuscatedStrings.decodeString(
						"",
						(short) (RandomSource.nextInt2() ^ 0xffff81fa),
						(short) (RandomSource.nextInt2() ^ 0xffffdaa7)
					))) {
						//result entity init
						result = new CompositeId();
					}
					return null;
				}
				case 965: {
					String uri = (String) args[0];
					String localName = (String) args[1];
					String qName = (String) args[2];
					super.endElement(uri, localName, qName);
					short first = (short) (MersenneTwister.nextInt() ^ 0x6580);
					short second = (short) (MersenneTwister.nextInt() ^ 0x353b);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int encodedChar = cursor.nextChar();
						DecodeStep step = DecodeStep.select(encodedChar);
						int unicode = step.decodeChar(encodedChar);
						// ^ binds looser than + and *, so each code point gains table[index mod
						// length] XOR (2 × first + index × second).
						codes[index] = step.encodeChar((XorTable.values[index % XorTable.values.length] ^ first + first + index * second) + unicode);
						index++;
					}
					String key = new String(codes, 0, index);
					// The checks run in order and the first case-insensitive match wins; result
					// must already exist from a start tag, or the setter call throws
					// NullPointerException.
					if (localName.equalsIgnoreCase(key)) {
						//결과 엔터티에 셋
						result.setThirdPart(text.trim());
					} else {
						String value = CommonObjects.mixChars(
							"",
							(short) (SlotStore.getSeed() ^ 0x7afe),
							(short) (SlotStore.getSeed() ^ 0x7b8e)
						);
						if (localName.equalsIgnoreCase(value)) {
							result.setFirstPart(text.trim());
						} else {
							String name = StringDecoder3.decode(
								"",
								(short) (RandomSource4.randomInt() ^ 0x503f)
							);
							if (localName.equalsIgnoreCase(name)) {
								result.setSecondPart(text.trim());
							}
						}
					}
					return null;
				}
				default:
					// Unrecognised remainders go to the base handler with the same arguments.
					return super.dispatch(code, args);
			}
		} catch (Throwable thrown) {
			// Rethrows any Throwable, checked ones included, without wrapping it.
			throw rethrow(thrown);
		}
	}

	@Override
	public Object dispatch(int i, Object... args) {
		return handleElement(i, args);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		handleElement(14410, uri, localName, qName, attributes);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		handleElement(242976, uri, localName, qName);
	}

	// 검사 예외를 선언 없이 그대로 다시 던진다
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original exception propagates; the
		// RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
