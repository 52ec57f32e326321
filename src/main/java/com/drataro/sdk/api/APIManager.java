/*
 * Sends JSON parameters as an encrypted form POST through the shared Volley queue, then decrypts
 * and checks the reply and hands a code and JSON object to the caller's APICallback. call() fills
 * the log record and checks the network and URL. When device certification is not complete, it
 * runs DeviceCert first and re-enters call() on success, except for deviceCert.m, userCheck.m and
 * collectLog.m. Both Volley listeners feed proccessResult, which may store the log, enforces a
 * 30-minute gap between calls through a stored timestamp, and treats any code but "000" as
 * failure, re-certifying and retrying on "105". encrypt, decrypt and getEncKey pick the key from
 * the URL.
 */
package com.drataro.sdk.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.api.request.DeviceCert;
import com.drataro.sdk.bean.Logs;
import com.drataro.sdk.common.security.SA2Dec;
import com.drataro.sdk.common.security.SA2Enc;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DateUtil;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.PhoneState;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.common.util.StringUtil;
import com.drataro.sdk.db.PMSDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * PMS API 생성 및 호출
 */
public class APIManager implements IPMSConsts {
	public Context mContext 				= null;
	public QueueManager mQueueManager 		= null;

	public PMSDB mDB						= null;
	public Logs mLogs						= null;
	public Prefs mPrefs					= null;

	/**
	 * True for every URL except collectLog.m; it decides whether call() fills mLogs and whether
	 * proccessResult adds the result and stores it, and it is shared by all calls on this
	 * instance.
	 */
	public Boolean mbApiState				= false;

	public String authStatus 				= null;
	/**
	 * Params of the most recent request, set before sending and again in both listeners;
	 * proccessResult takes it as the retry params after a 105 session expiry.
	 */
	public JSONObject tempParams			= null;

	/**
	 * APIManager 생성자
	 */
	public APIManager(Context context){
		this.mContext = context;
		mPrefs = new Prefs(this.mContext);
		mQueueManager = QueueManager.getInstance();
		mLogs = new Logs();
		mDB = PMSDB.getInstance(mContext);

		VolleyLog.DEBUG = CLog.isPrintLog;
	}

	/**
	 * Volley 통신
	 * @param url - String
	 * @param params - JSONObject
	 * @param apiCallback - APICallback
	 * @throws Exception 
	 */
	public synchronized void call(final String url, final JSONObject params, final APICallback apiCallback) throws Exception{
		// Synchronized on this instance. Failures in the try block reach apiCallback as a {code,
		// msg} JSON rather than being thrown: an APIException keeps its own code (902 no network,
		// 904 no URL, 905 no params, 901 no id or key) and anything else becomes 902.
		CLog.i("API:request="+url);
		try {
			//1. API 로그 대상 여부 (collectLog 제외)
			if(url.equals("collectLog.m"))		mbApiState = false;
			else							mbApiState = true;

			//2. API Logs
			if(mbApiState) {
				mLogs.date = DateUtil.getNowDateMo();
				mLogs.time = DateUtil.getNowTime();
				mLogs.logFlag = "A";
				// Drops the last two characters, so "clickBanner.m" is logged as "clickBanner".
				mLogs.api = url.substring(0, url.length()-2);
				mLogs.param = params.toString();
			}

			//3. network check
			if (!PhoneState.getWifiState(mContext) && !PhoneState.get3GState(mContext)) {
				throw new APIException("902", "network not available");
			}
			if(url == null || "".equals(url))
				throw new APIException("904", "url is null");

			String serverUrl = PMSUtil.getServerUrl(mContext);
			CLog.d(" SERVER_URL + url = "+serverUrl + url);

			authStatus = PMSUtil.getDeviceCertStatus(mContext);
			CLog.d(" DeviceCert Status -> "+authStatus);

			// devicecert_complete 상태가 아닌 상태에서도, deviceCert api, userCheck api, collectLog api는 요청한다.
			// 그 외 api는 deviceCert 성공 후 다시 요청한다.
			if(!"devicecert_complete".equals(authStatus) &&
				!"deviceCert.m".equals(url) &&
				!"collectLog.m".equals(url) &&
				!"userCheck.m".equals(url)) {
				// Marked in progress before certifying; the original request is replayed only when
				// DeviceCert answers "000", otherwise the status becomes devicecert_fail and the
				// caller receives DeviceCert's code and JSON.
				PMSUtil.setDeviceCertStatus(mContext, "devicecert_progress");
				new DeviceCert(mContext).request(null, new APICallback() {
					@Override
					public void response(String code, JSONObject json) {
						try {
							if("000".equals(code)) {
								PMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
								call(url, params, apiCallback);
							} else {
								PMSUtil.setDeviceCertStatus(mContext, "devicecert_fail");
								
								if (apiCallback!=null)
									apiCallback.response(code, json);
							}
						} catch (Exception e) {
							CLog.e(e.getMessage());
						}
					}
				});
				// Nothing is sent now; the replay above sends the request after certification.
				return;
			}

			//4. params
			if(params == null || "".equals(params.toString()))
				throw new APIException("905", "params are null");
			CLog.d(" params(json) = "+params.toString());

			//5. network connect
			final String encryptedParam = encrypt(url, params.toString());
			CLog.d(" encryptedParam:"+encryptedParam);

			tempParams = params;
			// The body is one form field "d" holding the encrypted string, built in getParams.
			StringRequest req = new StringRequest(Request.Method.POST, serverUrl+url,
					// 성공 응답받은 경우
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							tempParams = params;
							proccessResult(url, response, apiCallback);	// 응답데이타 처리
						}
					},
					// 에러가 난 경우
					new Response.ErrorListener() 
					{
						@Override
						public void onErrorResponse(VolleyError error) 
						{
							try {
								// Network failures are wrapped as code 902 and still routed
								// through proccessResult, so they reach the callback by the same
								// path as replies.
								JSONObject errorJson = new JSONObject();
								errorJson.put("code", "902");
								errorJson.put("msg", error.getMessage());
								tempParams = params;
								proccessResult(url, errorJson.toString(), apiCallback);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
			){
				@Override
				public Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> body = new HashMap<String, String>();
					body.put("d", encryptedParam);
					CLog.d(" params(map):" + body.toString());
					return body;
				}
			};

			req.setShouldCache(false);
			req.setTag("PMS-Base-Msg-api");//set tag
			req.addMarker("PMS-Base-Msg-api");
			mQueueManager.addRequestQueue(req);
		} catch (final Exception e) {
			String errCode = "902";
			if(e instanceof APIException)	errCode = ((APIException)e).getCode();
			String errMsg = (e instanceof APIException) ? ((APIException)e).getMsg() : e.getMessage();
			JSONObject errorJson = new JSONObject();
			errorJson.put("code", errCode);
			errorJson.put("msg", errMsg);
			CLog.e(errMsg);
			if(apiCallback != null) apiCallback.response(errCode, errorJson);
		}
	}

