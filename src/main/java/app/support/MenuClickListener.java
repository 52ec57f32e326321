/*
 * Handles clicks on main menu items. Each click reports an event through DateSelectListener,
 * labelled with the clicked view's id, then closes and resets the menu. It then calls the
 * MainMenuFragment navigation method chosen by the view id, passing a code read from one of the
 * fragment's helpers. Ids that are not listed get only the close and reset. A static helper lists
 * a zip file's entries through a no-argument method found by a name built at run time, and keeps
 * the entries that ZipEntryFilter accepts.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

public class MenuClickListener implements View.OnClickListener {
    /**
     * The fragment whose static accessors supply both the navigation targets and the codes passed
     * to them.
     */
    public final MainMenuFragment menuFragment;

    MenuClickListener(MainMenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View v) {
        // The label is a decoded prefix followed by the view's numeric id; for example, id 42
        // gives the prefix followed by "42".
        String label = new StringBuilder(PairDecoder.decode("", (short) (BiasSource.get() ^ 0x7cb0), (short) (BiasSource.get() ^ 0x5610))).append(v.getId()).toString();
        DateSelectListener.report(SingleDecoder.decode("", (short) (MaskSource.get() ^ 0xffffbb6e)), label);
        // Closing and resetting come before the switch, so every branch, default included, ends
        // with the menu closed.
        MainMenuFragment.closeMenu(menuFragment);
        menuFragment.resetMenuState();

        // Each case pairs one navigation method with a code from a different fragment helper, and
        // the method names don't always match the layout ids.
        switch (v.getId()) {

            case R.id.menu_layout_myoh_2depth_01:
                MainMenuFragment.navigateToEvent(menuFragment, MainMenuFragment.getRouter(menuFragment).getEventCode());
                break;

            case R.id.menu_layout_myoh_2depth_02:
                MainMenuFragment.navigateToCard(menuFragment, MainMenuFragment.getLoginPresenter(menuFragment).getCardCode());
                break;

            case R.id.menu_layout_myoh_2depth_03:
                MainMenuFragment.navigateToMyOh(menuFragment, MainMenuFragment.getAnalytics(menuFragment).getAnalyticsCode());
                break;

            case R.id.menu_layout_myoh_2depth_05:
                MainMenuFragment.navigateToCoupon(menuFragment, MainMenuFragment.getPointModel(menuFragment).getCouponCode());
                break;

            case R.id.menu_layout_myoh_2depth_06:
                MainMenuFragment.navigateToGuide(menuFragment, MainMenuFragment.getSession(menuFragment).getGuideCode());
                break;

            case R.id.menu_layout_myoh_2depth_07:
                MainMenuFragment.navigateToPolicy(menuFragment, MainMenuFragment.getNavigator(menuFragment).getPolicyCode());
                break;

            // This event-benefit item goes to navigateToLogin with the promo router's login code.
            case R.id.menu_layout_eventbenefit_2depth_04:
                MainMenuFragment.navigateToLogin(menuFragment, MainMenuFragment.getPromoRouter(menuFragment).getLoginCode());
                break;

            // Both card-application items route elsewhere: the first to the FAQ target and the
            // second to the review target.
            case R.id.menu_layout_cardaplc_2depth_01:
                MainMenuFragment.navigateToFaq(menuFragment, MainMenuFragment.getUserModel(menuFragment).getCardAplc());
                break;

            case R.id.menu_layout_cardaplc_2depth_02:
                MainMenuFragment.navigateToReview(menuFragment, MainMenuFragment.getEventRouter(menuFragment).getEventReview());
                break;

            case R.id.menu_layout_guide_2depth_01:
                MainMenuFragment.navigateToStore(menuFragment, MainMenuFragment.getBadgeModel(menuFragment).getStoreCode());
                break;

            case R.id.menu_layout_guide_2depth_02:
                MainMenuFragment.navigateToNotice(menuFragment, MainMenuFragment.getPanelController(menuFragment).getNoticeCode());
                break;

            case R.id.menu_layout_cscenter_2depth_01:
                MainMenuFragment.navigateToHome(menuFragment, MainMenuFragment.getConfigHolder(menuFragment).getCenterCode());
                break;

            case R.id.menu_layout_cscenter_2depth_02:
                MainMenuFragment.navigateToTerms(menuFragment, MainMenuFragment.getStoreModel(menuFragment).getTermsCode());
                break;

            case R.id.menu_layout_cscenter_2depth_03:
                MainMenuFragment.navigateToCsCenter(menuFragment, MainMenuFragment.getTracker(menuFragment).getCsCode());
                break;

            case R.id.menu_layout_cscenter_2depth_04:
                MainMenuFragment.navigateToSetup(menuFragment, MainMenuFragment.getSubNavigator(menuFragment).getSetupCode());
                break;
            // Online and offline store items close the list of cases, each passing its own model's
            // code.
            case R.id.menu_layout_onlinestore_2depth_01:
                MainMenuFragment.navigateToBenefit(menuFragment, MainMenuFragment.getCardModel(menuFragment).getBenefitCode());
                break;
            case R.id.menu_layout_offlinestore_2depth_01:
                MainMenuFragment.navigateToPms(menuFragment, MainMenuFragment.getMenuModel(menuFragment).getPmsCode());
                break;

            default:
                break;

        }
    }

    // Lists the archive's entries through a reflectively resolved no-argument method, then filters them
    public static List listEntries(ZipFile zipFile) throws Throwable {
        // offset and multiplier fix the shift applied at each position while the class name is
        // rebuilt.
        short offset = (short) (SeedTable.getIntSeed() ^ (0x70fc0bcb ^ 0x70567a54 ^ 0xff55de43));
        short multiplier = (short) (SeedTable.getIntSeed() ^ (0x65093cfd ^ 0x9af6970a));
        int[] result = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int index = stringCursor.nextChar();
            DecodeStep decodeStep = DecodeStep.select(index);
            // By Java precedence, i * multiplier + offset is computed first and then XORed with
            // the cycled key-table entry, so at i = 0 the shift is values[0] ^ offset.
            result[i] = decodeStep.encodeChar(decodeStep.decodeChar(index) - (KeyTable.values[i % KeyTable.values.length] ^ i * multiplier + offset));
            i++;
        }

        String decodedClassName = new String(result, 0, i);
        Class<?> clazz = Class.forName(decodedClassName);
        // Empty type and argument arrays mean the method is looked up and called with no
        // parameters.
        Class[] paramTypes = new Class[0];
        Object[] params = new Object[0];

        String methodName = ShiftDecoder.decode("", (short) (SeedGenerator.nextInt() ^ (0x16e7f0ea ^ 0x3ee1c74d ^ 0x28066824)));

        // getMethod finds only public methods, inherited ones included; a NoSuchMethodException
        // propagates because this method declares Throwable.
        Method method = clazz.getMethod(methodName, paramTypes);

        Object invoke;
        try {
            method.setAccessible(true);
            invoke = method.invoke(zipFile, params);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so callers see the exception the target method
            // actually threw.
            throw e.getCause();
        }
        // The invoked result must be a Stream; it is made parallel, filtered by ZipEntryFilter and
        // collected, and toList still keeps the stream's encounter order.
        return (List) ((Stream) ((Stream) invoke).parallel()).filter(new ZipEntryFilter()).collect(Collectors.toList());
    }
}
