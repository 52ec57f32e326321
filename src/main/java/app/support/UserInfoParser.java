/*
 * Fills one PatternSearcher from SAX callbacks. startElement creates the result on the first
 * element and keeps reusing it. endElement compares each closing tag's local name, ignoring case,
 * against a fixed series of names built at run time. The first match copies the trimmed inherited
 * text into one field, parsing numbers and dates where that field needs them. Both callbacks and
 * the public dispatch share handleElement, which hands unmatched branches to the base class.
 */
package app.support;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX XML 파서로 읽은 엘리먼트 값을 {@link PatternSearcher}에 저장하여 반환한다.
 */
public class UserInfoParser extends XmlHandlerBase<PatternSearcher> {

	/**
	 * Built once in the constructor by shifting each character down by keySeed XOR its index.
	 */
	private final String key;

	public UserInfoParser() {
		short keySeed = (short) (PcgRandom.seedInt() ^ 0xffff969e);
		int[] keyCodes = new int["".length()];
		CharIterator keyReader = new CharIterator("");
		int keyLength = 0;
		while (keyReader.hasNext()) {
			int ch = keyReader.next();
			CharCodec codec = CharCodec.of(ch);
			keyCodes[keyLength] = codec.fromCode(codec.toCode(ch) - (keySeed ^ keyLength));
			keyLength++;
		}
		key = new String(keyCodes, 0, keyLength);
	}

