/*
 * Defines the TBL_MSG_GRP table and maps one row to a MsgGrp object. The constants give the table
 * name, the column names and the CREATE statement, and the cursor constructor reads each column
 * back by those names. Fields are public strings with setters, and toString prints them all for
 * logging.
 */
package com.tms.sdk.bean;

import android.database.Cursor;

public class MsgGrp {

	/**
	 * Table Name
	 */
	public final static String TABLE_NAME = "TBL_MSG_GRP";

	/**
	 * Table Columns
	 */
	public static final String _ID 				= "_id";
	public static final String USER_MSG_ID 		= "USER_MSG_ID";
	public static final String MSG_GRP_NM 		= "MSG_GRP_NM";
	public static final String MSG_TEXT 		= "MSG_TEXT";
	public static final String MSG_GRP_CD 		= "MSG_GRP_CD";
	public static final String MSG_ID 			= "MSG_ID";
	public static final String MSG_TYPE 		= "MSG_TYPE";
	/**
	 * Declared INTEGER DEFAULT 0, so a row inserted without this column stores 0.
	 */
	public static final String NEW_MSG_CNT 		= "NEW_MSG_CNT";
	public static final String REG_DATE 		= "REG_DATE";

	/**
	 * Create Query
	 */
	public static final String CREATE_MSG_GRP = "CREATE TABLE " + TABLE_NAME + "( "
			+ _ID					+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ USER_MSG_ID 			+ " INTEGER, "
			+ MSG_GRP_NM 			+ " TEXT, "
			+ MSG_TEXT 				+ " TEXT, "
			+ MSG_GRP_CD 			+ " TEXT, "
			+ MSG_ID 				+ " INTEGER, "
			+ MSG_TYPE 				+ " TEXT, "
			+ NEW_MSG_CNT 			+ " INTEGER DEFAULT 0, "
			+ REG_DATE 				+ " TEXT"
			+" );";

	/**
	 * DB CONSTANS
	 */
	public static final int ROW_COUNT = 30;

	/**
	 * id stays "-1" unless the cursor constructor or setId sets it.
	 */
	public String id = "-1";
	public String userMsgId = "";
	public String msgGrpNm = "";
	public String msgText = "";
	public String msgGrpCd = "";
	public String msgId = "";
	public String msgType = "";
	/**
	 * Starts as "0" to match the column default, but holds the count as text.
	 */
	public String newMsgCnt = "0";
	public String regDate = "";

	public MsgGrp() {}

	/**
	 * Reads the current row by column name and throws when a column is missing from the
	 * projection; INTEGER columns such as NEW_MSG_CNT come back as text, and SQL NULL as null.
	 */
	public MsgGrp(Cursor cursor) {
		id = cursor.getString(cursor.getColumnIndexOrThrow(_ID));
		userMsgId = cursor.getString(cursor.getColumnIndexOrThrow(USER_MSG_ID));
		msgGrpNm = cursor.getString(cursor.getColumnIndexOrThrow(MSG_GRP_NM));
		msgText = cursor.getString(cursor.getColumnIndexOrThrow(MSG_TEXT));
		msgGrpCd = cursor.getString(cursor.getColumnIndexOrThrow(MSG_GRP_CD));
		msgId = cursor.getString(cursor.getColumnIndexOrThrow(MSG_ID));
		msgType = cursor.getString(cursor.getColumnIndexOrThrow(MSG_TYPE));
		newMsgCnt = cursor.getString(cursor.getColumnIndexOrThrow(NEW_MSG_CNT));
		regDate = cursor.getString(cursor.getColumnIndexOrThrow(REG_DATE));
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUserMsgId(String userMsgId) {
		this.userMsgId = userMsgId;
	}

	public void setMsgGrpNm(String msgGrpNm) {
		this.msgGrpNm = msgGrpNm;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public void setMsgGrpCd(String msgGrpCd) {
		this.msgGrpCd = msgGrpCd;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setNewMsgCnt(String newMsgCnt) {
		this.newMsgCnt = newMsgCnt;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	/**
	 * All nine fields appear in declaration order.
	 */
	@Override
	public String toString() {
		return "MsgGrp{" +
				"id='" + id + '\'' +
				", userMsgId='" + userMsgId + '\'' +
				", msgGrpNm='" + msgGrpNm + '\'' +
				", msgText='" + msgText + '\'' +
				", msgGrpCd='" + msgGrpCd + '\'' +
				", msgId='" + msgId + '\'' +
				", msgType='" + msgType + '\'' +
				", newMsgCnt='" + newMsgCnt + '\'' +
				", regDate='" + regDate + '\'' +
				'}';
	}
}
