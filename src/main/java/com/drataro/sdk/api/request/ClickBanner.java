/*
 * Reports banner clicks to the clickBanner.m endpoint, sending the banner key as "mid" and the
 * given array as "clicks", and passes every reply code and JSON on to the caller's callback.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickBanner extends BaseRequest{
	public ClickBanner(Context context){
		super(context);
	}
	
	/**
	 * Returns null only if building the JSON throws.
	 */
	public JSONObject getParam(String bannerKey, JSONArray useObjectKey){
		try {
			JSONObject params = new JSONObject();
			params.put("mid", bannerKey);
			params.put("clicks", useObjectKey);
			
			return params;
		} catch (JSONException e) {
			e.printStackTrace();
		}			
		return null;
	}
	
	public void request(final String bannerKey, JSONArray useObjectKey, final APIManager.APICallback apiCallback){
		try {
			apiManager.call("clickBanner.m", getParam(bannerKey, useObjectKey), new APIManager.APICallback(){
				@Override
				public void response(String code, JSONObject json) {
					if("000".equals(code)){
						requiredResultProc(json);
					}

					if(apiCallback != null)
						apiCallback.response(code, json);
				}
			});
		} catch (Exception e) {
			// Only exceptions thrown out of call() itself land here, and they are just printed;
			// the caller's callback is not invoked.
			e.printStackTrace();
		}
	}
	
	private boolean requiredResultProc(JSONObject json){
		return true;
	}
}
