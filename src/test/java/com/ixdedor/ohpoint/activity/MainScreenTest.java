package com.ixdedor.ohpoint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ixdedor.ohpoint.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.support.BottomMenuFragment;
import app.support.LogoBarFragment;
import app.support.MainMenuFragment;
import app.support.WebChromeDelegate;
import app.support.WebViewFragment2;

/**
 * The main screen. AppConfig can't be made (its constructor looks a class up by a hidden name), so MainActivity is
 * made under a plain Application: its onCreate stops where BaseActivity's takes the Application for the AppConfig,
 * after AppCompatActivity's has run. The jobs are driven from there, with the fragments added as MainActivity adds
 * them; a fragment whose creation would read the settings (which come from AppConfig) is held before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {

    private static ActivityController<MainActivity> mainActivityStoppedAtAppConfig() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        assertThrows(ClassCastException.class, controller::create);
        controller.get().setContentView(R.layout.activity_main);
        return controller;
    }

    /** Adds the fragment as MainActivity does, held before its creation, which reads the settings. */
    private static <T extends Fragment> T attach(MainActivity main, int containerId, T fragment) {
        main.getSupportFragmentManager().beginTransaction().add(containerId, fragment, fragment.getClass().getName())
                .setMaxLifecycle(fragment, Lifecycle.State.INITIALIZED).commitNow();
        return fragment;
    }

    @Test
    public void eachFragmentTheMainScreenAddsStopsAtTheSettingsItReadsFromAppConfig() {
        Fragment[] fragments = {new LogoBarFragment(), new WebViewFragment2(), new BottomMenuFragment(), new MainMenuFragment()};
        int[] containers = {R.id.main_top_container, R.id.main_container, R.id.main_bottom_container, 0};
        for (int i = 0; i < fragments.length; i++) {
            ActivityController<MainActivity> controller = mainActivityStoppedAtAppConfig();
            Fragment fragment = fragments[i];
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(containers[i], fragment, fragment.getClass().getName()).commit();
            Exception stop = assertThrows(NullPointerException.class, controller::start);
            assertTrue(stop.getMessage(), stop.getMessage().contains("AppConfig.getApp()"));
            assertEquals("app.support.SettingsStore", stop.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void theLogoBarsMenuButtonOpensTheSideMenuThatMainActivityPutsOverItsContentAndTheMenuClosesIt() {
        ActivityController<MainActivity> controller = mainActivityStoppedAtAppConfig();
        MainActivity main = controller.get();
        main.menuFragment = attach(main, 0, new MainMenuFragment());
        LogoBarFragment logoBar = attach(main, R.id.main_top_container, new LogoBarFragment());
        controller.start();

        SlidingMenu slidingMenu = main.slidingMenu;
        assertSame(main.getWindow().getDecorView(), slidingMenu.getParent());
        View content = main.findViewById(R.id.main_container);
        while (content != null && content.getParent() != slidingMenu) {
            content = (View) content.getParent();
        }
        assertTrue("the window's content is held by the side menu", content != null);
        assertFalse(slidingMenu.isMenuShowing());

        View menuButton = new View(main);
        menuButton.setId(R.id.common_button_menu);
        logoBar.clickListener.onClick(menuButton);
        assertTrue(slidingMenu.isMenuShowing());

        MainMenuFragment.closeMenu(main.menuFragment);
        assertFalse(slidingMenu.isMenuShowing());
    }

    @Test
    public void aBottomMenuClickLightsItsTabMarksTheWebScreenLoadingAndStopsAtTheMenuPagesAddressInTheSettings() {
        MainActivity main = mainActivityStoppedAtAppConfig().get();
        WebViewFragment2 web = attach(main, R.id.main_container, new WebViewFragment2());
        BottomMenuFragment bottom = attach(main, R.id.main_bottom_container, new BottomMenuFragment());
        // What the bottom menu's onCreateView binds past the point where it reads the settings.
        View root = main.getLayoutInflater().inflate(R.layout.fragment_bottom_menu, null);
        bottom.fragmentManager = main.getSupportFragmentManager();
        bottom.tabLayouts = new ArrayList<>();
        bottom.iconViews = new ArrayList<>();
        bottom.labelViews = new ArrayList<>();
        bottom.iconResources = new ArrayList<>();
        bottom.labelResources = new ArrayList<>();
        for (int tab = 1; tab <= 4; tab++) {
            bottom.tabLayouts.add(root.findViewById(resource("id", "bottom_layout_menu_" + tab)));
            bottom.tabLayouts.get(tab - 1).setOnClickListener(bottom.tabClickListener);
            bottom.iconViews.add(root.findViewById(resource("id", "bottom_image_menu_" + tab)));
            bottom.labelViews.add(root.findViewById(resource("id", "bottom_image_name_" + tab)));
            for (String state : new String[] {"off", "on"}) {
                bottom.iconResources.add(resource("drawable", "bottom_0" + tab + "_tab_menu_" + state));
                bottom.labelResources.add(resource("drawable", "bottom_0" + tab + "_tab_name_" + state));
            }
            bottom.iconViews.get(tab - 1).setTag(bottom.iconResources.get((tab - 1) * 2));
            bottom.labelViews.get(tab - 1).setTag(bottom.labelResources.get((tab - 1) * 2));
        }

        Exception stop = assertThrows(NullPointerException.class, () -> bottom.tabLayouts.get(2).performClick());
        assertTrue(stop.getMessage(), stop.getMessage().contains("getThirdMenuUrl()"));
        for (int tab = 0; tab < 4; tab++) {
            int state = tab == 2 ? 1 : 0;
            assertEquals(bottom.iconResources.get(tab * 2 + state), bottom.iconViews.get(tab).getTag());
            assertEquals(bottom.labelResources.get(tab * 2 + state), bottom.labelViews.get(tab).getTag());
        }
        assertTrue(web.loading);
    }

    @Test
    public void anAddressHandedToTheMainScreenGoesToTheWebClientWhichTakesItForAHiddenCommandAndLoadsNothing() throws Exception {
        MainActivity main = mainActivityStoppedAtAppConfig().get();
        WebViewFragment2 web = attach(main, R.id.main_container, new WebViewFragment2());
        File page = File.createTempFile("page", ".html");
        Files.write(page.toPath(), "<html><body>page</body></html>".getBytes("UTF-8"));
        String address = page.toURI() + "?menu=1&tab=2";

        main.openDeepLink(address);
        assertTrue(web.loading);

        WebView view = new WebView(main);
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(view, address));
        assertNull(shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPageFromAnotherHostThanTheServerGetsTheWebViewsOwnNavigationAndNoneOfTheAppsCommands() {
        MainActivity main = mainActivityStoppedAtAppConfig().get();
        WebViewFragment2 web = attach(main, R.id.main_container, new WebViewFragment2());
        WebView view = new WebView(main);
        view.loadUrl("https://elsewhere.example/page.html");

        assertFalse(web.webViewClient.shouldOverrideUrlLoading(view, linkTo("intent://scan/#Intent;package=com.other;end")));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theKeyCommandWithNoKeyGoesOnToClearThePublicKey() {
        MainActivity main = mainActivityStoppedAtAppConfig().get();
        WebViewFragment2 web = attach(main, R.id.main_container, new WebViewFragment2());

        // the command's scheme and name are hidden (empty), so the empty address is that command with no parameters;
        // clearing makes a new keypad, which stops at its hidden colour
        Exception stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> web.webViewClient.shouldOverrideUrlLoading(new WebView(main), ""));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(step -> step.getMethodName().equals("clearPublicKey")));
    }

    @Test
    public void aPagesRequestForTheLocationAsksAndroidFirstAndARefusalReachesThePage() {
        MainActivity main = mainActivityStoppedAtAppConfig().get();
        WebViewFragment2 web = attach(main, R.id.main_container, new WebViewFragment2());
        List<Boolean> answers = new ArrayList<>();

        new WebChromeDelegate(web).onGeolocationPermissionsShowPrompt("http://127.0.0.1",
                (origin, allow, retain) -> answers.add(allow));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertTrue(answers.isEmpty());

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(false), answers);
    }

    /** A link the page follows, as the web view hands it to its client. */
    private static WebResourceRequest linkTo(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static int resource(String type, String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, type, "com.ixdedor.ohpoint");
    }
}
