/*
 * Walks a list of file paths one at a time and asks the user, in a non-cancelable AlertDialog,
 * whether to delete each file. For paths with the decoded prefix that parse as an installed
 * package archive, it instead offers to uninstall that package through a system intent. The list
 * is a single path from the intent action, or every key of malware store 2 or 4 as chosen by
 * mType; mIteratorRemoveFilePaths and mIndex track the position. Every button, skip and activity
 * result calls processNextFile to advance. When the list runs out, store entries whose package is
 * no longer installed are dropped and the activity finishes.
 */
package net.melvivio.droidx3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.melvivio.d3o.scan.StringDecoder;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.common.Util;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

import app.support.TaskRegistry;

public class DialogRemoveFile extends Activity {
	
	private final String TAG = "";
	
	private Dialog mPopupDlg;
	private List<String> mRemoveFilePaths = null;
	/**
	 * Created in onCreate with listIterator(mIndex), so a recreated activity resumes at the
	 * restored position instead of the start.
	 */
	private Iterator<String> mIteratorRemoveFilePaths = null;
	
	private String mTitle = null;
	private String mMessage = null;
	private String mAlertYes = null;
	private String mAlertNo = null;
	
	/**
	 * Counts paths taken from the iterator and is incremented before the dialog is shown, which is
	 * why onSaveInstanceState stores mIndex - 1: after the first path's dialog appears mIndex is
	 * 1, 0 is saved, and the restored iterator shows that same path again.
	 */
	private int mIndex = 0;

	/**
	 * True (the default) selects malware store 2 and false selects store 4, both for building the
	 * list and for removing entries.
	 */
	private boolean mType = true;
	/**
	 * Package name passed in by the caller; onStop compares it with this package to decide whether
	 * leaving the screen ends the activity.
	 */
	private String mInvoke = null;

	/**
	 * Looks up each string resource by decoded name and type; when getIdentifier finds nothing,
	 * getString throws and the catch leaves an empty string for the fallback checks below.
	 */
	private void loadDialogText(String removeFilePath) {
        try {
            mTitle = getString(getResources().getIdentifier(ScanResult.decode(""), StringDecoder.decode(""), getPackageName()));
        }catch (Exception e){
            mTitle = "";
        }

        try {
            mMessage = getString(getResources().getIdentifier(ScanResult.decode(""), StringDecoder.decode(""), getPackageName()));
        }catch (Exception e){
            mMessage = "";
        }

        try {
            mAlertYes = getString(getResources().getIdentifier(ScanResult.decode(""), StringDecoder.decode(""), getPackageName()));
        } catch (Exception e){
            mAlertYes = "";
        }

        try {
            mAlertNo = getString(getResources().getIdentifier(ScanResult.decode(""), StringDecoder.decode(""), getPackageName()));
        } catch (Exception e){
            mAlertNo = "";
        }

        // Whitespace-only resource text counts as missing and gets the decoded default as well.
        if ( mTitle == null || mTitle.trim().equals("") ) {
            mTitle = ScanResult.decode("");
        }

        if ( mMessage == null || mMessage.trim().equals("") ) {
            mMessage = StringDecoder.decode("");
        }

        if ( mAlertYes == null || mAlertYes.trim().equals("") ) {
            mAlertYes = ScanResult.decode("");
        }

        if ( mAlertNo == null || mAlertNo.trim().equals("") ) {
            mAlertNo = StringDecoder.decode("");
        }

		// The placeholder is replaced after the fallbacks, so the path appears whether the text
		// came from resources or from the defaults.
		mMessage = mMessage.replace(ScanResult.decode(""), removeFilePath);
	}
	
