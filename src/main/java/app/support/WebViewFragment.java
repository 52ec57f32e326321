package app.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.activity.MainActivity;
import com.ixdedor.ohpoint.common.AppConfig;
import com.melvivio.nfilter.NFilter;

public class WebViewFragment extends Fragment
{
    public AppConfig config;
    public AppDatabaseHelper session;
    public FragmentManager fragmentManager;
    public SettingsStore store;
    public PrefsStore helper;

    private Object handle(final int opcode, final Object... args)
    {
        try {
            // The opcode is reduced modulo a runtime key before dispatch.
            switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 6: {
                    final String url = (String) args[0];
                    final String message = new StringBuilder(DualKeyDecoder.decode("",
                            (short) (NonceSource.value() ^ 0x1b95), (short) (NonceSource.value() ^ 0x20c7)))
                            .append(url).toString();
                    Logger.debug(SingleKeyDecoder.decode("", (short) (NonceSource.value() ^ 0x1524)), message);
                    if (this.fragmentManager.getBackStackEntryCount() > 0) {
                        final FragmentManager.BackStackEntry backStackEntry = this.fragmentManager.getBackStackEntryAt(0);
                        final FragmentManager manager = this.fragmentManager;
                        final int id = backStackEntry.getId();
                        BackStackHook.beforePop();
                        manager.popBackStack(id, 1);
                    }
                    ((MainActivity) getActivity()).newSaveInst(true);
                    ((WebViewFragment2) this.fragmentManager.findFragmentByTag(WebViewFragment2.class.getName()))
                            .getWebViewClient()
                            .shouldOverrideUrlLoading(((MainActivity) getActivity()).getMainWebView(), url);
                    break;
                }
                case 90:
                    super.onCreate((Bundle) args[0]);
                    this.fragmentManager = getActivity().getSupportFragmentManager();
                    helper = PrefsStore.getInstance(getActivity());
                    config = AppConfig.getInstance();
                    store = SettingsStore.getInstance();
                    session = new AppDatabaseHelper(getActivity());
                    break;
                case 97:
                    if (this.fragmentManager.getBackStackEntryCount() == 0) {
                        ((MainActivity) getActivity()).refreshScreen();
                    }
                    super.onDestroyView();
                    break;
                default:
                    return null;
            }
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Object invokeDispatch(final int opcode, final Object... args)
    {
        return handle(opcode, args);
    }

    public Object dispatchInvoke(final int opcode, final Object... args)
    {
        return handle(opcode, args);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        handle(321125, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        handle(296437);
    }

    public void loadUrl(final String url)
    {
        handle(306224, url);
    }

    /** The keypad of the screen that has one: LoginFragment's (PublicKeyListener hands it the server's key). */
    public static NFilter getNFilter(final WebViewFragment fragment)
    {
        return LoginFragment.getNFilter((LoginFragment) fragment);
    }

    public static AppConfig getAppConfig(final WebViewFragment fragment)
    {
        return fragment.config;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