	private boolean proccessResult(final String url, final String result, final APICallback apiCallback){
		// Returns true, passing code "000" and the parsed reply, only on success; every failure
		// returns false and, except for 105, calls apiCallback once with the error code.
		JSONObject response = null;
		String errCode = null;
		try {
			// 응답을 읽음
			if(result == null || "".equals(result)) throw new APIException("903", "not response");

			CLog.d(" result:"+result);

			// decrypt returns the text as received when decryption throws or gives null, so what
			// is parsed below is either the decrypted reply or the raw one.
			String resJson = decrypt(url, result.toString());
			CLog.d(" result decrypted String:"+resJson);

			//3. Api Log 생성해서 ram에 보관
			if(mbApiState) {
				mLogs.result = resJson;

 				// Logs reach the database only when the api_log_flag preference is "Y".
 				if("Y".equals(mPrefs.getString("api_log_flag"))) {
					//4. 모든 Api Log DB에 저장
					mDB.insertLog(mLogs);
				}
			}

			long lastApiTime = System.currentTimeMillis();

			/*
			 * 마지막 API 호출 후 30분이 지난 경우는 session이 expired 된 경우로 간주한다.
			 */
			if(url.indexOf("deviceCert.m") < 0 && url.indexOf("userCheck.m") < 0) {
				// Skipped for deviceCert.m and userCheck.m. Example: last call stored at 1,000,000
				// ms and this reply at 2,800,001 ms differ by 1,800,001 ms, over the 1,800,000 ms
				// limit, so 105 is thrown; a stored value that is not a number makes parseLong
				// throw and ends as 902.
				long prevTime = Long.parseLong(mPrefs.getString("pref_last_api_time"));
				long diffTime = lastApiTime - prevTime;
				CLog.i(" diffTime:"+diffTime);

				if(prevTime + (1000*60*30) < lastApiTime) {
					throw new APIException("105", "expired session");
				}
			}
			
			// Reached only when the check passed or was skipped, and before the code check, so any
			// decrypted reply, certification included, restarts the 30-minute window.
			mPrefs.putString("pref_last_api_time", "" + lastApiTime);

			response = new JSONObject(resJson);
			errCode = response.optString("code");
			String errMsg = response.optString("msg");
			// errCode and response are already set here, so the catch block passes the server's
			// own code and JSON to the caller.
			if(!"000".equals(errCode)) throw new APIException(errCode, errMsg);
			CLog.i("API:success");

			if(apiCallback != null) apiCallback.response(errCode, response);
			return true;
		} catch (Exception e) {
			CLog.e(e.getMessage());
			e.printStackTrace();
			// 105 -> session expired
			if(e instanceof APIException && "105".equals(((APIException)e).getCode())) {
				// Expiry is not reported as 105: the device re-certifies and, on "000", call()
				// resends with the params saved now; any other DeviceCert code goes to the caller
				// with its JSON.
				PMSUtil.setDeviceCertStatus(mContext, "devicecert_pending");
				final JSONObject retryParams = tempParams;
				new DeviceCert(mContext).request(null, new APICallback() {
					@Override
					public void response(String code, JSONObject json) {
						try {
							if("000".equals(code)) {
								PMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
								// 코드가 000일 때만 api 재요청
								call(url, retryParams, apiCallback);
							} else {
								if(apiCallback != null) apiCallback.response(code, json);
							}
						} catch (Exception e) {
							CLog.e(e.getMessage());
						}
					}
				});
			} else {
				// errCode is still null when the failure came before the reply was parsed; then an
				// APIException gives its code and anything else gives 902.
				if(errCode == null) errCode = (e instanceof APIException) ? ((APIException)e).getCode() : "902";
				if(response == null) {
					response = new JSONObject();
					try {
						response.put("code", errCode);
						response.put("msg", (e instanceof APIException) ? ((APIException)e).getMsg() : e.getMessage());
					} catch (Exception je) {
						CLog.e(je.getMessage());
					}
				}
				if(apiCallback != null) apiCallback.response(errCode, response);
			}
			return false;
		}
	}

