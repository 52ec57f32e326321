/*
 * Registers this device with the server through "deviceCert.m" and applies the server's answer to
 * local state. request first clears the local message database when the customer id differs from
 * the last logged-in one. It then calls the server directly, or, when no usable push token is
 * stored, asks FCMRequestToken for one and calls the server from its callback. On result code
 * "000" it marks certification complete, and requiredResultProc copies ids, keys and flags into
 * preferences, flushes queued read and click reports, reconciles the MQTT protocol and may start
 * log collection, all before the caller's callback runs.
 */
package com.drataro.sdk.api.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DateUtil;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.PhoneState;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.common.util.StringUtil;
import com.drataro.sdk.push.FCMRequestToken;
import com.drataro.sdk.push.mqtt.MQTTService;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCert extends BaseRequest {

    public DeviceCert(Context context) {
        super(context);
    }

    /**
     * Builds the certification body from stored SDK values and returns null if JSONObject throws.
     * "uuid" falls back to the generated id when none is stored, so on a first run "uuid" and
     * "androidId" carry the same value. "userData" is added only when it is non-null.
     */
    public JSONObject getParam(JSONObject userData) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();

            jobj.put("appKey", PMSUtil.getApplicationKey(mContext));

            String uuid = PMSUtil.getUUID(mContext);
            String androidId = PhoneState.generateUUID(mContext);
            if (TextUtils.isEmpty(uuid)) {
                uuid = androidId;
                CLog.i("this user has not uuid, so it create uuid by androidId");
            } else {
                CLog.i("this user has uuid (" + uuid + ")");
            }
            jobj.put("uuid", uuid);
            jobj.put("androidId", androidId);

            jobj.put("pushToken", PMSUtil.getGCMToken(mContext));
            jobj.put("custId", PMSUtil.getCustId(mContext));
            jobj.put("bcno", PMSUtil.getBcNumber(mContext));
            jobj.put("appVer", PhoneState.getAppVersion(mContext));
            jobj.put("os", "A");
            jobj.put("osVer", PhoneState.getOsVersion());
            jobj.put("device", PhoneState.getDeviceName());
            jobj.put("sessCnt", "1");

            if (userData != null) {
                jobj.put("userData", userData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jobj;
    }
    
    /**
     * Both branches send the same body and handle the response the same way; they differ only in
     * whether a token request runs first. An exception thrown here is only logged and apiCallback
     * is never called.
     */
    public void request(final JSONObject userData, final APIManager.APICallback apiCallback) {
        
        try {
            // This runs before the token check, so the local data is deleted even if certification
            // later fails.
            if (!PMSUtil.getCustId(mContext).equals(mPrefs.getString("logined_cust_id"))) {
                CLog.i("DeviceCert:new user");
                mDB.deleteAll();
            }

            String token = PMSUtil.getGCMToken(mContext);
            // The literal "noToken" is treated like an empty token: both go through
            // FCMRequestToken first.
            if (!TextUtils.isEmpty(token) && !"noToken".equals(token)) {
                try {
                    apiManager.call("deviceCert.m", getParam(userData), new APIManager.APICallback() {

                        @Override
                        public void response(String code, JSONObject resultData) {
                            // 디바이스 인증이 완료되면 상태값 저장함
                            if ("000".equals(code)) {
                                // The status is saved before requiredResultProc runs, so it stays
                                // set even if the result processing stops part way.
                                PMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
                                requiredResultProc(resultData);
                            }

                            if (apiCallback != null) {
                                apiCallback.response(code, resultData);
                            }
                        }
                    });
                } catch (Exception e) {
                    CLog.e("(device cert, Is not empty Token: " + e);
                }
            } else {
                // 토큰이 없으면 먼저 토큰을 요청한 뒤 인증함
                new FCMRequestToken(mContext, PMSUtil.getGCMProjectId(mContext), new FCMRequestToken.Callback() {
                    @Override
                    public void callback(boolean isSuccess, String token) {
                        CLog.i("FCMRequestToken isSuccess? " + isSuccess + " / " + token);
                        try {
                            apiManager.call("deviceCert.m", getParam(userData), new APIManager.APICallback() {
                                
                                @Override
                                public void response(String code, JSONObject resultData) {
                                    // 디바이스 인증이 완료되면 상태값 저장함
                                    if ("000".equals(code)) {
                                        PMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
                                        requiredResultProc(resultData);
                                    }
                                    
                                    if (apiCallback != null) {
                                        apiCallback.response(code, resultData);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            CLog.e("(device cert, Is not empty Token: " + e);
                        }
                    }
                }).execute();
            }
        } catch (Exception e) {
            CLog.e(e.getMessage());
        }
    }

    @SuppressLint("DefaultLocale")
    private boolean requiredResultProc(JSONObject jobj) {
        try {
            PMSUtil.setAppUserId(mContext, jobj.getString("appUserId"));
            PMSUtil.setEncKey(mContext, jobj.getString("encKey"));
            mPrefs.putString("msg_flag", jobj.optString("msgFlag"));
            mPrefs.putString("noti_flag", jobj.optString("notiFlag"));
            mPrefs.putString("camp_flag", jobj.optString("campFlag"));
            mPrefs.putString("api_log_flag", jobj.optString("collectApiLogFlag"));
            mPrefs.putString("private_log_flag", jobj.optString("collectPrivateLogFlag"));

            // "logined_cust_id" moves forward only when a customer id is set. request and LoginPms
            // compare against it when they decide whether to wipe the database.
            if (!StringUtil.isEmpty(PMSUtil.getCustId(mContext))) {
                mPrefs.putString("logined_cust_id", PMSUtil.getCustId(mContext));
            }

            // The stored UUID is replaced with the generated one, so getParam sends that value as
            // "uuid" from then on.
            PMSUtil.setUUID(mContext, PhoneState.generateUUID(mContext));

            // 푸시 확인 메세지 존재시, 전송.
            final JSONArray readArray = PMSUtil.arrayFromPrefs(mContext, "read_list");

            // 읽음 메세지가 존재한다면,
            if (readArray.length() > 0) {
                // API 호출.
                ReadMsg readMsg = new ReadMsg(mContext);
                readMsg.request(readArray, new APIManager.APICallback() {

                    @Override
                    public void response(String code, JSONObject resultData) {
                        if ("000".equals(code)) {
                            new Prefs(mContext).putString("read_list", "");
                        }
                        // On "104", each entry that is not a JSONObject is read as a string and
                        // replaced in place by PMSUtil.getReadParam, and the whole array is sent
                        // once more. The second reply does not trigger another retry, and an entry
                        // that fails to convert stays as it was.
                        if ("104".equals(code)) {
                            // 미처리된 전달된 메세지를 push 모델 형태로 변환.
                            for (int i = 0; i < readArray.length(); i++) {
                                try {
                                    if (!(readArray.get(i) instanceof JSONObject)) {
                                        readArray.put(i, PMSUtil.getReadParam(readArray.getString(i)));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // 변환된 데이터로 다시 요청.
                            ReadMsg readMsg1 = new ReadMsg(mContext);
                            readMsg1.request(readArray, new APIManager.APICallback() {
                                
                                @Override
                                public void response(String code, JSONObject resultData) {
                                    if ("000".equals(code)) {
                                        new Prefs(mContext).putString("read_list", "");
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                CLog.i("readArray is null");
            }

            // 클릭 확인 메세지 존재시, 전송.
            final JSONArray clickArray = PMSUtil.arrayFromPrefs(mContext, "click_list");

            // 클릭 메세지가 존재한다면,
            if (clickArray.length() > 0) {
                // API 호출.
                ClickMsg clickMsg = new ClickMsg(mContext);
                clickMsg.request(clickArray, new APIManager.APICallback() {

                    @Override
                    public void response(String code, JSONObject resultData) {
                        if ("000".equals(code)) {
                            new Prefs(mContext).putString("click_list", "");
                        }
                    }
                });
            } else {
                CLog.i("clickArray is null");
            }

            // 프라이버시 푸시(mqtt)
            if ("Y".equals(PMSUtil.getMQTTFlag(mContext))) {
                String privateFlag = jobj.getString("privateFlag");
                mPrefs.putString("private_flag", privateFlag);

                if("Y".equals(privateFlag)){
                    String protocol = jobj.getString("privateProtocol");//ssl/tcp flag

                    String protocolCode = "";

                    try {
                        URI url = new URI(PMSUtil.getMQTTServerUrl(mContext));

                        // Maps the protocol letter to a scheme: "T" gives "t" + "cp" = "tcp" and
                        // "S" gives "s" + "sl" = "ssl". Any other letter leaves protocolCode
                        // empty, so no URL scheme matches it and the service is stopped.
                        if(protocol.equals("T")){
                            protocolCode = protocol.toLowerCase() + "cp";
                        } else if(protocol.equals("S")){
                            protocolCode = protocol.toLowerCase() + "sl";
                        }

                        // When the configured server URL uses a different scheme from the one the
                        // server asked for, MQTTService is stopped. In both branches
                        // "private_protocol" ends up holding the letter.
                        if (url.getScheme().equals(protocolCode) == false) {//flag값이 날아와서 무엇으로 변경됐는지 확인.
                            mPrefs.putString("private_protocol", protocol);

                            Intent intent = new Intent(mContext, MQTTService.class);
                            mContext.stopService(intent);
                        } else {
                            mPrefs.putString("private_protocol", protocol);
                        }

                    } catch(NullPointerException e) {
                        mPrefs.putString("private_protocol", protocol);
                    }
                } else {
                    try {
                        Intent intent = new Intent(mContext, MQTTService.class);
                        mContext.stopService(intent);
                    }catch (Exception e) {
                    }
                }
            }

            //로그 수집
            if("N".equals(mPrefs.getString("api_log_flag")) && "N".equals(mPrefs.getString("private_log_flag"))){
                //don't collect log
            } else {
                setCollectLog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * "pref_yesterday" holds the date to report and "pref_oneday_log" holds whether that day is
     * finished. When DateUtil.isDateAfter(defaultDate, nowDate) is true, the finished mark is
     * reset to false. A parse failure counts as false.
     */
    private void setCollectLog(){
        //기본날짜
        String defaultDate = mPrefs.getString("pref_yesterday");

        //현재날짜
        String nowDate = DateUtil.getNowDateMo();

        //24시간 여부
        boolean isExpireTime = false;

        //하루 전송 마무리 됐는지
        boolean isEndCollect = false;

        try {
            isExpireTime = DateUtil.isDateAfter(defaultDate, nowDate);
        } catch (Exception e) {
            isExpireTime = false;
        }

        if(isExpireTime){
            mPrefs.putBoolean("pref_oneday_log", false);//false:아직 전송할 로그가 남음., true:어제자로 다 보냄.
        }

        isEndCollect = mPrefs.getBoolean("pref_oneday_log");

        if(!isEndCollect){//아직 전송할 로그가 남은 상태
            //기본날짜없으면 현재 날짜로 셋팅
            if(defaultDate.equals("")){
                defaultDate = DateUtil.getNowDateMo();
                mPrefs.putString("pref_yesterday", defaultDate);
            }

            //로그 수집
            CollectLog collectLog = new CollectLog(mContext);
            // The callback is null, so CollectLog's result is not reported back here.
            collectLog.request(defaultDate, null);
        }
    }
}
