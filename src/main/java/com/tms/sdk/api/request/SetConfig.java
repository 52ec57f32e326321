/*
 * Sends the push and marketing consent flags to the "setConfig.m" API and saves the flags the
 * server returns. The string overload with APIManager.APICallback builds the parameters and makes
 * the call; on a "000" response, requiredResultProc copies notiFlag and mktFlag into this instance
 * and into DataKeyUtil storage. The boolean overloads map true to "Y" and false to "N", and the
 * Callback overload wraps the result in an APIResult and adds the two saved flags. Those two
 * fields are shared state, so each instance should run one request at a time.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;

import org.json.JSONObject;

public class SetConfig extends BaseRequest{

    /**
     * These hold the flags from the latest "000" response and are what the Callback overload
     * reports.
     */
    private String mNotiFlag;
    private String mMktFlag;
    
    public SetConfig(Context context) {
        super(context);
    }

    public void request(String NOTI_FLAG, String MKT_FLAG, final APIManager.APICallback apiCallback){
        try {
            JSONObject param = getParam(NOTI_FLAG, MKT_FLAG);

            mApiManager.call("setConfig.m", param, new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject json) {

                    if("000".equals(code)) {
                        /** 필요한 응답값 처리 */
                        requiredResultProc(json);
                    }

                    if(apiCallback != null)
                        apiCallback.response(code, json);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void request(String NOTI_FLAG, String MKT_FLAG, final Callback listener){
        // They are cleared first so that a failed response reports "" rather than the flags from
        // an earlier call on this instance.
        mNotiFlag = mMktFlag = "";

        request(NOTI_FLAG, MKT_FLAG, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {

                if(listener == null){
                    CLog.w("callback is null");
                    return;
                }
                listener.response(new APIResult(code, parseResponseMsg(json), json),mNotiFlag, mMktFlag);
            }
        });
    }

    public void request(boolean noti_flag, boolean mkt_flag, final APIManager.APICallback apiCallback){
        String n_flag = (noti_flag ? "Y" : "N");
        String m_flag = (mkt_flag ? "Y" : "N");

        request(n_flag, m_flag, apiCallback);
    }

    public void request(boolean noti_flag, boolean mkt_flag, final Callback listener){
        String n_flag = (noti_flag ? "Y" : "N");
        String m_flag = (mkt_flag ? "Y" : "N");

        request(n_flag, m_flag, listener);
    }

    /**
     * An empty or null flag is sent as "Y", so request("", "N", ...) sends notiFlag "Y" and
     * mktFlag "N"; any exception makes this return null.
     */
    public JSONObject getParam(String NOTI_FLAG, String MKT_FLAG){
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("notiFlag", TextUtils.isEmpty(NOTI_FLAG) ? "Y" : NOTI_FLAG);
            param.put("mktFlag",  TextUtils.isEmpty(MKT_FLAG) ? "Y" : MKT_FLAG);
            param.put("loginState", DataKeyUtil.getDBKey(mContext, "logined_state"));
        } catch (Exception e) {
            e.printStackTrace();
            param = null;
        }
        return param;
    }

    /**
     * The fields are read in order, so a response with notiFlag "Y" and no mktFlag sets mNotiFlag
     * to "Y", throws before storing anything, and returns false.
     */
    boolean requiredResultProc(JSONObject jsonObject) {
        try {
            mNotiFlag = jsonObject.getString("notiFlag");           // 푸시수신 여부
            mMktFlag = jsonObject.getString("mktFlag");             // 마케팅수신 여부

            DataKeyUtil.setDBKey(mContext, "noti_flag", mNotiFlag);
            DataKeyUtil.setDBKey(mContext, "mkt_flag", mMktFlag);
            
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface Callback{
        void response(APIResult result, String NOTI_FLAG, String MKT_FLAG);
    }
}
