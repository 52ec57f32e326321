package net.melvivio.droidx3.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.melvivio.droidx3.moduleinterface.ServiceCallback;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * The last verified policy's expiry date and licensed packages, kept in shared preferences.
 */
public class PolicySP {

    private static final String PREFS = "dx_policy";
    private static final String KEY_EXPIRE = "expire";
    private static final String KEY_PACKAGES = "packages";

    public final Context context;
    public String expireDate = "";
    public final List<String> packages = new ArrayList<>();

    public PolicySP(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void update(PolicySP policy) {
        policy.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_EXPIRE, policy.expireDate)
                .putString(KEY_PACKAGES, "\n" + String.join("\n", policy.packages) + "\n")
                .apply();
    }

    /**
     * Expired unless a verified policy is kept whose date has not passed and which licenses this package (the
     * service callback may still match the package). No policy kept: expired, as the licence is not shown.
     */
    public static boolean getPolicyExpired(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_EXPIRE)) {
            return true;
        }
        boolean packageMatched = prefs.getString(KEY_PACKAGES, "").contains("\n" + context.getPackageName() + "\n");
        ServiceCallback callback = ServiceCallbackController.getServiceCallback();
        if (callback != null) {
            packageMatched = callback.onPolicySPGetPolicyExpiredPackageMachedValue(context, packageMatched);
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return !packageMatched || today.compareTo(prefs.getString(KEY_EXPIRE, "")) > 0;
    }
}
