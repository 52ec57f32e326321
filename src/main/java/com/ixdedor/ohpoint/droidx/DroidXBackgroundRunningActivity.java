/*
 * Activity that configures the DroidX library manager, starts its service and then finishes at
 * once. Lifecycle overrides hand a selector and any argument to dispatch, which branches on the
 * selector modulo a value from PcgRandom.seedInt(), so the seed decides which branch a selector
 * lands on. libraryManager is assigned in the creation branch and later read by the back branch.
 */
package com.ixdedor.ohpoint.droidx;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdedor.ohpoint.R;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

import app.support.DroidXCallback;
import app.support.NotificationChannelHandler2;
import app.support.PcgRandom;

public class DroidXBackgroundRunningActivity extends AppCompatActivity{

    /**
     * Stays null until the creation branch runs; the back branch dereferences it, so it depends on
     * creation having happened first.
     */
    public DroidXLibraryManager libraryManager = null;

    private Object dispatch(int i, Object... args) {

        switch(i%(0xf5e88ddb^PcgRandom.seedInt())) {
            case 25://back
            {
                // The default back handling runs before stopService, so it still takes effect even
                // if the service call throws.
                super.onBackPressed();
                libraryManager.stopService();
                return null;
            }
            case 26://start
            {
                Bundle bundle = (Bundle)args[0];
                super.onCreate(bundle);
                setContentView(R.layout.dx_activity_droidxrunner);
                DroidXCallback callback = new DroidXCallback(this);
                this.libraryManager = DroidXLibraryManager.getInstance(this.getApplicationContext());
                this.libraryManager.setNotificationUse(true);
                // The comparison is strict, so on API level 26 itself no channel listener is
                // installed; it applies only from 27 up.
                if(Build.VERSION.SDK_INT > 26) {
                    libraryManager.setNotificationChannelListener(new NotificationChannelHandler2());
                }
                this.libraryManager.setLogView(true);
                this.libraryManager.setIntroView(false);
                this.libraryManager.setUpdateMaxTime(5000);
                this.libraryManager.setDefaultRemoveDialogMode(false);
                this.libraryManager.setUseStorage(true);
                this.libraryManager.setDXCallbackListener(callback);
                // When chkProc reports true, the service is stopped first so that startService
                // below begins from a stopped state.
                if(this.libraryManager.chkProc()) {
                    this.libraryManager.stopService();
                }

                this.libraryManager.startService();
                this.libraryManager.getDroidXVersion(0);
                // Finishing right after startup means this screen closes as soon as the service
                // has been launched.
                this.finish();
                return null;
            }
            case 27:{
                //이 객체가 소멸될때 (destroyed)
                super.onDestroy();
                return null;
            }
            case 3170:{
                Configuration configuration = (Configuration)args[0];
                // Only the superclass handling runs; the configuration change has no effect of its
                // own here.
                super.onConfigurationChanged(configuration);
                return null;
            }
            default:{
                return null;
            }
        }
    }

    public static void handleNotificationChannel(NotificationChannel channel) {
        // 채널에 대해 별도 처리 없음
    }

    /** The form in which the channel listener (NotificationChannelHandler2) calls it. */
    public static void _lambda$onCreate$0(NotificationChannel channel) {
        // Delegates to handleNotificationChannel, which does nothing with the channel.
        handleNotificationChannel(channel);
    }

    public Object invoke(int i, Object... args) {
        // Public entry taking a raw selector, so other classes can drive any branch directly.
        return this.dispatch(i, args);
    }

    @Override
    public void onBackPressed() {
        // Passes no arguments, so the reached branch sees an empty args array.
        this.dispatch(350694);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The configuration goes in as args[0], matching the cast in the configuration branch.
        this.dispatch(32804, configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The bundle travels as args[0] into the branch that calls super.onCreate.
        this.dispatch(158074, bundle);
    }

    @Override
    protected void onDestroy() {
        // Forwards with no arguments; the reached branch is what calls super.onDestroy.
        this.dispatch(138319);
    }
}
