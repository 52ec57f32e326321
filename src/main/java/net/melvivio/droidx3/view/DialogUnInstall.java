/*
 * Walks the user through removing a list of installed packages one at a time, using a transparent
 * activity that shows one confirmation dialog per package. onCreate builds the package list,
 * either from malware store 1 or 3 selected by mType or from the intent action, and shows the
 * first dialog. Each answer, or the result of the system uninstall screen, calls removeNextApp,
 * which advances the shared index until the list runs out. It then drops store entries whose
 * packages are no longer installed and finishes. onDestroy reports completion to the service
 * callback.
 */
package net.melvivio.droidx3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.melvivio.d3o.scan.StringDecoder;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

import app.support.TaskRegistry;

public class DialogUnInstall extends Activity
{
    private final String			TAG 				= "";
    private Dialog					mPopupDlg; 				// 다이얼로그 객체
    /**
     * Package names queued for removal, rebuilt in every onCreate; entries are visited in order by
     * mCurrentRemoveIndex.
     */
    private List<String>            mPackageNames       = null;
    /**
     * Index of the package whose dialog is current; -1 means none shown yet, so the first
     * increment lands on 0.
     */
    private int                     mCurrentRemoveIndex = -1;
    /**
     * Last valid index into mPackageNames (size - 1), so an empty list gives -1 and nothing is
     * shown.
     */
    private int                     mMaxIndex           = 0;
    private String					mTitle 				= null;
    private String					mMessage 			= null;
    private String					mAlertYes 			= null;
    private String					mAlertNo 			= null;
    /**
     * Chooses the source list: true reads malware store 1, false reads store 3 or the single
     * package named by the intent action.
     */
    private boolean                 mType               = true;

    /**
     * Package name passed in by the caller; onStop compares it with this app's package to decide
     * whether to finish early.
     */
    private String					mInvoke 			= null;

