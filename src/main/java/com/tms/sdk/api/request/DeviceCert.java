/*
 * Authenticates the device with "deviceCert.m" and applies the server's reply to local state.
 * Before posting, request clears the launcher badge when configured, wipes TMSDB if the customer
 * id differs from the last certified one, and refreshes the UUID. It then posts the device profile
 * from getParam. On code "000" it marks certification complete, and requiredResultProc stores
 * keys, flags and MQTT settings, may stop MQTTService, resends pending read and click records, and
 * may start the daily CollectLog upload through setCollectLog.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.content.Intent;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.DeviceUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.mqtt.MQTTService;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 디바이스 인증 요청
 */
public class DeviceCert extends BaseRequest
{
    public interface Callback
    {
        void response(APIResult apiResult);
    }

    public DeviceCert(Context context)
    {
        super(context);
    }



    /**
     * Each getString throws when its key is missing, which jumps to the catch and skips every
     * later step. So appUserId, encKey, both log flags, notiFlag and mktFlag must all be present
     * before pending reads, clicks or logs are sent. privateFlag and privateProtocol are also
     * required when MQTT is on. Returns true only when the whole sequence finishes.
     */
    private boolean requiredResultProc(JSONObject responseRoot)
    {
        try
        {
            // 필수
            TMSUtil.setAppUserId(mContext, responseRoot.getString("appUserId"));
            TMSUtil.setEncKey(mContext, responseRoot.getString("encKey"));

            // 구PUSH서비스 이용가능 정보
            if(responseRoot.has("license") == true)
            {
                TMSUtil.setLicenseFlag(mContext, responseRoot.getString("license"));

                // License "E" or "P" stops the MQTT service; any other value is only stored.
                if("E".equals(TMSUtil.getLicenseFlag(mContext))
                || "P".equals(TMSUtil.getLicenseFlag(mContext)))
                {
                    mContext.stopService(new Intent(mContext, MQTTService.class));
                }
            }

            if(responseRoot.has("sdkHalt") == true)
            {
                TMSUtil.setSdkLockFlag(mContext, responseRoot.getString("sdkHalt"));

                // PUSH 서비스 끝난경우
                if("Y".equals(TMSUtil.getSdkLockFlag(mContext)))
                {
                    mContext.stopService(new Intent(mContext, MQTTService.class));
                }
            }



            // 로그 수집 Flag
            DataKeyUtil.setDBKey(mContext, "api_log_flag", responseRoot.getString("collectApiLogFlag"));
            DataKeyUtil.setDBKey(mContext, "private_log_flag", responseRoot.getString("collectPrivateLogFlag"));

            // Recording the current customer id here keeps request from treating the next
            // certification as a new user and wiping TMSDB.
            if(StringUtil.isEmpty(TMSUtil.getCustId(mContext)) == false)
            {
                DataKeyUtil.setDBKey(mContext, "logined_cust_id", TMSUtil.getCustId(mContext));
            }


            // 푸시여부확인Flag 값
            String notiFlag    = responseRoot.getString("notiFlag");
            String mktFlag    = responseRoot.getString("mktFlag");

            DataKeyUtil.setDBKey(mContext, "noti_flag", notiFlag);
            DataKeyUtil.setDBKey(mContext, "mkt_flag", mktFlag);

            // 읽음처리 전송
            JSONArray readArray = TMSUtil.getReadList(mContext);
            // Pending read records are handed to ReadMsgResendScheduler by broadcast rather than
            // sent from here.
            if(readArray != null && readArray.length() > 0)
            {
                Intent i = new Intent(mContext, ReadMsgResendScheduler.class);
                i.setAction("ACTION_RESEND_START_FROM_DEVICECERT");
                mContext.sendBroadcast(i);
            }


            // 클릭유무 전송
            JSONArray clickArray = TMSUtil.getPrefArray(mContext, "click_list");
            // getPrefArray must return an array here, since length() is called without a null
            // check. On code "000" the stored list is cleared by writing "". On failure it stays
            // for the next certification.
            if(clickArray.length() > 0)
            {
                ClickMsg clickMsg = new ClickMsg(mContext);
                clickMsg.request(clickArray, new APIManager.APICallback()
                {

                    @Override
                    public void response(String code, JSONObject json)
                    {
                        if ("000".equals(code) == true)
                        {
                            mPrefs.putString("click_list", "");
                        }
                    }
                });
            }
            else
            {
                CLog.i("clickArray is null");
            }


            // Private push settings are applied only when the MQTT flag is "Y".
            if("Y".equals(TMSUtil.getMqttFlag(mContext)))
            {
                String privateFlag = responseRoot.getString("privateFlag");
                DataKeyUtil.setDBKey(mContext, "private_flag", privateFlag);
                if ("Y".equals(privateFlag))
                {
                    String privateProtocol = responseRoot.getString("privateProtocol");

                    //mqtt 기존 프로토콜과 변경된 프로토콜 비교하기 위한 변수
                    String protocolcheck = "";

                    //기존 프로토콜 값 가져오기
                    try {
                        URI serverURI = new URI(TMSUtil.getMqttServerUrl(mContext));


                        // "T" maps to "tcp" and "S" to "ssl", and the result is compared with the
                        // scheme of the stored MQTT server URL. A match keeps the running service.
                        // A mismatch stops it, and so does any other letter, because it leaves
                        // protocolcheck "" and that never equals a scheme.
                        if ("T".equals(privateProtocol)) {
                            protocolcheck = privateProtocol.toLowerCase() + "cp";

                        } else if ("S".equals(privateProtocol)) {
                            protocolcheck = privateProtocol.toLowerCase() + "sl";

                        }

                        if (protocolcheck.equals(serverURI.getScheme())) {

                            //기존 값과 변경된 값이 같다면,
                            //DB 키를 비교한 값으로 새로 저장한다.
                            //但, MQTT 서비스를 중지하지 않고 계속 이어서 작동버티기 위함.
                            DataKeyUtil.setDBKey(mContext, "private_protocol", privateProtocol);
                        } else {

                            //기존 값과 변경된 값이 비교하여 다른 값일때,
                            //기존 MQTT 서비스를 중지한다.
                            DataKeyUtil.setDBKey(mContext, "private_protocol", privateProtocol);
                            mContext.stopService(new Intent(mContext, MQTTService.class));

                        }
                    }catch (NullPointerException e) {

                        //처음에는 기존값이 없기때문에 저장
                        DataKeyUtil.setDBKey(mContext, "private_protocol", privateProtocol);
                    }
                }
                else
                {
                    // 비공개푸시를 받지 않는 상태
                    try
                    {
                        // 서비스가 돌고 있으면 중지한다.
                        mContext.stopService(new Intent(mContext, MQTTService.class));

                    }
                    catch (Exception e)
                    {
                    }
                }
            }

            // 로그 등록하기
            if("N".equals(DataKeyUtil.getDBKey(mContext, "api_log_flag")) && "N".equals(DataKeyUtil.getDBKey(mContext, "private_log_flag")))
            {
            }
            else
            {
                setCollectLog();
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * When isDateAfter(yesterday, today) is true, the done flag is reset to "N"; an exception from
     * it counts as false. Unless "oneday_log" is then "Y", a CollectLog upload starts from
     * yesterday with no listener. A successful upload sets the flag back to "Y" and moves
     * "yesterday" to today.
     */
    private void setCollectLog()
    {
        // 1일로그 전송
        String yesterday = DataKeyUtil.getDBKey(mContext, "yesterday");
        String today = DateUtil.getNowDateMo();
        boolean isTodate = false;
        try
        {
            isTodate = DateUtil.isDateAfter(yesterday, today);
        }
        catch (Exception e)
        {
        }

        if(isTodate == true)
        {
            DataKeyUtil.setDBKey(mContext, "oneday_log", "N");
        }

        if("Y".equals(DataKeyUtil.getDBKey(mContext, "oneday_log")))
        {
        }
        else
        {
            // 빈값일 경우 (첫설치, 앱스토어 업데이트)
            if(yesterday.equals(""))   { yesterday = DateUtil.getNowDateMo(); DataKeyUtil.setDBKey(mContext, "yesterday", yesterday); }

            CollectLog collectlog = new CollectLog(mContext);

            collectlog.request(yesterday, null);
        }
    }

    /**
     * Builds the device profile sent for certification, with sessCnt always "1". userData is added
     * only when it is non-null, and null is returned if JSON building fails.
     */
    public JSONObject getParam(JSONObject userData)
    {
        try
        {
            JSONObject params = new JSONObject();

            params.put("appKey", TMSUtil.getAppKey(mContext));
            params.put("uuid", TMSUtil.getUuid(mContext));
            params.put("pushToken", TMSUtil.getGCMToken(mContext));
            params.put("appVer", DeviceUtil.getAppVersionName(mContext));
            params.put("custId", TMSUtil.getCustId(mContext));
            params.put("sdkVer", "3.9.27");
            params.put("os", "A");
            params.put("osVer", DeviceUtil.getOsVersion());
            params.put("device", DeviceUtil.getDeviceModel());
            params.put("sessCnt", "1");
            params.put("naCode", DeviceUtil.getCountry2(mContext));
            params.put("langCode", DeviceUtil.getLanguage2(mContext));

            if(userData != null)
            {
                params.put("userData", userData);
            }

            return params;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public JSONObject getParam()
    {
        return getParam(null);
    }

    public void request(final APIManager.APICallback listener)
    {
        request(null, listener);
    }

    public void request(final Callback listener)
    {
        request(null, listener);
    }

    public void request(JSONObject userData, final APIManager.APICallback listener)
    {
        // 안드로이드 런처 아이콘 count 자동 reset
        if(TMSUtil.isLauncherBadgeEnabled(mContext) == true && TMSUtil.isLauncherBadgeAutoClearEnabled(mContext) == true)
        {
            TMS.getInstance(mContext).clearLauncherBadgeValue(false);
        }

        // 로그인 변경처리
        if (TMSUtil.getCustId(mContext).equals(DataKeyUtil.getDBKey(mContext, "logined_cust_id")) == false)
        {
            CLog.i("DeviceCert:new user");

            mDB.deleteAll();
            DataKeyUtil.setDBKey(mContext, "logined_cust_id", TMSUtil.getCustId(mContext));

        }

        // UUID 재성성
        boolean isCreated = DeviceUtil.refreshUuid(mContext);
        CLog.i("Device Cert request get UUID : " + (isCreated == true ? "Created" : "Exists"));

        try
        {
            mApiManager.call("deviceCert.m", getParam(userData), new APIManager.APICallback()
            {
                @Override
                public void response(String code, JSONObject json)
                {
                    boolean isSuccess = "000".equals(code) ? true : false;
                    
                    // The status is stored before requiredResultProc runs, so it stays set even if
                    // processing the reply fails partway.
                    if (isSuccess == true)
                    {
                        // 성공시 DB에 저장할 값.
                        TMSUtil.setDevicecertStatus(mContext, "devicecert_complete");

                        requiredResultProc(json);
                    }
                    
                    if (listener != null) { listener.response(code, json); }
                }
            });
        }
        catch (Exception e)
        {
            CLog.i(e.toString());
        }
    }

    public void request(JSONObject userData, final Callback listener)
    {
        request(userData, new APIManager.APICallback()
        {
            @Override
            public void response(String code, JSONObject resultData)
            {
                // A null listener is logged and ignored; every code reaches the caller in an
                // APIResult.
                if(listener == null) { CLog.w("callback is null"); return; }

                listener.response(new APIResult(code, parseResponseMsg(resultData), resultData));
            }
        });
    }
}
