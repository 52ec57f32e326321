/*
 * Collects a set of string entries and enumerates them. The entries come either from the lines of
 * a file whose path is computed in the no-argument constructor, or from a string split on a
 * computed delimiter. Every raw line passes through addEntry, which splits it, drops short lines,
 * rebuilds a value from selected parts and may cut it after a marker. Entries live in a HashSet,
 * so duplicates collapse and enumeration order is not line order. Each loader replaces the set and
 * only then creates the iterator, so enumeration covers only the latest load.
 */
package app.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class LineEnumeration implements Enumeration<String> {

    /**
     * This is assigned only at the end of a load, so hasMoreElements and nextElement need a
     * completed load first.
     */
    public Iterator<String> iterator;
    public HashSet<String> entries;

    /**
     * Derives base and step from seeds, builds the path and reads that file. An IOException from
     * the read propagates out of the constructor.
     */
    public LineEnumeration() throws IOException {
        int firstKey = MersenneTwister.seed() ^ 0x72128b1;
        int secondSeed = MersenneTwister.seed();
        int secondKey = 0x516ffa6f ^ 0x564ec09e;
        short base = (short) (SlotStore.seed() ^ firstKey);
        short step = (short) (SlotStore.seed() ^ (secondKey ^ secondSeed));
        // decode the path of the file to read
        int[] pathChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep decodeStep = DecodeStep.select(ch);
            int decoded = decodeStep.decodeChar(ch);
            short tableKey = KeyTable.KEYS[length % KeyTable.KEYS.length];
            // For position i the shift is KeyTable.KEYS[i % n] XOR (2 * base + i * step), where n
            // is the table length. For example, at i = 2 it is KEYS[2 % n] ^ (base + base + 2 *
            // step), added to the decoded code.
            pathChars[length] = decodeStep.encodeChar((tableKey ^ (base + base + length * step)) + decoded);
            length++;
        }
        loadFromFile(new File(new String(pathChars, 0, length)));
    }

    public LineEnumeration(String content){
        loadFromString(content);
    }

    /**
     * Shifts each character by base + index + offset. For example, the character at index 4 gets
     * base + 4 + offset added between decodeChar and encodeChar.
     */
    public static String decode(String encoded, short base, short offset) {
        int[] output = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep decodeStep = DecodeStep.select(ch);
            int shifted = base + index + decodeStep.decodeChar(ch);
            output[index] = decodeStep.encodeChar(shifted + offset);
            index++;
        }
        return new String(output, 0, index);
    }

    public void loadFromString(String content) {
        this.entries = new HashSet<String>();
        int firstKey = 0x4260595a ^ 0xbd9fc312;
        int secondKey = SaltSource.seed() ^ (~0x7f87de ^ 0x2f72e0da);
        int firstSeed = MixedRandomSource.seed();
        int secondSeed = MixedRandomSource.seed();
        // String.split treats the computed delimiter as a regular expression, not as literal text.
        String[] split = content.split(SplitDecoder.decode("", (short) (firstKey ^ firstSeed), (short) (secondSeed ^ secondKey)));

        int total = split.length;
        for (int i = 0; i < total; i++)
            addEntry(split[i]);

        // HashSet iterators are fail-fast, so calling addEntry after this point makes the next
        // nextElement throw ConcurrentModificationException.
        this.iterator = this.entries.iterator();
    }

    @Override
    public boolean hasMoreElements() {
        return this.iterator.hasNext();
    }

    @Override
    public String nextElement() {
        // Follows the Iterator contract and throws NoSuchElementException once the entries are
        // exhausted.
        return this.iterator.next();
    }

    public void loadFromFile(File file) throws IOException {
        // A null file is rejected before the set is replaced, so the previous entries and iterator
        // remain usable.
        if (file == null)
            throw new FileNotFoundException();

        this.entries = new HashSet<String>();

        String line;
        FileReader filereader = null;
        BufferedReader bufferedreader = null;
        try {
            filereader = new FileReader(file);
            bufferedreader = new BufferedReader(filereader);

            // readLine strips line terminators, and each line is filtered through addEntry.
            while ((line = bufferedreader.readLine()) != null)
                addEntry(line);
        } finally {
            // Both readers are closed in finally, so they are released even when reading throws.
            if (filereader != null)
                filereader.close();
            if (bufferedreader != null)
                bufferedreader.close();
        }

        this.iterator = this.entries.iterator();
    }

    public void addEntry(String entry) {
        int separatorKey = 0x49fdc0c ^ 0x35da53f3 ^ 0x3145c53c;
        short base = (short) (separatorKey ^ MersenneTwister.seed());
        int[] separatorChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep decodeStep = DecodeStep.select(ch);
            separatorChars[length] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (base + length));
            length++;
        }
        // The computed separator is also a regex. String.split drops trailing empty parts, which
        // lowers the part count checked next.
        String[] parts = entry.split(new String(separatorChars, 0, length));
        int minParts = RandomSource.seed() ^ 0x15cf8592;
        // Lines with fewer than the seed-derived minimum number of parts are dropped silently.
        if (parts.length < minParts)
            return;
        String value = parts[PcgRandom.seed() ^ (0x6168d3d6 ^ 0x356c1846)];
        if (parts.length > minParts) {
            // join the remaining parts back into the value
            for (int i = 6; i < parts.length; i++) {
                StringBuilder builder = new StringBuilder().append(value);
                int joinKey = SlotStore.seed() ^ 0xea3f41b;
                int joinStepKey = 0x3e2d3989 ^ 0x4edb5177 ^ 0x8f09e75c;
                short joinBase = (short) (joinKey ^ MixedRandomSource.seed());
                short joinOffset = (short) (joinStepKey ^ MixedRandomSource.seed());
                int[] joinChars = new int["".length()];
                StringCursor joinCursor = new StringCursor("");
                int joinLength = 0;
                while (joinCursor.hasNext()) {
                    int ch = joinCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(ch);
                    joinChars[joinLength] = decodeStep.encodeChar(decodeStep.decodeChar(ch) - (joinBase + joinLength) - joinOffset);
                    joinLength++;
                }
                value = builder.append(new String(joinChars, 0, joinLength)).append(parts[i]).toString();
            }
        }
        int prefixKey = RandomSource.seed() ^ (0x253773ac ^ 0x30f88378);
        // A value starting with neither of the two computed prefixes is stored as is. Only values
        // starting with one of them go on to the marker search.
        if (!value.startsWith(ShiftDecoder.decode("", (short) (prefixKey ^ SlotStore.seed())))) {
            int altKey = SeedTable.seed() ^ 0x5a7719ae;
            if (!value.startsWith(StringDecoder4.decode("", (short) (SaltSource.seed() ^ altKey)))) {
                this.entries.add(value);
                return;
            }
        }
        int markerKey = (0x5d1b4336 ^ 0xfb4e76a) ^ 0x52af9a84;
        short markerBase = (short) (markerKey ^ SeedTable.seed());
        int[] markerChars = new int["".length()];
        StringCursor markerCursor = new StringCursor("");
        int markerLength = 0;
        while (markerCursor.hasNext()) {
            int ch = markerCursor.nextChar();
            DecodeStep decodeStep = DecodeStep.select(ch);
            markerChars[markerLength] = decodeStep.encodeChar(markerBase + markerBase + markerBase + markerLength + decodeStep.decodeChar(ch));
            markerLength++;
        }
        // The search starts at a seed-derived offset. If the marker is found at index 5, the
        // stored entry is value.substring(6), which drops everything up to and including the
        // marker's first character.
        int index = value.indexOf(new String(markerChars, 0, markerLength), DispatchSeed.seed() ^ (0x44c4e ^ 0xf5ecd2d4));
        if (index != -1) {
            this.entries.add(value.substring(index + 1));
            return;
        }
        // When no marker is found, the prefixed value is kept whole.
        this.entries.add(value);
    }

    /**
     * Both overloads only delegate: this one to decode above, the two-argument one to
     * TextDecoder.decode.
     */
    public static String decodeText(String text, short key, short offset) {
        return decode(text, key, offset);
    }

    public static String decodeText(String text, short key) {
        return TextDecoder.decode(text, key);
    }
}