    private void showUninstallDialog(String sPackageName)
    {
        // 설치 여부 확인
        try
        {
            // Checks the package is still installed before asking; a missing package throws
            // NameNotFoundException and the queue simply moves on.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(sPackageName, 0);

            if(applicationInfo != null)
            {
                String appName = applicationInfo.loadLabel(getPackageManager()).toString();

                // Fills mTitle, mMessage and the button labels with this package's label before
                // the builder reads them.
                loadDialogStrings(appName);

                // Skips showing a dialog on an activity that is already finishing, which would
                // fail to attach a window.
                if(!isFinishing())
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(mTitle);
                    alertDialog.setMessage(mMessage);
                    alertDialog.setPositiveButton(mAlertYes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // 설치 여부 확인
                            try
                            {
                                // Re-checks installation at click time, since the package may have
                                // been removed while the dialog was open.
                                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(sPackageName, 0);

                                if (applicationInfo != null)
                                {
                                    String appName = applicationInfo.loadLabel(getPackageManager()).toString();

                                    Intent intent = new Intent(ScanResult.decode(""));
                                    intent.setData(Uri.fromParts(StringDecoder.decode(""), sPackageName, null));
                                    TaskRegistry.runPendingTasks();
                                    // Request code 1 is what onActivityResult matches to advance
                                    // to the next package once the system screen returns.
                                    startActivityForResult(intent, 1);
                                }
                                else
                                {
                                    removeNextApp();
                                }
                            }
                            catch (PackageManager.NameNotFoundException e)
                            {
                                removeNextApp();
                            }
                        }
                    });
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                    {
                        @Override
                        public void onDismiss(DialogInterface dialog)
                        {
                            DXLog.LOGT(TAG, StringDecoder.decode(""));
                        }
                    });
                    // Declining skips this package without uninstalling it and goes straight to
                    // the next one.
                    alertDialog.setNegativeButton(mAlertNo, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            removeNextApp();
                        }
                    });
                    // Non-cancelable so the back key can't close the dialog without one of the two
                    // buttons advancing the queue.
                    alertDialog.setCancelable(false);
                    mPopupDlg = alertDialog.create();
                    mPopupDlg.show();
                }
            }
            else
            {
                removeNextApp();
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            removeNextApp();
        }
    }

    private void removeNextApp()
    {
        // Guards the get(index + 1) call: with 3 packages mMaxIndex is 2, so at index 2 the test
        // fails and cleanup runs instead of reading past the end.
        if(mCurrentRemoveIndex < mMaxIndex && mPackageNames.get(mCurrentRemoveIndex + 1) != null)
        {
            mCurrentRemoveIndex += 1;
            String sPackageName = mPackageNames.get(mCurrentRemoveIndex);

            showUninstallDialog(sPackageName);
        }
        else
        {
            // Keys and package names are copied into parallel lists first, so the store is not
            // changed while its entry set is being iterated.
            List<String> keys        = new ArrayList<>();
            List<String> packageName = new ArrayList<>();
            if(mType)
            {
                for (Map.Entry<String, ScanResult> each : GlobalValues.getMalwareStore(1).entrySet())
                {
                    ScanResult scanResult = each.getValue();
                    packageName.add(scanResult.getPackageName());
                    keys.add(each.getKey());
                }
                for(int i = 0; keys.size() > i; i++)
                {
                    String temp = packageName.get(i);
                    try
                    {
                        // Used only as an installed check; a NameNotFoundException means the
                        // package is gone and its store entry is removed.
                        getApplicationContext().getPackageManager().getPackageInfo(temp, 0);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        GlobalValues.getMalwareStore(1).remove(keys.get(i));
                    }
                }
            }
            else
            {
                for (Map.Entry<String, ScanResult> each : GlobalValues.getMalwareStore(3).entrySet())
                {
                    ScanResult scanResult = each.getValue();
                    packageName.add(scanResult.getPackageName());
                    keys.add(each.getKey());
                }
                for(int i = 0; keys.size() > i; i++)
                {
                    String temp = packageName.get(i);
                    try
                    {
                        getApplicationContext().getPackageManager().getPackageInfo(temp, 0);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        GlobalValues.getMalwareStore(3).remove(keys.get(i));
                    }
                }
            }
            // Ends the activity once every queued package has been handled, which in turn triggers
            // the callback in onDestroy.
            finish();
        }
    }

    /**
     * Each label is looked up by a resource name; an unknown name yields id 0, getString then
     * throws, and the catch leaves an empty string.
     */
    private void loadDialogStrings(String appName)
    {
        try
        {
            mTitle = getString(getResources().getIdentifier(DroidXState.decode(""), DroidXState.decode(""), getPackageName()));
        }catch(Exception e)
        {
            mTitle = "";
        }

        try
        {
            mMessage = getString(getResources().getIdentifier(DroidXState.decode(""), DroidXState.decode(""), getPackageName()));
        }catch(Exception e)
        {
            mMessage = "";
        }

        try
        {
            mAlertYes = getString(getResources().getIdentifier(DroidXState.decode(""), DroidXState.decode(""), getPackageName()));
        }catch(Exception e)
        {
            mAlertYes = "";
        }

        try
        {
            mAlertNo = getString(getResources().getIdentifier(DroidXState.decode(""), DroidXState.decode(""), getPackageName()));
        }catch(Exception e)
        {
            mAlertNo = "";
        }


        // Blank or missing labels fall back to built-in decoded defaults, so the dialog never
        // shows empty text.
        if(mTitle == null || mTitle.trim().equals(""))
        {
            mTitle = DroidXState.decode("");
        }

        if(mMessage == null || mMessage.trim().equals(""))
        {
            mMessage = DroidXState.decode("");
        }

        if(mAlertYes == null || mAlertYes.trim().equals(""))
        {
            mAlertYes = DroidXState.decode("");
        }

        if(mAlertNo == null || mAlertNo.trim().equals(""))
        {
            mAlertNo = DroidXState.decode("");
        }

        // Inserts the app's label into the message by replacing a placeholder token.
        mMessage = mMessage.replace(DroidXState.decode(""), appName);
    }

    private void finishActivity()
    {
        DXLog.LOGD(TAG, DroidXState.decode(""));
        // Passing 0, 0 suppresses the exit animation for this invisible activity.
        overridePendingTransition(0, 0);
        finish();
    }

    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the index minus one because onCreate increments before showing. A saved 2 is
        // restored as 1, then raised back to 2, so the same package is asked again.
        outState.putInt(DroidXState.decode(""), mCurrentRemoveIndex-1);
        outState.putInt(DroidXState.decode(""), mMaxIndex);
        outState.putBoolean(DroidXState.decode(""), mType);
        outState.putString(DroidXState.decode(""), mInvoke);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // No title and a transparent background leave only the dialog visible over the caller.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if(savedInstanceState != null)
        {
            mType   = savedInstanceState.getBoolean(DroidXState.decode(""));
            mInvoke = savedInstanceState.getString(DroidXState.decode(""));

            mCurrentRemoveIndex = savedInstanceState.getInt(DroidXState.decode(""));
            mMaxIndex           = savedInstanceState.getInt(DroidXState.decode(""));
        }
        else
        {
            mType = getIntent().getBooleanExtra(DroidXState.decode(""), false);
            mInvoke = getIntent().getStringExtra(DroidXState.decode(""));
        }

        DisplayMetrics dm 		 = getApplicationContext().getResources().getDisplayMetrics();
        int            iDeviceW  = dm.widthPixels;
        int            iDeviceH  = dm.heightPixels;
        LinearLayout   mprogress = new LinearLayout(this);

        // An empty layout sized to the full display becomes the content behind the dialog.
        this.addContentView(mprogress, new LinearLayout.LayoutParams(iDeviceW, iDeviceH));

        mPackageNames = new ArrayList<>();
        if(getIntent().getAction() != null)
        {
            DXLog.LOGT(TAG, DroidXState.decode("") + getIntent().getAction());
            DXLog.LOGT(TAG, DroidXState.decode("") + mType);
            DXLog.LOGT(TAG, DroidXState.decode("") + mInvoke);
            // With an action present, mType true still uses store 1, while false treats the action
            // string itself as the single package to remove.
            if (mType)
            {
                for (Map.Entry<String, ScanResult> each : GlobalValues.getMalwareStore(1).entrySet())
                {
                    ScanResult scanResult = each.getValue();
                    mPackageNames.add(scanResult.getPackageName());
                }
            }
            else
            {
                mPackageNames.add(getIntent().getAction());
            }
        }
        else
        {
            if(mType)
            {
                for (Map.Entry<String, ScanResult> each : GlobalValues.getMalwareStore(1).entrySet())
                {
                    ScanResult scanResult = each.getValue();
                    mPackageNames.add(scanResult.getPackageName());
                }
            } else
            {
                for (Map.Entry<String, ScanResult> each : GlobalValues.getMalwareStore(3).entrySet())
                {
                    ScanResult scanResult = each.getValue();
                    mPackageNames.add(scanResult.getPackageName());
                }
            }
        }
        // Computed after the list is rebuilt, so it replaces any value restored from saved state.
        mMaxIndex = mPackageNames.size() - 1;

        if(mCurrentRemoveIndex < mMaxIndex && mPackageNames.get(mCurrentRemoveIndex + 1) != null)
        {
            mCurrentRemoveIndex += 1;

            // The restored index can be -2 if state was saved before any dialog, so after the
            // increment a negative value ends the activity instead of indexing the list.
            if(mCurrentRemoveIndex >= 0)
                showUninstallDialog(mPackageNames.get(mCurrentRemoveIndex));
            else
                finishActivity();

        }
        else
        {
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch(requestCode)
        {
            case 1:
            {
                // Advances regardless of resultCode, since the next removeNextApp cycle and the
                // final cleanup both re-check what is actually installed.
                removeNextApp();
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onStop()
    {
        super.onStop();
        DXLog.LOGD(TAG, DroidXState.decode(""));

        if(mInvoke != null)
        {
            // Only applies when a different package launched this activity; when this app launched
            // it, stopping never finishes it.
            if(!mInvoke.equals(getPackageName()))
            {
                if(mPopupDlg != null)
                {
                    // A dialog that exists but is no longer showing means the uninstall screen was
                    // launched after an AlertDialog button dismissed it, so the activity stays
                    // alive to receive its result.
                    if (mPopupDlg.isShowing())
                    {
                        finish();
                    }
                }
                else
                {
                    finish();
                }
            }
        }
    }

    public void onResume()
    {
        super.onResume();
        DXLog.LOGD(TAG, DroidXState.decode(""));
    }

    public void onDestroy()
    {
        DXLog.LOGD(TAG, DroidXState.decode(""));

        // Dismissing here keeps the dialog window from outliving the activity.
        if(mPopupDlg != null) 	// 다이얼로그가 있다면
        {
            if(mPopupDlg.isShowing()) 	// 다이얼로그가 열려있다면
            { mPopupDlg.dismiss(); } 	// 다이얼로그창을 내린다.
            mPopupDlg = null; 			// 할당된 변수를 초기화시켜준다.
        }

        if (ServiceCallbackController.getServiceCallback() != null)
        {
            // Tells the service the queue is done, passing which source was used and who invoked
            // it.
            ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(mType, mInvoke);
        }

        super.onDestroy();
    }

    /**
     * Returns the most recently created dialog, or null before the first one or after onDestroy.
     */
    public Dialog getDialog()
    {
        return mPopupDlg;
    }
}
