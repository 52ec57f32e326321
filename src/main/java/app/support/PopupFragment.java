package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ixdedor.ohpoint.R;

/** The web popup a page asks the app to open: the app's main page in a web view of its own. */
public class PopupFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popupwindow_bottom_more_menu, container, false);
        WebView webView = view.findViewById(R.id.popup_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SettingsStore.getInstance().getMainUrl());
        return view;
    }
}
