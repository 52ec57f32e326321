package runtime;

import android.content.Context;

import app.support.PrefsStore;

/**
 * The C2DM receiver's settings: the app's own {@link PrefsStore}, under the name it uses.
 */
public class PreferenceHelper extends PrefsStore {

    public PreferenceHelper(Context context) {
        super(context);
    }
}
