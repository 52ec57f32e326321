/*
 * Splits line-based text into entries and turns each one into a TimeSpec through the Enumeration
 * interface. A line starts an entry when a dash follows a short key prefix. Entries whose start
 * line contains the marker are kept, together with the header-style lines after them, joined by a
 * decoded separator. A one-line pushback buffer lets the reader stop at the next start line
 * without losing it. hasMore turns false once input runs out or close is called.
 */
package app.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class TextSectionReader implements Enumeration, AutoCloseable
{
    private final BufferedReader reader;
    private final String marker;
    /**
     * Holds a line that was read ahead but not yet consumed. readNextLine returns it before
     * reading from the reader.
     */
    private String pendingLine;
    private boolean hasMore;

    /**
     * Builds the file path by shifting each code point by a key-derived base plus its index, minus
     * an offset, then opens the file. A missing or unreadable file raises IOException before the
     * marker or the reader is set.
     */
    public TextSectionReader(String s) throws IOException
    {
        this.pendingLine = null;
        this.hasMore = true;
        // Decode the path of the source file
        int pathKey = RandomSource.nextInt2() ^ 0x59c70f29;
        short base = (short) (StringKeySource.nextInt() ^ pathKey);
        short offset = (short) (StringKeySource.nextInt() ^ 0xffffabaa);
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while(cursor.hasNext())
        {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(base + index + codec.toValue(codePoint) - offset);
            index++;
        }
        String decodedPath = new String(codePoints, 0, index);
        File f = new File(decodedPath);
        if(!f.exists() || !f.canRead())
            throw new IOException();
        marker = s;
        FileReader fileReader = new FileReader(f);
        reader = new BufferedReader(fileReader);
    }

    /**
     * Reads entries from the text s instead of a file, with s1 as the marker. Nothing is read
     * until the first entry is requested.
     */
    public TextSectionReader(String s, String s1)
    {
        pendingLine = null;
        hasMore = true;
        marker = s1;
        StringReader stringReader = new StringReader(s);
        reader = new BufferedReader(stringReader);
    }

    /**
     * Skips lines until a start line that contains the marker. The separator is appended after
     * that line and after each header line that follows. Gathering stops at the next start line,
     * which is pushed back for the next call. Returns null and clears hasMore when no matching
     * start line remains.
     */
    private String readEntry() throws IOException
    {
        String s;
        while((s = readNextLine()) != null)
        {
            if(!isValidLine(s))
                continue;
            // A start line without the marker sends the reader to the next start line, so that
            // entry's whole body is skipped.
            if(!s.contains(marker))
            {
                advanceToValidLine();
                continue;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(s);
            // Decode the separator placed after each appended line
            int mixKey = MixKeySource.nextInt() ^ 0xf8dede12;
            int dispatchKey = DispatchKeySource.nextInt() ^ 0x0a171568;
            short xorKey = (short) (RandomSource.nextInt2() ^ mixKey);
            short step = (short) (RandomSource.nextInt2() ^ dispatchKey);
            int[] codePoints = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue((index * step ^ xorKey) + codec.toValue(codePoint));
                index++;
            }
            String separator = new String(codePoints, 0, index);
            stringBuilder.append(separator);
            // Lines that are neither start lines nor header lines are dropped without being
            // appended.
            while((s = readNextLine()) != null)
                if(isValidLine(s))
                {
                    pendingLine = s;
                    break;
                } else
                if(isHeaderLine(s))
                    stringBuilder.append(s).append(separator);

            // Reaching the end while gathering makes this the last entry. hasMoreElements turns
            // false, but the entry is still returned.
            if(s == null)
                hasMore = false;
            return stringBuilder.toString();
        }
        hasMore = false;
        return null;
    }

    private boolean isKeyRange(String s, int startIndex, int endIndex)
    {
        // Returns true only if every character in [startIndex, endIndex) falls in one of three
        // key-derived ranges. An empty range returns true.
        int i = startIndex;
        while(i < endIndex)
        {
            char c = s.charAt(i);
            boolean inRange = (c >= (MixedRandomSource.nextInt3() ^ 0x5404cba5) && c <= (MixedRandomSource.nextInt3() ^ 0x5404cbac))
                    || (c >= (MixKeySource.nextInt() ^ 0x072160bc) && c <= 0x66)
                    || (c >= (RangeKeySource.nextInt() ^ 0xf15c7111) && c <= (FormatKeySource.nextInt() ^ 0x2f0d42e8));
            if (!inRange)
                return false;
            i++;
        }
        return true;
    }

    private boolean isHeaderLine(String s)
    {
        // Needs a minimum length taken from a key source, an uppercase ASCII first letter and a
        // decoded substring somewhere in the line.
        return s.length() >= (RandomSource.nextInt2() ^ 0xa6388755) && s.charAt(0) >= 'A' && s.charAt(0) <= 'Z' && s.contains(TwoKeyDecoder.decode(" ", (short) (MarkerKeySource.nextInt() ^ 0x4141), (short) (MarkerKeySource.nextInt() ^ 0x0b68)));
    }

    private String readNextLine() throws IOException
    {
        String result;
        if(null != pendingLine)
        {
            result = pendingLine;
            pendingLine = null;
        }else
        {
            result = reader.readLine();
        }
        return result;
    }

    private void advanceToValidLine() throws IOException
    {
        String s;
        do
        {
            // End of input clears hasMore and leaves pendingLine null.
            if((s = readNextLine()) == null)
            {
                hasMore = false;
                return;
            }
        }while(!isValidLine(s));
        pendingLine = s;
    }

    private boolean isValidLine(String s)
    {
        int i;
        // The dash must sit at index 1 to 24 and must not be the last character. For example,
        // "ab-cd" checks "ab", while "-x" and "ab-" fail.
        return (i = s.indexOf('-')) > 0 && i < 25 && i < s.length() - 1 && isKeyRange(s, 0, i);
    }

    public void close() throws IOException
    {
        // The flag is cleared first, so hasMoreElements reports false even if closing the reader
        // throws.
        hasMore = false;
        if(reader != null)
            reader.close();
    }

    public boolean hasMoreElements()
    {
        return hasMore;
    }

    @Override
    public TimeSpec nextElement()
    {
        // Throws when no entry remains. This includes the case where hasMore was still true but
        // readEntry found no further marker line.
        if(!hasMoreElements())
            throw new NoSuchElementException();
        String s = "";
        try
        {
            if((s = readEntry()) == null)
                throw new NoSuchElementException();
        }
        catch(IOException ioexception)
        {
        }
        // If readEntry threw IOException, s keeps its initial value and a TimeSpec is still built
        // from it.
        return new TimeSpec(s);
    }
}
