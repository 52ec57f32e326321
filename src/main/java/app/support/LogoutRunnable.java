package app.support;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

public class LogoutRunnable implements Runnable {

  public final IntroErrorListener host;

  public LogoutRunnable(final IntroErrorListener host) {
    this.host = host;
  }

  private Object performLogout(int key, Object... params) {
    switch (key % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 4048:
        ((BaseActivity) host.activity).appConfig.setUserSession(null);
        ((BaseActivity) host.activity).appConfig.setLoggedIn(false);
        ((BaseActivity) host.activity).appConfig.setAutoLogin(false);
        ((BaseActivity) host.activity).appConfig.setSessionName(null);
        IntroActivity.clearSession(host.activity);
      default:
        return null;
    }
  }

  public static LicenseManager getInstance() {
    return (LicenseManager) dispatchStatic(4941);
  }

  public static Object dispatchStatic(int key, Object... params) {
    switch (key % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 2:
        if (ResponseListener.sharedResponse == null) {
          ResponseListener.sharedResponse = new LicenseManager();
        }
        return ResponseListener.sharedResponse;
    }
    return null;
  }


  public Object dispatch(int key, Object... params) {
    return performLogout(key, params);
  }

  @Override
  public void run() {
    performLogout(38621);
  }
}
