package app.support;

public class ChecksumUtil {

    public static int computeChecksum() {
        byte[] table = ByteArrayKey.createTable();
        int randomIndex1 = (0x4e7447ec | 0x359ab3ba) & (~1316243436 | ~899331002);
        int blackListEntry1 = (CompositeId.toUnsignedInt(table[(randomIndex1 | 0x7beef43c) & (~randomIndex1 | ~2079257660)])) << 8;

        int randomIndex2 = MixedRandomSource.nextInt3();
        int blackListEntry2 = CompositeId.toUnsignedInt(table[(~1409600505 & randomIndex2) | (~randomIndex2 & 0x5404cbf9)]);

        int mixed1 = (blackListEntry1 & blackListEntry2) + (blackListEntry1 | blackListEntry2);
        return mixed1;
    }

}
