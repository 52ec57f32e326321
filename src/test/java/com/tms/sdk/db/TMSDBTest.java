package com.tms.sdk.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.tms.sdk.PushTestSupport;
import com.tms.sdk.TMS;
import com.tms.sdk.bean.Msg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TMSDBTest {

	private Context context;
	private TMSDB db;

	@Before
	public void setUp() throws Exception {
		context = PushTestSupport.freshDevice();
		db = TMSDB.getInstance(context);
	}

	private void store(String userMsgId, String group, String read, String regDate, String expireDate) {
		Msg msg = new Msg();
		msg.userMsgId = userMsgId;
		msg.msgId = "m" + userMsgId;
		msg.msgGrpCd = group;
		msg.readYn = read;
		msg.regDate = regDate;
		msg.expireDate = expireDate;
		db.insertMsg(msg);
	}

	private static String ids(ArrayList<Msg> msgs) {
		StringBuilder ids = new StringBuilder();
		for (Msg msg : msgs) {
			ids.append(msg.userMsgId).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void messageQueriesFilterByReadFlagAndGroupNewestFirstByPage() {
		store("1", "A", "Y", "20260101090000", "29991231000000");
		store("2", "B", "N", "20260102090000", "29991231000000");
		store("3", "A", "N", "20260103090000", "29991231000000");
		db.updateReadMsgWhereMsgId("m3");
		TMS tms = TMS.getInstance(context);

		assertEquals("3 2 1", ids(tms.findAllMsgs()));
		assertEquals("3 1", ids(tms.findMsgsByReadYN(true)));
		assertEquals("2", ids(tms.findMsgsByReadYNWithMsgGrpCode(false, "B")));
		assertEquals("2", ids(tms.findMsgsPerPage(2, 1)));
		assertEquals(1, db.selectNewMsgCnt());
		assertEquals("3", db.selectLastUserMsgId());
	}

	@Test
	public void expiredMessagesAndTheirEmptyGroupsAreDropped() {
		store("1", "A", "N", "20200101090000", "20200131000000");
		store("2", "B", "N", "20260102090000", "29991231000000");
		for (Msg msg : db.selectMsgs(null, null, 1, 0)) {
			db.insertMsgGrp(msg);
		}

		db.deleteExpireMsg();
		db.deleteEmptyMsgGrp();

		assertEquals("2", ids(db.selectMsgs(null, null, 1, 0)));
		assertEquals(null, db.selectMsgGrp("A"));
		assertEquals("1", db.selectMsgGrp("B").newMsgCnt);
	}
}
