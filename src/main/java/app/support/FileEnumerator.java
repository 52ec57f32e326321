/*
 * Collects absolute paths into a list once, at construction, and then hands them out through the
 * Enumeration interface using one iterator. The path constructors list the root path first, then
 * its files. Subdirectories are entered only when depth is requested. A third constructor
 * enumerates a supplied list as given. A static helper, separate from the listing, decrypts bytes
 * with a Cipher in decrypt mode using the given key bytes and IV.
 */
package app.support;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileEnumerator implements Enumeration {

    public Iterator<String> iterator;
    public List<String> list = new ArrayList<>();

    /**
     * A path that does not exist leaves the list empty, so the enumeration has no elements.
     * Without depth, only the root and its direct files are listed.
     */
    public FileEnumerator(String dirName) {
        File rootDir = new File(dirName);

        if(rootDir.exists())
            analyze(rootDir, false);

        this.iterator = list.iterator();
    }

    public FileEnumerator(String rootPath, boolean isDepth) {
        File rootDir = new File(rootPath);

        if(rootDir.exists())
            analyze(rootDir, isDepth);

        this.iterator = list.iterator();
    }

    /**
     * The supplied list becomes the backing list. A null list throws NullPointerException when its
     * iterator is requested.
     */
    public FileEnumerator(List<String> list) {
        this.list = list;
        this.iterator = this.list.iterator();
    }

    public static byte[] decryptAes(byte[] encrypted, byte[] pin, byte[] ivByte) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(ivByte);

        int algorithmSeed = PcgRandom.seedInt();
        int algorithmMask = ~760930498 & 0x274da8d2 | ~659400914 & 0x2d5ae0c2;
        int algorithmMixed = ~algorithmMask & algorithmSeed | ~algorithmSeed & algorithmMask;
        int algorithmSeed2 = MixSeed.get();
        // The key for the algorithm name is the XOR of two seed values and a constant mask.
        short algorithmKey = (short) (~algorithmMixed & algorithmSeed2 | ~algorithmSeed2 & algorithmMixed);
        int[] algorithmCodes = new int["".length()];
        CharCursor algorithmCursor = new CharCursor("");
        int algorithmLength = 0;
        while (algorithmCursor.hasNext()) {
            int ch = algorithmCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character's code is lowered by the key plus its index. For example, code 120
            // with key 3 at index 2 becomes 115.
            algorithmCodes[algorithmLength] = codec.encode(codec.decode(ch) - (algorithmKey + algorithmLength));
            algorithmLength++;
        }
        // The pin bytes are used directly as key material. Their length must suit the decoded
        // algorithm, or init throws InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(pin, new String(algorithmCodes, 0, algorithmLength));

        int transformSeed = KeySeed.get();
        int transformMask = ~-85169650 & 0x10dc58ee | ~282876142 & 0xfaec6a0e;
        int transformMixed = (transformSeed | transformMask) & (~transformSeed | ~transformMask);
        int transformSeed2 = SaltSeed.get();
        int transformMask2 = ~-1039901610 & 0x678cf51b | ~1737291035 & 0xc2045c56;
        int transformSeed3 = MixSeed.get();
        Cipher cipher = Cipher.getInstance(SpecDecoder.decode("",
                (short) (~transformMixed & transformSeed3 | ~transformSeed3 & transformMixed),
                (short) (MixSeed.get() ^ (~transformMask2 & transformSeed2 | ~transformSeed2 & transformMask2))));
        // With the IV in decrypt mode, doFinal processes all the input in one call. It throws
        // BadPaddingException or IllegalBlockSizeException when the input does not fit the
        // transformation.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        //Decrypt
        return cipher.doFinal(encrypted);
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        // Past the end, the underlying iterator throws NoSuchElementException.
        return iterator.next();
    }

    private void analyze(File rootDir, boolean isDepth) {
        list.add(rootDir.getAbsolutePath());    // 부모 디렉토리 경로도 추가

        File[] fileList = rootDir.listFiles();  // 파일리스트 얻기

        // listFiles gives null when the path is not a readable directory. The root path stays in
        // the list anyway.
        if(fileList == null) return;

        // 파일 리스트 개수만큼

        for(File file : fileList) {
            if(file.isDirectory()) { //현재 아이템이 디렉토리면.
                // The recursive call passes true, so depth stays on at every level. Each
                // subdirectory adds its own path before its files.
                if(isDepth)
                    analyze(file, true); //재검색
            }else {
                // Only non-directory entries are added here. Directory paths come from the
                // recursive call's first line, or are skipped when depth is off.
                list.add(file.getAbsolutePath());
            }
        }
    }
}
