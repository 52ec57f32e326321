/*
 * Holds the code, message and optional response JSON that an API call returns to its caller.
 * isSuccess is the single check for success: it is true only when the code equals "000".
 */
package com.tms.sdk.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * APIManager의 Callback 결과를 받기위한 class
 */
public class APIResult {

    private String code;
    private String msg;

    private JSONObject jsonObject;

    public APIResult(String code, String msg){
        this.code = code;
        this.msg = msg;
    }

    public APIResult(String code, String msg, JSONObject json){
        this.code = code;
        this.msg = msg;
        this.jsonObject = json;
    }

    public String getCode() {
        return code;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 요청 성공 여부 리턴
     */
    public boolean isSuccess(){
        // A null or empty code counts as failure, as does any value other than "000", such as
        // "001".
        if(TextUtils.isEmpty(code))
            return false;
        else if("000".equals(code))
            return true;
        else
            return false;
    }

    @Override
    public String toString() {
        return "[code] : "+code+", [msg] : "+msg;
    }
}
