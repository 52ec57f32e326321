/*
 * Defines the TBL_MSG table and maps one stored message to a Msg. The constants give the table
 * name, the column names and the CREATE statement, whose _id column is an autoincrementing primary
 * key. A Msg can come from a cursor row, reading every column, or from a message JSON object,
 * reading only the keys present. Public fields and setters let callers fill or change a Msg before
 * writing it back.
 */
package com.tms.sdk.bean;

import android.database.Cursor;

import org.json.JSONObject;

/**
 *  TBL_MSG Table
 */
public class Msg {

	public Msg(){
	}

	/**
	 * DB CONSTANS
	 */
	public final static String TABLE_NAME = "TBL_MSG";
	/**
	 * Each constant is both a column name in CREATE_MSG and the name the cursor constructor looks
	 * up.
	 */
	public static final String _ID 				= "_id";
	public static final String USER_MSG_ID 		= "USER_MSG_ID";
	public static final String MSG_GRP_NM 		= "MSG_GRP_NM";
	public static final String APP_LINK 		= "APP_LINK";
	public static final String ICON_NAME 		= "ICON_NAME";
	public static final String MSG_ID 			= "MSG_ID";
	public static final String PUSH_TITLE 		= "PUSH_TITLE";
	public static final String PUSH_MSG 		= "PUSH_MSG";
	public static final String PUSH_IMG 		= "PUSH_IMG";
	public static final String MSG_TEXT 		= "MSG_TEXT";
	public static final String MAP1 			= "MAP1";
	public static final String MAP2 			= "MAP2";
	public static final String MAP3 			= "MAP3";
	public static final String MSG_TYPE 		= "MSG_TYPE";
	public static final String READ_YN 			= "READ_YN";
	public static final String DEL_YN 			= "DEL_YN";
	public static final String EXPIRE_DATE 		= "EXPIRE_DATE";
	public static final String REG_DATE 		= "REG_DATE";
	public static final String MSG_GRP_CD 		= "MSG_GRP_CD";
	/**
	 * CREATE TABLE
	 */
	public static final String CREATE_MSG = "CREATE TABLE " + TABLE_NAME + "( "
			+ _ID				  	+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ USER_MSG_ID 		  	+ " INTEGER, "
			+ MSG_GRP_NM 		  	+ " TEXT, "
			+ APP_LINK 			  	+ " TEXT, "
			+ ICON_NAME 		  	+ " TEXT, "
			+ MSG_ID 			  	+ " INTEGER, "
			+ PUSH_TITLE 		  	+ " TEXT, "
			+ PUSH_MSG 			  	+ " TEXT, "
			+ PUSH_IMG 			  	+ " TEXT, "
			+ MSG_TEXT 			  	+ " TEXT, "
			+ MAP1 				  	+ " TEXT, "
			+ MAP2 			  		+ " TEXT, "
			+ MAP3 			  		+ " TEXT, "
			+ MSG_TYPE 			  	+ " TEXT, "
			+ READ_YN 			  	+ " TEXT, "
			+ DEL_YN 			  	+ " TEXT, "
			+ EXPIRE_DATE 		  	+ " TEXT, "
			+ REG_DATE 			  	+ " TEXT, "
			+ MSG_GRP_CD 			+ " TEXT"
			+" );";

	public static final String TYPE_A = "A";
	public static final String TYPE_H = "H";
	public static final String TYPE_T = "T";
	public static final String TYPE_L = "L";

	public static final String CODE_DEFAULT = "00000";		// default mesage group code

	public static final String FLAG_Y = "Y";
	public static final String FLAG_N = "N";

	public static final int ROW_COUNT = 50;

	/**
	 * DATA
	 */

	public String id = "-1";
	/**
	 * Every field starts as "", and id starts as "-1", so a Msg built from JSON that lacks a key
	 * keeps a non-null placeholder for it.
	 */
	public String userMsgId = "";
	public String msgGrpNm = "";
	public String appLink = "";
	public String iconName = "";
	public String msgId = "";
	public String pushTitle = "";
	public String pushMsg = "";
	public String pushImg = "";
	public String msgText = "";
	public String map1 = "";
	public String map2 = "";
	public String map3 = "";
	public String msgType = "";
	public String readYn = "";
	public String delYn = "";
	public String expireDate = "";
	public String regDate = "";
	public String msgGrpCd = "";

