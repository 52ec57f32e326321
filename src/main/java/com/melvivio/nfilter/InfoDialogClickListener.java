/*
 * On click, fills a string map with the stored position and digit plus fixed decoded entries, and
 * hands it to NFilterDialog.showLayoutDialog, which inflates and shows the dialog from it.
 */
package com.melvivio.nfilter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class InfoDialogClickListener implements View.OnClickListener {
    public final NFilterChar nfc;
    public final int position;
    public final int digit;

    public InfoDialogClickListener(NFilterChar nfc, int position, int digit) {
        this.nfc = nfc;
        this.position = position;
        this.digit = digit;
    }

    @Override
    public void onClick(View v) {
        // NFilterDialog casts its context to Activity, so the NFilterChar passed here must be an
        // Activity at run time.
        NFilterDialog dialog = new NFilterDialog(this.nfc, NFilterChar.getAppPackage(this.nfc));
        Map<String, String> info = new HashMap();
        // Numbers are stored as decimal text because showLayoutDialog reads its numeric entries
        // back with Integer.parseInt.
        info.put(ViewCleaner.decode(""), new StringBuilder().append("").append(this.position).toString());
        info.put(NFilterDialog.xorDecode(""), new StringBuilder().append("").append(this.digit).toString());
        info.put(ViewCleaner.decode(""), NFilterDialog.xorDecode(""));
        info.put(ViewCleaner.decode(""), NFilterDialog.xorDecode(""));
        info.put(ViewCleaner.decode(""), NFilterDialog.xorDecode(""));
        dialog.showLayoutDialog(info);
    }
}
