/*
 * Holds a flat set of build, file, host and member values as public fields, and renders a chosen
 * subset of them as one text through toString. toString passes a fixed key to buildText, which
 * builds text only when that key's remainder against a seed-derived divisor is 4658, and returns
 * null otherwise. The text between fields is produced at runtime by per-character loops, each
 * shifting every character by its own key-and-position offset. The static decode methods apply the
 * same kind of character shifting for other classes, and HM is a second name for the two-argument
 * form.
 */
package app.support;

public class BuildInfo {
    /**
     * These are public mutable fields with no checks, and buildText reads them at call time, so
     * toString reflects whatever values are set when it runs.
     */
    public boolean enabled;
    public String label;
    public String tagName;
    public String versionTag;
    public String queryText;
    public String buildDate;
    public String channel;
    public String license;
    public String keyName;
    public int level;
    public String comment;
    public String authorName;
    public String header;
    public boolean verified;
    public boolean trimmed;
    public String revision;
    public String region;
    public String fileName;
    public String pathText;
    public String hostName;
    public String sourceUrl;
    public String signature;
    // The member and login fields the screens read from the server's answer.
    public String memberNo;
    public String memberGrade;
    public String memberType;
    public String memberName;
    public String memberKey;
    /**
     * customerId, loginToken and urlText, like the member fields above, are never read by
     * buildText, so they never appear in toString's text.
     */
    public String customerId;
    public String loginToken;
    public String urlText;

    /**
     * Shifts each character of text down by twice key plus the character's position. Each
     * character selects its own DecodeStep, which maps it into a value and back, so the
     * subtraction works on the decoded value rather than on the raw char.
     */
    public static String decode(String text, short key) {
        int[] codes = new int[text.length()];
        StringCursor cursor = new StringCursor(text);
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep selectedStep = DecodeStep.select(ch);
            int value = selectedStep.decodeChar(ch);
            // The offset starts at twice key as an int, so a negative short key gives a negative
            // offset and the later subtraction moves values upward.
            int offset = key + key;
            int carry = index;
            // adds the index to the offset bit by bit
            while (carry != 0) {
                // With key 3 and index 2, offset 6 and carry 2 give sum 4 and carry 4, then sum 0
                // and carry 8, then sum 8 and carry 0, so offset ends at 8, which is 6 + 2.
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // The shifted value goes back through the same DecodeStep that read the character.
            codes[index] = selectedStep.encodeChar(value - offset);
            index++;
        }
        // codes is sized by text.length(), and index counts the characters actually produced, so
        // only the filled prefix becomes the result.
        return new String(codes, 0, index);
    }

