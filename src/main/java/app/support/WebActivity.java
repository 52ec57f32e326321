package app.support;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen {@link ActivityLauncher} opens over the app: a web view showing the address it is handed. The launcher
 * names its extra by a hidden name, so the address is taken from the string extra the intent holds, whatever its name.
 */
public class WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    webView.loadUrl(extras.getString(key));
                    break;
                }
            }
        }
    }
}