	private Object handleElement(int id, Object... args) {
		try {
			// The remainder modulo a value mixed from PcgRandom.seedInt() picks the branch.
			// Handled branches return null, and any other remainder goes to the base class as that
			// remainder, not the original id.
			int caseId = id % (0xf5e88ddb ^ PcgRandom.seedInt());
			switch (caseId) {
				case 965: {
					String uri = (String) args[0];
					String localName = (String) args[1];
					// The base class sees the end tag before any field is set from the text.
					super.endElement(uri, localName, (String) args[2]);

					SimpleDateFormat sd = new SimpleDateFormat(ObfuscatedStrings.decodeString("", (short) (RandomSource.nextInt() ^ 0xce), (short) (RandomSource.nextInt() ^ 0x7290)), Locale.KOREA);

					// 태그 이름은 난독화된 문자열을 복호화해서 비교한다
					short pathSeed = (short) (MersenneTwister.nextInt() ^ 0x776c);
					int[] pathCodes = new int["".length()];
					CharIterator pathReader = new CharIterator("");
					int pathLength = 0;
					while (pathReader.hasNext()) {
						int ch = pathReader.next();
						CharCodec codec = CharCodec.of(ch);
						// Each tag name below comes from its own per-character shift. Here the
						// shift is the KeyTable entry at the index modulo the table length, XORed
						// with pathSeed plus the index.
						pathCodes[pathLength] = codec.fromCode(codec.toCode(ch) - (KeyTable.values[pathLength % KeyTable.values.length] ^ pathSeed + pathLength));
						pathLength++;
					}
					if (localName.equalsIgnoreCase(new String(pathCodes, 0, pathLength))) {
						// Checks run in a fixed order and break on the first match, so one closing
						// tag sets at most one field.
						result.path = text.trim();
						break;
					}

					short noteSeed = (short) (MersenneTwister.nextInt() ^ 0x53fa);
					short noteOffset = (short) (MersenneTwister.nextInt() ^ 0x1b8c);
					int[] noteCodes = new int["".length()];
					CharIterator noteReader = new CharIterator("");
					int noteLength = 0;
					while (noteReader.hasNext()) {
						int ch = noteReader.next();
						CharCodec codec = CharCodec.of(ch);
						noteCodes[noteLength] = codec.fromCode(codec.toCode(ch) - (noteSeed + noteLength) + noteOffset);
						noteLength++;
					}
					if (localName.equalsIgnoreCase(new String(noteCodes, 0, noteLength))) {
						result.note = text.trim();
						break;
					}

					if (localName.equalsIgnoreCase(StringDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x35b4)))) {
						result.label = text.trim();
						break;
					}

					short enabledSeed = (short) (SeedTable.getIntSeed() ^ 0xffffa598);
					short enabledStep = (short) (SeedTable.getIntSeed() ^ 0xffffb8f0);
					int[] enabledCodes = new int["".length()];
					CharIterator enabledReader = new CharIterator("");
					int enabledLength = 0;
					while (enabledReader.hasNext()) {
						int ch = enabledReader.next();
						CharCodec codec = CharCodec.of(ch);
						// The shift is the KeyTable entry XORed with index times enabledStep plus
						// enabledSeed, since + binds tighter than ^.
						enabledCodes[enabledLength] = codec.fromCode(codec.toCode(ch) - (KeyTable.values[enabledLength % KeyTable.values.length] ^ enabledLength * enabledStep + enabledSeed));
						enabledLength++;
					}
					if (localName.equalsIgnoreCase(new String(enabledCodes, 0, enabledLength))) {
						String value = text.trim();
						short valueSeed = (short) (SaltSource.nextInt() ^ 0xffffaff1);
						int[] valueCodes = new int["".length()];
						CharIterator valueReader = new CharIterator("");
						int valueLength = 0;
						while (valueReader.hasNext()) {
							int ch = valueReader.next();
							CharCodec codec = CharCodec.of(ch);
							int code = codec.toCode(ch);
							valueCodes[valueLength] = codec.fromCode((KeyTable.values[valueLength % KeyTable.values.length] ^ valueSeed + valueSeed + valueLength) + code);
							valueLength++;
						}
						// enabled becomes true only when the trimmed text equals the built string
						// exactly, case included; any other text gives false.
						result.enabled = value.equals(new String(valueCodes, 0, valueLength)) ?  true : false;
						break;
					}

					short createdSeed = (short) (SaltSource.nextInt() ^ 0xffffd9f7);
					short createdStep = (short) (SaltSource.nextInt() ^ 0xffff8f06);
					int[] createdCodes = new int["".length()];
					CharIterator createdReader = new CharIterator("");
					int createdLength = 0;
					while (createdReader.hasNext()) {
						int ch = createdReader.next();
						CharCodec codec = CharCodec.of(ch);
						createdCodes[createdLength] = codec.fromCode(codec.toCode(ch) - (createdLength * createdStep ^ createdSeed));
						createdLength++;
					}
					// The match is stored first so that logTag can be built before branching. The
					// created, updated and name branches all need logTag.
					boolean isCreatedTag = localName.equalsIgnoreCase(new String(createdCodes, 0, createdLength));

					short logTagSeed = (short) (PcgRandom.seedInt() ^ 0xffffbf21);
					int[] logTagCodes = new int["".length()];
					CharIterator logTagReader = new CharIterator("");
					int logTagLength = 0;
					while (logTagReader.hasNext()) {
						int ch = logTagReader.next();
						CharCodec codec = CharCodec.of(ch);
						logTagCodes[logTagLength] = codec.fromCode(codec.toCode(ch) - (logTagSeed + logTagSeed + logTagSeed + logTagLength));
						logTagLength++;
					}
					String logTag = new String(logTagCodes, 0, logTagLength);

					if (isCreatedTag) {
						// createdTime starts at the current time, so empty or unparseable text
						// leaves it at the moment the tag closed.
						result.createdTime = Calendar.getInstance();
						if ( !text.trim().isEmpty() ) {
							try {
								// A parse failure is logged through GetRandomJs.logError as logTag
								// plus a built prefix and the exception text, then printed.
								// Parsing of the document continues.
								result.createdTime.setTime(sd.parse(text.trim()));
							} catch (Exception e) {
								short errorSeed = (short) (RandomSource2.nextInt() ^ 0x5a14);
								int[] errorCodes = new int["".length()];
								CharIterator errorReader = new CharIterator("");
								int errorLength = 0;
								while (errorReader.hasNext()) {
									int ch = errorReader.next();
									CharCodec codec = CharCodec.of(ch);
									errorCodes[errorLength] = codec.fromCode((errorSeed ^ errorLength) + codec.toCode(ch));
									errorLength++;
								}
								String errorPrefix = new String(errorCodes, 0, errorLength);
								GetRandomJs.logError(logTag, errorPrefix + e.toString());
								e.printStackTrace();
							}
						}
						break;
					}

					short updatedSeed = (short) (RandomSource.nextInt() ^ 0x490f);
					int[] updatedCodes = new int["".length()];
					CharIterator updatedReader = new CharIterator("");
					int updatedLength = 0;
					while (updatedReader.hasNext()) {
						int ch = updatedReader.next();
						CharCodec codec = CharCodec.of(ch);
						updatedCodes[updatedLength] = codec.fromCode(codec.toCode(ch) - (updatedSeed ^ updatedLength));
						updatedLength++;
					}
					if (localName.equalsIgnoreCase(new String(updatedCodes, 0, updatedLength))) {
						// Works like the created branch: current time first, then the parsed date
						// when text is present, with failures logged under the same logTag.
						result.updatedTime = Calendar.getInstance();
						if ( !text.trim().isEmpty() ) {
							try {
								result.updatedTime.setTime(sd.parse(text.trim()));
							} catch (Exception e) {
								GetRandomJs.logError(logTag, JsDialogResponder.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x7852), (short) (MersenneTwister.nextInt() ^ 0x631e)) + e.toString());
								e.printStackTrace();
							}
						}
						break;
					}

