package helpers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * An AndroidAnnotations activity's intent builder, as it writes one for each: an intent for the screen, started
 * from a context, a fragment or a support fragment. {@link ArxanAlertDialogBuilder} and
 * {@link BCNoticeActivityBuilder} name the screen.
 */
public abstract class ScreenIntentBuilder<I extends ScreenIntentBuilder<I>> extends ActivityIntentBuilder<I> {
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    protected ScreenIntentBuilder(Context context, Class<?> screen) {
        super(context, screen);
    }

    protected ScreenIntentBuilder(Fragment fragment, Class<?> screen) {
        super(fragment.getActivity(), screen);
        this.fragment = fragment;
    }

    protected ScreenIntentBuilder(androidx.fragment.app.Fragment supportFragment, Class<?> screen) {
        super(supportFragment.getActivity(), screen);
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
