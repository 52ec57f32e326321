package helpers;

import android.app.Fragment;
import android.content.Context;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity_;

/**
 * BCNoticeActivity_'s intent builder: an intent for the notice screen, started from a context, a fragment or a
 * support fragment.
 */
public class BCNoticeActivityBuilder extends ScreenIntentBuilder<BCNoticeActivityBuilder> {
    public BCNoticeActivityBuilder(Context context) {
        super(context, BCNoticeActivity_.class);
    }

    public BCNoticeActivityBuilder(Fragment fragment) {
        super(fragment, BCNoticeActivity_.class);
    }

    public BCNoticeActivityBuilder(androidx.fragment.app.Fragment supportFragment) {
        super(supportFragment, BCNoticeActivity_.class);
    }
}
