package app.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class FilteredLineEnumeration implements Enumeration<String> {
    public Iterator<String> it;
    public HashSet<String> entries;

    public FilteredLineEnumeration() {
        int tweak = TweakSource.value() ^ 0x5404b67f;
        short key = (short) (BiasSource.value() ^ tweak);
        short step = (short) (BiasSource.value() ^ 0x311a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.of(cp);
            int value = codec.toValue(cp);
            codes[n] = codec.fromValue((key ^ (n * step)) + value);
            n++;
        }
        String path = new String(codes, 0, n);
        readFilteredLines(path);
    }

    public FilteredLineEnumeration(String path) {
        readFilteredLines(path);
    }

    public static void xorBytes(byte[] target, int targetOffset, byte[] source, int sourceOffset, int length) {
        for (int i = 0; i < length; i++)
            target[targetOffset + i] ^= source[sourceOffset + i];
    }

    // Collects the eighth field (without its first character) of every line whose field starts with the expected prefix
    public void readFilteredLines(String path) {
        entries = new HashSet<>();
        try (FileReader fileReader = new FileReader(new File(path));
             BufferedReader br = new BufferedReader(fileReader)) {
            String line;
            while ((line = br.readLine()) != null) {
                short key = (short) (MaskSource.value() ^ 0x5fd8);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    GlyphCodec codec = GlyphCodec.of(cp);
                    int value = codec.toValue(cp);
                    codes[n] = codec.fromValue(value - (key + n));
                    n++;
                }
                String separator = new String(codes, 0, n);
                String[] split = line.split(separator);
                if (split.length < 0x8) {
                    continue;
                }
                String prefix = PairKeyDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff96f4),
                        (short) (PcgRandom.seedInt() ^ 0xffff9dcf));
                if (!split[0x7].startsWith(prefix)) {
                    continue;
                }
                entries.add(split[0x7].substring(0x1));
            }
        } catch (Throwable e) {
        }
        it = entries.iterator();
    }

    @Override
    public boolean hasMoreElements() {
        return it.hasNext();
    }

    @Override
    public String nextElement() {
        return it.next();
    }
}
