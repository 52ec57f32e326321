/*
 * Checks TLS certificate chains for an HttpRequestTask. checkServerTrusted first calls
 * dispatchTrust and then gives the chain to the platform's default X509TrustManager, which throws
 * CertificateException when the chain fails. checkClientTrusted calls only dispatchTrust, whose
 * matching branches read their arguments and return nothing. getAcceptedIssuers returns whatever
 * dispatchTrust yields: an empty array from one branch, or null when the id matches no case.
 */
package app.support;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class LenientTrustManager implements X509TrustManager {

    /**
     * The task that created this manager; it is set once in the constructor.
     */
    final HttpRequestTask localVar$enclosing_this; 

    public LenientTrustManager ( final HttpRequestTask httpRequestTask ) {
        localVar$enclosing_this = httpRequestTask;
    }

    public Object dispatch( int iVar , java.lang.Object... vaArgs ) {
        return dispatchTrust( iVar , vaArgs );    
    }

    private Object dispatchTrust(int iVar, java.lang.Object... vaArgs) {
        // The divisor is derived from the seed at run time, so the case an id reaches is fixed
        // only when the method runs.
        int switcher = iVar % (0xF5E88DDB ^ PcgRandom.seedInt());
        Object returnObject = null;
        switch( switcher ){

            case 0x287: {
                java.security.cert.X509Certificate[] x509CertificateArray = (java.security.cert.X509Certificate[]) vaArgs[0];
                java.lang.String string = (java.lang.String) vaArgs[1];
            }
            break;
            case 0x28e: {
                java.security.cert.X509Certificate[] x509CertificateArray = (java.security.cert.X509Certificate[]) vaArgs[0];
                java.lang.String string = (java.lang.String) vaArgs[1];
            }
            break;
            case 0x47E: {
                returnObject = new java.security.cert.X509Certificate[0];
            }
            break;
        }
        return returnObject;
    }

    // The platform's default trust manager, used to validate server chains.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping GeneralSecurityException in CertificateException means callers handle a
            // single exception type.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted( 
        java.security.cert.X509Certificate[] x509CertificateArray ,
        java.lang.String string
    ) throws java.security.cert.CertificateException {
        dispatchTrust( 173512 , x509CertificateArray , string );
    }
    @Override
    public void checkServerTrusted( 
        java.security.cert.X509Certificate[] x509CertificateArray , 
        java.lang.String string
    ) throws java.security.cert.CertificateException {
        dispatchTrust( 227848 , x509CertificateArray , string );
        // dispatchTrust runs first; the default manager's check then decides whether the server
        // chain is accepted.
        defaultTrustManager().checkServerTrusted( x509CertificateArray , string );
    }
    
    @Override
    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
        // Casting null succeeds, so an unmatched id makes this method return null rather than
        // throw.
        return (java.security.cert.X509Certificate[]) dispatchTrust( 243161 );
    }

    
    }
