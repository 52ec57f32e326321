/*
 * Shows Android alert dialogs built from a string map: showLayoutDialog inflates a layout resource
 * whose id comes from the map and sets up a toggle inside it, while showMessageDialog and show
 * give a plain titled message. Both dialog kinds use the same positive and negative listener
 * classes, which receive this object and reach its context, activity and enabled flag through the
 * static accessors. The enabled flag starts from a WifiChecker result and sets the toggle's
 * checked state.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import com.melvivio.nfilter.util.NFilterLOG;

import java.util.Map;

public class NFilterDialog {
	private Context context;
	private Activity activity = null;
	private String resourcePackage = null;
	private View contentView = null;
	private boolean enabled = false;
    
	public NFilterDialog(Context context, String resourcePackage){
		this.context = context;
		// The cast requires an Activity context; any other Context throws ClassCastException here.
		this.activity = (Activity)this.context;
		this.resourcePackage = resourcePackage;
	}

    /**
     * Works backwards from the last character, XORing it with 0x6D and the one before with 0x3E,
     * so keys alternate by distance from the end: for three characters, indexes 2 and 0 use 0x6D
     * and index 1 uses 0x3E; length is unchanged.
     */
    public static String xorDecode(String encoded){
        int i = encoded.length() - 1;
        char[] chars = new char[encoded.length()];
        // characters are decoded from the end, alternating between two keys
        while(i >= 0){
            char c = encoded.charAt(i);
            chars[i] = (char)(c ^ 0x6D);
            // Stops after the first character of an odd-length string, which has no partner for
            // the second key.
            if(--i < 0){
                break;
            }
            chars[i] = (char)(encoded.charAt(i) ^ 0x3E);
            i--;
        }
        return new String(chars);
    }
	
	public void showLayoutDialog(Map<String, String> dialogInfo){
		// The layout id must be decimal text; parseInt throws NumberFormatException on anything
		// else, including a missing entry.
		int dialogLayout = Integer.parseInt(dialogInfo.get(ScreenLayoutHelper.decodeString("")));
		Integer.parseInt(dialogInfo.get(ScreenLayoutHelper.decodeString("")));
		String dialogTitle = dialogInfo.get(ScreenLayoutHelper.decodeString(""));
		String positiveText = dialogInfo.get(ScreenLayoutHelper.decodeString(""));
		String negativeText = dialogInfo.get(ScreenLayoutHelper.decodeString(""));
		String message = dialogInfo.get(ScreenLayoutHelper.decodeString(""));

		// Inflated with a null root, so the layout's own root params are not applied; initToggle
		// searches this view, so it must run after inflation.
		contentView = activity.getLayoutInflater().inflate(dialogLayout, null);
		initToggle();

		new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info).setTitle(dialogTitle
		).setPositiveButton(positiveText, new NoOpDialogListener(this)
		).setNegativeButton(negativeText, new MessageDialogCancelListener(this)
		).setView(contentView).show();
	}
	
	public void showMessageDialog(Map<String, String> dialogInfo){
		String dialogTitle = dialogInfo.get(ScreenLayoutHelper.decodeString(""));
		String positiveText = dialogInfo.get(ScreenLayoutHelper.decodeString(""));
		String negativeText = dialogInfo.get(ScreenLayoutHelper.decodeString(""));
		String message = dialogInfo.get(ScreenLayoutHelper.decodeString(""));

		new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
			   .setTitle(dialogTitle)
			   .setMessage(message)
			   .setPositiveButton(positiveText, new NoOpDialogListener(this))
			   .setNegativeButton(negativeText, new MessageDialogCancelListener(this))
			   .show();
	}
	
	private void initToggle(){
		// A failing WifiChecker is logged and leaves enabled as it was, false on a new dialog.
		try{
			this.enabled = new WifiChecker(this.context).check();
		}catch(Exception ex){
			NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
					new StringBuilder().append(ScreenLayoutHelper.decodeString("")).append(ex).toString());
		}
		
		// The toggle id is resolved by name in resourcePackage, so that package must define it and
		// the inflated layout must contain it.
		ToggleButton toggleButton = (ToggleButton)this.contentView.findViewById(activity.getResources().getIdentifier(ScreenLayoutHelper.decodeString(""),
													 ScreenLayoutHelper.decodeString(""),
													 this.resourcePackage)
											   );
		toggleButton.setChecked(this.enabled);
		toggleButton.setOnClickListener(new DialogToggleListener(this));
	}

	public void show(Map<String, String> dialogInfo){
		showMessageDialog(dialogInfo);
	}

	public static Context getContext(NFilterDialog dialog) {
		return dialog.context;
	}

	public static boolean isEnabled(NFilterDialog dialog) {
		return dialog.enabled;
	}

	/**
	 * Returns the value just stored so a caller can assign and use it in one expression.
	 */
	public static boolean setEnabled(NFilterDialog dialog, boolean enabled) {
		dialog.enabled = enabled;
		return enabled;
	}

	public static Activity getActivity(NFilterDialog dialog) {
		return dialog.activity;
	}
}