	/**
	 * 암호화 처리
	 * @param url - String
	 * @param params - String
	 * @return String
	 * @throws Exception
	 */
	private String encrypt(final String url, final String params)throws Exception
	{
		// deviceCert.m and userCheck.m are encoded with the fixed key literal alone; other URLs
		// wrap {"id": app user id, "data": params encoded with the per-device key} and encode that
		// wrapper with the fixed key, so certification must have stored both values first.
		String encString = "";
		if(isDefaultEncKey(url)){
			encString = SA2Enc.encode(params, "YOUR_SA2_KEY_16B");
		} else {
			JSONObject body = new JSONObject();
			String id = PMSUtil.getAppUserId(mContext);
			String encKey = PMSUtil.getEncKey(mContext);
			if(StringUtil.isEmptyArr(new String[]{id, encKey})) throw new APIException("901", "appUserId or encKey is null, have to call deviceCert before");

			body.put("id", id);
			body.put("data", SA2Enc.encode(params, encKey));
			encString = SA2Enc.encode(body.toString(), "YOUR_SA2_KEY_16B");
		}

		return encString;
	}

	/**
	 * 복호화 처리 (실패 시 원문 반환)
	 * @param url - String
	 * @param result - String
	 * @throws Exception
	 */
	private String decrypt(final String url, final String result)throws Exception
	{
		// Starts as the received text, which is returned unchanged if decryption throws or returns
		// null.
		String decString = result;

		try {
			String encStr = SA2Dec.decrypt(result, getEncKey(url));
			if(encStr != null)
				decString = encStr;
		} catch (Exception e) {

		}

		return decString;
	}

	/**
	 * enc key 얻기
	 * @param url - String
	 * @return String
	 */
	private String getEncKey(String url){
		// Uses the same URL rule as encrypt, so replies to certification calls are read with the
		// fixed key and all others with the stored per-device key.
		if(isDefaultEncKey(url)){
			return "YOUR_SA2_KEY_16B";
		} else {
			return PMSUtil.getEncKey(mContext);
		}
	}

	/**
	 * default enc key 사용 여부
	 * @param url - String
	 * @return boolean
	 */
	private boolean isDefaultEncKey(String url){
		if(url.indexOf("deviceCert.m") > -1
		|| url.indexOf("userCheck.m") > -1)
			return true;
		else
			return false;
	}
	
	/**
	 * https 사용 여부 판단
	 * 
	 * @param filename
	 * @return
	 */
	private boolean isHttps(String filename){
		return false;
	}
	
	/**
	 * 파일업로드 여부 판단
	 * @param filename
	 * @return
	 */
	private boolean isMultipart(String filename){
		return false;
	}
	
	/**
	 * APICallback 정의
	 */
	public interface APICallback{
		/**
		 * code is "000" on success; otherwise an error code, with json holding either the server's
		 * reply or a built {code, msg} object.
		 */
		public void response(String code, JSONObject json);
	}
}
