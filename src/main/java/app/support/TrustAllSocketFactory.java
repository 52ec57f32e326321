/*
 * Supplies SSL sockets from its own SSLContext, created in the constructor from a protocol name
 * built at run time. Every createSocket overload and both cipher-suite getters forward to dispatch
 * with a fixed id. Dispatch picks a branch from that id and either delegates to the context's
 * socket factory or returns null. Exceptions raised inside dispatch leave unchanged through
 * sneakyThrow, so callers still receive IOException and other checked types.
 */
package app.support;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TrustAllSocketFactory extends SSLSocketFactory {

    /**
     * Set once in the constructor and read on every socket request; it stays null if getInstance
     * throws.
     */
    public SSLContext sslContext;

    public TrustAllSocketFactory(){

        // 프로토콜 이름 복호화
        short protocolSeed = (short) (RandomSource2.nextInt() ^ 0x66c3);
        short protocolOffset = (short) (RandomSource2.nextInt() ^ 0x126e);
        int[] protocolCodes = new int["".length()];
        CharIterator protocolReader = new CharIterator("");
        int protocolLength = 0;
        while (protocolReader.hasNext()) {
            int ch = protocolReader.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code point is shifted by protocolSeed, its index and protocolOffset through
            // CharCodec. The shifted codes form the name passed to SSLContext.getInstance.
            protocolCodes[protocolLength] = codec.fromCode(protocolSeed + protocolLength + codec.toCode(ch) + protocolOffset);
            protocolLength++;
        }
        String protocol = new String(protocolCodes, 0, protocolLength);
        try {
            sslContext= SSLContext.getInstance(protocol);

            // Null key managers, trust managers and random source make the context fall back to
            // the platform's installed defaults for each. Either exception is printed and
            // swallowed, so the constructor returns normally even when setup did not complete.
            sslContext.init(null, null, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

    }


    public Object dispatch(int id, Object... params) {
        try {
            // The branch is the id's remainder modulo a value mixed from PcgRandom.seedInt(). How
            // the fixed ids map onto cases 3 to 9 therefore depends on that seed.
            switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                // Cases 3 to 7 mirror the five createSocket overloads. params must hold that
                // overload's arguments in order, with ports boxed as Integer and flags as Boolean,
                // or the casts throw.
                case 3:
                    {

                        String host = (java.lang.String)params[0];

                        int port = (java.lang.Integer)params[1];

                        // Every socket comes from the context's own factory and is cast to
                        // SSLSocket before being returned.
                        SSLSocket ss = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port);

                        return ss;

                }
                case 4:
                    {

                        String host = (java.lang.String)params[0];

                        int port = (java.lang.Integer)params[1];

                        InetAddress localHost = (java.net.InetAddress)params[2];

                        int localPort = (java.lang.Integer)params[3];

                        SSLSocket ss = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);

                        return ss;

                }
                case 5:
                    {

                        InetAddress host = (java.net.InetAddress)params[0];

                        int port = (java.lang.Integer)params[1];

                        SSLSocket ss = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port);

                        return ss;

                }
                case 6:
                    {

                        InetAddress address = (java.net.InetAddress)params[0];

                        int port = (java.lang.Integer)params[1];

                        InetAddress localAddress = (java.net.InetAddress)params[2];

                        int localPort = (java.lang.Integer)params[3];

                        SSLSocket ss = (SSLSocket) sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);

                        return ss;

                }
                case 7:
                    {

                        // Case 7 layers SSL over an existing socket s. autoClose decides whether
                        // closing the returned socket also closes s.
                        Socket s = (java.net.Socket)params[0];

                        String host = (java.lang.String)params[1];

                        int port = (java.lang.Integer)params[2];

                        boolean autoClose = (java.lang.Boolean)params[3];

                        SSLSocket ss = (SSLSocket) sslContext.getSocketFactory().createSocket(s, host, port, autoClose);

                        return ss;

                }
                // Cases 8 and 9, and any other remainder, yield null, which the cipher-suite
                // getters pass back as is.
                case 8:
                    return null;
                case 9:
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Catching Throwable here only rethrows the same object, getting past the
            // checked-exception rules of dispatch's signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each public overload packs its arguments into the varargs array in the order its dispatch
     * case reads them.
     */
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return (Socket)dispatch(405001, host, port);
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return (Socket)dispatch(370429, host, port, localHost, localPort);
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return (Socket)dispatch(479088, host, port);
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return (Socket)dispatch(98786, address, port, localAddress, localPort);
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return (Socket)dispatch(79031, s, host, port, autoClose);
    }

    public String[] getDefaultCipherSuites() {
        return (String[])dispatch(246958);
    }

    public String[] getSupportedCipherSuites() {
        return (String[])dispatch(355617);
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates. The method never returns
        // normally, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
