package app.support;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.ixdedor.ohpoint.activity.BaseActivity;

/**
 * The web screen's chrome client: a page's alert and confirm, and its request for the location, become the
 * app's own dialogs, whose buttons answer the page. Without the location permission, the request for the location
 * first asks Android for it (request 30, whose answer the web fragment hands to the page).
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
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            WebViewFragment2.geolocationCallback = callback;
            WebViewFragment2.geolocationOrigin = origin;
            fragment.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 30);
            return;
        }
        ((BaseActivity) fragment.getActivity()).showConfirm(origin, new GeolocationPermissionHandler(this, callback, origin));
    }
}
