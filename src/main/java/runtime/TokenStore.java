package runtime;

import android.content.Context;

import app.support.AppDatabaseHelper;

/**
 * The push receivers' token store: the app's database, {@link AppDatabaseHelper}, under the name they use
 * ({@code TokenStore.getInstance(context).saveString(token)}, as the intro saves its token).
 */
public class TokenStore extends AppDatabaseHelper {

    public TokenStore(Context context) {
        super(context);
    }
}