					if (localName.equalsIgnoreCase(StringDecoder2.decode("", (short) (PcgRandom.seedInt() ^ 0xffffca71), (short) (PcgRandom.seedInt() ^ 0xfffffebf)))) {
						// Integer.parseInt trims nothing itself, so ' 12 ' is stored as 12 only
						// because of trim(). Blank or non-numeric text throws
						// NumberFormatException, which leaves endElement unchanged through
						// sneakyThrow.
						result.minCount = Integer.parseInt(text.trim());
						break;
					}

					short tagSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffffe82c);
					short tagStep = (short) (MixedRandomSource.nextInt3() ^ 0xffffe4e5);
					int[] tagCodes = new int["".length()];
					CharIterator tagReader = new CharIterator("");
					int tagLength = 0;
					while (tagReader.hasNext()) {
						int ch = tagReader.next();
						CharCodec codec = CharCodec.of(ch);
						tagCodes[tagLength] = codec.fromCode((tagLength * tagStep ^ tagSeed) + codec.toCode(ch));
						tagLength++;
					}
					if (localName.equalsIgnoreCase(new String(tagCodes, 0, tagLength))) {
						result.tag = text.trim();
						break;
					}

					short nameSeed = (short) (SaltSource.nextInt() ^ 0xffff9949);
					int[] nameCodes = new int["".length()];
					CharIterator nameReader = new CharIterator("");
					int nameLength = 0;
					while (nameReader.hasNext()) {
						int ch = nameReader.next();
						CharCodec codec = CharCodec.of(ch);
						nameCodes[nameLength] = codec.fromCode(codec.toCode(ch) - (nameSeed + nameLength));
						nameLength++;
					}
					if (localName.equalsIgnoreCase(new String(nameCodes, 0, nameLength))) {
						result.name = text.trim();

						String logMsg = BuildInfo.decode("", (short) (RandomSource4.randomInt() ^ 0x29be), (short) (RandomSource4.randomInt() ^ 0x489d)) + result.name;
						// The stored name is also reported under logTag through
						// DateSelectListener.report, after a built prefix.
						DateSelectListener.report(logTag, logMsg);
						break;
					}

					short maxLengthSeed = (short) (RandomSource.nextInt() ^ 0x29cb);
					int[] maxLengthCodes = new int["".length()];
					CharIterator maxLengthReader = new CharIterator("");
					int maxLengthCount = 0;
					while (maxLengthReader.hasNext()) {
						int ch = maxLengthReader.next();
						CharCodec codec = CharCodec.of(ch);
						maxLengthCodes[maxLengthCount] = codec.fromCode(maxLengthSeed + maxLengthCount + codec.toCode(ch));
						maxLengthCount++;
					}
					if (localName.equalsIgnoreCase(new String(maxLengthCodes, 0, maxLengthCount))) {
						// Uses the same parsing rule as minCount. The last check, bufferSize,
						// needs no break of its own because the shared break follows it.
						result.maxLength = Integer.parseInt(text.trim());
						break;
					}

					if (localName.equalsIgnoreCase(LineEnumeration.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x477)))) {
						result.bufferSize = Integer.parseInt(text.trim());
					}
					break;
				}
				case 4532:
					// Start tags go to the base class first. The result is created only while it
					// is null, so later start tags keep filling the same object.
					super.startElement((String) args[0], (String) args[1], (String) args[2], (Attributes) args[3]);

					if (result == null) {
						//파싱이 시작되면 new PatternSearcher()를 result로 치환
						result = new PatternSearcher();
					}
					break;
				default:
					return super.dispatch(caseId, args);
			}
			return null;
		} catch (Throwable thrown) {
			// Any Throwable, SAXException included, leaves unchanged through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public Object dispatch(int id, Object... args) {
		return handleElement(id, args);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// The four SAX arguments go into the varargs array in the order the start-tag branch reads
		// them.
		handleElement(414469, uri, localName, qName, attributes);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// The three arguments arrive in the order the end-tag branch casts them: uri, localName,
		// then qName.
		handleElement(154074, uri, localName, qName);
	}

	// 검사 예외를 선언 없이 그대로 다시 던진다
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure turns the cast into a no-op, so the caught object is thrown as is and this
		// method never returns.
		throw (T) thrown;
	}

}