    /**
     * The switch divisor mixes a constant with Objects.seedInt(), so which keys reach case 4658
     * depends on that seed, and every other remainder returns null.
     */
    private Object buildText(int key, Object ... parameters) {
        switch (key % (0xF5E88DDB ^ Objects.seedInt())) {
            case 4658: {
                // Fields are appended in a fixed order: license, keyName, tagName, pathText,
                // versionTag, fileName, buildDate, queryText, channel, label, level, authorName,
                // header, verified, trimmed, enabled, hostName, sourceUrl, signature, revision and
                // region, each followed by a piece of text decoded just before it is appended, so
                // reordering these appends changes the output layout.
                StringBuilder sb = new StringBuilder(StringDecoder2.decode("", (short) (SeedTable.getIntSeed() ^ 0xFFFFEF46), (short) (SeedTable.getIntSeed() ^ 0xFFFF9D26))).append(this.license)
                        .append(DrawableIds.mixChars("", (short) (Generator.nextInt2() ^ 0x308A), (short) (Generator.nextInt2() ^ 0x240)))
                        .append(this.keyName);
                // Each inline loop like this one decodes one piece of text with its own offset
                // rule, and here character n is shifted down by c + n.
                short c = (short) (RandomSource.nextInt2() ^ 0xFFFFC210);
                int[] nArray = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int n = 0;
                while (stringCursor.hasNext()) {
                    int ch = stringCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    nArray[n] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (c + n));
                    n++;
                }
                StringBuilder sb2 = sb.append(new String(nArray, 0, n)).append(this.tagName)
                        .append(CentralDirectory.decodeString("", (short) (Objects.seedInt() ^ 0xFFFFAE01), (short) (Objects.seedInt() ^ 0xFFFFF123)))
                        .append(this.pathText);
                short s2 = (short) (Generator.nextInt2() ^ 0x2452);
                int[] nArray3 = new int["".length()];
                StringCursor stringCursor2 = new StringCursor("");
                int n2 = 0;
                while (stringCursor2.hasNext()) {
                    int ch = stringCursor2.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // This loop shifts upward instead, adding s2 plus the position to each decoded
                    // value.
                    nArray3[n2] = decodeStep.encodeChar(s2 + n2 + decodeStep.decodeChar(ch));
                    n2++;
                }
                StringBuilder sb3 = sb2.append(new String(nArray3, 0, n2)).append(this.versionTag)
                        .append(StringDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xFFFF92BB)))
                        .append(this.fileName);
                short s5 = (short) (Registrar.getRandomKey() ^ 0x5E19);
                int[] nArray4 = new int["".length()];
                StringCursor stringCursor3 = new StringCursor("");
                int n3 = 0;
                while (stringCursor3.hasNext()) {
                    int ch = stringCursor3.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // The offset here is three times s5 plus the position, added to each
                    // character.
                    nArray4[n3] = decodeStep.encodeChar(s5 + s5 + s5 + n3 + decodeStep.decodeChar(ch));
                    n3++;
                }
                StringBuilder sb4 = sb3.append(new String(nArray4, 0, n3)).append(this.buildDate)
                        .append(LineEnumeration.decodeText("", (short) (Objects.seedInt() ^ 0xFFFFDD43), (short) (Objects.seedInt() ^ 0xFFFFAAB5)))
                        .append(this.queryText);
                short s10 = (short) (Helpers.nextInt() ^ 0x4E92);
                int[] nArray6 = new int["".length()];
                StringCursor stringCursor4 = new StringCursor("");
                int n4 = 0;
                while (stringCursor4.hasNext()) {
                    int ch = stringCursor4.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // KeyTable.table is indexed by position modulo its length, so a text longer
                    // than the table reuses its entries cyclically, and the entry is XORed with
                    // s10 + n4 because + binds tighter than ^.
                    nArray6[n4] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (KeyTable.table[n4 % KeyTable.table.length] ^ s10 + n4));
                    n4++;
                }
                // level is an int and is appended in decimal, and the plain decode call is this
                // class's two-argument form.
                StringBuilder sb5 = sb4.append(new String(nArray6, 0, n4)).append(this.channel)
                        .append(StringUnmasker.unmask("", (short) (Registrar.getRandomKey() ^ 0x592E), (short) (Registrar.getRandomKey() ^ 0x38BD)))
                        .append(this.label).append(decode("", (short) (Helpers.nextInt() ^ 0x16F3))).append(this.level);
                short s13 = (short) (Objects.seedInt() ^ 0xFFFFBB92);
                short s14 = (short) (Objects.seedInt() ^ 0xFFFFCD6F);
                int[] nArray7 = new int["".length()];
                StringCursor stringCursor5 = new StringCursor("");
                int n5 = 0;
                while (stringCursor5.hasNext()) {
                    int ch = stringCursor5.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // Because of operator precedence, the mask is table[n5 % length] ^ ((n5 * s14)
                    // + s13).
                    nArray7[n5] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (KeyTable.table[n5 % KeyTable.table.length] ^ n5 * s14 + s13));
                    n5++;
                }
                StringBuilder sb6 = sb5.append(new String(nArray7, 0, n5)).append(this.authorName)
                        .append(IntroRequest.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xFFFFC8E9)))
                        .append(this.header);
                short s15 = (short) (Helpers.nextInt() ^ 0x20FE);
                short s16 = (short) (Helpers.nextInt() ^ 0x79FD);
                int[] nArray8 = new int["".length()];
                StringCursor stringCursor6 = new StringCursor("");
                int n6 = 0;
                while (stringCursor6.hasNext()) {
                    int ch = stringCursor6.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // The mask (n6 * s16) ^ s15 is subtracted from each decoded value.
                    nArray8[n6] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (n6 * s16 ^ s15));
                    n6++;
                }
                // verified, trimmed and enabled are booleans, so they are appended as true or
                // false.
                StringBuilder sb7 = sb6.append(new String(nArray8, 0, n6)).append(this.verified)
                        .append(CertCallbackHandler.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xFFFFEC55)))
                        .append(this.trimmed);
                short s17 = (short) (Generator.nextInt2() ^ 0x60BC);
                int[] nArray9 = new int["".length()];
                StringCursor stringCursor7 = new StringCursor("");
                int n7 = 0;
                while (stringCursor7.hasNext()) {
                    int ch = stringCursor7.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // The parentheses force the XOR of s17 with the position before the addition.
                    nArray9[n7] = decodeStep.encodeChar((s17 ^ n7) + decodeStep.decodeChar(ch));
                    n7++;
                }
                StringBuilder sb8 = sb7.append(new String(nArray9, 0, n7)).append(this.enabled)
                        .append(DialogClickListener2.decodeString("", (short) (Objects.seedInt() ^ 0xFFFFE192)))
                        .append(this.hostName)
                        .append(JsDialogResponder.decodeString("", (short) (Objects.seedInt() ^ 0xFFFFDAB9), (short) (Objects.seedInt() ^ 0xFFFFBB7E)))
                        .append(this.sourceUrl)
                        .append(StringDecoder2.decode("", (short) (Registrar.getRandomKey() ^ 0x7D27), (short) (Registrar.getRandomKey() ^ 0x40D)))
                        .append(this.signature);
                short s18 = (short) (SeedTable.getIntSeed() ^ 0xFFFFD1E4);
                short s19 = (short) (SeedTable.getIntSeed() ^ 0xFFFF86EB);
                int[] nArray10 = new int["".length()];
                StringCursor stringCursor8 = new StringCursor("");
                int n8 = 0;
                while (stringCursor8.hasNext()) {
                    int ch = stringCursor8.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // Uses the same multiply-then-XOR rule as an earlier loop, but the mask is
                    // added instead of subtracted.
                    nArray10[n8] = decodeStep.encodeChar((n8 * s19 ^ s18) + decodeStep.decodeChar(ch));
                    n8++;
                }
                StringBuilder sb9 = sb8.append(new String(nArray10, 0, n8)).append(this.revision)
                        .append(StringDecoder3.decode("", (short) (SlotStore.getSeed() ^ 0x5C17)))
                        .append(this.region);
                short s21 = (short) (MixedRandomSource.nextInt3() ^ 0xFFFFBB7E);
                short s23 = (short) (MixedRandomSource.nextInt3() ^ 0xFFFF8562);
                int[] nArray15 = new int["".length()];
                StringCursor stringCursor9 = new StringCursor("");
                int n9 = 0;
                while (stringCursor9.hasNext()) {
                    int ch = stringCursor9.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    // Subtracts s21 + n9 and then s23, a total downward shift of s21 + s23 + n9.
                    nArray15[n9] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (s21 + n9) - s23);
                    n9++;
                }
                return sb9.append(new String(nArray15, 0, n9)).toString();
            }
            default: {
                // Any key whose remainder is not 4658 yields null.
                return null;
            }
        }
    }

    public Object dispatch(int key, Object ... parameters) {
        // Public entry to buildText, subject to the same remainder rule on key.
        return this.buildText(key, parameters);
    }

    @Override
    public String toString() {
        // The fixed key 83682 still goes through buildText's remainder check, so the cast result
        // is null whenever the seed makes that remainder differ from 4658.
        return (String)this.buildText(83682, new Object[0]);
    }

    public static String HM(String text, short key) {
        // Gives the same result as the two-argument decode.
        return decode(text, key);
    }

    /**
     * Passes text and both shorts unchanged to TextDecoder.decode.
     */
    public static String decode(String text, short key, short offset) {
        return TextDecoder.decode(text, key, offset);
    }
}
