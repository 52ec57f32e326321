/*
 * Fetches the signing key and password for the MQTT connection from "getSignKey.m" and saves them
 * as the "ssl_sign_key" and "ssl_sign_pass" DB keys. Both request overloads post appKey plus the
 * stored MQTT server URL as pUrl. On code "000" they run requiredResultProc before forwarding the
 * raw code and JSON to the optional listener.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MQTT 연결을 위한 서명 키 정보 조회하기
 */
public class GetSignKey extends BaseRequest
{
    public GetSignKey(Context context)
    {
        super(context);
    }

    /**
     * Returns true even when a key is missing. If signKey is absent nothing is stored, and if only
     * signPw is absent the key is stored without its password.
     */
    private boolean requiredResultProc(JSONObject responseRoot)
    {
        try
        {
            DataKeyUtil.setDBKey(mContext, "ssl_sign_key", responseRoot.getString("signKey"));
            DataKeyUtil.setDBKey(mContext, "ssl_sign_pass", responseRoot.getString("signPw"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Returns null if building the object throws, and request still passes that null to
     * APIManager.call.
     */
    public JSONObject getParam()
    {
        try
        {
            JSONObject params = new JSONObject();

            params.put("appKey", TMSUtil.getAppKey(mContext));
            params.put("pUrl", TMSUtil.getMqttServerUrl(mContext));

            return params;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public JSONObject getParam(String url)
    {
        try
        {
            JSONObject params = new JSONObject();

            params.put("appKey", TMSUtil.getAppKey(mContext));
            params.put("pUrl", TMSUtil.getMqttServerUrl(mContext));

            return params;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public void request(final APIManager.APICallback listener)
    {
        try
        {
            mApiManager.call("getSignKey.m", getParam(), new APIManager.APICallback()
            {
                @Override
                public void response(String code, JSONObject json)
                {
                    boolean isSuccess = "000".equals(code) ? true : false;

                    if (isSuccess == true)
                    {
                        requiredResultProc(json);
                    }

                    // The listener receives every code, not only "000". Exceptions thrown while
                    // starting the call are printed and not passed on.
                    if (listener != null) { listener.response(code, json); }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void request(String url, final APIManager.APICallback listener)
    {
        try
        {
            mApiManager.call("getSignKey.m", getParam(url), new APIManager.APICallback()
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
            e.printStackTrace();
        }
    }
}
