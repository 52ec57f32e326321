/*
 * Holds three public string parts with getters and setters, and renders a text form that joins
 * only the first and third parts between computed fragments. It also offers a static
 * byte-to-unsigned-int helper.
 */
package app.support;

public class CompositeId {
    public String firstPart;
    public String secondPart;
    public String thirdPart;

    public String getFirstPart() {
        return firstPart;
    }

    public String getSecondPart() {
        return secondPart;
    }

    public String getThirdPart() {
        return thirdPart;
    }

    public void setFirstPart(String firstPart) {
        this.firstPart = firstPart;
    }

    public void setSecondPart(String secondPart) {
        this.secondPart = secondPart;
    }

    public void setThirdPart(String thirdPart) {
        this.thirdPart = thirdPart;
    }

    /**
     * Masking with 0xFF removes the sign extension that widening a byte to int applies, so the
     * result lies in 0..255; for example (byte) -1 gives 255 and (byte) 0x80 gives 128.
     */
    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Builds a prefix from the code-point loop, then appends firstPart, a computed fragment,
     * thirdPart and a final fragment. secondPart never appears in the result, and a null part is
     * appended as the text null.
     */
    @Override
    public String toString() {
        // decode the obfuscated string
        short key = (short) (VO.qM() ^ 0xffffa288);
        int[] codes = new int["".length()];
        Xn source = new Xn("");
        int length = 0;
        while (source.qh()) {
            int ch = source.Kh();
            Gn glyph = Gn.qM(ch);
            codes[length] = glyph.Ov(key + length + glyph.hv(ch));
            length++;
        }
        // Only the first length entries of codes become characters, so the prefix is as long as
        // the number of loop passes.
        String prefix = new String(codes, 0, length);
        return new StringBuilder(prefix).append(getFirstPart())
                .append(xv.zM("", (short) (XH.qM() ^ 0x7ca1))).append(getThirdPart())
                .append(KR.XM("", (short) (VO.qM() ^ 0xffffaf50))).toString();
    }
}
