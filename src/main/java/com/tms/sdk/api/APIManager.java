/*
 * Sends TMS API requests through a Volley queue and turns every outcome into one callback carrying
 * a code and a JSON result. call checks the license, the network and device certification,
 * encrypts the JSON params, drops a repeat of the same payload within a set interval, and posts
 * the payload as form field "d". proccessResult decrypts the reply, checks the session time,
 * stores an API log when enabled, and treats any code other than "000" as an error. DeviceCert
 * runs before other APIs while certification is incomplete and again after a "901" failure; on
 * success the original call is replayed.
 */
package com.tms.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.bean.Logs;
import com.tms.sdk.common.crypto.PayloadDecryptor;
import com.tms.sdk.common.crypto.PayloadEncryptor;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.DeviceUtil;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class APIManager implements ITMSConsts {

	private final static int RE_REQUEST_COUNT = 2;

	private static int mnReCount = 0;

	/**
	 * Singleton, created by getInstance.
	 */
	private static APIManager instance = null;

	private Context mContext = null;

	private Prefs prefs = null;

	private TMSDB tmsDb = null;

	/**
	 * A single Logs object reused by every call. call fills in date, time, API and params, and
	 * proccessResult adds the result before inserting it.
	 */
	private Logs logs = null;

	/**
	 * Set on each call and false only for collectLog.m. proccessResult reads this shared field
	 * when the response arrives.
	 */
	private Boolean mbApiState = false;

	/**
	 * Certification status, read again on every call.
	 */
	private String authStatus;
    /**
     * Supplies the shared application queue used by the shorter call overload.
     */
    private final QueueManager queueManager;

    /**
     * On success the code is "000". On failure the JSON holds the code and msg, either from the
     * server or built locally.
     */
    public interface APICallback {
		void response(String code, JSONObject response);
	}

	/**
	 * The context is kept for Prefs, the database and every TMSUtil lookup.
	 */
	private APIManager(Context context) {
		mContext = context;
		prefs = new Prefs(context);
		logs = new Logs();
		tmsDb = TMSDB.getInstance(context);
		queueManager = QueueManager.getInstance();
	}

	/**
	 * The last encrypted payload and its send time, used by isDuplicatedRequest. They are updated
	 * only when duplicate prevention is on and the request was not dropped.
	 */
	private String recentStringRequestEncryptedParam = "";
	private long recentStringRequestTimestamp = 0;

	/**
	 * Uses the configured server URL and the shared application queue.
	 */
	public synchronized void call(final String path, final JSONObject params,
			final APICallback responseCallback)
			throws Exception {
		call(path, TMSUtil.getServerUrl(mContext), params, queueManager.getRequestQueueForApplication(), responseCallback);
	}

	/**
     * request tms server for send payload<br><br>
	 * @param path request urn
	 * @param server request base server
	 * @param params request json params
	 * @param queue request queue
	 * @param responseCallback result callback
     */
	public synchronized void call(final String path, final String server, final JSONObject params,
			final RequestQueue queue, final APICallback responseCallback)
			throws Exception {
		CLog.i("API:request=" + path);
		try {
			// check license
			if ("E".equals(TMSUtil.getLicenseFlag(mContext))
					|| "Y".equals(TMSUtil.getSdkLockFlag(mContext)))
				throw new APIException("907", "SDK License Expired");

			// check license
			if ("P".equals(TMSUtil.getLicenseFlag(mContext))) {

				// Holds the date of the last certification let through while the license is
				// pending. A parse error in isDateAfter is swallowed and leaves isAfter false,
				// which blocks the call.
				String nowDate = DataKeyUtil.getDBKey(mContext, "license_yesterday");
				String nowDateMo = DateUtil.getNowDateMo();
				boolean isAfter = false;
				try{
					isAfter = DateUtil.isDateAfter(nowDate, nowDateMo);
				} catch (Exception de) {}

				// While the license is pending, every path except deviceCert.m gets 906.
				// deviceCert.m also gets 906 unless isDateAfter is true for the stored date and
				// today; when it goes through, the stored date becomes today.
				if (!isAfter || !"deviceCert.m".equals(path))
					throw new APIException("906", "SDK License Pending");
				else
					DataKeyUtil.setDBKey(mContext, "license_yesterday", nowDateMo);
			}

			mbApiState = true;
			if ("collectLog.m".equals(path))
				mbApiState = false;

			if (mbApiState) {
				logs.date = DateUtil.getNowDateMo();
				logs.time = DateUtil.getNowTime();
				logs.logFlag = "A";

				// Drops the last two characters, so "deviceCert.m" is logged as "deviceCert".
				logs.api = path.substring(0, path.length() - 2);
				logs.param = params.toString();
			}

			// check network
			if (!DeviceUtil.isWifiConnected(mContext) && !DeviceUtil.isMobileConnected(mContext))
				throw new APIException("902", "network not available");

			if (path == null || "".equals(path))
				throw new APIException("904", "url is null");

			CLog.d(" SERVER_URL + url = " + server + path);

			authStatus = TMSUtil.getDevicecertStatus(mContext);
			// Any other API waits until device certification is complete: certification runs
			// first, and on code "000" the original call is replayed with the same server and
			// queue.
			if (!("deviceCert.m".equals(path) ||
					"collectLog.m".equals(path) ||
					"devicecert_complete".equals(authStatus))) {

				CLog.d(" DeviceCert Status -> " + authStatus);

				// Marks certification as in progress before the DeviceCert request is sent.
				TMSUtil.setDevicecertStatus(mContext,
						"devicecert_progress");

				DeviceCert deviceCert = new DeviceCert(mContext);
				deviceCert.request(new APICallback() {
					@Override
					public void response(String code, JSONObject response) {
						try {
							// The replayed call reruns every check from the start, license and
							// network included.
							if ("000".equals(code)) {
								TMSUtil.setDevicecertStatus(mContext,
										"devicecert_complete");

								call(path, server, params, queue, responseCallback);
							} else {
								// On failure the caller gets DeviceCert's own code and response,
								// and the original request is never sent.
								TMSUtil.setDevicecertStatus(mContext,
										"devicecert_fail");

								if (responseCallback != null) {
									responseCallback.response(code, response);
								}
							}
						} catch (Exception e) {
							CLog.e(e.getMessage());
						}
					}
				});

				// Nothing is queued here; the request is sent, if at all, from the certification
				// callback.
				return;
			}

			// check params
			if (params == null || "".equals(params.toString()))
				throw new APIException("905", "params are null");

			CLog.d(" params(json) = " + params.toString());

			// deviceCert.m uses the fixed cipher key. Other paths need the app user id and key
			// from an earlier certification.
			final String encryptedParam = encrypt(path, params.toString());
			CLog.d(" encryptedParam:" + encryptedParam);

			// Example with a 1000 ms minimum interval: the same encrypted payload sent 400 ms
			// after the last one returns here, with no request and no callback. A different
			// payload, or the same one more than 1000 ms later, is sent and becomes the new
			// reference.
			if (TMSUtil.isNetworkPreventDuplicatedRequestEnabled(mContext)) {
				if (isDuplicatedRequest(encryptedParam)) return;
				recentStringRequestEncryptedParam = encryptedParam;
				recentStringRequestTimestamp = System.currentTimeMillis();
			}

            // Plain concatenation, so server and path are joined exactly as given.
            final String finalServer = server + path;

			StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, finalServer, new Response.Listener<String>() {
				@Override public void onResponse(String response) {
					proccessResult(path, response, params, responseCallback);
				}
			}, new Response.ErrorListener() {
				@Override public void onErrorResponse(VolleyError error) {
					try {
						// A network error becomes a JSON reply with code "902". decrypt returns it
						// unchanged because it is already valid JSON, and proccessResult reports
						// it to the caller as a failure with this code and message.
						JSONObject jResult = new JSONObject();
						jResult.put("code", "902");
						jResult.put("msg", getVolleyErrorMessage(error));
						proccessResult(path, jResult.toString(), params, responseCallback);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}) {
				// Volley sends this map as the POST form body, so the server receives a single
				// field "d".
				@Override protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> mParams = new HashMap<>();
					mParams.put("d", encryptedParam);

					CLog.d(" params(map):" + mParams.toString());

					return mParams;
				}
			};

			// Responses are never served from Volley's cache.
			request.setShouldCache(false);

			// Timeout, retry count and backoff multiplier all come from app settings.
			request.setRetryPolicy(new DefaultRetryPolicy(TMSUtil.getNetworkTimeout(mContext)
					, TMSUtil.getNetworkRetryCount(mContext)
					, TMSUtil.getNetworkBackoffMultiplier(mContext)
			));

			// Add the request to the RequestQueue.
			queue.add(request);
		} catch (Exception e) {
			// Exceptions other than APIException, encryption errors included, are reported as
			// "902" with the exception's message.
			String code = (e instanceof APIException) ? ((APIException) e).getCode() : "902";
			String msg = (e instanceof APIException) ? ((APIException) e).getMsg() : e.getMessage();

			JSONObject jResult = new JSONObject();
			jResult.put("code", code);
			jResult.put("msg", msg);

			CLog.e(msg);

			if (responseCallback != null) {
				responseCallback.response(code, jResult);
			}
		}
	}


	/**
	 * deviceCert.m payloads are encrypted once with the fixed cipher key. Other payloads are
	 * encrypted with the decrypted key, wrapped as {"id": appUserId, "data": that ciphertext}, and
	 * the wrapper is encrypted again with the same key.
	 */
	private String encrypt(String path, String plainText)
			throws Exception {
		if (isDefaultEncKey(path))
			return PayloadEncryptor.encrypt(plainText, TMSUtil.getCipherKey());
		else {
			JSONObject jString = new JSONObject();

			String appUserId = TMSUtil.getAppUserId(mContext);

			String decEncKey = TMSUtil
					.getDecryptedEncKey(mContext);

			// This 901 is caught by call's own catch, so the caller gets 901 directly and the
			// recertification in proccessResult does not run for it.
			if (StringUtil.isEmptyArr(new String[]{appUserId, decEncKey})) {
				throw new APIException("901",
						"appUserId or encKey is null, have to call deviceCert before");
			}

			jString.put("id", appUserId);
			jString.put("data", PayloadEncryptor.encrypt(
					plainText, decEncKey));

			return PayloadEncryptor.encrypt(jString.toString(),
					decEncKey);
		}
	}

	/**
	 * Text that already parses as JSON, such as the error JSON built for network failures, is
	 * returned unchanged. Otherwise it is decrypted with the key from getEncKey. A null result or
	 * any exception also returns the input unchanged, and that text then fails JSON parsing in
	 * proccessResult.
	 */
	private String decrypt(String path, String encryptedText)
			throws Exception {
		try {
			if (!StringUtil.isJSONValid(encryptedText)) {
				String decryptedText = PayloadDecryptor.decrypt(
						encryptedText, getEncKey(path));

				if (decryptedText != null) {
					return decryptedText;
				}
			}
		} catch (Exception e) {
		}

		return encryptedText;
	}

	/**
	 * Makes the same key choice as encrypt: the fixed cipher key for deviceCert.m, otherwise the
	 * decrypted key.
	 */
	private String getEncKey(String path) {
		if (isDefaultEncKey(path))
			return TMSUtil.getCipherKey();
		else
			return TMSUtil.getDecryptedEncKey(mContext);
	}


	/**
	 * Returns true, and passes the parsed JSON to the callback, only for code "000". Every failure
	 * returns false.
	 */
	private boolean proccessResult(final String path, final String response
			, final JSONObject params, final APICallback responseCallback) {
		JSONObject jResult = null;
		String code = null;

		try {
			if (response == null || "".equals(response)) {
				throw new APIException("903", "not response");
			}

			CLog.d(" result:" + response);

			String jString = decrypt(path, response);

			CLog.d(" result decrypted String:" + jString);

			// Logging needs both this call's flag and the api_log_flag setting "Y".
			if (mbApiState) {
				logs.result = jString;

				String logFlag = DataKeyUtil.getDBKey(mContext, "api_log_flag");
				if ("Y".equals(logFlag)) {
					tmsDb.insertLog(logs);
				}
			}

			// Wall-clock time, compared against a 30-minute window and saved across calls.
			long nowTime = System.currentTimeMillis();
			// check invalid session (deviceCert.m return time)
			if (path.indexOf("deviceCert.m") < 0) {
				// Skipped for deviceCert.m, since that call is what starts a session again. If the
				// stored time plus EXPIRE_RETAINED_TIME is earlier than now, the call fails with
				// 901 and goes to recertification below.
				long lastApiTime = Long.parseLong(prefs
						.getString("pref_last_api_time"));
				CLog.i(" diffTime:" + (nowTime - lastApiTime));

				if (lastApiTime + EXPIRE_RETAINED_TIME < nowTime) {
					throw new APIException("901", "expired session");
				}
			}

			// app api call 최종 시간 저장
			prefs.putString("pref_last_api_time", nowTime + "");

			// By this point the last-API time is already saved, even when the code below turns out
			// not to be "000".
			jResult = new JSONObject(jString);

			// A missing code or msg throws JSONException, which is handled as a generic failure
			// with code "902".
			code = jResult.getString("code");
			String msg = jResult.getString("msg");

			// code and jResult are already set here, so the caller receives the server's own code
			// and full JSON, not a rebuilt one.
			if (!"000".equals(code)) {
				throw new APIException(code, msg);
			}

            CLog.i("API:success");

			if (responseCallback != null) {
				responseCallback.response(code, jResult);
			}

			return true;
		} catch (Exception e) {
			CLog.e(e.getMessage());
			// Code "901" (expired session or missing keys) triggers recertification and a retry on
			// success; if recertification fails, the caller gets its result.
			if ((e instanceof APIException) && "901".equals(((APIException) e).getCode())) {

				// Marks certification as pending before the DeviceCert request is sent.
				TMSUtil.setDevicecertStatus(mContext,
						"devicecert_pending");

				DeviceCert deviceCert = new DeviceCert(mContext);
				deviceCert.request(
						(new APICallback() {
							@Override
							public void response(String code, JSONObject response) {
								try {
									if ("000".equals(code)) {
										TMSUtil.setDevicecertStatus(mContext,
												"devicecert_complete");

										// The retry uses the short overload. It therefore goes to
										// the configured server and the shared application queue,
										// not to any server or queue passed to the original call.
										call(path, params, responseCallback);
									} else if (responseCallback != null) {
										// A failed recertification passes its own code and
										// response to the caller.
										responseCallback.response(code, response);
									}
								} catch (Exception e) {
									CLog.e(e.getMessage());
								}
							}
						})
				);
			} else {
				if (responseCallback != null) {
					// When the failure happened before parsing, code and jResult are built from the
					// exception.
					if (code == null)
						code = (e instanceof APIException) ? ((APIException) e).getCode() : "902";
					if (jResult == null) {
						jResult = new JSONObject();
						try {
							jResult.put("code", code);
							jResult.put("msg", (e instanceof APIException) ? ((APIException) e).getMsg() : e.getMessage());
						} catch (JSONException je) {
						}
					}
					responseCallback.response(code, jResult);
				}
			}

			return false;
		}
	}

	/**
	 * Returns true only when every condition holds: a previous payload and time are recorded, this
	 * payload matches it exactly, and no more than the configured minimum interval has passed.
	 */
	private boolean isDuplicatedRequest(String encryptedParam) {
		if (TextUtils.isEmpty(recentStringRequestEncryptedParam)) {
			return false;
		}

		if (recentStringRequestTimestamp == 0) {
			return false;
		}

		if (!recentStringRequestEncryptedParam.equals(encryptedParam)) {
			return false;
		}

		long interval = System.currentTimeMillis() - recentStringRequestTimestamp;
		long preventDuplicatedRequestMinimumInterval = TMSUtil.getNetworkPreventDuplicatedRequestMinimumInterval(mContext);
		if (interval > preventDuplicatedRequestMinimumInterval) {
			return false;
		}

        CLog.e("DuplicatedRequest is prevented. interval: " + interval + ". preventDuplicatedRequestMinimumInterval: " + preventDuplicatedRequestMinimumInterval);
		return true;
	}

	private boolean isHttps(String server) { return false;}
	private boolean isMultipart(String server) { return false;}

	/**
	 * return deviceCert default encKey flag
     * @param urn request urn
     * @return true if the urn is deviceCert.m
     */
	private boolean isDefaultEncKey (String urn) {
		// Any path that contains "deviceCert.m" counts.
		return urn.indexOf("deviceCert.m") > -1;
	}

	/**
	 * Builds a GET URL by URL-encoding each key and value as UTF-8 and joining the pairs with "&",
	 * in JSONObject key order. Example: {"a":"1 2"} with url "u" gives "u?a=1+2". Empty params
	 * give the url followed by "?", and an exception returns the url with no query.
	 */
	public String getUrl(JSONObject params, String url) {
		StringBuilder getParams = new StringBuilder();

		Iterator<?> keys = params.keys();
		try {
			boolean isFirst = true;
			while (keys.hasNext()) {
				String key = keys.next().toString();
				getParams.append((isFirst ? "" : "&") + URLEncoder.encode(key, "UTF-8") + "="
						+ URLEncoder.encode(params.getString(key), "UTF-8"));
				isFirst = false;
			}

            CLog.i("params(GET) = " + getParams.toString());

			// Each key and value is encoded on its own, so the '=' and '&' separators stay as they are.
			String encodedParam = getParams.toString();
			return url + "?" + encodedParam;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return url;
	}

	public TMSDB getTmsDb() {
		return tmsDb;
	}

	public Prefs getPrefs() {
		return prefs;
	}

	/**
	 * The first context is kept for the life of the singleton; contexts passed later are ignored.
	 */
	public static APIManager getInstance(Context context) {
		if (instance == null) { // 인스턴스가 없으면 생성하고,
			instance = new APIManager(context);
		}
		return instance;
	}

	/**
	 * Prefers the HTTP status, then the cause, then the error itself. Example: a 500 reply gives
	 * "[http] status code(500)".
	 */
	public String getVolleyErrorMessage(VolleyError error) {
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            return "[http] status code(" + statusCode+ ")";
        } else {
            if (error.getCause() != null) {
                return "[volley] " + error.getCause().toString();
            } else {
                if (error.toString() != null) {
                    return "[volley] " + error.toString();
                } else {
                    return "[volley] undefined error";
                }
            }
        }
    }
}
