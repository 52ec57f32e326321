package com.tms.sdk.common.crypto;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Socket factory for the private (MQTT over SSL) channel: trusts the keystore that getSignKey.m
 * hands over (signKey), opened with its password (signPw).
 */
public class SslSocketFactoryProvider {

	public static SocketFactory createSocketFactory(InputStream keyStoreStream, String password) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		keyStore.load(keyStoreStream, password.toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);
		return context.getSocketFactory();
	}
}
