/*
 * Writes a string hash into DefaultSettings.scale, guarded by a check that the caller's signature
 * hashes to GlobalState.count; the two short keys mix RandomSource5 output with fixed masks.
 */
package app.support;

public class ChecksumUtil2
{
    public static void applyChecksum(String packageSignature)
    {
        // A null signature or a hash mismatch returns early, leaving DefaultSettings.scale as it
        // was.
        if (packageSignature == null || packageSignature.hashCode() != GlobalState.count) {
            return;
        }
        String checksumSource = ObfuscatedStrings.defaultValue;
        int mixedMask = (0x7621859c | 0x1fd9e264) & (~1981908380 | ~534372964);
        int xorMask = 0x7a64b57f ^ 0x4fa04d29 ^ 0x35c4af70;
        short firstKey = (short) (RandomSource5.nextInt() ^ (mixedMask | 0x69f833b7) & (~mixedMask | ~1777873847));
        int seed = RandomSource5.nextInt();
        checksumSource.concat(TouchListenerAdapter.decodeString("", firstKey, (short) (~xorMask & seed | ~seed & xorMask)));
        DefaultSettings.scale = checksumSource.hashCode();
    }
}
