package app.support;

/** Two byte arrays one after the other. */
public final class CertTrustManager2 {

    private CertTrustManager2() {
    }

    public static byte[] combine(byte[] first, byte[] second) {
        byte[] combined = new byte[first.length + second.length];
        System.arraycopy(first, 0, combined, 0, first.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }
}
