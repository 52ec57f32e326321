/*
 * Handles clicks on the shared logo bar: each click is first reported with the view's id, then
 * routed by that id. The logo and points buttons clear the host fragment manager's back stack,
 * show the activity's loading state and hand a URL to the WebViewClient of the fragment tagged
 * with WebViewFragment2's class name. Login shows a LoginFragment, menu clears pending state and
 * back delegates to the activity.
 */
package app.support;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

public class CommonButtonListener implements View.OnClickListener {
    public final LogoBarFragment host;

    CommonButtonListener(final LogoBarFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        // The report message is a computed prefix followed by the id's decimal digits, so an id of
        // 42 appends "42".
        String message = IntroRequest.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffea41)) + view.getId();
        short tagKey = (short) (RandomSource4.randomInt() ^ 0x3b92);
        short tagStep = (short) (RandomSource4.randomInt() ^ 0x7812);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int ch = tagReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Operator precedence makes the shift (position * step) XOR key, which is subtracted
            // from each code point.
            tagChars[tagLength] = codec.fromCode(codec.toCode(ch) - (tagLength * tagStep ^ tagKey));
            tagLength++;
        }
        DateSelectListener.report(new String(tagChars, 0, tagLength), message);

        FragmentManager.BackStackEntry entry;
        FragmentManager manager;
        int entryId;
        switch (view.getId()) {
            case R.id.common_image_logo:
                // Popping inclusively to the id of the bottom entry removes every entry: with
                // three entries all three go. An empty stack is left untouched.
                if (LogoBarFragment.getFragmentManagerOf(this.host).getBackStackEntryCount() > 0) {
                    entry = LogoBarFragment.getFragmentManagerOf(this.host).getBackStackEntryAt(0);
                    manager = LogoBarFragment.getFragmentManagerOf(this.host);
                    entryId = entry.getId();
                    NavigationHook.onBeforePop();
                    manager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                ((MainActivity) this.host.getActivity()).setLoadingState(true);
                // Requires a WebViewFragment2 already added under a tag equal to its class name,
                // and a host attached to a MainActivity; otherwise the cast or the call fails.
                WebViewClient client = ((WebViewFragment2) LogoBarFragment.getFragmentManagerOf(this.host).findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient();
                WebView webView = ((MainActivity) this.host.getActivity()).getWebView();
                short urlKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffcef0);
                int[] urlChars = new int["".length()];
                CodePointReader urlReader = new CodePointReader("");
                int urlLength = 0;
                while (urlReader.hasNext()) {
                    int ch = urlReader.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    urlChars[urlLength] = codec.fromCode(codec.toCode(ch) - (urlKey + urlKey + urlKey + urlLength));
                    urlLength++;
                }
                // The URL goes through the client's shouldOverrideUrlLoading rather than straight
                // to the WebView, and the boolean it returns is ignored.
                client.shouldOverrideUrlLoading(webView, new String(urlChars, 0, urlLength));
                break;

            // Clears the back stack the same way as the logo case, but the URL comes from the
            // host's navigator instead of a built string.
            case R.id.common_button_myoh:
                if (LogoBarFragment.getFragmentManagerOf(this.host).getBackStackEntryCount() > 0) {
                    entry = LogoBarFragment.getFragmentManagerOf(this.host).getBackStackEntryAt(0);
                    manager = LogoBarFragment.getFragmentManagerOf(this.host);
                    entryId = entry.getId();
                    NavigationHook.onBeforePop();
                    manager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                ((MainActivity) this.host.getActivity()).setLoadingState(true);
                ((WebViewFragment2) LogoBarFragment.getFragmentManagerOf(this.host).findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient().shouldOverrideUrlLoading(((MainActivity) this.host.getActivity()).getWebView(), LogoBarFragment.getNavigator(this.host).getUrl());
                break;

            // Shows the login fragment through the activity, then calls showBackOnly on the host.
            case R.id.common_button_login:
                ((BaseActivity) this.host.getActivity()).showFragment(new LoginFragment());
                this.host.showBackOnly();
                break;

            case R.id.common_button_menu:
                ((MainActivity) this.host.getActivity()).clearPendingState();
                break;

            case R.id.common_button_back:
                ((MainActivity) this.host.getActivity()).onBackPressed();
                break;
            default:
                break;
        }
    }
}
