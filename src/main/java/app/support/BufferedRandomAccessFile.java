package app.support;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Buffered random access file.
 */
public class BufferedRandomAccessFile extends RandomAccessFile {
    private long bufferStart;
    private long filePointer;
    private long bufferPos;
    private int bufferLength = -1;
    private byte[] buffer;

    public BufferedRandomAccessFile(File file) throws FileNotFoundException {
        this (file, modeFor(PcgRandom.seedInt()));
    }

    private static int modeFor(int randomInt) {
        return (randomInt | 0xf5e8be90) & (~randomInt | ~-169296240);
    }

    public BufferedRandomAccessFile(File file, int bufferSize) throws FileNotFoundException {
        super(file, decodeName());
        if (bufferSize <= 0) {
            int mask = RandomSource4.randomInt() ^ 0x5a773e45;
            int seed = MersenneTwister.nextInt();
            throw new IllegalArgumentException(
                IntroRequest.decodeText("", (short) (~mask & seed | ~seed & mask)));
        }
        buffer = new byte[bufferSize];
    }

    // Decodes the open mode passed to RandomAccessFile.
    private static String decodeName() {
        int transform1HashCode = ~1986972310 & 0x4b16225 | ~78733861 & 0x766eca96;
        int hashCodeTransform1 = ~1927268894 & transform1HashCode | ~transform1HashCode & 0x72dfca1e;
        int transform1HashCode2 = 0x251b0c62 ^ 0x38371a7;
        int hashCode2Transform1 = (transform1HashCode2 | 0x269810cc) & (~transform1HashCode2 | ~647499980);
        int firstSeed = RandomSource4.randomInt();
        short transformShort = (short)(~hashCodeTransform1 & firstSeed | ~firstSeed & hashCodeTransform1);
        int secondSeed = RandomSource4.randomInt();
        short s2 = (short)((secondSeed | hashCode2Transform1) & (~secondSeed | ~hashCode2Transform1));
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int d = cursor.nextChar();
            DecodeStep channelDecoder = DecodeStep.select(d);
            int decodedD = channelDecoder.decodeChar(d);
            short tableKey = KeyTable.table[i % KeyTable.table.length];
            int shifted = s2 * i + transformShort;
            codes[i] = channelDecoder.encodeChar(decodedD - ((tableKey | shifted) & (~tableKey | ~shifted)));
            i += 1;
        }
        return new String(codes, 0, i);
    }

    private void fillBuffer() throws IOException {
        seek(filePointer);
        bufferLength = super.read(buffer, 0, buffer.length);
        bufferStart = filePointer;
        bufferPos = 0;
    }

    @Override
    public void close() throws IOException {
        super.close();
        buffer = null;
    }

    @Override
    public long getFilePointer() throws IOException {
        return filePointer;
    }

    public boolean isOpen() {
        return buffer != null ;
    }

    @Override
    public int read() throws IOException {
        if (!isOpen()) {
            int keyMask = RandomSource4.randomInt() ^ (~-2061247564 & 0x20ab1b45 | ~548084549 & 0x8523dbb4);
            int stepMask = ~-1318575845 & 0x4e97defc | ~1318575868 & 0xb168211b;
            short key = (short) (PcgRandom.seedInt() ^ keyMask);
            int seed = PcgRandom.seedInt();
            short step = (short) ((seed | stepMask) & (~seed | ~stepMask));
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                DecodeStep decoder = DecodeStep.select(c);
                int decoded = decoder.decodeChar(c);
                int shift = index * step;
                codes[index] = decoder.encodeChar(decoded - ((shift | key) & (~shift | ~key)));
                index++;
            }
            throw new IOException(new String(codes, 0, index));
        }

        if (bufferPos < 0 || bufferPos >= bufferLength || filePointer < bufferStart || filePointer >= bufferStart + bufferLength) {
            fillBuffer();
        }

        int ret = -1;
        if (bufferLength > 0) {
            ret = buffer[(int) bufferPos] & 0x00FF;
            filePointer += 1;
            bufferPos += 1;
        }

        return ret;
    }

    @Override
    public int read(byte[] a) throws IOException {
        return read(a, 0, a.length);
    }

    @Override
    public int read(byte[] a, int off, int len) throws IOException {
        if (!isOpen()) {
            int seed = SeedProvider.nextSeed();
            int mask = ~789392956 & seed | ~seed & 0x2f0d2e3c;
            int otherSeed = MersenneTwister.nextInt();
            short key = (short) (~mask & otherSeed | ~otherSeed & mask);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                DecodeStep decoder = DecodeStep.select(c);
                int decoded = decoder.decodeChar(c);
                codes[index] = decoder.encodeChar(decoded - (key + key + key + index));
                index++;
            }
            throw new IOException(new String(codes, 0, index));
        }

        int ret = -1;
        if (bufferLength == -1) {
            fillBuffer();
        }

        if (len > bufferLength) {
            seek(filePointer);
            ret = super.read(a, off, len);
            filePointer = filePointer + Math.max(ret, 0);
        } else {
            if (bufferPos  < 0 || bufferPos + len - 1 >= bufferLength ||
                    filePointer < bufferStart || filePointer + len - 1 >= bufferStart + bufferLength) {
                fillBuffer();
            }

            if (bufferLength > 0) {
                int count = (int) Math.min(len, bufferLength - bufferPos);
                System.arraycopy(buffer, (int) bufferPos, a, 0 + off, count);
                ret = count;
                filePointer = filePointer + count;
                bufferPos = bufferPos + count;
            }
        }

        return ret;
    }

    @Override
    public void seek(long pos) throws IOException {
        super.seek(pos);
        filePointer = pos;
        bufferPos = pos - bufferStart;
    }
}
