/*
 * Owns one started Volley RequestQueue for the whole app. It is created lazily on the first
 * getInstance and backed by a HurlStack whose TLS socket factory is built from the platform's
 * default trust managers. The queue has no cache and six dispatcher threads, and
 * getNewRequestQueue builds further queues with the same network setup.
 */
package com.tms.sdk.api;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import app.support.TlsSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class QueueManager {
    /**
     * Number of network dispatcher threads for the shared queue.
     */
    private final int THREAD_POOL_COUNT = 6;
    private RequestQueue requestQueueForApplication = null;

    /**
     * Started in the constructor so that requests added by callers are dispatched at once.
     */
    private QueueManager() {
        // Volley request queue create (https or http)
        requestQueueForApplication = new RequestQueue(new NoCache(), getUnsafeNetwork(), THREAD_POOL_COUNT);
        requestQueueForApplication.start();
    }

    public static QueueManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initializes this holder class on first use, so the instance is created once, on the
     * first getInstance, without explicit locking.
     */
    private static class InstanceHolder {
        private static final QueueManager instance = new QueueManager();
    }

    // use for the set of ssl contexts
    private Network getUnsafeNetwork() {
        TlsSocketFactory tlsSocketFactory = null;
        try {
            // platform default trust managers verify the server certificate chain
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] mTrustManagerArray = trustManagerFactory.getTrustManagers();

            tlsSocketFactory = new TlsSocketFactory(mTrustManagerArray, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // If building the socket factory failed, null is passed here and HurlStack keeps its
        // default HTTPS socket factory.
        HttpStack stack = new HurlStack(null, tlsSocketFactory);
        Network network = new BasicNetwork(stack);

        return network;
    }

    /**
     * The returned queue is not started, so the caller must call start before any request is
     * dispatched. Each call also builds a new network stack.
     */
    public RequestQueue getNewRequestQueue(int threadPool) {
        return new RequestQueue(new NoCache(), getUnsafeNetwork(), threadPool);
    }

    public RequestQueue getRequestQueue() {
        return getRequestQueueForApplication();
    }

    public RequestQueue getRequestQueueForApplication() {
        return this.requestQueueForApplication;
    }

    @Deprecated
    public void stop() {
        // Once stopped, the field stays null for the life of the singleton. After that,
        // getRequestQueue and getRequestQueueForApplication both return null.
        if (requestQueueForApplication != null) {
            requestQueueForApplication.stop();
            requestQueueForApplication = null;
        }
    }
}
