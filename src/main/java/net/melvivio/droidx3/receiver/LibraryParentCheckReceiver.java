/*
 * Checks on each broadcast whether a running service whose class name ends with a decoded suffix
 * exists. If none is found, it logs the package extra, removes a status-bar notification and
 * cancels the alarm that targets this receiver. onReceive stores the context in a field before
 * parentCheck and stopAlarm read it, so those helpers depend on that assignment happening first.
 */
package net.melvivio.droidx3.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class LibraryParentCheckReceiver extends BroadcastReceiver 
{
	public final String logTag = LibraryParentCheckReceiver.class.getSimpleName();
	public Context context = null;

	/******************************************************
	 * 라이브러리 서비스가 동작 중인지 확인하여
	 * 발견되지 않으면 노티피케이션을 삭제하고 알람을 중지한다
	 ******************************************************/
	private void parentCheck(Intent intent)
	{
		String pkg = intent.getStringExtra(ServiceCallbackController.decodeString(""));
		boolean isLibRun = false;
		
		ActivityManager am = (ActivityManager) context.getSystemService(DroidXState.decodeString(""));

		// At most 1000 running services are returned, so a matching service beyond that count
		// would not be seen.
		List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(1000);
		
		for(ActivityManager.RunningServiceInfo recentlyServiceInfo:info)
		{
			boolean serviceNameCheck = recentlyServiceInfo.service.getClassName().endsWith(ServiceCallbackController.decodeString(""));
			
			if(serviceNameCheck)
			{
				isLibRun = true;
				// One match is enough to count the library as running, so the scan stops here.
				break;
			}
		}
		
		if(!isLibRun)
		{
			DXLog.LOGD(logTag, DroidXState.decodeString("")+pkg);

			//상태바에 등록된 노티피케이션 삭제 
			NotificationManager nm = (NotificationManager)context.getSystemService(ServiceCallbackController.decodeString(""));
			// Only the notification posted with this fixed id is removed; others stay.
			nm.cancel(-60876);
			
			stopAlarm();
        }
	}
	
	//Alarm Service Turned off 
	private void stopAlarm()
	{
		AlarmManager am = (AlarmManager) context.getSystemService(DroidXState.decodeString(""));
		Intent intent = new Intent(context, LibraryParentCheckReceiver.class);
		// Cancelling only works when this PendingIntent matches the scheduled one: the same target
		// component and request code 0. Extras are ignored in that match.
		PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		
		am.cancel(mPendingIntent);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// Kept in the field because parentCheck and stopAlarm read context rather than taking it
		// as a parameter.
		this.context = context;
					
		parentCheck(intent);
	}

}
