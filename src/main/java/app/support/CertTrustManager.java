/*
 * Checks a server's certificate chain in two stages: a no-argument method found by reflection is
 * invoked on the leaf certificate, then the platform's default X509 trust manager checks the whole
 * chain. Any exception in either stage leads to a reflectively built exception that is thrown as a
 * CertificateException. sneakyThrow lets checked causes escape without being declared.
 */
package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertTrustManager implements X509TrustManager {

    final TlsSocketFactory delegate;

    CertTrustManager(final TlsSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkClientTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws java.security.cert.CertificateException {
        return;
    }

    /**
     * 인증서 신뢰성 체크
     *
     * @param chain 서버 인증서 체인
     * @param authType 인증 방식
     * @throws CertificateException 검증에 실패한 경우
     */
    @Override
    public void checkServerTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws java.security.cert.CertificateException {
        // Every Exception raised in this block skips the return below and falls through to the
        // rejection path, including ArrayIndexOutOfBoundsException when the chain is empty; Errors
        // are not caught here.
        try {
            X509Certificate certificate = chain[0];
            short classKey = (short) (MersenneTwister.nextInt() ^ 0x60fb);
            int[] classNameChars = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int ch = classReader.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Each code point is moved up by three times the key plus its position. Sizing the
                // array by char count is enough, because a string never has more code points than
                // chars.
                classNameChars[classLength] = codec.fromCode(classKey + classKey + classKey + classLength + codec.toCode(ch));
                classLength++;
            }
            Class<?> certificateClass = Class.forName(new String(classNameChars, 0, classLength));
            Method myMethodRef = certificateClass.getMethod(LineEnumeration.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x53c6), (short) (MersenneTwister.nextInt() ^ 0x6b81)));
            myMethodRef.setAccessible(true);
            try {
                // Only whether the call throws matters; its return value is discarded.
                myMethodRef.invoke(certificate);
            } catch (InvocationTargetException e) {
                // The target's own cause is rethrown unchecked, and if it is an Exception the
                // enclosing catch still routes it to rejection.
                throw sneakyThrow(e.getCause());
            }
            checkWithDefaultTrustManager(chain, authType);
            return;
        } catch (Exception e) {
            // 실패 시 아래에서 CertificateException 을 던진다
        }

        Object exception;
        try {
            String message = StringDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x6404));
            Class<?> exceptionClass = Class.forName(CentralDirectory.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffff9bae), (short) (SeedTable.getIntSeed() ^ 0xffffad75)));
            short paramKey = (short) (SeedTable.getIntSeed() ^ 0xfffffc39);
            int[] paramChars = new int["".length()];
            CodePointReader paramReader = new CodePointReader("");
            int paramLength = 0;
            while (paramReader.hasNext()) {
                int ch = paramReader.next();
                CharCodec codec = CharCodec.forChar(ch);
                paramChars[paramLength] = codec.fromCode(codec.toCode(ch) - (paramKey + paramKey + paramLength));
                paramLength++;
            }
            // Looks up a public constructor with one parameter, whose type is named by the string
            // built above, and passes the message to it.
            Constructor<?> constructor = exceptionClass.getConstructor(Class.forName(new String(paramChars, 0, paramLength)));
            constructor.setAccessible(true);
            exception = constructor.newInstance(message);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
        // The built object must be a CertificateException; otherwise the cast throws
        // ClassCastException instead.
        throw (java.security.cert.CertificateException) exception;
    }

    // 플랫폼 기본 TrustManager 로 인증서 체인을 검증한다
    private static void checkWithDefaultTrustManager(final X509Certificate[] chain, final String authType) throws Exception {
        // Uses the first X509TrustManager from a factory initialised with a null KeyStore, which
        // selects the platform's default trust store. If the factory yields none, the chain is
        // rejected.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                return;
            }
        }
        throw new CertificateException();
    }

    @Override
    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
        return new java.security.cert.X509Certificate[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
