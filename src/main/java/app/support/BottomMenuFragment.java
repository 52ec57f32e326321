/*
 * Drives a four-tab bottom navigation bar whose icon and label images switch between off and on
 * drawables, and a popup window that holds a WebView. Each public entry point passes an integer
 * selector and its arguments to the private handle method. handle reduces the selector by a
 * divisor taken from PcgRandom's seed at run time and switches on the remainder; staticHandle does
 * the same for field reads. View creation fills the shared view and resource lists, builds the
 * popup, sets up its WebView through reflection and sends a request that carries session values.
 * onDestroyView empties the lists and onDestroy releases the WebView, so the tab operations depend
 * on the state built between those points.
 */
package app.support;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BottomMenuFragment extends Fragment {
    /**
     * Built once in the constructor by the code-point loop and not read anywhere else in this
     * class.
     */
    private final String key;
    /**
     * One listener instance is shared by all four tab layouts, so it has to tell the tabs apart by
     * the view it receives.
     */
    public final View.OnClickListener tabClickListener;
    /**
     * Attached to the more-menu popup so that its dismissal reaches this fragment.
     */
    public final PopupWindow.OnDismissListener dismissListener;
    /**
     * Passed as the only argument of the first reflective call made on the popup WebView during
     * view creation.
     */
    public final WebViewClient webViewClient;

    /**
     * Parallel lists indexed by tab position 0 to 3: entry i of tabLayouts, iconViews and
     * labelViews all belong to the same tab.
     */
    public ArrayList<RelativeLayout> tabLayouts;
    public ArrayList<ImageView> iconViews;
    public ArrayList<ImageView> labelViews;
    public ImageView newBadge;
    public FragmentManager fragmentManager;
    public AppConfig appConfig;
    public SettingsStore session;
    public WebView popupWebView;
    public PopupWindow moreMenuPopup;
    /**
     * Two entries per tab: index i*2 holds the off drawable and i*2+1 the on drawable, so tab 2
     * uses entries 4 and 5.
     */
    public ArrayList<Integer> iconResources;
    /**
     * Same off/on pairing as iconResources, for the label images.
     */
    public ArrayList<Integer> labelResources;

    /**
     * Builds key by walking the source's code points and offsetting each by (index * keyStep) ^
     * keySalt, since * binds tighter than ^. Both salts come from PcgRandom's seed. The int array
     * is sized to the source length, which bounds keyLength. The three listeners each receive this
     * fragment so that their callbacks can reach its fields through the static accessors.
     */
    public BottomMenuFragment() {
        // 난독화된 문자열 디코딩
        short keySalt = (short) (PcgRandom.seedInt() ^ 0xffff942d);
        short keyStep = (short) (PcgRandom.seedInt() ^ 0xffffbb70);
        int[] keyChars = new int["".length()];
        CodePointReader keyReader = new CodePointReader("");
        int keyLength = 0;
        while (keyReader.hasNext()) {
            int codePoint = keyReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The codec is chosen per code point, so every character is converted in its own
            // codec's value space before the positional offset is applied.
            keyChars[keyLength] = codec.fromValue((keyLength * keyStep ^ keySalt) + codec.toValue(codePoint));
            keyLength++;
        }
        key = new String(keyChars, 0, keyLength);
        tabClickListener = new BottomMenuClickListener(this);
        dismissListener = new DismissListener(this);
        webViewClient = new BrowserWebViewClient(this);
    }

    /**
     * Each accessor passes a fixed selector to staticHandle and casts whatever field that selector
     * reaches. A selector that falls through to the default case yields null, and so does a field
     * read before onCreateView has filled it.
     */
    public static FragmentManager fragmentManagerOf(BottomMenuFragment fragment) {
        return (FragmentManager) staticHandle(69153, fragment);
    }

    public static SettingsStore sessionOf(BottomMenuFragment fragment) {
        return (SettingsStore) staticHandle(409945, fragment);
    }

    public static PopupWindow popupOf(BottomMenuFragment fragment) {
        return (PopupWindow) staticHandle(197570, fragment);
    }

    public static AppConfig appConfigOf(BottomMenuFragment fragment) {
        return (AppConfig) staticHandle(419824, fragment);
    }

    public static Object staticHandle(int selector, Object... args) {
        // Positive selectors give a non-negative Java remainder, so only the listed non-negative
        // cases can be reached. Which field comes back depends on the seed at run time, not on the
        // selector alone.
        switch (selector % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 7:
                return ((BottomMenuFragment) args[0]).fragmentManager;
            case 8:
                return ((BottomMenuFragment) args[0]).session;
            case 9:
                return ((BottomMenuFragment) args[0]).appConfig;
            case 10:
                return ((BottomMenuFragment) args[0]).moreMenuPopup;
            default:
                return null;
        }
    }

    /** badge 표시 여부 설정 */
    public void setBadgeVisible(boolean visible) {
        // newBadge exists only after view creation, so calling this earlier fails when the badge
        // is dereferenced.
        handle(59269, visible);
    }

    public void deselectAll() {
        handle(118538);
    }

    public void refreshTab(int pos) {
        handle(365490, pos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(113691, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        handle(172960);
    }

    @Override
    public void onDestroyView() {
        handle(429790);
    }

    public void deselectTab(int idx) {
        handle(424757, idx);
    }

    public void selectTab(int idx) {
        handle(88907, idx);
    }

    /**
     * Each case reads its typed arguments by position from args. Any Throwable leaves through
     * sneakyThrow unchanged, including checked reflection exceptions and the causes unwrapped from
     * InvocationTargetException, so callers never see a wrapper exception.
     */
    private Object handle(int selector, Object... args) {
        try {
            switch (selector % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                // Expects args[0..2] to be the inflater, the container and the saved state, in
                // that order.
                case 94: {
                    LayoutInflater inflater = (LayoutInflater) args[0];
                    ViewGroup container = (ViewGroup) args[1];
                    Bundle savedInstanceState = (Bundle) args[2];
                    // attachToRoot is false because the fragment framework adds the returned view
                    // to the container itself.
                    View root = inflater.inflate(R.layout.fragment_bottom_menu, container, false);

                    // getActivity returns null when the fragment is detached, so this line needs
                    // an attached fragment, as it is during view creation.
                    fragmentManager = this.getActivity().getSupportFragmentManager();
                    session = SettingsStore.getInstance();
                    appConfig = AppConfig.getApp();

                    // 네비게이션 리소스 ID 정의
                    ArrayList<Integer> layoutIds = new ArrayList<>();
                    layoutIds.add(R.id.bottom_layout_menu_1);
                    layoutIds.add(R.id.bottom_layout_menu_2);
                    layoutIds.add(R.id.bottom_layout_menu_3);
                    layoutIds.add(R.id.bottom_layout_menu_4);

                    ArrayList<Integer> iconIds = new ArrayList<>();
                    iconIds.add(R.id.bottom_image_menu_1);
                    iconIds.add(R.id.bottom_image_menu_2);
                    iconIds.add(R.id.bottom_image_menu_3);
                    iconIds.add(R.id.bottom_image_menu_4);

                    ArrayList<Integer> labelIds = new ArrayList<>();
                    labelIds.add(R.id.bottom_image_name_1);
                    labelIds.add(R.id.bottom_image_name_2);
                    labelIds.add(R.id.bottom_image_name_3);
                    labelIds.add(R.id.bottom_image_name_4);

                    // 아이콘 리소스: [off, on] 쌍으로 저장
                    iconResources = new ArrayList<>();
                    iconResources.add(R.drawable.bottom_01_tab_menu_off);
                    iconResources.add(R.drawable.bottom_01_tab_menu_on);
                    iconResources.add(R.drawable.bottom_02_tab_menu_off);
                    iconResources.add(R.drawable.bottom_02_tab_menu_on);
                    iconResources.add(R.drawable.bottom_03_tab_menu_off);
                    iconResources.add(R.drawable.bottom_03_tab_menu_on);
                    iconResources.add(R.drawable.bottom_04_tab_menu_off);
                    iconResources.add(R.drawable.bottom_04_tab_menu_on);

                    // 라벨 리소스: [off, on] 쌍으로 저장
                    labelResources = new ArrayList<>();
                    labelResources.add(R.drawable.bottom_01_tab_name_off);
                    labelResources.add(R.drawable.bottom_01_tab_name_on);
                    labelResources.add(R.drawable.bottom_02_tab_name_off);
                    labelResources.add(R.drawable.bottom_02_tab_name_on);
                    labelResources.add(R.drawable.bottom_03_tab_name_off);
                    labelResources.add(R.drawable.bottom_03_tab_name_on);
                    labelResources.add(R.drawable.bottom_04_tab_name_off);
                    labelResources.add(R.drawable.bottom_04_tab_name_on);

                    // 레이아웃 초기화
                    tabLayouts = new ArrayList<>();
                    for (int i = 0; i < layoutIds.size(); i++) {
                        tabLayouts.add((RelativeLayout) root.findViewById(layoutIds.get(i)));
                        tabLayouts.get(i).setOnClickListener(tabClickListener);
                    }

                    // 아이콘 초기화 (off 상태)
                    iconViews = new ArrayList<>();
                    for (int i = 0; i < iconIds.size(); i++) {
                        iconViews.add((ImageView) root.findViewById(iconIds.get(i)));
                        // The tag records which drawable id the view is showing; the select and
                        // deselect cases compare against it to skip redundant swaps. Only the tag
                        // is set here, so the visible image is whatever the layout declares.
                        iconViews.get(i).setTag(iconResources.get(i * 2));
                    }

                    // 라벨 초기화 (off 상태)
                    labelViews = new ArrayList<>();
                    for (int i = 0; i < labelIds.size(); i++) {
                        labelViews.add((ImageView) root.findViewById(labelIds.get(i)));
                        labelViews.get(i).setTag(labelResources.get(i * 2));
                    }

                    // NEW 뱃지
                    newBadge = (ImageView) root.findViewById(R.id.bottom_image_new_badge);
                    // GONE rather than INVISIBLE, so the hidden badge takes up no layout space.
                    newBadge.setVisibility(View.GONE);

                    FragmentActivity activity = getActivity();
                    // The service name is built by subtracting (serviceSalt + index) from each
                    // code point's codec value, with the salt taken from MaskSeed.
                    short serviceSalt = (short) (MaskSeed.value() ^ 0x5e35);
                    int[] serviceChars = new int["".length()];
                    CodePointReader serviceReader = new CodePointReader("");
                    int serviceLength = 0;
                    while (serviceReader.hasNext()) {
                        int codePoint = serviceReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        serviceChars[serviceLength] = codec.fromValue(codec.toValue(codePoint) - (serviceSalt + serviceLength));
                        serviceLength++;
                    }
                    // The service is cast to LayoutInflater, so the name that was built must
                    // identify an inflater service.
                    LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(
                            new String(serviceChars, 0, serviceLength));
                    // Inflated with a null parent, so the popup layout's root layout params are
                    // not applied; the size comes from the PopupWindow constructor instead.
                    View contentView = layoutInflater.inflate(R.layout.popupwindow_bottom_more_menu, null);

                    // Width and height come from the app state's popup size converted by
                    // DeviceInfo.getPxValue. The final true makes the popup focusable, so it takes
                    // focus while it is shown.
                    moreMenuPopup = new PopupWindow(contentView,
                            DeviceInfo.getPxValue(appConfig.getAppState().getPopupSize().width, getActivity()),
                            DeviceInfo.getPxValue(appConfig.getAppState().getPopupSize().height, getActivity()), true);
                    // Touches outside the popup dismiss it. The background drawable is set
                    // alongside because older platform versions need one for outside-touch
                    // dismissal to work.
                    moreMenuPopup.setOutsideTouchable(true);
                    moreMenuPopup.setBackgroundDrawable(new ColorDrawable());
                    moreMenuPopup.setOnDismissListener(dismissListener);

                    // 이하 WebView 설정은 디코딩한 이름으로 리플렉션 호출
                    WebView clientTarget = popupWebView = (WebView) moreMenuPopup.getContentView().findViewById(R.id.popup_webview);
                    WebViewClient client = webViewClient;
                    short clientClassSalt = (short) (ShiftSeed.value() ^ 0xffff8e78);
                    short clientClassShift = (short) (ShiftSeed.value() ^ 0xffff91b2);
                    int[] clientClassChars = new int["".length()];
                    CodePointReader clientClassReader = new CodePointReader("");
                    int clientClassLength = 0;
                    while (clientClassReader.hasNext()) {
                        int codePoint = clientClassReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // The shift is subtracted after the positional salt. For example, with
                        // salt 3, shift 2 and index 4, the code point drops by 9.
                        clientClassChars[clientClassLength] = codec.fromValue(codec.toValue(codePoint) - (clientClassSalt + clientClassLength) - clientClassShift);
                        clientClassLength++;
                    }
                    Class<?> clientClass = Class.forName(new String(clientClassChars, 0, clientClassLength));
                    Class[] clientParamTypes = {Class.forName(StringDecoder2.decode("",
                            (short) (SaltSeed.value() ^ 0xffffb6c8)))};
                    Object[] clientArgs = {client};
                    Method clientMethod = clientClass.getMethod(StringDecoder4.decode("", (short) (ShiftSeed.value() ^ 0xffffc196)), clientParamTypes);
                    try {
                        clientMethod.setAccessible(true);
                        clientMethod.invoke(clientTarget, clientArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    WebView chromeTarget = popupWebView;
                    // A new default WebChromeClient is created for this call; it is not a field
                    // shared with the rest of the fragment.
                    WebChromeClient chromeClient = new WebChromeClient();
                    Class<?> chromeClass = Class.forName(StringDecoder5.decode("",
                            (short) (PcgRandom.seedInt() ^ 0xfffff240)));
                    Class[] chromeParamTypes = {Class.forName(StringDecoder6.decode("",
                            (short) (SaltSeed.value() ^ 0xffffde57), (short) (SaltSeed.value() ^ 0xffffe3df)))};
                    Object[] chromeArgs = {chromeClient};
                    short chromeSalt = (short) (OffsetSeed.value() ^ 0x7f65);
                    int[] chromeChars = new int["".length()];
                    CodePointReader chromeReader = new CodePointReader("");
                    int chromeLength = 0;
                    while (chromeReader.hasNext()) {
                        int codePoint = chromeReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // The offset takes a SeedTable entry by index modulo the table length, so
                        // positions past the end of the table wrap to its start. Because ^ binds
                        // more loosely than +, the entry is XORed with (chromeSalt +
                        // chromeLength).
                        chromeChars[chromeLength] = codec.fromValue(codec.toValue(codePoint) - (SeedTable.entries[chromeLength % SeedTable.entries.length] ^ chromeSalt + chromeLength));
                        chromeLength++;
                    }
                    Method chromeMethod = chromeClass.getMethod(new String(chromeChars, 0, chromeLength), chromeParamTypes);
                    try {
                        chromeMethod.setAccessible(true);
                        chromeMethod.invoke(chromeTarget, chromeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    WebView intSetterTarget = popupWebView;
                    short intSetterSalt = (short) (OffsetSeed.value() ^ 0xbd);
                    short intSetterShift = (short) (OffsetSeed.value() ^ 0x504c);
                    int[] intSetterChars = new int["".length()];
                    CodePointReader intSetterReader = new CodePointReader("");
                    int intSetterLength = 0;
                    while (intSetterReader.hasNext()) {
                        int codePoint = intSetterReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        intSetterChars[intSetterLength] = codec.fromValue(codec.toValue(codePoint) - (intSetterSalt + intSetterLength) + intSetterShift);
                        intSetterLength++;
                    }
                    Class<?> intSetterClass = Class.forName(new String(intSetterChars, 0, intSetterLength));
                    Class[] intSetterParamTypes = {int.class};
                    // The int 0 is boxed in the Object array. getMethod was given the primitive
                    // int.class, and invoke unboxes the argument to match.
                    Object[] intSetterArgs = {0};
                    Method intSetterMethod = intSetterClass.getMethod(StringDecoder7.decode("", (short) (StepSeed.value() ^ 0xffffeb4a)), intSetterParamTypes);
                    try {
                        intSetterMethod.setAccessible(true);
                        intSetterMethod.invoke(intSetterTarget, intSetterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    WebView settingsTarget = popupWebView;
                    Class<?> settingsOwnerClass = Class.forName(StringDecoder8.decode("",
                            (short) (StepSeed.value() ^ 0xffff9284), (short) (StepSeed.value() ^ 0xffffd10a)));
                    Class[] settingsParamTypes = new Class[0];
                    Object[] settingsArgs = new Object[0];
                    Method settingsMethod = settingsOwnerClass.getMethod(StringDecoder9.decode("", (short) (MaskSeed.value() ^ 0x7451)), settingsParamTypes);
                    Object settingsResult;
                    try {
                        settingsMethod.setAccessible(true);
                        // This call takes no arguments, and its result is cast to WebSettings so
                        // that the next call can be invoked on it.
                        settingsResult = settingsMethod.invoke(settingsTarget, settingsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    WebSettings settings = (WebSettings) settingsResult;

                    Class<?> flagClass = Class.forName(StringDecoder10.decode("",
                            (short) (TwistSeed.value() ^ 0x533e), (short) (TwistSeed.value() ^ 0x12a8)));
                    Class[] flagParamTypes = {boolean.class};
                    // The single boolean true is invoked on settings, not on the WebView.
                    Object[] flagArgs = {true};
                    short flagSalt = (short) (SaltSeed.value() ^ 0xffff9c05);
                    int[] flagChars = new int["".length()];
                    CodePointReader flagReader = new CodePointReader("");
                    int flagLength = 0;
                    while (flagReader.hasNext()) {
                        int codePoint = flagReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // The salt is added three times. For example, with salt 2 and index 1,
                        // each code point drops by 7.
                        flagChars[flagLength] = codec.fromValue(codec.toValue(codePoint) - (flagSalt + flagSalt + flagSalt + flagLength));
                        flagLength++;
                    }
                    Method flagMethod = flagClass.getMethod(new String(flagChars, 0, flagLength), flagParamTypes);
                    try {
                        flagMethod.setAccessible(true);
                        flagMethod.invoke(settings, flagArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // dataBundle is a fixed prefix followed by the session id. The same string is
                    // reported below and then passed as the first request argument.
                    String sessionId = session.getSessionId();
                    String dataBundle = new StringBuilder(StringDecoder3.decode("",
                            (short) (MaskSeed.value() ^ 0x2c9b))).append(sessionId).toString();

                    DateSelectListener.report(StringDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffffbddf)), dataBundle);

                    // params holds exactly one entry, a built key mapped to the session key.
                    // HashMap accepts a null value, so a null session key is stored as is.
                    Map<String, String> params = new HashMap<>();
                    String paramValue = session.getSessionKey();
                    short paramSalt = (short) (NonceSeed.value() ^ 0x5f09);
                    short paramShift = (short) (NonceSeed.value() ^ 0x2d16);
                    int[] paramChars = new int["".length()];
                    CodePointReader paramReader = new CodePointReader("");
                    int paramLength = 0;
                    while (paramReader.hasNext()) {
                        int codePoint = paramReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        paramChars[paramLength] = codec.fromValue(paramSalt + paramLength + codec.toValue(codePoint) - paramShift);
                        paramLength++;
                    }
                    params.put(new String(paramChars, 0, paramLength), paramValue);

                    WebView requestTarget = popupWebView;
                    Class<?> requestClass = Class.forName(StringDecoder11.decode("",
                            (short) (OffsetSeed.value() ^ 0x1f7d), (short) (OffsetSeed.value() ^ 0x5cd7)));
                    // The two parameter types line up with requestArgs in order, so the second
                    // resolved type must be one that a HashMap is assignable to; otherwise invoke
                    // throws IllegalArgumentException.
                    Class[] requestParamTypes = new Class[2];
                    requestParamTypes[0] = Class.forName(StringDecoder12.decode("", (short) (ShiftSeed.value() ^ 0xffff9ed4),
                            (short) (ShiftSeed.value() ^ 0xffff9864)));
                    short secondTypeSalt = (short) (TwistSeed.value() ^ 0x63ab);
                    int[] secondTypeChars = new int["".length()];
                    CodePointReader secondTypeReader = new CodePointReader("");
                    int secondTypeLength = 0;
                    while (secondTypeReader.hasNext()) {
                        int codePoint = secondTypeReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        secondTypeChars[secondTypeLength] = codec.fromValue(codec.toValue(codePoint) - (secondTypeSalt + secondTypeLength));
                        secondTypeLength++;
                    }
                    requestParamTypes[1] = Class.forName(new String(secondTypeChars, 0, secondTypeLength));
                    Object[] requestArgs = {dataBundle, params};
                    short requestSalt = (short) (NonceSeed.value() ^ 0x339f);
                    short requestShift = (short) (NonceSeed.value() ^ 0x732d);
                    int[] requestChars = new int["".length()];
                    CodePointReader requestReader = new CodePointReader("");
                    int requestLength = 0;
                    while (requestReader.hasNext()) {
                        int codePoint = requestReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        requestChars[requestLength] = codec.fromValue(codec.toValue(codePoint) - (requestSalt + requestLength) - requestShift);
                        requestLength++;
                    }
                    Method requestMethod = requestClass.getMethod(new String(requestChars, 0, requestLength), requestParamTypes);
                    try {
                        requestMethod.setAccessible(true);
                        requestMethod.invoke(requestTarget, requestArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // Reached only after every reflective call has succeeded. Any failure above
                    // escapes through sneakyThrow, and no view is returned.
                    return root;
                }
                // Releases the popup WebView at most once. The null check, together with clearing
                // the field afterwards, makes a repeated call go straight to the superclass call.
                case 95:
                    if (popupWebView != null) {
                        popupWebView.setFocusable(true);
                        // Child views are removed before the reflective no-argument call on the
                        // same WebView.
                        popupWebView.removeAllViews();
                        WebView releaseTarget = popupWebView;
                        short releaseClassSalt = (short) (StepSeed.value() ^ 0xffffd817);
                        int[] releaseClassChars = new int["".length()];
                        CodePointReader releaseClassReader = new CodePointReader("");
                        int releaseClassLength = 0;
                        while (releaseClassReader.hasNext()) {
                            int codePoint = releaseClassReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            releaseClassChars[releaseClassLength] = codec.fromValue(releaseClassSalt + releaseClassLength + codec.toValue(codePoint));
                            releaseClassLength++;
                        }
                        Class<?> releaseClass = Class.forName(new String(releaseClassChars, 0, releaseClassLength));
                        Class[] releaseParamTypes = new Class[0];
                        Object[] releaseArgs = new Object[0];
                        short releaseSalt = (short) (ShiftSeed.value() ^ 0xfffff802);
                        int[] releaseChars = new int["".length()];
                        CodePointReader releaseReader = new CodePointReader("");
                        int releaseLength = 0;
                        while (releaseReader.hasNext()) {
                            int codePoint = releaseReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            releaseChars[releaseLength] = codec.fromValue(releaseSalt + releaseSalt + releaseLength + codec.toValue(codePoint));
                            releaseLength++;
                        }
                        Method releaseMethod = releaseClass.getMethod(new String(releaseChars, 0, releaseLength), releaseParamTypes);
                        try {
                            releaseMethod.setAccessible(true);
                            releaseMethod.invoke(releaseTarget, releaseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Dropping the reference makes the check above false on later calls.
                        popupWebView = null;
                    }
                    // The superclass teardown that Fragment requires runs here, after the WebView
                    // has been released.
                    super.onDestroy();
                    return null;
                // Empties the shared lists but keeps the list objects. Afterwards the looping
                // cases iterate zero times, while the single-index cases throw
                // IndexOutOfBoundsException. newBadge and the popup are left in place.
                case 97:
                    iconResources.clear();
                    labelResources.clear();
                    tabLayouts.clear();
                    iconViews.clear();
                    labelViews.clear();
                    super.onDestroyView();
                    return null;
                case 1:
                    // args[0] is unboxed from Boolean, so a null argument throws
                    // NullPointerException.
                    if ((Boolean) args[0]) {
                        newBadge.setVisibility(View.VISIBLE);
                    } else {
                        newBadge.setVisibility(View.GONE);
                    }
                    return null;
                // Goes through the public deselectTab for each index, so every step passes back
                // through handle with its own selector.
                case 2:
                    for (int i = 0; i < tabLayouts.size(); i++) {
                        deselectTab(i);
                    }
                    return null;
                // At most one tab ends up on. For idx 2, tabs 0, 1 and 3 are deselected and tab 2
                // is selected. An idx outside 0 to 3 matches no iteration and leaves every tab off
                // without throwing.
                case 4: {
                    int idx = (Integer) args[0];
                    for (int i = 0; i < tabLayouts.size(); i++) {
                        if (i == idx) {
                            selectTab(i);
                        } else {
                            deselectTab(i);
                        }
                    }
                    return null;
                }
                // Moves tab idx to its off drawables at idx*2; for example, idx 1 uses entry 2 of
                // each resource list.
                case 3: {
                    int idx = (Integer) args[0];
                    // 해당 탭 off 상태로
                    Object iconTag = iconViews.get(idx).getTag();
                    // Skips the swap when the tag already names the wanted drawable. A null tag
                    // also skips it, so a view whose tag was never set is never updated. The image
                    // and the tag change together so that the tag keeps matching what is shown.
                    if (iconTag != null && (int) iconTag != iconResources.get(idx * 2)) {
                        iconViews.get(idx).setImageDrawable(null);
                        iconViews.get(idx).setImageResource(iconResources.get(idx * 2));
                        iconViews.get(idx).setTag(iconResources.get(idx * 2));
                    }
                    Object labelTag = labelViews.get(idx).getTag();
                    if (labelTag != null && (int) labelTag != labelResources.get(idx * 2)) {
                        labelViews.get(idx).setImageDrawable(null);
                        labelViews.get(idx).setImageResource(labelResources.get(idx * 2));
                        labelViews.get(idx).setTag(labelResources.get(idx * 2));
                    }
                    return null;
                }
                // Mirrors the off case using the on drawables at idx*2+1; for example, idx 1 uses
                // entry 3.
                case 5: {
                    int idx = (Integer) args[0];
                    // 해당 탭 on 상태로
                    Object iconTag = iconViews.get(idx).getTag();
                    if (iconTag != null && (int) iconTag != iconResources.get(idx * 2 + 1)) {
                        iconViews.get(idx).setImageDrawable(null);
                        iconViews.get(idx).setImageResource(iconResources.get(idx * 2 + 1));
                        iconViews.get(idx).setTag(iconResources.get(idx * 2 + 1));
                    }
                    Object labelTag = labelViews.get(idx).getTag();
                    if (labelTag != null && (int) labelTag != labelResources.get(idx * 2 + 1)) {
                        labelViews.get(idx).setImageDrawable(null);
                        labelViews.get(idx).setImageResource(labelResources.get(idx * 2 + 1));
                        labelViews.get(idx).setTag(labelResources.get(idx * 2 + 1));
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int selector, Object... args) {
        // Lets callers outside the class reach handle with the same selector arithmetic and the
        // same rethrow behaviour.
        return this.handle(selector, args);
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...); the method never
        // returns normally.
        throw (T) thrown;
    }
}
