/*
 * Provides an SSLSocketFactory whose sockets come from an SSLContext built in the constructor. The
 * constructor reflectively obtains and prepares a KeyStore using class and method names decoded at
 * run time, and gives it to a default-algorithm TrustManagerFactory. It then creates a context for
 * a decoded protocol name, using those trust managers. Each overridden method passes a call code
 * to one seed-driven switch. The socket cases create a socket from the context and then remove one
 * decoded protocol name from its enabled protocols. Any throwable from construction or dispatch
 * reaches the caller unchecked.
 */
package app.support;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TlsSocketFactory3 extends SSLSocketFactory {
  /**
   * Set by the constructor. Every socket made here comes from this context's factory.
   */
  public SSLContext sslContext;

  // Builds the SSL context from a key store that is created and loaded through reflection.
  public TlsSocketFactory3() {
    try {
      // The SlotStore seed XORed with a constant, truncated to 16 bits, is the key for decoding
      // the key-store type name.
      short typeKey = (short) (SlotStore.getSeed() ^ 0xffffe154);
      int[] typeCodes = new int["".length()];
      CodePointReader typeReader = new CodePointReader("");
      int typeLength = 0;
      while (typeReader.hasNext()) {
        int codePoint = typeReader.next();
        CharMapper mapper = CharMapper.forCodePoint(codePoint);
        // Each value is shifted down by KeyTable.values[i mod length] XOR (typeKey + i), since +
        // binds tighter than ^. At i = 2, for example, it subtracts KeyTable.values[2 % length] ^
        // (typeKey + 2).
        typeCodes[typeLength] = mapper.encode(mapper.decode(codePoint) - (KeyTable.values[typeLength % KeyTable.values.length] ^ typeKey + typeLength));
        typeLength++;
      }
      // Only the first typeLength entries were filled, so only they form the name.
      String storeType = new String(typeCodes, 0, typeLength);
      String storeClassName = StringCodec.decode("", (short) (RandomSource.getSeed() ^ 0x325c),
          (short) (RandomSource.getSeed() ^ 0x11d4));
      try {
        Class<?> storeClass = Class.forName(storeClassName);
        Class<?>[] factoryParams = new Class<?>[1];
        String factoryParamName = StringMask.unmask("", (short) (MaskSource.getSeed() ^ 0x5ccf));
        factoryParams[0] = Class.forName(factoryParamName);
        Object[] factoryArgs = new Object[] { storeType };
        String factoryMethodName = StringCipher.decrypt("", (short) (RandomSource.getSeed() ^ 0x4aa8),
            (short) (RandomSource.getSeed() ^ 0x4eb));
        // getDeclaredMethod matches only methods declared on storeClass itself, not inherited
        // ones.
        Method factoryMethod = storeClass.getDeclaredMethod(factoryMethodName, factoryParams);
        KeyStore k;
        try {
          factoryMethod.setAccessible(true);
          // The null receiver requires a static method, and a result that is not a KeyStore fails
          // the cast.
          k = (KeyStore) factoryMethod.invoke(null, factoryArgs);
        } catch (InvocationTargetException e) {
          // Unwrapping exposes the method's own exception. If it is one of the checked types
          // caught below, it is wrapped in RuntimeException; anything else goes to the outer
          // handler.
          throw e.getCause();
        }

        short loaderKey = (short) (MaskSource.getSeed() ^ 0x4dcb);
        int[] loaderCodes = new int["".length()];
        CodePointReader loaderReader = new CodePointReader("");
        int loaderLength = 0;
        while (loaderReader.hasNext()) {
          int codePoint = loaderReader.next();
          CharMapper mapper = CharMapper.forCodePoint(codePoint);
          int decoded = mapper.decode(codePoint);
          // Unlike the type decode, this adds KeyTable.values[i mod length] XOR (2 * loaderKey +
          // i) to each mapped value.
          loaderCodes[loaderLength] = mapper.encode((KeyTable.values[loaderLength % KeyTable.values.length] ^ loaderKey + loaderKey + loaderLength) + decoded);
          loaderLength++;
        }
        String loaderClassName = new String(loaderCodes, 0, loaderLength);
        Class<?> loaderClass = Class.forName(loaderClassName);
        Class<?>[] storeParams = new Class<?>[1];

        short paramKey = (short) (RandomSource.getSeed() ^ 0x686f);
        short paramStep = (short) (RandomSource.getSeed() ^ 0x402c);
        int[] paramCodes = new int[""
            .length()];
        CodePointReader paramReader = new CodePointReader("");
        int paramLength = 0;
        while (paramReader.hasNext()) {
          int codePoint = paramReader.next();
          CharMapper mapper = CharMapper.forCodePoint(codePoint);
          // Subtracts (i * paramStep) XOR paramKey, with * applied first. So i = 0 subtracts
          // paramKey, and i = 1 subtracts paramStep ^ paramKey.
          paramCodes[paramLength] = mapper.encode(mapper.decode(codePoint) - (paramLength * paramStep ^ paramKey));
          paramLength++;
        }
        String storeParamName = new String(paramCodes, 0, paramLength);
        storeParams[0] = Class.forName(storeParamName);
        // The store method receives exactly one argument, which is null.
        Object[] storeArgs = new Object[] { null };

        short methodKey = (short) (OffsetSource.getSeed() ^ 0xfffffb90);
        int[] methodCodes = new int["".length()];
        CodePointReader methodReader = new CodePointReader("");
        int methodLength = 0;
        while (methodReader.hasNext()) {
          int codePoint = methodReader.next();
          CharMapper mapper = CharMapper.forCodePoint(codePoint);
          // Each value is shifted down by 3 * methodKey + i.
          methodCodes[methodLength] = mapper.encode(mapper.decode(codePoint) - (methodKey + methodKey + methodKey + methodLength));
          methodLength++;
        }
        String storeMethodName = new String(methodCodes, 0, methodLength);
        // getMethod finds only public methods, which may be inherited, unlike the
        // getDeclaredMethod lookup above.
        Method storeMethod = loaderClass.getMethod(storeMethodName, storeParams);
        try {
          storeMethod.setAccessible(true);
          storeMethod.invoke(k, storeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers take their certificates from k, so k must be fully prepared by the
        // reflective calls before this point.
        tmf.init(k);

        short protocolKey = (short) (ShiftSource.getSeed() ^ 0x31e9);
        int[] protocolCodes = new int["".length()];
        CodePointReader protocolReader = new CodePointReader("");
        int protocolLength = 0;
        while (protocolReader.hasNext()) {
          int codePoint = protocolReader.next();
          CharMapper mapper = CharMapper.forCodePoint(codePoint);
          // Adds protocolKey XOR i to each mapped value.
          protocolCodes[protocolLength] = mapper.encode((protocolKey ^ protocolLength) + mapper.decode(codePoint));
          protocolLength++;
        }
        String protocol = new String(protocolCodes, 0, protocolLength);
        // The local shadows the field, and both refer to the same context once the field is
        // assigned.
        var sslContext = SSLContext.getInstance(protocol);
        this.sslContext = sslContext;
        // Null key managers and a null SecureRandom leave those choices to the installed
        // providers' defaults, so only the trust side is set here.
        sslContext.init(null, tmf.getTrustManagers(), null);
      } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException | CertificateException | IOException e) {
        // These checked exceptions are wrapped once; the outer catch then rethrows the wrapper
        // unchanged.
        throw new RuntimeException(e);
      }
    } catch (Throwable t) {
      // sneakyThrow never returns. The throw only ends this path for Java's flow rules.
      throw sneakyThrow(t);
    }
  }

  // Dispatches on the call code; each public method maps to one case.
  private Object invokeSafe(int seed, Object... args) {
    try {
      SSLSocket s;
      // Every public method's call code reaches its case only through this remainder. Cases 8, 9
      // and default return null.
      switch (seed % (0xf5e88ddb ^ SlotStore.getSeed())) {
        case 2 : {
          String[] all = (String[]) args[0];
          // Arrays.asList is fixed-size and rejects remove, so it is copied into an ArrayList
          // first.
          List<String> protocolList = new ArrayList<>(Arrays.asList(all));
          short excludedKey = (short) (OffsetSource.getSeed() ^ 0xffffb7ac);
          int[] excludedCodes = new int["".length()];
          CodePointReader excludedReader = new CodePointReader("");
          int excludedLength = 0;
          while (excludedReader.hasNext()) {
            int codePoint = excludedReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            excludedCodes[excludedLength] = mapper.encode(mapper.decode(codePoint) - (excludedKey ^ excludedLength));
            excludedLength++;
          }
          // remove(Object) drops only the first equal entry, and leaves the list unchanged if the
          // decoded name is absent.
          protocolList.remove(new String(excludedCodes, 0, excludedLength));
          // The result holds all inputs in their order minus at most one. For example, {"a", "b",
          // "c"} with "b" removed gives {"a", "c"}.
          String[] filteredProtocols = protocolList.toArray(new String[protocolList.size()]);
          return filteredProtocols;
        }
        case 3 : {
          final String host2 = (String) args[0];
          final int port2 = (int) args[1];
          // The cast assumes the context's factory returns an SSLSocket. The enabled protocols are
          // narrowed before the socket is handed out.
          s = (SSLSocket) sslContext.getSocketFactory().createSocket(host2, port2);
          s.setEnabledProtocols(filterProtocols(s.getEnabledProtocols()));
          return s;
        }
        case 4 : {
          final String host = (String) args[0];
          final int port = (int) args[1];
          final InetAddress localHost = (InetAddress) args[2];
          final int localPort = (int) args[3];
          s = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
          s.setEnabledProtocols(filterProtocols(s.getEnabledProtocols()));
          return s;
        }
        case 5 :
          // Same as the host-name case, but the peer is given as an InetAddress.
          s = (SSLSocket) sslContext.getSocketFactory().createSocket((java.net.InetAddress) args[0], (int) args[1]);
          s.setEnabledProtocols(filterProtocols(s.getEnabledProtocols()));
          return s;
        case 6 : {
          final InetAddress address = (InetAddress) args[0];
          final int port = (int) args[1];
          final InetAddress localAddress = (InetAddress) args[2];
          final int localPort2 = (int) args[3];
          s = (SSLSocket) sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort2);
          s.setEnabledProtocols(filterProtocols(s.getEnabledProtocols()));
          return s;
        }
        case 7 : {
          final Socket s2 = (Socket) args[0];
          final String host3 = (String) args[1];
          final int port3 = (int) args[2];
          final boolean autoClose = (boolean) args[3];
          // Layers TLS over the existing socket s2. autoClose decides whether closing the new
          // socket also closes s2.
          s = (SSLSocket) sslContext.getSocketFactory().createSocket(s2, host3, port3, autoClose);
          s.setEnabledProtocols(filterProtocols(s.getEnabledProtocols()));
          return s;
        }
        case 8 :
          // The caller gets null instead of a socket or array.
          return null;
        case 9 :
          return null;
        default :
          return null;
      }
    } catch (Throwable t) {
      // Any failure, including socket I/O errors, is rethrown unchanged, even though invokeSafe
      // declares none.
      throw sneakyThrow(t);
    }
  }

  private String[] filterProtocols(String[] all) {
    // The String[] is wrapped in a fresh Object[] so varargs does not treat it as the argument
    // array itself. Without the wrap, args[0] would be the first protocol string and the cast in
    // the filter case would fail.
    return (String[]) invokeSafe(311159, new Object[] { all });
  }

  /**
   * Lets callers dispatch with a raw call code and arguments, outside the SSLSocketFactory
   * methods.
   */
  public Object invoke(int seed, Object... args) {
    return invokeSafe(seed, args);
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
    // port is boxed into the array and unboxed by the (int) cast in the chosen case.
    Object[] args = new Object[] { host, port };
    return (Socket) invokeSafe(429696, args);
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
    // Varargs packs the four arguments in the order the four-argument host case reads them.
    return (Socket) invokeSafe(14821, host, port, localHost, localPort);
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return (Socket) invokeSafe(5, host, port);
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    // The argument order matches what the address-with-local-binding case reads: peer, port, local
    // address, local port.
    return (Socket) invokeSafe(59274, new Object[] { address, port, localAddress, localPort });
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    // autoClose is boxed here and unboxed by the (boolean) cast in the layering case.
    return (Socket) invokeSafe(172872, new Object[] { s, host, port, autoClose });
  }

  @Override
  public String[] getDefaultCipherSuites() {
    // The result is cast to String[]. No case reads the context's cipher suites, so the value is
    // whatever the selected case returns.
    return (String[]) invokeSafe(14825, new Object[0]);
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return (String[]) invokeSafe(286471, new Object[0]);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no check runs and the original throwable
    // propagates. The declared RuntimeException is never returned.
    throw (T) thrown;
  }
}
