/*
 * Builds and drives a side menu whose top-level rows expand into submenus, and switches its header
 * between member details and a login entry. onCreateView inflates the layout and fills parallel
 * lists with nine slots, one per section, so index i names the same section in the row, submenu,
 * divider, icon, name and arrow lists. The icon and name drawables are stored as off/on pairs at
 * 2i and 2i+1. selectMenuItem, collapseAllMenus and collapseSubMenu read these lists to swap
 * colours and images, and onDestroyView empties them, so those methods work only between
 * onCreateView and onDestroyView. showLoggedInMenu, showLoggedOutMenu and updateMenuInfo rewrite
 * the header from the shared config, and the static helpers give callers this fragment's store,
 * fragment manager, config and loadUrl.
 */
package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;
import com.ixdedor.ohpoint.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Main menu side panel. Coordinates menu sections, login state, and member information display.
 */
public class MainMenuFragment extends WebViewFragment {
    /**
     * Each id list below holds nine entries in the same section order, and the loops depend on
     * that. Slot i of every view list must belong to the same section, so adding or reordering a
     * section means editing every list, both drawable lists included, at the same position.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        // attachToRoot is false because the returned view is handed to the fragment framework,
        // which attaches it to the container itself.
        View root = inflater.inflate(R.layout.fragment_main_menu, container, false);
        List<Integer> sectionIds = new ArrayList<>();
        sectionIds.add(R.id.menu_layout_onlinestore_1depth);
        sectionIds.add(R.id.menu_layout_offlinestore_1depth);
        sectionIds.add(R.id.menu_layout_cardaplc_1depth);
        sectionIds.add(R.id.menu_layout_eventbenefit_1depth);
        sectionIds.add(R.id.menu_layout_myoh_1depth);
        sectionIds.add(R.id.menu_layout_guide_1depth);
        sectionIds.add(R.id.menu_layout_cscenter_1depth);
        sectionIds.add(R.id.menu_layout_pms_1depth);
        sectionIds.add(R.id.menu_layout_login_1depth);
        List<Integer> subMenuIds = new ArrayList<>();
        subMenuIds.add(R.id.menu_layout_onlinestore_2depth);
        subMenuIds.add(R.id.menu_layout_offlinestore_2depth);
        subMenuIds.add(R.id.menu_layout_cardaplc_2depth);
        subMenuIds.add(R.id.menu_layout_eventbenefit_2depth);
        subMenuIds.add(R.id.menu_layout_myoh_2depth);
        subMenuIds.add(R.id.menu_layout_guide_2depth);
        subMenuIds.add(R.id.menu_layout_cscenter_2depth);
        // The sections at slots 7 and 8 (pms and login) have no submenu. The nulls keep their
        // slots so the indexes still line up, and the view loop below stores null for them.
        subMenuIds.add(null);
        subMenuIds.add(null);
        List<Integer> lineIds = new ArrayList<>();
        lineIds.add(R.id.menu_00_1depth_line);
        lineIds.add(R.id.menu_01_1depth_line);
        lineIds.add(R.id.menu_02_1depth_line);
        lineIds.add(R.id.menu_03_1depth_line);
        lineIds.add(R.id.menu_05_1depth_line);
        lineIds.add(R.id.menu_06_1depth_line);
        lineIds.add(R.id.menu_07_1depth_line);
        lineIds.add(R.id.menu_08_1depth_line);
        lineIds.add(R.id.menu_09_1depth_line);

        List<Integer> iconIds = new ArrayList<>();
        iconIds.add(R.id.menu_onlinestore_1depth_icon);
        iconIds.add(R.id.menu_offlinestore_1depth_icon);
        iconIds.add(R.id.menu_cardaplc_1depth_icon);
        iconIds.add(R.id.menu_eventbenefit_1depth_icon);
        iconIds.add(R.id.menu_myoh_1depth_icon);
        iconIds.add(R.id.menu_guide_1depth_icon);
        iconIds.add(R.id.menu_cscenter_1depth_icon);
        iconIds.add(R.id.menu_pms_1depth_icon);
        iconIds.add(R.id.menu_login_1depth_icon);

        List<Integer> nameIds = new ArrayList<>();
        nameIds.add(R.id.menu_onlinestore_1depth_name);
        nameIds.add(R.id.menu_offlinestore_1depth_name);
        nameIds.add(R.id.menu_cardaplc_1depth_name);
        nameIds.add(R.id.menu_eventbenefit_1depth_name);
        nameIds.add(R.id.menu_myoh_1depth_name);
        nameIds.add(R.id.menu_guide_1depth_name);
        nameIds.add(R.id.menu_cscenter_1depth_name);
        nameIds.add(R.id.menu_pms_1depth_name);
        nameIds.add(R.id.menu_login_1depth_name);

        List<Integer> arrowIds = new ArrayList<>();
        arrowIds.add(R.id.menu_onlinestore_1depth_arrow);
        arrowIds.add(R.id.menu_offlinestore_1depth_arrow);
        arrowIds.add(R.id.menu_cardaplc_1depth_arrow);
        arrowIds.add(R.id.menu_eventbenefit_1depth_arrow);
        arrowIds.add(R.id.menu_myoh_1depth_arrow);
        arrowIds.add(R.id.menu_guide_1depth_arrow);
        arrowIds.add(R.id.menu_cscenter_1depth_arrow);
        // The null arrows sit at the same slots as the null submenus. This keeps selectMenuItem
        // and collapseSubMenu from touching them, because both skip any slot whose submenu is
        // null.
        arrowIds.add(null);
        arrowIds.add(null);

        // There are two entries per section: slot 2i holds the collapsed (off) image and 2i+1 the
        // expanded (on) image. For the cardaplc section at i = 2, that is index 4 for off and
        // index 5 for on.
        menuIconDrawables = new ArrayList<>();
        menuIconDrawables.add(R.drawable.menu_onlinestore_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_onlinestore_1depth_icon_on);
        menuIconDrawables.add(R.drawable.menu_offlinestore_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_offlinestore_1depth_icon_on);
        menuIconDrawables.add(R.drawable.menu_cardaplc_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_cardaplc_1depth_icon_on);
        menuIconDrawables.add(R.drawable.menu_eventbenefit_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_eventbenefit_1depth_icon_on);
        menuIconDrawables.add(R.drawable.menu_myoh_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_myoh_1depth_icon_on);
        menuIconDrawables.add(R.drawable.menu_guide_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_guide_1depth_icon_on);
        menuIconDrawables.add(R.drawable.menu_cscenter_1depth_icon_off);
        menuIconDrawables.add(R.drawable.menu_cscenter_1depth_icon_on);
        // Four nulls cover the off/on pairs of sections 7 and 8, giving 18 entries, twice the
        // section count. These slots are read only for sections that have a submenu, so the nulls
        // are never unboxed for setImageResource.
        menuIconDrawables.add(null);
        menuIconDrawables.add(null);
        menuIconDrawables.add(null);
        menuIconDrawables.add(null);

        // Uses the same layout as menuIconDrawables: off at 2i, on at 2i+1, and nulls for the two
        // sections without a submenu.
        menuNameDrawables = new ArrayList<>();
        menuNameDrawables.add(R.drawable.menu_onlinestore_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_onlinestore_1depth_name_on);
        menuNameDrawables.add(R.drawable.menu_offlinestore_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_offlinestore_1depth_name_on);
        menuNameDrawables.add(R.drawable.menu_cardaplc_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_cardaplc_1depth_name_on);
        menuNameDrawables.add(R.drawable.menu_eventbenefit_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_eventbenefit_1depth_name_on);
        menuNameDrawables.add(R.drawable.menu_myoh_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_myoh_1depth_name_on);
        menuNameDrawables.add(R.drawable.menu_guide_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_guide_1depth_name_on);
        menuNameDrawables.add(R.drawable.menu_cscenter_1depth_name_off);
        menuNameDrawables.add(R.drawable.menu_cscenter_1depth_name_on);
        menuNameDrawables.add(null);
        menuNameDrawables.add(null);
        menuNameDrawables.add(null);
        menuNameDrawables.add(null);

        // Every section id must exist in the inflated layout. findViewById returns null for a
        // missing id, and the setOnClickListener call would then throw.
        menuLayouts = new ArrayList<>();
        for (int i = 0; i < sectionIds.size(); i++) {
            menuLayouts.add((RelativeLayout) root.findViewById(sectionIds.get(i)));
            // All nine section rows share one listener instance, and onClick receives the clicked
            // row as its argument.
            menuLayouts.get(i).setOnClickListener(menuClickListener);
        }

        // Unlike the section rows, submenu slots may be null. That null is the marker every later
        // loop and collapseSubMenu checks before touching a slot.
        subMenuLayouts = new ArrayList<>();
        for (int i = 0; i < subMenuIds.size(); i++) {
            if (subMenuIds.get(i) != null) {
                subMenuLayouts.add((LinearLayout) root.findViewById(subMenuIds.get(i)));
            } else {
                subMenuLayouts.add(null);
            }
        }

        menuLines = new ArrayList<>();
        for (int i = 0; i < lineIds.size(); i++) {
            menuLines.add((ImageView) root.findViewById(lineIds.get(i)));
        }

        menuIcons = new ArrayList<>();
        for (int i = 0; i < iconIds.size(); i++) {
            menuIcons.add((ImageView) root.findViewById(iconIds.get(i)));
        }

        menuNames = new ArrayList<>();
        for (int i = 0; i < nameIds.size(); i++) {
            menuNames.add((ImageView) root.findViewById(nameIds.get(i)));
        }

        menuArrows = new ArrayList<>();
        for (int i = 0; i < arrowIds.size(); i++) {
            if (arrowIds.get(i) != null) {
                menuArrows.add((ImageView) root.findViewById(arrowIds.get(i)));
            } else {
                menuArrows.add(null);
            }
        }
        // These submenu rows are the only ones this code gives subMenuClickListener, and they all
        // share one instance that receives the clicked row.
        root.findViewById(R.id.menu_layout_eventbenefit_2depth_04).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_onlinestore_2depth_01).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_offlinestore_2depth_01).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_cardaplc_2depth_01).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_cardaplc_2depth_02).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_myoh_2depth_01).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_myoh_2depth_02).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_myoh_2depth_03).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_myoh_2depth_05).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_myoh_2depth_06).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_myoh_2depth_07).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_guide_2depth_01).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_guide_2depth_02).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_cscenter_2depth_01).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_cscenter_2depth_02).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_cscenter_2depth_03).setOnClickListener(subMenuClickListener);
        root.findViewById(R.id.menu_layout_cscenter_2depth_04).setOnClickListener(subMenuClickListener);

        titleImage =(ImageView) root.findViewById(R.id.menu_image_top_title);

        gradeIcon =(ImageView) root.findViewById(R.id.menu_image_grade_icon);
        // loginIcon and menuNames.get(8) are the same ImageView, found by the same id. Slot 8 has
        // no submenu, so the expand and collapse code never changes this view, which leaves its
        // image to showLoggedInMenu and showLoggedOutMenu.
        loginIcon = (ImageView) root.findViewById(R.id.menu_login_1depth_name);
        nameText =(TextView) root.findViewById(R.id.menu_text_cdhd_name);
        gradeText = (TextView) root.findViewById(R.id.menu_text_cdhd_grade);
        // The setup icon has its own listener and is not part of the section lists.
        root.findViewById(R.id.menu_image_setup_icon).setOnClickListener(setupClickListener);
        // Only the logged-in state is applied at creation. When logged out, the header keeps
        // whatever the inflated layout gives it until showLoggedOutMenu or updateMenuInfo runs.
        if (config.isLoggedIn()) {
            showLoggedInMenu();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clearing drops the references to the destroyed views and the drawable ids, and the next
        // onCreateView rebuilds the lists. Until then, the loops in selectMenuItem and
        // collapseAllMenus see size 0 and do nothing, but a direct collapseSubMenu(i) call throws
        // IndexOutOfBoundsException.
        menuLayouts.clear();
        subMenuLayouts.clear();
        menuLines.clear();
        menuIcons.clear();
        menuNames.clear();
        menuArrows.clear();

        menuIconDrawables.clear();
        menuNameDrawables.clear();

        super.onDestroyView();
    }

    /**
     * Shows the member name, grade and logout entry of a logged-in user.
     */
    public void showLoggedInMenu() {
        // The title image gives way to the member details, and showLoggedOutMenu reverses these
        // steps.
        titleImage.setVisibility(View.GONE);
        // The grade icon and grade text are always set to the default icon and the normal-grade
        // string here. Only the member name comes from the session.
        gradeIcon.setImageDrawable(null);
        gradeIcon.setImageResource(R.drawable.menu_default_icon);
        gradeText.setText(R.string.menu_grade_normal);
        // A logged-in session is required, because getUserSession() is dereferenced directly. Both
        // callers in this class check config.isLoggedIn() first.
        nameText.setText(config.getUserSession().memberName);
        loginIcon.setImageDrawable(null);
        loginIcon.setImageResource(R.drawable.menu_login_1depth_name_logout);

        gradeIcon.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);
        gradeText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the member information and shows the login entry.
     */
    public void showLoggedOutMenu() {
        // The views are hidden first and then emptied, so they are never shown blank. Setting a
        // TextView to null shows it as empty text.
        gradeIcon.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        gradeText.setVisibility(View.GONE);

        gradeIcon.setImageDrawable(null);
        gradeText.setText(null);
        nameText.setText(null);

        loginIcon.setImageDrawable(null);
        loginIcon.setImageResource(R.drawable.menu_login_1depth_name_login);
        titleImage.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the submenu with the given layout id, or closes it when already open,
     * and collapses all other submenus.
     */
    public void selectMenuItem(final int layoutId) {
        // Worked example: with the cardaplc submenu closed and layoutId equal to its id, slot 2
        // matches and opens, taking the on background, the images at index 5 and the on arrow,
        // while every other open submenu collapses. A second call with the same id finds slot 2
        // shown and collapses it, so the menu toggles. An id that matches no slot closes every
        // open submenu, the same result as collapseAllMenus.
        for (int i = 0; i < subMenuLayouts.size(); i++) {
            if (subMenuLayouts.get(i) != null) {
                if (subMenuLayouts.get(i).getId() == layoutId) {
                    // isShown is true only when this view and every ancestor up to the window are
                    // visible. A submenu inside a hidden panel therefore counts as closed and
                    // takes the opening branch.
                    if (subMenuLayouts.get(i).isShown()) {
                        collapseSubMenu(i);
                    } else {
                        subMenuLayouts.get(i).setVisibility(View.VISIBLE);
                        menuLayouts.get(i).setBackgroundResource(R.color.main_menu_1depth_on_bg);
                        menuLines.get(i).setBackgroundResource(R.color.main_menu_1depth_on_line);
                        menuIcons.get(i).setImageDrawable(null);
                        // (i * 2) + 1 picks the on image of the pair, while collapseSubMenu uses i
                        // * 2 for the off image.
                        menuIcons.get(i).setImageResource(menuIconDrawables.get((i * 2) + 1));
                        menuNames.get(i).setImageDrawable(null);
                        menuNames.get(i).setImageResource(menuNameDrawables.get((i * 2) + 1));
                        menuArrows.get(i).setImageDrawable(null);
                        menuArrows.get(i).setImageResource(R.drawable.menu_arrow_on);
                    }
                } else {
                    // Non-matching slots go through collapseSubMenu, which does nothing when the
                    // submenu is not shown, so sections that are already closed stay as they are.
                    collapseSubMenu(i);
                }
            }
        }
    }

    /**
     * Collapses every submenu group.
     */
    public void collapseAllMenus() {
        for (int i = 0; i < subMenuLayouts.size(); i++) {
            if (subMenuLayouts.get(i) != null) {
                collapseSubMenu(i);
            }
        }
    }

    /**
     * Collapses one submenu group.
     */
    public void collapseSubMenu(final int parentIndex) {
        // parentIndex must lie within the list. A null slot, or a submenu that is not shown,
        // leaves every view unchanged, so repeated calls have the same effect as one.
        if (subMenuLayouts.get(parentIndex) != null) {
            if (subMenuLayouts.get(parentIndex).isShown()) {
                subMenuLayouts.get(parentIndex).setVisibility(View.GONE);
                // This restores the collapsed look: the off background, the plain line colour and
                // the off images at parentIndex * 2. For example, the myoh section at slot 4 uses
                // index 8.
                menuLayouts.get(parentIndex).setBackgroundResource(R.color.main_menu_1depth_off_bg);
                menuLines.get(parentIndex).setBackgroundResource(R.color.main_menu_line);
                menuIcons.get(parentIndex).setImageDrawable(null);
                menuIcons.get(parentIndex).setImageResource(menuIconDrawables.get(parentIndex * 2));
                menuNames.get(parentIndex).setImageDrawable(null);
                menuNames.get(parentIndex).setImageResource(menuNameDrawables.get((parentIndex * 2)));
                menuArrows.get(parentIndex).setImageDrawable(null);
                menuArrows.get(parentIndex).setImageResource(R.drawable.menu_arrow_off);
            }
        }
    }

    /**
     * Asks the hosting main activity to reload its page.
     */
    private void reloadMainPage() {
        ((MainActivity) getActivity()).reloadPage();
    }

    /**
     * These header views are found once in onCreateView and switched by showLoggedInMenu and
     * showLoggedOutMenu.
     */
    public ImageView titleImage
            , gradeIcon, loginIcon
            ;

    public TextView gradeText, nameText;

    public ArrayList<RelativeLayout> menuLayouts;

    /**
     * This list holds null at slots 7 and 8, and its nulls decide which slots the expand and
     * collapse code visits.
     */
    public ArrayList<LinearLayout> subMenuLayouts;

    public ArrayList<ImageView> menuLines;

    public ArrayList<ImageView> menuIcons;

    public ArrayList<ImageView> menuNames;

    public ArrayList<ImageView> menuArrows;

    // icon drawables per section, off/on pairs
    public ArrayList<Integer> menuIconDrawables;

    // name drawables per section, off/on pairs
    public ArrayList<Integer> menuNameDrawables;

    private final String tag = "";

    /**
     * The listeners are created in field initializers, so they already exist when onCreateView
     * attaches them to the views. Each one receives this fragment in its constructor.
     */
    public final View.OnClickListener setupClickListener = new MenuClickListener3(this);
    public final View.OnClickListener menuClickListener = new MenuClickListener2(this);

    public final View.OnClickListener subMenuClickListener = new MenuClickListener(this);

    // The menu's click listeners read the pages' addresses from the settings and open them in the web screen.

    public static SettingsStore getRouter(MainMenuFragment fragment) {
        // Each store accessor from here through getMenuModel returns the same store field. The
        // name chosen makes no difference to the result.
        return fragment.store;
    }

    public static SettingsStore getLoginPresenter(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getAnalytics(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getPointModel(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getSession(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getNavigator(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getPromoRouter(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getUserModel(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getEventRouter(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getBadgeModel(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getPanelController(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getConfigHolder(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getStoreModel(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getTracker(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getSubNavigator(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getCardModel(MainMenuFragment fragment) {
        return fragment.store;
    }

    public static SettingsStore getMenuModel(MainMenuFragment fragment) {
        return fragment.store;
    }

    /**
     * Each navigateTo helper passes the url unchanged to the given fragment's loadUrl, without
     * checking or rewriting it.
     */
    public static void navigateToEvent(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToCard(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToMyOh(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToCoupon(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToGuide(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToPolicy(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToLogin(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToFaq(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToReview(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToStore(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToNotice(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToHome(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToTerms(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToCsCenter(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToSetup(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToBenefit(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static void navigateToPms(MainMenuFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    /**
     * Both fragment manager accessors return the same fragmentManager field.
     */
    public static FragmentManager getMenuFragmentManager(MainMenuFragment fragment) {
        return fragment.fragmentManager;
    }

    public static FragmentManager getScreenManager(MainMenuFragment fragment) {
        return fragment.fragmentManager;
    }

    public static AppConfig getAppConfig(MainMenuFragment fragment) {
        return fragment.config;
    }

    /** The sliding menu closes over the content. */
    public static void closeMenu(MainMenuFragment fragment) {
        ((MainActivity) fragment.getActivity()).showMenuContent();
    }

    /**
     * This collapses every submenu but leaves the login header alone. updateMenuInfo handles the
     * header.
     */
    public void resetMenuState() {
        collapseAllMenus();
    }

    /** The menu shows the member's items or the guest's, as the app is logged in or not. */
    public void updateMenuInfo() {
        // The login state is read fresh on each call, so this can run after a login or logout to
        // bring the header in line with config.
        if (config.isLoggedIn()) {
            showLoggedInMenu();
        } else {
            showLoggedOutMenu();
        }
    }
}
