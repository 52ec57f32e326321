/*
 * Shows an information screen whose layout, views and logo image are all looked up by resource
 * name at runtime. It then hands those views to a registered service callback. On creation the
 * callback receives the activity, text view, logo and quit button. On every resume it receives the
 * installed pattern version so it can fill in the text. Both calls are skipped when no callback is
 * registered, and the static field holds the most recently created instance.
 */
package net.melvivio.droidx3.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class ActivityNotificationServiceInfo extends Activity {
	public ImageView ivNotificationMainLogo = null;
	public TextView tvNotificationInfo = null;
	
	public ImageButton btnQuit = null;
	public static Activity activity;

	/**************************************************************************************
	 * 안내 화면의 레이아웃과 뷰를 설정한다
	 **************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		//Get Resource Layout
		int layoutId = getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeString(""), getPackageName());

		setContentView(layoutId);
		activity = this;
		
		// On a newly created activity both view fields start null, so these lookups run each time
		// onCreate runs.
		if(ivNotificationMainLogo == null)
		{
			int mainLogoId = getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeString(""), getPackageName());		
			ivNotificationMainLogo = (ImageView)findViewById(mainLogoId);

		}
		if(tvNotificationInfo == null)
		{
			int tvNotificationInfoId = getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeString(""), getPackageName());	
			tvNotificationInfo = (TextView)findViewById(tvNotificationInfoId);
		}

		// This id names an image resource to draw, which is different from the view id looked up
		// above.
		int mainLogoId = getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeString(""), getPackageName()); 
		ivNotificationMainLogo.setImageResource(mainLogoId);

		// The callback is fetched again for the call, so it is checked here to avoid calling it
		// when unset.
		if(ServiceCallbackController.getServiceCallback() != null)
		{
			ServiceCallbackController.getServiceCallback().onActivityNotificationInfoOnCreate(activity, tvNotificationInfo, ivNotificationMainLogo, btnQuit);
		}
	}
		
	//설치된 패턴 버전을 콜백에 전달하여 안내 정보를 갱신한다.
	private void loadNotificationInfo()
	{
		String installedPatternVersion = GlobalValues.getInstalledPatternVersion();
		
		if(ServiceCallbackController.getServiceCallback() != null)
		{
			ServiceCallbackController.getServiceCallback().onActivityNotificationInfoGetInfo(this, installedPatternVersion, "", this.tvNotificationInfo);
		}
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Reloading here rather than only in onCreate refreshes the text each time the screen
		// comes back to the foreground, so a version that changed meanwhile is shown.
		loadNotificationInfo();

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
