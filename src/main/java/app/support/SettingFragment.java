/*
 * Builds the settings screen and routes its check box and row clicks to shared listeners.
 * onCreateView shows either the user id with the logout row or the login row, depending on
 * LogoutDialogListener.isLoggedIn(). It shows the version label, with an update icon when a new
 * version exists, and loads the three boxes from the stored auto-login and session push state.
 * dispatchInstance holds the request branches whose answers return through the success and error
 * listeners built in the constructor. Lifecycle methods, setters and static accessors all run
 * through two dispatchers that choose a branch from the id modulo a value mixed from
 * PcgRandom.seedInt(); unmatched instance ids go to the superclass's invokeDispatch.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.tms.sdk.api.request.SetConfig;

import org.json.JSONObject;

public class SettingFragment extends WebViewFragment
{
    /** 로그아웃 Layout */
    public RelativeLayout logoutLayout;

    /** 로그인 Layout */
    public RelativeLayout loginLayout;

    /** 버전 Layout */
    public RelativeLayout versionLayout;

    /**
     * Shows the user id when logged in and the login string resource otherwise.
     */
    public TextView loginStatusText;

    /**
     * Label built from the version string resource, a decoded separator and DeviceInfo's package
     * label; the icon below switches between update and normal images.
     */
    public TextView versionText;
    public ImageView versionIcon;

    /**
     * The auto-login box gets checkListener only when logged in; both push boxes get it on every
     * onCreateView.
     */
    public CheckBox autoLoginCheck;
    public CheckBox pushCheck;
    public CheckBox subPushCheck;

    /**
     * Built once in the constructor and never reassigned.
     */
    private final String fixedText;

    public SettingFragment()
    {
        // 문자열 복원
        short key = (short) (RandomSource1.nextInt() ^ 0x5d56);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.of(ch);
            // Each source code point is shifted by (key ^ index) through its CharCodec; because
            // key mixes RandomSource1.nextInt() into a constant, the resulting text depends on
            // that generator's value.
            codes[index] = codec.fromValue((key ^ index) + codec.toValue(ch));
            index++;
        }
        fixedText = new String(codes, 0, index);

        // 체크박스 클릭시 리스너
        checkListener = new SettingClickListener(this);

        // 응답 성공 리스너
        successListener = new NetworkProbe(this);

        // 응답 에러 리스너
        errorListener = new VolleyErrorHandler2(this);

        // 응답 성공 리스너
        requestSuccessListener = new PageResponseListener(this);

        // 응답 에러 리스너
        requestErrorListener = new ErrorResponder(this);

        // 응답 성공 리스너
        versionSuccessListener = new ToggleResponseListener(this);

        // 응답 에러 리스너
        versionErrorListener = new VolleyErrorListener(this);

        // 2Depth 버튼 클릭시 리스너
        navigationClickListener = new SettingMenuClickListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View rootView = inflater.inflate(R.layout.fragment_setting_normal, container, false);

        // View fields are reassigned on each onCreateView, so they always refer to the newest view
        // hierarchy.
        loginStatusText = rootView.findViewById(R.id.setting_text_cdhdifno_2depth_01_id);

        versionText = rootView.findViewById(R.id.setting_text_version_2depth_01_ver);
        versionIcon = rootView.findViewById(R.id.setting_image_version_2depth_01_msg);

        autoLoginCheck = rootView.findViewById(R.id.setting_check_cdhdifno_2depth_02_autologin);
        pushCheck = rootView.findViewById(R.id.setting_check_push_2depth_01_push);
        subPushCheck = rootView.findViewById(R.id.setting_check_push_2depth_02_push);

        logoutLayout = rootView.findViewById(R.id.setting_layout_cdhdifno_2depth_02);
        loginLayout = rootView.findViewById(R.id.setting_layout_cdhdifno_2depth_03);
        versionLayout = rootView.findViewById(R.id.setting_layout_version_2depth_01);

        // 로그인 여부에 따른 로그인 로그아웃 버튼 초기화
        if(LogoutDialogListener.isLoggedIn())
        {
            AppConfig data = LogoutDialogListener.getCustomerInfo();
            loginStatusText.setText(data.userId);
            logoutLayout.setVisibility(View.VISIBLE);
            // Only the logged-in state gives the auto-login box a click listener; the login row
            // gets navigationClickListener only while it is visible and loses it when hidden.
            autoLoginCheck.setOnClickListener(checkListener);
            loginLayout.setVisibility(View.GONE);
            loginLayout.setOnClickListener(null);
        }
        else
        {
            loginStatusText.setText(R.string.setting_login);
            logoutLayout.setVisibility(View.GONE);
            autoLoginCheck.setOnClickListener(null);
            loginLayout.setVisibility(View.VISIBLE);
            loginLayout.setOnClickListener(navigationClickListener);
        }

        // Each call decodes the separator with a key taken from a fresh RandomSource1.nextInt(),
        // then appends the package label for the current activity.
        versionText.setText(getResources().getString(R.string.setting_ver) + SeparatorText.decode("\r", (short) (RandomSource1.nextInt() ^ 0x2807))
                + DeviceInfo.getPackageLabel(getActivity()));

        if(LogoutDialogListener.hasNewVersion())  // 신규 버전 생김
        {
            ViewGroup.LayoutParams param = versionIcon.getLayoutParams();
            // DeviceInfo.getPxValue sets the icon height to 17 for the update image and 13 for the
            // normal one; the version row is clickable and navigable only while an update exists.
            param.height = DeviceInfo.getPxValue(17, getActivity());

            // The current drawable is cleared before the new resource is set, and the changed
            // layout params are applied with setLayoutParams.
            versionIcon.setImageDrawable(null);
            versionIcon.setImageResource(R.drawable.setting_version_2depth_name_01_update);
            versionIcon.setLayoutParams(param);
            versionLayout.setClickable(true);
            versionLayout.setOnClickListener(navigationClickListener);
        }
        else    // 최신 버전
        {
            ViewGroup.LayoutParams param = versionIcon.getLayoutParams();
            param.height = DeviceInfo.getPxValue(13, getActivity());

            versionIcon.setImageDrawable(null);
            versionIcon.setImageResource(R.drawable.setting_version_2depth_name_01_normal);
            versionIcon.setLayoutParams(param);
            versionLayout.setClickable(false);
            versionLayout.setOnClickListener(null);
        }

        // Box states are reloaded from stored values each time the view is created, not kept from
        // a previous view.
        autoLoginCheck.setChecked(LogoutDialogListener.isAutoLogin());
        pushCheck.setChecked(session.isPushEnabled());
        subPushCheck.setChecked(session.isSubPushEnabled());

        boolean subPushEnabled = session.isSubPushEnabled();
        short key = (short) (RandomSource2.nextInt() ^ 0xffffdac7);
        short offset = (short) (RandomSource2.nextInt() ^ 0xffff87dc);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code point becomes toValue(ch) - (key + index) + offset, which yields the key
            // under which helper stores the sub-push state read just above.
            codes[index] = codec.fromValue(codec.toValue(ch) - (key + index) + offset);
            index++;
        }
        // helper is rewritten with the same sub-push value the box now shows, keeping the two in
        // step on every view creation.
        helper.putBoolean(new String(codes, 0, index), subPushEnabled);

        pushCheck.setOnClickListener(checkListener);
        subPushCheck.setOnClickListener(checkListener);

        // All six rows share navigationClickListener, as does the login row when it is shown.
        rootView.findViewById(R.id.setting_layout_cdhdifno_2depth_01).setOnClickListener(navigationClickListener);
        rootView.findViewById(R.id.setting_layout_cscenter_2depth_01).setOnClickListener(navigationClickListener);
        rootView.findViewById(R.id.setting_layout_cscenter_2depth_02).setOnClickListener(navigationClickListener);
        rootView.findViewById(R.id.setting_layout_cscenter_2depth_03).setOnClickListener(navigationClickListener);
        rootView.findViewById(R.id.setting_layout_cscenter_2depth_04).setOnClickListener(navigationClickListener);
        rootView.findViewById(R.id.setting_layout_cscenter_2depth_05).setOnClickListener(navigationClickListener);

        rootView.setOnTouchListener(new TouchListenerAdapter(this));

        return rootView;
    }

    /**
     * Each update method passes the checkbox state as the single param of dispatchInstance.
     */
    private void updatePush(boolean checked){
        dispatchInstance(405010, checked);
    }
    private void updateLogin(boolean checked){
        dispatchInstance(232146, checked);
    }
    private void updateSubPush(boolean checked){
        dispatchInstance(222266, checked);
    }
    private void updateAutoLogin(boolean checked){
        dispatchInstance(251903, checked);
    }
    /**
     * Both lifecycle overrides do no work themselves; if the id does not reach the branch that
     * calls the superclass method, Android's fragment code throws SuperNotCalledException.
     */
    @Override
    public void onResume()
    {
        dispatchInstance(148281);
    }
    @Override
    public void onDestroyView()
    {
        dispatchInstance(429790);
    }
    /**
     * These static helpers let listener classes that hold the fragment read one of the three boxes
     * or push a new state into an update method; every one goes through dispatchStatic.
     */
    public static CheckBox getPushCheck(SettingFragment settingFragment) {
        return (CheckBox) dispatchStatic(39519, settingFragment);
    }
    public static void setAutoLoginChecked(SettingFragment settingFragment, boolean newChecked) {
        dispatchStatic(345734, settingFragment, newChecked);
    }
    public static CheckBox getAutoLoginCheck(SettingFragment settingFragment) {
        return (CheckBox) dispatchStatic(405003, settingFragment);
    }
    public static void setPushChecked(SettingFragment settingFragment, boolean newChecked) {
        dispatchStatic(395123, settingFragment, newChecked);
    }
    public static CheckBox getSubPushCheck(SettingFragment settingFragment) {
        return (CheckBox) dispatchStatic(370433, settingFragment);
    }
    public static void setSubPushChecked(SettingFragment settingFragment, boolean newChecked) {
        dispatchStatic(459336, settingFragment, newChecked);
    }
    public static void setLoginSetting(SettingFragment settingFragment, boolean newChecked) {
        dispatchStatic(321037, settingFragment, newChecked);
    }
    public static void handleJsonResponse(String response, JSONObject json) {
        dispatchStatic(370435, response, json);
    }

    /** 체크박스 클릭시 리스너 */
    public final View.OnClickListener checkListener;

    /** 응답 성공 리스너 */
    public final Response.Listener<String> successListener;

    /** 응답 에러 리스너 */
    public final Response.ErrorListener errorListener;

    /** 응답 성공 리스너 */
    public final Response.Listener<String> requestSuccessListener;

    /** 응답 에러 리스너 */
    public final Response.ErrorListener requestErrorListener;

    /** 응답 성공 리스너 */
    public final Response.Listener<String> versionSuccessListener;

    /** 응답 에러 리스너 */
    public final Response.ErrorListener versionErrorListener;

    /** 2Depth 리스너 */
    public final View.OnClickListener navigationClickListener;

    /**
     * box stays null except in the getter branches, so update branches and the JSON branch return
     * null. params[0] must be a SettingFragment wherever it is cast, and params[1] a Boolean in
     * the update branches; a wrong type throws ClassCastException.
     */
    public static Object dispatchStatic(int id, Object... params) {
        CheckBox box = null;
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2:
                ((SettingFragment) params[0]).updateLogin((Boolean) params[1]);
                break;
            case 3:
                ((SettingFragment) params[0]).updatePush((Boolean) params[1]);
                break;
            case 4:
                ((SettingFragment) params[0]).updateAutoLogin((Boolean) params[1]);
                break;
            case 5:
                // Getter branches return the current view's box, or null if onCreateView has not
                // run yet.
                box = ((SettingFragment) params[0]).autoLoginCheck;
                break;
            case 7:
                box = ((SettingFragment) params[0]).pushCheck;
                break;
            case 8:
                box = ((SettingFragment) params[0]).subPushCheck;
                break;
            case 9:
                ((SettingFragment) params[0]).updateSubPush((Boolean) params[1]);
                break;
            case 10:
            {
                // This branch only casts its two params; it keeps nothing and returns null.
                String response = (String) params[0];
                JSONObject json = (JSONObject) params[1];
                break;
            }
            default:
                return null;
        }
        return box;
    }

    private Object dispatchInstance(int id, Object... params) {
        // view stays null for every branch except the one that calls onCreateView.
        View view = null;
        // caseId is computed once so that the default branch passes the reduced id, not the raw
        // one, to super.invokeDispatch.
        int caseId = id % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (caseId) {
            case 11:
            {
                boolean checked = (Boolean) params[0];
                Context context = getContext();
                // The first flag is always true and the second is the box state;
                // ApiResponseHandler receives the answer.
                new SetConfig(context).request(true, checked, new ApiResponseHandler());
                short key = (short) (SlotStore.getSeed() ^ 0x62bf);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[index] = codec.fromValue(codec.toValue(ch) - (key ^ index));
                    index++;
                }
                String prefix = new String(codes, 0, index);
                // The trace line is the rebuilt prefix followed by the checked value, e.g. the
                // prefix then "true".
                TraceLog.write(new StringBuilder(prefix).append(checked).toString());
                break;
            }
            case 12:
            {
                boolean checked = (Boolean) params[0];
                // Progress is shown on the hosting BaseActivity before the request is built, so
                // getActivity() must be a BaseActivity.
                String url = ApiUrls.mainUrl();
                ((BaseActivity) getActivity()).showProgress();
                String prefix = LogText.decode("", (short) (PcgRandom.seedInt() ^ 0xffffd711),
                        (short) (PcgRandom.seedInt() ^ 0xffffc215));
                String message = new StringBuilder(prefix).append(url).toString();
                DebugLog.log(LogTag.decode("", (short) (RandomSource2.nextInt() ^ 0xffffb410),
                        (short) (RandomSource2.nextInt() ^ 0xffff9803)), message);
                // The request goes on LogoutDialogListener's queue with method code 1, which is
                // POST in Volley's Request.Method; it carries checked together with the
                // requestSuccess and requestError listeners.
                RequestQueue queue = LogoutDialogListener.getRequestQueue();
                Response.Listener<String> listener = requestSuccessListener;
                Response.ErrorListener requestErrorListener = this.requestErrorListener;
                short key = (short) (RandomSource4.nextInt() ^ 0x582c);
                short factor = (short) (RandomSource4.nextInt() ^ 0x64be);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    // Each code point of the body parameter is shifted by (index * factor) ^ key,
                    // both keys coming from RandomSource4, whose nextInt returns the same value on
                    // every call.
                    codes[index] = codec.fromValue((index * factor ^ key) + codec.toValue(ch));
                    index++;
                }
                String param = new String(codes, 0, index);
                queue.add(new ApiRequest(this, 1, url, param, listener, requestErrorListener, checked));
                break;
            }
            case 13:
            {
                boolean checked = (Boolean) params[0];
                // Same shape as the main-URL branch, but it uses the sub URL, the success/error
                // listener pair and an AuthParamsRequest added through
                // LogoutDialogListener.addRequest.
                String url = ApiUrls.subUrl();
                ((BaseActivity) getActivity()).showProgress();
                String prefix = LogPrefix.decode("", (short) (RandomSource3.nextInt() ^ 0xffffb3af));
                String message = new StringBuilder(prefix).append(url).toString();
                DebugLog.log(ObfuscatedStrings.decode("", (short) (PcgRandom.seedInt() ^ 0xffffed85),
                        (short) (PcgRandom.seedInt() ^ 0xffffed0d)), message);
                Response.Listener<String> successListener = this.successListener;
                Response.ErrorListener listener = errorListener;
                short key = (short) (RandomSource2.nextInt() ^ 0xffffc4bc);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[index] = codec.fromValue(key + index + codec.toValue(ch));
                    index++;
                }
                String param = new String(codes, 0, index);
                AuthParamsRequest request = new AuthParamsRequest(this, 1, url, param, successListener, listener, checked);
                LogoutDialogListener.addRequest(request);
                break;
            }
            case 14:
            {
                boolean checked = (Boolean) params[0];
                // Also posts to the main URL, but answers arrive at the version listener pair
                // through a HeaderParamsRequest; the log prefix is rebuilt inline with key + key +
                // index.
                String url = ApiUrls.mainUrl();
                ((BaseActivity) getActivity()).showProgress();
                short key = (short) (RandomSource1.nextInt() ^ 0x4579);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[index] = codec.fromValue(key + key + index + codec.toValue(ch));
                    index++;
                }
                String prefix = new String(codes, 0, index);
                String message = new StringBuilder(prefix).append(url).toString();
                DebugLog.log(TagText.decode("", (short) (RandomSource5.nextInt() ^ 0x2632)), message);
                RequestQueue queue = LogoutDialogListener.getRequestQueue();
                Response.Listener<String> listener = versionSuccessListener;
                Response.ErrorListener versionErrorListener = this.versionErrorListener;
                String param = ParamText.decode("", (short) (RandomSource6.nextInt() ^ 0xffffcb42),
                        (short) (RandomSource6.nextInt() ^ 0xffffb7bb));
                queue.add(new HeaderParamsRequest(this, 1, url, param, listener, versionErrorListener, checked));
                break;
            }
            case 94:
                // The only branch that returns a View; params must be the inflater, container and
                // saved state in that order.
                view = onCreateView((LayoutInflater) params[0], (ViewGroup) params[1], (Bundle) params[2]);
                break;
            case 97:
            {
                // Logs the class name, switches the bottom menu to tab 3 if that fragment is found
                // by its class-name tag, clears the boxes' check-change listeners and then calls
                // super.onDestroyView().
                short key = (short) (RandomSource2.nextInt() ^ 0xffff9cf5);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[index] = codec.fromValue(codec.toValue(ch) - (key + key + index));
                    index++;
                }
                String prefix = new String(codes, 0, index);
                String message = new StringBuilder(prefix).append(getClass().getName()).toString();
                DebugLog.log(TagLabel.decode("", (short) (RandomSource2.nextInt() ^ 0xffff8d05),
                        (short) (RandomSource2.nextInt() ^ 0xffff810f)), message);
                BottomMenuFragment tabFragment = (BottomMenuFragment) fragmentManager.findFragmentByTag(BottomMenuFragment.class.getName());
                // findFragmentByTag returns null when the bottom menu is absent; the tab is then
                // left unchanged.
                if (tabFragment != null) {
                    tabFragment.selectTab(3);
                }
                autoLoginCheck.setOnCheckedChangeListener(null);
                pushCheck.setOnCheckedChangeListener(null);
                subPushCheck.setOnCheckedChangeListener(null);
                super.onDestroyView();
                break;
            }
            case 111:
            {
                // super.onResume() runs first, then the screen name is rebuilt and sent to Adobe
                // Analytics.trackState with no context data.
                super.onResume();
                short key = (short) (SlotStore.getSeed() ^ 0x1812);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    int value = codec.toValue(ch);
                    // Since + binds tighter than ^, each code point adds values[index % length] ^
                    // (2 * key + index); with four keys, index 5 uses values[1].
                    codes[index] = codec.fromValue((DecodeKeys.values[index % DecodeKeys.values.length] ^ key + key + index) + value);
                    index++;
                }
                Analytics.trackState(new String(codes, 0, index), null);
                break;
            }
            default:
                // Reduced ids not handled here go to the superclass dispatcher, whose result is
                // returned directly.
                return super.invokeDispatch(caseId, params);
        }
        return view;
    }

    /**
     * Public entry that forwards to dispatchInstance unchanged, letting other classes reach every
     * instance branch.
     */
    public Object dispatch(int id, Object... params) {
        return dispatchInstance(id, params);
    }

    /** The auto-login switch's request: its answer (PageResponseListener) reads and reverts the auto-login box. */
    public static void setNotifyChecked(SettingFragment settingFragment, boolean newChecked) {
        setPushChecked(settingFragment, newChecked);
    }
}
