package com.tms.sdk.push;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tms.sdk.bean.PushMsg;

/**
 * The SDK's default push pop-up, used when no pop-up activity is configured: the push's title and
 * message.
 */
public class PushPopupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushMsg push = new PushMsg(getIntent().getExtras());
		setTitle(push.notiTitle);
		TextView message = new TextView(this);
		message.setText(push.notiMsg);
		setContentView(message);
	}
}
