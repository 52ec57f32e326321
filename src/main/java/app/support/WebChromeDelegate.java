package app.support;

import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixdedor.ohpoint.activity.BaseActivity;

/**
 * The web screen's chrome client: a page's alert and confirm, and its request for the location, become the
 * app's own dialogs, whose buttons answer the page.
 */
public class WebChromeDelegate extends WebChromeClient {

    public final WebViewFragment2 fragment;

    public WebChromeDelegate(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ((BaseActivity) fragment.getActivity()).showAlert(101, message, new JsDialogResponder(this, result));
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        ((BaseActivity) fragment.getActivity()).showConfirm(message, new DialogResultListener(this, result));
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        ((BaseActivity) fragment.getActivity()).showConfirm(origin, new GeolocationPermissionHandler(this, callback, origin));
    }
}
