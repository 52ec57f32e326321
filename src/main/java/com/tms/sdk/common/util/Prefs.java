/*
 * Wraps one SharedPreferences file, opened in multi-process mode, with typed getters and setters
 * that TMSUtil builds on. Each put commits synchronously through the single editor created in the
 * constructor. Getters return a fixed default ("", -1 or false) for a missing key or on error.
 */
package com.tms.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tms.sdk.ITMSConsts;

/**
 * Pref 공유 유틸
 */
public class Prefs implements ITMSConsts{
	public SharedPreferences prefs;
	public SharedPreferences.Editor edit;
	
	public Prefs(Context context) {
		prefs = context.getSharedPreferences("pref_pms", Context.MODE_MULTI_PROCESS);
		edit = prefs.edit();
	}

	public void putString(String key, String val) {
		try {
			edit.putString(key, val);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// commit runs even if the put threw, so any other pending edits on the shared editor are
		// still written.
		edit.commit();
	}

	public String getString(String key) {
		try {
			return prefs.getString(key, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public void putInt(String key, int val) {
		try {
			edit.putInt(key, val);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		edit.commit();
	}

	public int getInt(String key) {
		try {
			return prefs.getInt(key, -1);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	

	/**
	 * The caller's default applies only to a missing key; an exception still returns -1, not data.
	 */
	public int getInt(String key, int data) {
		try {
			return prefs.getInt(key, data);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	

	public void putBoolean(String key, boolean val) {
		try {
			edit.putBoolean(key, val);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		edit.commit();
	}
	


	public Boolean getBoolean(String key) {
		try {
			return prefs.getBoolean(key, false);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
