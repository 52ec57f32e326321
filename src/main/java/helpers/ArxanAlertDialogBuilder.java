package helpers;

import android.app.Fragment;
import android.content.Context;

import com.ixdedor.ohpoint.arxan.ArxanAlertDialog_;

/**
 * ArxanAlertDialog_'s intent builder: an intent for the alert screen, started from a context, a fragment or a
 * support fragment.
 */
public class ArxanAlertDialogBuilder extends ScreenIntentBuilder<ArxanAlertDialogBuilder> {
    public ArxanAlertDialogBuilder(Context context) {
        super(context, ArxanAlertDialog_.class);
    }

    public ArxanAlertDialogBuilder(Fragment fragment) {
        super(fragment, ArxanAlertDialog_.class);
    }

    public ArxanAlertDialogBuilder(androidx.fragment.app.Fragment supportFragment) {
        super(supportFragment, ArxanAlertDialog_.class);
    }
}
