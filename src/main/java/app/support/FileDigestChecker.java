package app.support;

import java.io.File;
import java.security.MessageDigest;
import java.util.Set;

public class FileDigestChecker {

    public static boolean matchesDigest(File file, MessageDigest digest, Set<ByteArrayKey> blacklist) {
        digest.reset();
        String seed = file.getName() + file.length();
        digest.update(seed.getBytes());
        byte[] bytes = digest.digest();
        ByteArrayKey byteArrayKey = new ByteArrayKey(bytes);
        boolean blackListed = blacklist.contains(byteArrayKey);
        return blackListed;
    }
}