	/**
	 * Each skipped path calls this method again recursively, so a run of skipped paths adds one
	 * stack frame per path.
	 */
	private void processNextFile()
	{
		if ( mRemoveFilePaths != null && mIteratorRemoveFilePaths.hasNext() ) {
			String sRemoveFilePath = mIteratorRemoveFilePaths.next();
			mIndex++;
			
			// Paths with this prefix are parsed as package archives; an unparseable file or a
			// package that is not installed is skipped without offering a delete dialog.
			if ( sRemoveFilePath.startsWith(ScanResult.decode("")) ) {
				PackageInfo packageInfo = this.getPackageManager().getPackageArchiveInfo(sRemoveFilePath, 0);
				if ( packageInfo != null ) {
					try {
						this.getPackageManager().getPackageInfo(packageInfo.packageName, 0);
						showUninstallDialog(packageInfo.packageName);
					} catch (PackageManager.NameNotFoundException e) {
						processNextFile();
					}
				} else {
					processNextFile();
				}
			} else {
				showRemoveDialog(sRemoveFilePath);
			}
		} else {
			//remove deleted package information remained in store.
			List<String> sMalwares = new ArrayList<String>();

			// Parallel lists: index i in both refers to the same store entry. They are collected
			// first and removed in a second loop so the store is not changed while its entry set
			// is being iterated.
			List<String> sMalwaresFullPath = new ArrayList<String>();

			if(mType){
				for( Map.Entry<String, ScanResult> entry : GlobalValues.getMalwareStore(2).entrySet() ) {
					ScanResult scanResult = entry.getValue();
					String key = entry.getKey();
				
					if ( key.startsWith(StringDecoder.decode("")) ) {
						sMalwares.add(scanResult.getPackageName());
						sMalwaresFullPath.add(key);
					}
				}

				for( int i = 0; sMalwaresFullPath.size() > i; i++){
					String sPackageName = sMalwares.get(i);

					try {
						// The lookup is used only for its exception; an entry is removed only when
						// its package is no longer installed.
						this.getApplicationContext().getPackageManager().getPackageInfo(sPackageName, 0);
					}
					catch(android.content.pm.PackageManager.NameNotFoundException e) {
						GlobalValues.getMalwareStore(2).remove(sMalwaresFullPath.get(i));
					}
				}

			} else {
				for( Map.Entry<String, ScanResult> entry : GlobalValues.getMalwareStore(4).entrySet() ) {
					ScanResult scanResult = entry.getValue();
					String key = entry.getKey();

					if ( key.startsWith(ScanResult.decode("")) ) {
						sMalwares.add(scanResult.getPackageName());
						sMalwaresFullPath.add(key);
					}
				}

				for( int i = 0; sMalwaresFullPath.size() > i; i++){
					String sPackageName = sMalwares.get(i);

					try {
						this.getApplicationContext().getPackageManager().getPackageInfo(sPackageName, 0);
					}
					catch(android.content.pm.PackageManager.NameNotFoundException e) {
						GlobalValues.getMalwareStore(4).remove(sMalwaresFullPath.get(i));
					}
				}
			}

			finishActivity();
		}
	}
	
