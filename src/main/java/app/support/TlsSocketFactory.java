/*
 * Wraps the socket factory of an SSLContext and widens each SSL socket it creates to every
 * protocol that socket supports. The constructor takes the context protocol from a decoded name
 * and optional trust managers and random source. Every createSocket overload delegates and then
 * passes the result through wrapSocket. A selector-based dispatch reaches the same operations and
 * rethrows any failure unchanged. A static helper reads a string field of another class by
 * reflection.
 */
package app.support;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory
{
    /**
     * Set once in the constructor. All socket and cipher-suite calls go to it.
     */
    public SSLSocketFactory delegate;

    // Reads a public static String field of a class and keeps at most 32 characters
    public static String readTruncatedField() {
        // The class name is decoded by shifting each code point down by base plus index and up by
        // offset.
        short base = (short) (MixKeySource.nextInt() ^ 0x77f7);
        short offset = (short) (MixKeySource.nextInt() ^ 0x3652);
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (base + index) + offset);
            index++;
        }
        String className = new String(codePoints, 0, index);
        Class targetClass;
        try {
            targetClass = Class.forName(className);
        } catch (Exception e) {
            // Returns null when the decoded class cannot be loaded.
            return null;
        }
        String fieldName = CharDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffe2a0));
        try {
            // Passing null reads a static field. A missing field, a non-String value or a null
            // value all land in the catch and give null. Shorter values are returned whole; a
            // 40-character value is cut to its first 32 characters.
            String value = (String) targetClass.getField(fieldName).get(null);
            return value.substring(0, Math.min(value.length(), 32));
        } catch (Exception e) {
            return null;
        }
    }

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException
    {
        this(null, null);
    }

    // The push SDK's queue gives the platform's trust managers
    public TlsSocketFactory(TrustManager[] trustManagers, SecureRandom random) throws KeyManagementException, NoSuchAlgorithmException
    {
        // The decoded name goes to SSLContext.getInstance, which throws NoSuchAlgorithmException
        // if no provider supports it.
        String decodedProtocol = KeyDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe216));

        SSLContext context = SSLContext.getInstance(decodedProtocol);
        // Key managers are always null, so default key management is used. Null trustManagers or
        // random also select the installed defaults, as the no-argument constructor relies on.
        context.init(null, trustManagers, random);
        delegate = context.getSocketFactory();
    }

    public static Object dispatchStatic(int selector, Object... args)
    {
        // Only remainder 4 does anything, and then args must be two Strings and a Throwable.
        switch(selector % (0xf5e88ddb ^ DispatchKeySource.nextInt()))
        {
            case 4:
                logError((String) args[0], (String) args[1], (Throwable) args[2]);
                return null;
            default:
                return null;
        }
    }

    // The message is built but not written anywhere
    public static void logError(String tag, String message, Throwable throwable) {
        Object[] formatArgs = {CallerInfo.get()};
        String logMessage = String.format(PairDecoder.decode("", (short) (FormatKeySource.nextInt() ^ 0x124e),
                (short) (FormatKeySource.nextInt() ^ 0x7878)), formatArgs) + message;
    }

    public Object dispatch(int selector, Object... args)
    {
        try
        {
            // Remainders 2 and 5 to 11 map to wrapSocket, the five createSocket overloads and the
            // two cipher-suite getters; other remainders return null. Boxed Integer and Boolean
            // arguments are unboxed here, so a null one throws NullPointerException, which the
            // catch rethrows.
            switch(selector % (0xf5e88ddb ^ DispatchKeySource.nextInt()))
            {
                case 2:
                    return wrapSocket((Socket) args[0]);
                case 5:
                    return createSocket((String) args[0], (Integer) args[1]);
                case 6:
                    return createSocket((String) args[0], (Integer) args[1], (InetAddress) args[2], (Integer) args[3]);
                case 7:
                    return createSocket((InetAddress) args[0], (Integer) args[1]);
                case 8:
                    return createSocket((InetAddress) args[0], (Integer) args[1], (InetAddress) args[2], (Integer) args[3]);
                case 9:
                    return createSocket((Socket) args[0], (String) args[1], (Integer) args[2], (Boolean) args[3]);
                case 10:
                    return getDefaultCipherSuites();
                case 11:
                    return getSupportedCipherSuites();
                default:
                    return null;
            }
        }
        catch(Throwable thrown)
        {
            // Rethrows the original exception, including a checked IOException, without wrapping
            // or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private Socket wrapSocket(Socket socket)
    {
        // Null and non-SSL sockets are returned unchanged.
        if(socket != null && socket instanceof SSLSocket)
        {
            SSLSocket sslSocket = (SSLSocket)socket;
            // Enables every protocol the socket supports, including any that the provider leaves
            // off by default.
            sslSocket.setEnabledProtocols(sslSocket.getSupportedProtocols());
        }
        return socket;
    }

    public Socket createSocket(String host, int port) throws IOException, UnknownHostException
    {
        return wrapSocket(delegate.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException
    {
        return wrapSocket(delegate.createSocket(host, port, localAddress, localPort));
    }

    public Socket createSocket(InetAddress address, int port) throws IOException
    {
        return wrapSocket(delegate.createSocket(address, port));
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return wrapSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        // Layers TLS over an existing connected socket. autoClose decides whether closing the new
        // socket also closes the underlying one.
        return wrapSocket(delegate.createSocket(socket, host, port, autoClose));
    }

    public String[] getDefaultCipherSuites()
    {
        // Cipher suites come straight from the delegate; wrapSocket changes only the protocols.
        return delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites()
    {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Erasure makes the cast to T a no-op, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
