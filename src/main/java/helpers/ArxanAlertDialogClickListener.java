package helpers;

import android.view.View;

import com.ixdedor.ohpoint.arxan.ArxanAlertDialog;

/** The alert button's listener that ArxanAlertDialog_ binds: the click goes to the screen's onButtonClick. */
public final class ArxanAlertDialogClickListener implements View.OnClickListener {
    private final ArxanAlertDialog dialog;

    public ArxanAlertDialogClickListener(ArxanAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onButtonClick(view);
    }
}
