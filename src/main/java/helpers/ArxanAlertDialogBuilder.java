package helpers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.ixdedor.ohpoint.arxan.ArxanAlertDialog_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * ArxanAlertDialog_'s intent builder, as AndroidAnnotations writes one: an intent for the alert screen, started
 * from a context, a fragment or a support fragment.
 */
public class ArxanAlertDialogBuilder extends ActivityIntentBuilder<ArxanAlertDialogBuilder> {
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public ArxanAlertDialogBuilder(Context context) {
        super(context, ArxanAlertDialog_.class);
    }

    public ArxanAlertDialogBuilder(Fragment fragment) {
        super(fragment.getActivity(), ArxanAlertDialog_.class);
        this.fragment = fragment;
    }

    public ArxanAlertDialogBuilder(androidx.fragment.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ArxanAlertDialog_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }
}
