/*
 * Shared base for the request classes. The constructor takes the APIManager singleton for the
 * context and caches its Prefs and TMSDB, so subclasses can read and write local state around
 * their API calls.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.db.TMSDB;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest implements ITMSConsts
{
    protected Context mContext;
    protected APIManager mApiManager;
    protected Prefs mPrefs;
    protected TMSDB mDB;

    public BaseRequest(Context context)
    {
        mContext = context;
        mApiManager = APIManager.getInstance(context);
        mPrefs = mApiManager.getPrefs();
        mDB = mApiManager.getTmsDb();
    }

    /**
     * Returns the response's "msg" string, or "" when that key is absent.
     */
    protected String parseResponseMsg(JSONObject json)
    {
        try
        {
            return json.getString("msg");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return "";
    }
}
