/*
 * Shared setup for request classes: each instance builds its own APIManager, Prefs and PMSDB
 * handle from the given context, which subclasses use to call endpoints.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.db.PMSDB;

public class BaseRequest implements IPMSConsts{
	public Prefs mPrefs;
	public APIManager apiManager;
	public boolean isComplete;
	public PMSDB mDB;
	public Context mContext;
	public BaseRequest(Context context){
		mContext = context;
		apiManager = new APIManager(mContext);
		mPrefs = new Prefs(mContext);
		mDB = PMSDB.getInstance(mContext);
	}
}
