package com.tms.sdk.bean;

import android.database.Cursor;

/**
 * Row of TBL_LOGS: an API call ("A") or a private-channel event ("P") kept for collectLog.m.
 */
public class Logs {

	public static final String TABLE_NAME = "TBL_LOGS";

	public static final String _ID = "_id";
	public static final String DATE = "DATE";
	public static final String TIME = "TIME";
	public static final String LOG_FLAG = "LOG_FLAG";
	public static final String API = "API";
	public static final String PARAM = "PARAM";
	public static final String RESULT = "RESULT";
	public static final String PRIVATE_LOG = "PRIVATE_LOG";

	public static final String CREATE_LOGS = "CREATE TABLE " + TABLE_NAME + "( "
			+ _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ DATE + " TEXT, "
			+ TIME + " TEXT, "
			+ LOG_FLAG + " TEXT, "
			+ API + " TEXT, "
			+ PARAM + " TEXT, "
			+ RESULT + " TEXT, "
			+ PRIVATE_LOG + " TEXT"
			+ " );";

	public String date = "";
	public String time = "";
	public String logFlag = "";
	public String api = "";
	public String param = "";
	public String result = "";
	public String privateLog = "";

	public Logs() {
	}

	public Logs(Cursor cursor) {
		date = cursor.getString(cursor.getColumnIndexOrThrow(DATE));
		time = cursor.getString(cursor.getColumnIndexOrThrow(TIME));
		logFlag = cursor.getString(cursor.getColumnIndexOrThrow(LOG_FLAG));
		api = cursor.getString(cursor.getColumnIndexOrThrow(API));
		param = cursor.getString(cursor.getColumnIndexOrThrow(PARAM));
		result = cursor.getString(cursor.getColumnIndexOrThrow(RESULT));
		privateLog = cursor.getString(cursor.getColumnIndexOrThrow(PRIVATE_LOG));
	}
}
