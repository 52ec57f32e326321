/*
 * Handles taps on finding notifications, one queued intent at a time on an IntentService worker
 * thread. The action string carries a package name and a target path between two markers. These
 * are parsed into a ScanResult and stored through GlobalValues. The code then either starts a
 * removal or uninstall dialog, or notifies the registered service callback directly. Afterwards it
 * cancels that finding's notification and checks whether the group summary should close. A
 * separate exact-match action only reports completion for this app's own package.
 */
package net.melvivio.droidx3.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.view.DialogRemoveFile;
import net.melvivio.droidx3.view.DialogUnInstall;

public class NotificationActionIntentService extends IntentService {

	public final static String TAG = ServiceCallbackController.decodeString(""); 	
	
	public NotificationActionIntentService() {
		super(DroidXState.decodeString(""));		
	}

	@Override
	public void onHandleIntent(Intent intent) {
		// IntentService can deliver a null intent, and there is nothing to parse then.
		if( intent == null )
			return;
		NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(DroidXState.decodeString(""));
		String action = intent.getAction();
		if (action != null     
			  && action.contains(ServiceCallbackController.decodeString(""))
							  && action.contains(DroidXState.decodeString(""))){
			
			// The package name starts three characters after the first marker's index and ends
			// where the second marker begins. substring throws if the second marker occurs before
			// that start.
			String packageName = action.substring(action.indexOf(ServiceCallbackController.decodeString("")) + 3, action.indexOf(DroidXState.decodeString("")));
			// This runs to the end of the action, so the path begins with the same text as
			// packageName.
			String targetPath = action.substring(action.indexOf(ServiceCallbackController.decodeString("")) + 3);
			
			ScanResult result = new ScanResult();
			result.setPackageName(packageName);
			result.setTargetPath(targetPath);
			
	     	DXLog.LOGD(DroidXState.decodeString(""),ServiceCallbackController.decodeString("") + packageName + DroidXState.decodeString("") + targetPath);
			// The dialog path: a package name starting with the marker goes to file removal,
			// stored with 4. Any other package name goes to uninstall, stored with 3.
			if (action.startsWith(ServiceCallbackController.decodeString(""))) {
				if(packageName.startsWith(DroidXState.decodeString("")) ){
					GlobalValues.setMalwareStore(result, 4);
					try {
				        Intent removeIntent = new Intent(getApplicationContext(), DialogRemoveFile.class);
				        // NEW_TASK is needed to start an activity from a service context.
				        // EXCLUDE_FROM_RECENTS keeps the dialog out of the recents list.
				        removeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			            removeIntent.setAction(targetPath);
			            removeIntent.putExtra(ServiceCallbackController.decodeString(""), true);
			            startActivity(removeIntent);
		      			}catch(Exception e){
			            // If the dialog cannot start, the callback, if one is registered, is told
			            // the step finished, as the dialog would otherwise report.
			            DXLog.LOGE(DroidXState.decodeString(""),ServiceCallbackController.decodeString(""));
			            if(ServiceCallbackController.getServiceCallback() != null){
			            	ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(true);
			           }
		      		}
					}else{
					 GlobalValues.setMalwareStore(result, 3);
			         try {
				          Intent installIntent = new Intent(getApplicationContext(), DialogUnInstall.class);
				          installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			              installIntent.setAction(packageName);
			              installIntent.putExtra(DroidXState.decodeString(""), false);
			              startActivity(installIntent);
		      			}catch(Exception e){
		      			// Same fallback as the file branch, but through the uninstall callback
		      			// with false and no package.
		      			DXLog.LOGE(ServiceCallbackController.decodeString(""),DroidXState.decodeString(""));
	         			if(ServiceCallbackController.getServiceCallback() != null){
	         				ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(false, null);
		      			}
					  }
			 }
			if (notificationManager != null){
			     // The per-finding notification id is the package name's hash code, so it must
			     // match the id used when that notification was posted.
			     notificationManager.cancel(packageName.hashCode());
			}
		}else if (action.startsWith(ServiceCallbackController.decodeString(""))){
				if(packageName.startsWith(DroidXState.decodeString("")) ){
					GlobalValues.setMalwareStore(result, 4);
					if(ServiceCallbackController.getServiceCallback() != null){
		             	ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(true);
		            }
				}else{
					 GlobalValues.setMalwareStore(result, 3);
			         if(ServiceCallbackController.getServiceCallback() != null){
			         	ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(false, null);
		      		}
				}
				if(notificationManager != null){
					notificationManager.cancel(packageName.hashCode());
				}
			}
			
			// 진단 결과가 존재하지 않는 경우 알림창을 종료한다.
			if(NotificationUtil.IsLeftGroupNotification(getApplicationContext(), -15584170)){
				if(notificationManager != null){
					notificationManager.cancel(-15584170);
				}
			}
			
		}else if (action != null         
				&& action.equals(ServiceCallbackController.decodeString(""))){
				if(ServiceCallbackController.getServiceCallback() != null){
					// Reports success with this app's own package name rather than one parsed from
					// the action.
					ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(true,getPackageName());
				}					
			}
		}   
	
	
	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {		
    	return super.onStartCommand(intent, flags, startId);
    }
}