	/**
	 * getString returns the INTEGER columns USER_MSG_ID and MSG_ID as text, and a SQL NULL becomes
	 * null, replacing the "" default.
	 */
	public Msg(Cursor cursor) {
		id = cursor.getString(cursor.getColumnIndexOrThrow(_ID));
		userMsgId = cursor.getString(cursor.getColumnIndexOrThrow(USER_MSG_ID));
		msgGrpNm = cursor.getString(cursor.getColumnIndexOrThrow(MSG_GRP_NM));
		appLink = cursor.getString(cursor.getColumnIndexOrThrow(APP_LINK));
		iconName = cursor.getString(cursor.getColumnIndexOrThrow(ICON_NAME));
		msgId = cursor.getString(cursor.getColumnIndexOrThrow(MSG_ID));
		pushTitle = cursor.getString(cursor.getColumnIndexOrThrow(PUSH_TITLE));
		pushMsg = cursor.getString(cursor.getColumnIndexOrThrow(PUSH_MSG));
		pushImg = cursor.getString(cursor.getColumnIndexOrThrow(PUSH_IMG));
		msgText = cursor.getString(cursor.getColumnIndexOrThrow(MSG_TEXT));
		msgType = cursor.getString(cursor.getColumnIndexOrThrow(MSG_TYPE));
		map1 = cursor.getString(cursor.getColumnIndexOrThrow(MAP1));
		map2 = cursor.getString(cursor.getColumnIndexOrThrow(MAP2));
		map3 = cursor.getString(cursor.getColumnIndexOrThrow(MAP3));
		readYn = cursor.getString(cursor.getColumnIndexOrThrow(READ_YN));
		delYn = cursor.getString(cursor.getColumnIndexOrThrow(DEL_YN));
		expireDate = cursor.getString(cursor.getColumnIndexOrThrow(EXPIRE_DATE));
		regDate = cursor.getString(cursor.getColumnIndexOrThrow(REG_DATE));
		msgGrpCd = cursor.getString(cursor.getColumnIndexOrThrow(MSG_GRP_CD));
	}

    /**
     * Only present keys are copied, so JSON holding just msgId and pushMsg leaves the other fields
     * at "" and id at "-1"; delYn is never read here.
     */
    public Msg(JSONObject jsonObject) {
        try {
            // The keys are checked in order inside one try, so an exception stops the copy and
            // leaves every later field at its default.
            if (jsonObject.has("userMsgId")) {
                userMsgId = jsonObject.getString("userMsgId");
            }
            if (jsonObject.has("msgGrpNm")) {
				msgGrpNm = jsonObject.getString("msgGrpNm");
            }
            if (jsonObject.has("appLink")) {
				appLink = jsonObject.getString("appLink");
            }
            if (jsonObject.has("iconName")) {
				iconName = jsonObject.getString("iconName");
            }
            if (jsonObject.has("msgId")) {
				msgId = jsonObject.getString("msgId");
            }
            if (jsonObject.has("pushTitle")) {
				pushTitle = jsonObject.getString("pushTitle");
            }
            if (jsonObject.has("pushMsg")) {
				pushMsg = jsonObject.getString("pushMsg");
            }
            if (jsonObject.has("pushImg")) {
				pushImg = jsonObject.getString("pushImg");
            }
            if (jsonObject.has("msgText")) {
				msgText = jsonObject.getString("msgText");
            }
            if (jsonObject.has("msgType")) {
				msgType = jsonObject.getString("msgType");
            }
            if (jsonObject.has("map1")) {
				map1 = jsonObject.getString("map1");
            }
            if (jsonObject.has("map2")) {
				map2 = jsonObject.getString("map2");
            }
            if (jsonObject.has("map3")) {
				map3 = jsonObject.getString("map3");
            }
            if (jsonObject.has("readYn")) {
				readYn = jsonObject.getString("readYn");
            }
            if (jsonObject.has("expireDate")) {
                expireDate = jsonObject.getString("expireDate");
            }
            if (jsonObject.has("regDate")) {
				regDate = jsonObject.getString("regDate");
            }
            if (jsonObject.has("msgGrpCd")) {
				msgGrpCd = jsonObject.getString("msgGrpCd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public String toString() {
		// Lists every field, including id and delYn, so rows loaded from the table and objects
		// built from JSON can be compared in logs.
		return "Msg{" +
				"id='" + id + '\'' +
				", userMsgId='" + userMsgId + '\'' +
				", msgGrpNm='" + msgGrpNm + '\'' +
				", appLink='" + appLink + '\'' +
				", iconName='" + iconName + '\'' +
				", msgId='" + msgId + '\'' +
				", pushTitle='" + pushTitle + '\'' +
				", pushMsg='" + pushMsg + '\'' +
				", pushImg='" + pushImg + '\'' +
				", msgText='" + msgText + '\'' +
				", map1='" + map1 + '\'' +
				", map2='" + map2 + '\'' +
				", map3='" + map3 + '\'' +
				", msgType='" + msgType + '\'' +
				", readYn='" + readYn + '\'' +
				", delYn='" + delYn + '\'' +
				", expireDate='" + expireDate + '\'' +
				", regDate='" + regDate + '\'' +
				", msgGrpCd='" + msgGrpCd + '\'' +
				'}';
	}

	/**
	 * Each setter stores its argument as given, with no checks.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setUserMsgId(String userMsgId) {
		this.userMsgId = userMsgId;
	}

	public void setMsgGrpNm(String msgGrpNm) {
		this.msgGrpNm = msgGrpNm;
	}

	public void setAppLink(String appLink) {
		this.appLink = appLink;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}

	public void setPushMsg(String pushMsg) {
		this.pushMsg = pushMsg;
	}

	public void setPushImg(String pushImg) {
		this.pushImg = pushImg;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public void setMap1(String map1) {
		this.map1 = map1;
	}

	public void setMap2(String map2) {
		this.map2 = map2;
	}

	public void setMap3(String map3) {
		this.map3 = map3;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setReadYn(String readYn) {
		this.readYn = readYn;
	}

	public void setDelYn(String delYn) {
		this.delYn = delYn;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setMsgGrpCd(String msgGrpCd) {
		this.msgGrpCd = msgGrpCd;
	}
}
