package helpers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * BCNoticeActivity_'s intent builder, as AndroidAnnotations writes one: an intent for the notice screen, started
 * from a context, a fragment or a support fragment.
 */
public class BCNoticeActivityBuilder extends ActivityIntentBuilder<BCNoticeActivityBuilder> {
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public BCNoticeActivityBuilder(Context context) {
        super(context, BCNoticeActivity_.class);
    }

    public BCNoticeActivityBuilder(Fragment fragment) {
        super(fragment.getActivity(), BCNoticeActivity_.class);
        this.fragment = fragment;
    }

    public BCNoticeActivityBuilder(androidx.fragment.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), BCNoticeActivity_.class);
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