	private void finishActivity(){
		finish();
		// Passing 0 for both animations suppresses the exit transition, so the transparent
		// activity disappears without a visible animation.
		this.overridePendingTransition(0, 0);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		DXLog.LOGT(TAG, StringDecoder.decode(""));
		DXLog.LOGT(ScanResult.decode(""), StringDecoder.decode("") + mInvoke);
		
		// Only a foreign caller makes leaving the screen end the activity, and then only while the
		// dialog is showing or none was ever created. A null mInvoke or this package's own name
		// keeps the activity alive.
		if ( mInvoke != null ) {
	
			if ( !mInvoke.equals(this.getPackageName()) ) {
				if ( mPopupDlg != null ) {
					if ( mPopupDlg.isShowing() )
					{
						this.finish();
					}
				} else {
					this.finish();
				}
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putBoolean(ScanResult.decode(""), mType);
		outState.putString(StringDecoder.decode(""), mInvoke);
		outState.putInt(ScanResult.decode(""), mIndex - 1);
		outState.putStringArrayList(StringDecoder.decode(""), new ArrayList<String>(mRemoveFilePaths));
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		DXLog.LOGT(TAG, ScanResult.decode(""));
		
		// Dismissing before the activity is gone keeps the showing dialog's window from being
		// leaked.
		if ( mPopupDlg != null ) {
			if (mPopupDlg.isShowing())
			{
				DXLog.LOGD(TAG, StringDecoder.decode(""));
				mPopupDlg.dismiss();
			} 
		}
		
		//RemoveNextFile
		if ( ServiceCallbackController.getServiceCallback() != null ) {
			ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(mType);
		}
	}
	
	public Dialog getDialog()
	{
		return mPopupDlg;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	// A titleless, transparent, undimmed window leaves only the dialogs visible over the
    	// previous screen.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setBackgroundDrawable(new ColorDrawable(0));
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	
    	//we add this layout view to hold space for fullscreen.
    	LinearLayout oLinearLayout =  new LinearLayout(this);
    	
    	DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // An empty layout sized to the display's pixel width and height fills the window.
        addContentView(oLinearLayout, new LinearLayout.LayoutParams(width,height));
		
		mRemoveFilePaths = new ArrayList<String>();

		// Saved state wins over the intent, so a recreated activity keeps its list and position
		// even if the store changed meanwhile.
		if ( savedInstanceState != null ) {
			mType = savedInstanceState.getBoolean(ScanResult.decode(""));
			mIndex = savedInstanceState.getInt(StringDecoder.decode(""));
			mInvoke = savedInstanceState.getString(ScanResult.decode(""));
			mRemoveFilePaths = savedInstanceState.getStringArrayList(StringDecoder.decode(""));
		} else {

			mType = this.getIntent().getBooleanExtra(ScanResult.decode(""),true);
			mInvoke = this.getIntent().getStringExtra(StringDecoder.decode(""));
			mIndex = 0;
			// A non-null intent action is treated as one path to process, and the store is not
			// read in that case.
			if ( this.getIntent().getAction() != null ) {
				DXLog.LOGT(TAG, ScanResult.decode("")+this.getIntent().getAction());
				DXLog.LOGT(TAG, StringDecoder.decode("")+mType);
				mRemoveFilePaths.add(this.getIntent().getAction());
			} else {
				if(mType){
					for( String sMalwareFilePath : GlobalValues.getMalwareStore(2).keySet() ) {
						mRemoveFilePaths.add(sMalwareFilePath);
					}
				}
				else {
					for( String sMalwareFilePath : GlobalValues.getMalwareStore(4).keySet() ) {
						mRemoveFilePaths.add(sMalwareFilePath);
					}
				}

			}
		}

		mIteratorRemoveFilePaths = mRemoveFilePaths.listIterator(mIndex);
		
		// An empty list finishes at once, skipping the store cleanup in processNextFile.
		if ( mRemoveFilePaths != null && !mRemoveFilePaths.isEmpty() ) {
			processNextFile();
		} else {
			finishActivity();
		}
	}
	
	/**
	 * Same lookup-then-fallback scheme as loadDialogText, with different resource names, and the
	 * message placeholder is replaced by the application label.
	 */
	private void loadPackageDialogText(String packageName) {
        try {
            mTitle = getString(getResources().getIdentifier(StringDecoder.decode(""), ScanResult.decode(""), getPackageName()));
        }catch (Exception e){
            mTitle = "";
        }

        try {
            mMessage = getString(getResources().getIdentifier(StringDecoder.decode(""), ScanResult.decode(""), getPackageName()));
        }catch (Exception e){
            mMessage = "";
        }

        try {
            mAlertYes = getString(getResources().getIdentifier(StringDecoder.decode(""), ScanResult.decode(""), getPackageName()));
        } catch (Exception e){
            mAlertYes = "";
        }

        try {
            mAlertNo = getString(getResources().getIdentifier(StringDecoder.decode(""), ScanResult.decode(""), getPackageName()));
        } catch (Exception e){
            mAlertNo = "";
        }

        if ( mTitle == null || mTitle.trim().equals("") ) {
            mTitle = StringDecoder.decode("");
        }

        if ( mMessage == null || mMessage.trim().equals("") ) {
            mMessage = ScanResult.decode("");
        }

        if ( mAlertYes == null || mAlertYes.trim().equals("") ) {
            mAlertYes = StringDecoder.decode("");
        }

        if ( mAlertNo == null || mAlertNo.trim().equals("") ) {
            mAlertNo = ScanResult.decode("");
        }

		mMessage = mMessage.replace(StringDecoder.decode(""), packageName);
	}
	
	private void showUninstallDialog(final String sPackageName)
	{		
		try {
			// The package may have been removed since processNextFile checked it; in that case it
			// is skipped and the method returns without building a dialog.
			ApplicationInfo app_info = this.getPackageManager().getApplicationInfo(sPackageName, 0);
			if ( app_info != null ) {
				loadPackageDialogText(app_info.loadLabel(this.getPackageManager()).toString());
			} else {
				//application package not found on device
				processNextFile();
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
			processNextFile();
			return;
		}
		
		if ( !this.isFinishing() ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle(mTitle);
	    	builder.setMessage(mMessage);
	    	
	    	builder.setPositiveButton( mAlertYes, new DialogInterface.OnClickListener() {
	    		
	    		@Override
	            public void onClick(DialogInterface dialog, int which){

					// Installation is checked again at click time; if the package is already gone,
					// the list advances without launching the intent. The label result is
					// discarded, since the call is made only for its exception.
					try {
						try{
							ApplicationInfo applicationInfo = DialogRemoveFile.this.getPackageManager().getApplicationInfo(sPackageName, 0 );
							applicationInfo.loadLabel(DialogRemoveFile.this.getPackageManager()).toString();
						}

						catch(PackageManager.NameNotFoundException e) {
							dialog.dismiss();
							proceed(DialogRemoveFile.this);
							return;
						}
						catch(Exception e){
							dialog.dismiss();
							proceed(DialogRemoveFile.this);
						}

	                    // The intent carries the package name as a Uri built from the decoded
	                    // scheme. Request code 1 makes onActivityResult advance the list when the
	                    // system screen returns.
	                    Intent mIntent = new Intent(Util.decode(""));

	                    Uri oUri = Uri.fromParts(RootingResult.decode(""), sPackageName, null);

	                    mIntent.setData(oUri);

	                    TaskRegistry.register();
	                    DialogRemoveFile.this.startActivityForResult(mIntent, 1);

					} catch (Throwable thrown) {
						// Rethrows the original throwable without wrapping it.
						throw sneakyThrow(thrown);
	                }
	        	}

	    		// rethrows any exception unchanged, checked ones included
	    		@SuppressWarnings("unchecked")
	    		private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    			throw (T) thrown;
	    		}
	    	});
	    	
	    	// Declining leaves the package installed and moves to the next path.
	    	builder.setNegativeButton(mAlertNo, new DialogInterface.OnClickListener() {
	    		
	    		@Override
	            public void onClick(DialogInterface dialog, int which){
	        		dialog.dismiss();
	        		proceed(DialogRemoveFile.this);
	        	}
	    	});
	    	
	    	// Not cancelable, so Back or an outside touch cannot close the dialog without a button
	    	// also advancing the list.
	    	builder.setCancelable(false);
	    	mPopupDlg = builder.create();
	    	mPopupDlg.show();
		}
	}
	
	private void showRemoveDialog(final String sRemoveFilePath)
	{
		loadDialogText(sRemoveFilePath);
		
		if ( !this.isFinishing() ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle(mTitle);
	    	builder.setMessage(mMessage);
	    	
	    	builder.setPositiveButton( mAlertYes, new DialogInterface.OnClickListener() {
	    		
	    		@Override
	            public void onClick(DialogInterface dialog, int which){
	        		// On a successful delete, the store entry keyed by the original path is
	        		// removed.
	        		File oFile = new File(sRemoveFilePath);
	        		if ( oFile.delete() == true ) {

						if (isMalwareType(DialogRemoveFile.this)) {
							GlobalValues.getMalwareStore(2).remove(sRemoveFilePath);
	            		} else {
	            			GlobalValues.getMalwareStore(4).remove(sRemoveFilePath);
	            		}
	        			
	        		} else {
	        			try {
	        				// If the first delete fails, it is retried on the canonical path; the
	        				// store key stays the original path. A second failure or an
	        				// IOException keeps the entry.
	        				oFile =  oFile.getCanonicalFile();
	        				
		        			if ( oFile.delete() == true ) {
								if (isMalwareType(DialogRemoveFile.this)) {
									GlobalValues.getMalwareStore(2).remove(sRemoveFilePath);
								} else {
									GlobalValues.getMalwareStore(4).remove(sRemoveFilePath);
								}
		        			}
	        				
						} catch (IOException e) {
							e.printStackTrace();
						}
	        		}
	        		
	        		// Advances whether or not the delete succeeded.
	        		proceed(DialogRemoveFile.this);
	        	}
	    	});
	    	builder.setNegativeButton(mAlertNo, new DialogInterface.OnClickListener() {
	    		
	    		@Override
	            public void onClick(DialogInterface dialog, int which){
	    			// No explicit dismiss is needed here, since AlertDialog closes itself when a
	    			// button is pressed.
	    			proceed(DialogRemoveFile.this);
	        	}
	    	});
	    	
	    	
	    	builder.setCancelable(false);
	    	mPopupDlg = builder.create();
	    	mPopupDlg.show();
		}
	}

	/**
	 * Gives the anonymous listeners one entry point for advancing the list.
	 */
	public static void proceed(DialogRemoveFile dialogRemoveFile) {
		dialogRemoveFile.processNextFile();
	}

	public static boolean isMalwareType(DialogRemoveFile dialogRemoveFile) {
		return dialogRemoveFile.mType;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DXLog.LOGD(ScanResult.decode(""), StringDecoder.decode("") + resultCode + ScanResult.decode("") + requestCode);
		
		// The result code is ignored, so the list advances whether or not the user uninstalled.
		// Packages that were removed are dropped from the store in the final cleanup.
		if ( requestCode == 1 ) {
			processNextFile();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
        	
	}
}
