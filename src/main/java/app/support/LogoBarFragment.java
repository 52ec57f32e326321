/*
 * Provides a header bar with back, menu, login and "my" buttons plus a logo, all sharing one click
 * listener. onCreateView inflates the layout, caches the activity's fragment manager, the
 * SettingsStore instance and the AppConfig, and wires the listener. showBackOnly, showMyOhOnly and
 * updateLoginState then switch which of the back, login and myOh buttons are visible, the last two
 * according to AppConfig.isKnFlag. These methods read fields set in onCreateView, so they may run
 * only after the view exists; the static accessors and dispatch methods expose the same fields and
 * methods by id.
 */
package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;

public class LogoBarFragment extends Fragment {

    /**
     * The tag is computed once per instance at construction from a seed-keyed decoder.
     */
    private final String tag = NameDecoder.decode("", (short) (SeedTable.seed() ^ 0x2b27));

    /**
     * One listener instance, created with this fragment, is attached to all five clickable views
     * in onCreateView.
     */
    public final View.OnClickListener clickListener = new CommonButtonListener(this);

    public AppConfig appConfig;
    public SettingsStore navigator;
    public FragmentManager fragmentManager;

    public ImageButton backButton;
    public ImageButton menuButton;
    public ImageButton loginButton;
    public ImageButton myOhButton;

    public ImageView logoImage;

    public static SettingsStore navigatorOf(LogoBarFragment fragment) {
        return fragment.navigator;
    }

    public static FragmentManager fragmentManagerOf(LogoBarFragment fragment) {
        return fragment.fragmentManager;
    }

    public static Object dispatchStatic(int id, Object... args) {
        // Uses the same seed-derived modulus as the other dispatchers. Cases 5 and 6 return the
        // cached fields, which are null before onCreateView has run.
        switch (id % (0xf5e88ddb ^ DispatchSeed.seed())) {
            case 5:
                return ((LogoBarFragment) args[0]).fragmentManager;
            case 6:
                return ((LogoBarFragment) args[0]).navigator;
            default:
                return null;
        }
    }

    public Object dispatch(int id, Object... args) {
        // Ids map to the three visibility methods and to onCreateView. Unknown ids return null and
        // do nothing.
        switch (id % (0xf5e88ddb ^ DispatchSeed.seed())) {
            case 1:
                showBackOnly();
                return null;
            case 2:
                showMyOhOnly();
                return null;
            case 3:
                updateLoginState();
                return null;
            case 94:
                return onCreateView((LayoutInflater) args[0], (ViewGroup) args[1], (Bundle) args[2]);
            default:
                return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logo_bar, container, false);

        // Caches the host activity's support fragment manager, not this fragment's child manager.
        // It requires the fragment to be attached, because getActivity() is null otherwise.
        this.fragmentManager = getActivity().getSupportFragmentManager();
        this.navigator = SettingsStore.getInstance();
        this.appConfig = AppConfig.getApp();

        this.backButton = (ImageButton) view.findViewById(R.id.common_button_back);
        this.menuButton = (ImageButton) view.findViewById(R.id.common_button_menu);
        this.loginButton = (ImageButton) view.findViewById(R.id.common_button_login);
        this.myOhButton = (ImageButton) view.findViewById(R.id.common_button_myoh);

        this.logoImage = (ImageView) view.findViewById(R.id.common_image_logo);

        this.backButton.setOnClickListener(this.clickListener);
        this.menuButton.setOnClickListener(this.clickListener);
        this.loginButton.setOnClickListener(this.clickListener);
        this.myOhButton.setOnClickListener(this.clickListener);
        this.logoImage.setOnClickListener(this.clickListener);

        // When the flag is already set at creation, only myOh is shown. Otherwise the visibilities
        // from the layout stay as they are.
        if (this.appConfig.isKnFlag())
            this.showMyOhOnly();

        return view;
    }

    /**
     * None of the three visibility methods touches menuButton or logoImage, so those keep their
     * layout visibility.
     */
    public void showBackOnly() {
        this.backButton.setVisibility(View.VISIBLE);
        this.loginButton.setVisibility(View.GONE);
        this.myOhButton.setVisibility(View.GONE);
    }

    public void showMyOhOnly() {
        this.backButton.setVisibility(View.GONE);
        this.loginButton.setVisibility(View.GONE);
        this.myOhButton.setVisibility(View.VISIBLE);
    }

    /**
     * Back is always hidden here, and exactly one of login or myOh is shown depending on the flag.
     */
    public void updateLoginState() {
        this.backButton.setVisibility(View.GONE);

        if (this.appConfig.isKnFlag()) {
            this.loginButton.setVisibility(View.GONE);
            this.myOhButton.setVisibility(View.VISIBLE);
        }
        else {
            this.loginButton.setVisibility(View.VISIBLE);
            this.myOhButton.setVisibility(View.GONE);
        }
    }

    /**
     * These wrappers only forward to the accessors above. They return null fields if called before
     * onCreateView.
     */
    public static FragmentManager getFragmentManagerOf(LogoBarFragment fragment) {
        return fragmentManagerOf(fragment);
    }

    public static SettingsStore getNavigator(LogoBarFragment fragment) {
        return navigatorOf(fragment);
    }
}
