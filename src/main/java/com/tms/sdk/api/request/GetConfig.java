/*
 * Fetches the push consent flags (noti, mkt, private) by posting DeviceCert's device profile,
 * without userData, to the "deviceCert.m" endpoint. On code "000", requiredResultProc copies the
 * three flags into instance fields and the DB, and stores appUserId and encKey. The Callback
 * overload clears those fields first and then hands them to the caller along with an APIResult.
 * Both overloads' callbacks share the fields of the same instance.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DeviceUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * config 정보 받기
 */
public class GetConfig extends BaseRequest
{
    public interface Callback
    {
        void response(APIResult apiResult, String notiFlag, String mktFlag, String privateFlag);
    }

    public GetConfig(Context context)
    {
        super(context);
    }

    /**
     * Reading stops at the first missing key. Flags read before it are already in the fields and
     * the DB, while later ones keep their previous values, which is "" in the fields after the
     * Callback overload's reset.
     */
    private void requiredResultProc(JSONObject responseRoot)
    {
        try
        {
            mNotiFlag = responseRoot.getString("notiFlag");
            mMktFlag = responseRoot.getString("mktFlag");
            mPrivateFlag = responseRoot.getString("privateFlag");

            DataKeyUtil.setDBKey(mContext, "noti_flag", mNotiFlag);
            DataKeyUtil.setDBKey(mContext, "mkt_flag", mMktFlag);
            DataKeyUtil.setDBKey(mContext, "private_flag", mPrivateFlag);

            TMSUtil.setAppUserId(mContext, responseRoot.getString("appUserId"));
            TMSUtil.setEncKey(mContext, responseRoot.getString("encKey"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public JSONObject getParam()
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

            return params;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public void request(final APIManager.APICallback listener)
    {
        try
        {
            mApiManager.call("deviceCert.m", getParam(), new APIManager.APICallback()
            {
                @Override
                public void response(String code, JSONObject json)
                {
                    boolean isSuccess = "000".equals(code) ? true : false;
                    
                    if (isSuccess == true)
                    {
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

    /**
     * Written only by requiredResultProc on success. When called through request(Callback), they
     * stay "" for any other code.
     */
    private String mNotiFlag = "";
    private String mMktFlag = "";
    private String mPrivateFlag = "";

    public void request(final Callback listener)
    {
        // Resetting before each call keeps flags from an earlier request on this instance from
        // being reported for a failed one.
        mNotiFlag = "";
        mMktFlag = "";
        mPrivateFlag = "";

        request(new APIManager.APICallback()
        {
            @Override
            public void response(String code, JSONObject resultData)
            {
                if(listener == null) { CLog.w("callback is null"); return; }

                // Every code reaches the listener, so check the APIResult code before trusting the
                // flags.
                listener.response(new APIResult(code, parseResponseMsg(resultData), resultData), mNotiFlag, mMktFlag, mPrivateFlag);
            }
        });
    }
}
