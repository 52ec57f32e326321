/*
 * Sends a batch of clicked-message records to the "clickMsg.m" endpoint. getParam wraps the
 * caller's JSON array under "clicks". The APICallback overload posts it through APIManager and
 * forwards the raw code and JSON. The Callback overload sits on top of that and turns the reply
 * into an APIResult that carries the server's "msg" text.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 클릭한 메시지 등록하기
 */
public class ClickMsg extends BaseRequest
{
    public interface Callback
    {
        void response(APIResult apiResult);
    }

    public ClickMsg(Context context)
    {
        super(context);
    }

    /**
     * Success hook with nothing to store; it runs only for code "000" and returns true.
     */
    private boolean requiredResultProc(JSONObject responseRoot)
    {
        return true;
    }

    public JSONObject getParam(JSONArray clicks)
    {
        try
        {
            JSONObject params = new JSONObject();

            /** 일괄처리 **/
            params.put("clicks", clicks);

            return params;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Null is reached only when building the object throws, and request still passes that null
        // to APIManager.call.
        return null;
    }

    public void request(JSONArray clicks, final APIManager.APICallback listener)
    {
        try
        {
            mApiManager.call("clickMsg.m", getParam(clicks), new APIManager.APICallback()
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

    public void request(JSONArray clicks, final Callback listener)
    {
        request(clicks, new APIManager.APICallback()
        {
            @Override
            public void response(String code, JSONObject resultData)
            {
                // A null listener is logged and ignored. Otherwise every code, not only "000",
                // reaches the caller wrapped in an APIResult, so callers check the code
                // themselves.
                if (listener == null) { CLog.w("callback is null"); return; }

                listener.response(new APIResult(code, parseResponseMsg(resultData), resultData));
            }
        });
    }
}
