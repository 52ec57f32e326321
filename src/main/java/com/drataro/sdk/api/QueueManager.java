/*
 * Keeps one shared Volley RequestQueue, created on the first getInstance() through the holder
 * class, which sends over a TLS socket factory built on the platform's default trust managers,
 * keeps no response cache and runs six network threads. If setup throws, the error is only logged
 * and requestQueue stays null, and addRequestQueue then drops requests without notice; stop() also
 * leaves it null for the rest of the process.
 */
package com.drataro.sdk.api;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.drataro.sdk.common.security.TlsSocketFactory;
import com.drataro.sdk.common.util.CLog;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Volley api 호출시 Queue 매니저
 */
public class QueueManager{
	public final int THREAD_POOL_COUNT = 6; // 쓰레드 풀 개수
	public RequestQueue requestQueue = null;

	/**
	 * @hide
	 * QueueManager 생성자
	 */
	private QueueManager(){
		try{
			// TLS 소켓 팩토리를 적용한 전용 큐 생성
			if(requestQueue == null) {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory use the system's default trusted certificates.
				tmf.init((KeyStore) null);
				TrustManager[] trms = tmf.getTrustManagers();
				TlsSocketFactory factory = new TlsSocketFactory(trms,new SecureRandom());
				BasicNetwork mNetwork = new BasicNetwork(new HurlStack(null, factory));

				requestQueue = new RequestQueue(new NoCache(), mNetwork, THREAD_POOL_COUNT );
				requestQueue.start();
			}

		} catch (Exception e) {
			CLog.e(e.toString());
		}
	}
	
	/**
	 * Initialized on first access, so the single instance is created lazily and once under class
	 * loading rules.
	 */
	public static class QueueManagerHolder {
        public static final QueueManager INSTANCE = new QueueManager();
    }
	
	/**
	 * @hide
	 * 인스턴스 가져오기
	 * @return QueueManager
	 */
	public static QueueManager getInstance(){
		return QueueManagerHolder.INSTANCE;
	}
	
	/**
	 * Volley 큐 전송
	 * @param req - StringRequest
	 */
	public void addRequestQueue(StringRequest req){
		if(requestQueue != null)
			requestQueue.add(req);
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
	
	@Deprecated
	public void stop(){
		if(requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
	}
}
