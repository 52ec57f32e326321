package com.tms.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tms.sdk.bean.Data;
import com.tms.sdk.bean.Logs;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.MsgGrp;
import com.tms.sdk.common.util.DateUtil;

import java.util.ArrayList;

/**
 * The SDK's SQLite store: received messages (TBL_MSG), message groups (TBL_MSG_GRP), settings
 * (TBL_DATA) and API logs (TBL_LOGS).
 */
public class TMSDB extends SQLiteOpenHelper {

	private static final String DB_NAME = "tms.db";
	private static final int DB_VERSION = 1;

	private static TMSDB instance;

	public static synchronized TMSDB getInstance(Context context) {
		if (instance == null) {
			instance = new TMSDB(context.getApplicationContext());
		}
		return instance;
	}

	private TMSDB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(Msg.CREATE_MSG);
		db.execSQL(MsgGrp.CREATE_MSG_GRP);
		db.execSQL(Data.CREATE_DATA);
		db.execSQL(Logs.CREATE_LOGS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// ---- TBL_DATA ----

	public synchronized String selectDataValue(String key) {
		try (Cursor c = getReadableDatabase().query(Data.TABLE_NAME, null, Data.KEY + "=?", new String[]{key}, null, null, null)) {
			return c.moveToFirst() ? new Data(c).value : null;
		}
	}

	public synchronized void updateDataValue(String key, String value) {
		ContentValues v = new ContentValues();
		v.put(Data.KEY, key);
		v.put(Data.VALUE, value);
		SQLiteDatabase db = getWritableDatabase();
		if (db.update(Data.TABLE_NAME, v, Data.KEY + "=?", new String[]{key}) == 0) {
			db.insert(Data.TABLE_NAME, null, v);
		}
	}

	// ---- TBL_MSG ----

	private ContentValues msgValues(Msg msg) {
		ContentValues v = new ContentValues();
		v.put(Msg.USER_MSG_ID, msg.userMsgId);
		v.put(Msg.MSG_GRP_NM, msg.msgGrpNm);
		v.put(Msg.APP_LINK, msg.appLink);
		v.put(Msg.ICON_NAME, msg.iconName);
		v.put(Msg.MSG_ID, msg.msgId);
		v.put(Msg.PUSH_TITLE, msg.pushTitle);
		v.put(Msg.PUSH_MSG, msg.pushMsg);
		v.put(Msg.PUSH_IMG, msg.pushImg);
		v.put(Msg.MSG_TEXT, msg.msgText);
		v.put(Msg.MAP1, msg.map1);
		v.put(Msg.MAP2, msg.map2);
		v.put(Msg.MAP3, msg.map3);
		v.put(Msg.MSG_TYPE, msg.msgType);
		v.put(Msg.READ_YN, msg.readYn);
		v.put(Msg.DEL_YN, msg.delYn);
		v.put(Msg.EXPIRE_DATE, msg.expireDate);
		v.put(Msg.REG_DATE, msg.regDate);
		v.put(Msg.MSG_GRP_CD, msg.msgGrpCd);
		return v;
	}

	public synchronized long insertMsg(Msg msg) {
		return getWritableDatabase().insert(Msg.TABLE_NAME, null, msgValues(msg));
	}

	public synchronized int updateMsg(Msg msg) {
		return getWritableDatabase().update(Msg.TABLE_NAME, msgValues(msg), Msg.USER_MSG_ID + "=?", new String[]{msg.userMsgId});
	}

	private Msg selectOneMsg(String column, String value) {
		try (Cursor c = getReadableDatabase().query(Msg.TABLE_NAME, null, column + "=?", new String[]{value}, null, null, null)) {
			return c.moveToFirst() ? new Msg(c) : null;
		}
	}

	public synchronized Msg selectMsgWhereMsgId(String msgId) {
		return selectOneMsg(Msg.MSG_ID, msgId);
	}

	public synchronized Msg selectMsgWhereUserMsgId(String userMsgId) {
		return selectOneMsg(Msg.USER_MSG_ID, userMsgId);
	}

	public synchronized int updateReadMsgWhereMsgId(String msgId) {
		ContentValues v = new ContentValues();
		v.put(Msg.READ_YN, Msg.FLAG_Y);
		return getWritableDatabase().update(Msg.TABLE_NAME, v, Msg.MSG_ID + "=?", new String[]{msgId});
	}

	/**
	 * Messages newest first, filtered by read flag ("Y"/"N") and group code when they are given,
	 * one page of {@code size} rows when size is above 0.
	 */
	public synchronized ArrayList<Msg> selectMsgs(String readYn, String msgGrpCd, int page, int size) {
		StringBuilder where = new StringBuilder(Msg.DEL_YN + "<>'Y'");
		ArrayList<String> args = new ArrayList<String>();
		if (readYn != null) {
			where.append(" AND ").append(Msg.READ_YN).append("=?");
			args.add(readYn);
		}
		if (msgGrpCd != null) {
			where.append(" AND ").append(Msg.MSG_GRP_CD).append("=?");
			args.add(msgGrpCd);
		}
		String limit = size > 0 ? ((page - 1) * size) + "," + size : null;
		ArrayList<Msg> msgs = new ArrayList<Msg>();
		try (Cursor c = getReadableDatabase().query(Msg.TABLE_NAME, null, where.toString(), args.toArray(new String[0]),
				null, null, Msg.REG_DATE + " DESC, " + Msg._ID + " DESC", limit)) {
			while (c.moveToNext()) {
				msgs.add(new Msg(c));
			}
		}
		return msgs;
	}

	public synchronized int selectNewMsgCnt() {
		try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + Msg.TABLE_NAME + " WHERE " + Msg.READ_YN + "=?", new String[]{Msg.FLAG_N})) {
			return c.moveToFirst() ? c.getInt(0) : 0;
		}
	}

	/**
	 * The highest user message id held, or "-1" when there is none.
	 */
	public synchronized String selectLastUserMsgId() {
		try (Cursor c = getReadableDatabase().rawQuery("SELECT MAX(" + Msg.USER_MSG_ID + ") FROM " + Msg.TABLE_NAME, null)) {
			return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : "-1";
		}
	}

	/**
	 * Deletes messages whose expiry day is before today, the rule NewMsg keeps them by.
	 */
	public synchronized int deleteExpireMsg() {
		String today = String.valueOf(Long.parseLong(DateUtil.getNowDate()) / 1000000L);
		return getWritableDatabase().delete(Msg.TABLE_NAME, "CAST(" + Msg.EXPIRE_DATE + " AS INTEGER) / 1000000 < CAST(? AS INTEGER)", new String[]{today});
	}

	public synchronized void deleteAll() {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(Msg.TABLE_NAME, null, null);
		db.delete(MsgGrp.TABLE_NAME, null, null);
	}

	// ---- TBL_MSG_GRP ----

	private ContentValues grpValues(Msg msg) {
		ContentValues v = new ContentValues();
		v.put(MsgGrp.USER_MSG_ID, msg.userMsgId);
		v.put(MsgGrp.MSG_GRP_NM, msg.msgGrpNm);
		v.put(MsgGrp.MSG_TEXT, msg.msgText);
		v.put(MsgGrp.MSG_GRP_CD, msg.msgGrpCd);
		v.put(MsgGrp.MSG_ID, msg.msgId);
		v.put(MsgGrp.MSG_TYPE, msg.msgType);
		v.put(MsgGrp.REG_DATE, msg.regDate);
		try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + Msg.TABLE_NAME + " WHERE " + Msg.MSG_GRP_CD + "=? AND " + Msg.READ_YN + "=?", new String[]{msg.msgGrpCd, Msg.FLAG_N})) {
			v.put(MsgGrp.NEW_MSG_CNT, c.moveToFirst() ? c.getInt(0) : 0);
		}
		return v;
	}

	public synchronized long insertMsgGrp(Msg msg) {
		return getWritableDatabase().insert(MsgGrp.TABLE_NAME, null, grpValues(msg));
	}

	public synchronized int updateRecentMsgGrp(Msg msg) {
		return getWritableDatabase().update(MsgGrp.TABLE_NAME, grpValues(msg), MsgGrp.MSG_GRP_CD + "=?", new String[]{msg.msgGrpCd});
	}

	public synchronized MsgGrp selectMsgGrp(String msgGrpCd) {
		try (Cursor c = getReadableDatabase().query(MsgGrp.TABLE_NAME, null, MsgGrp.MSG_GRP_CD + "=?", new String[]{msgGrpCd}, null, null, null)) {
			return c.moveToFirst() ? new MsgGrp(c) : null;
		}
	}

	/**
	 * The lowest group code held, or 0 when there is no group.
	 */
	public synchronized int selectMinMsgCode() {
		try (Cursor c = getReadableDatabase().rawQuery("SELECT MIN(CAST(" + MsgGrp.MSG_GRP_CD + " AS INTEGER)) FROM " + MsgGrp.TABLE_NAME, null)) {
			return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : 0;
		}
	}

	public synchronized int deleteEmptyMsgGrp() {
		return getWritableDatabase().delete(MsgGrp.TABLE_NAME, MsgGrp.MSG_GRP_CD + " NOT IN (SELECT " + Msg.MSG_GRP_CD + " FROM " + Msg.TABLE_NAME + ")", null);
	}

	// ---- TBL_LOGS ----

	public synchronized long insertLog(Logs logs) {
		ContentValues v = new ContentValues();
		v.put(Logs.DATE, logs.date);
		v.put(Logs.TIME, logs.time);
		v.put(Logs.LOG_FLAG, logs.logFlag);
		v.put(Logs.API, logs.api);
		v.put(Logs.PARAM, logs.param);
		v.put(Logs.RESULT, logs.result);
		v.put(Logs.PRIVATE_LOG, logs.privateLog);
		return getWritableDatabase().insert(Logs.TABLE_NAME, null, v);
	}

	/**
	 * The caller reads and closes the cursor.
	 */
	public synchronized Cursor selectLog(String logFlag, String date) {
		return getReadableDatabase().query(Logs.TABLE_NAME, null, Logs.LOG_FLAG + "=? AND " + Logs.DATE + "=?",
				new String[]{logFlag, date}, null, null, Logs.TIME + " ASC");
	}

	public synchronized int deleteLog(String date) {
		return getWritableDatabase().delete(Logs.TABLE_NAME, Logs.DATE + "=?", new String[]{date});
	}
}
