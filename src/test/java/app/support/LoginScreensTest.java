package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.android.volley.VolleyError;

import com.ixdedor.ohpoint.R;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.tms.sdk.PushTestSupport;
import com.tms.sdk.TMS;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.db.TMSDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pushserver.PushServer;

/**
 * Login, settings, the message box and a message's detail. AppConfig can't be made (its constructor looks a class
 * up by a hidden name), so no BaseActivity can be created and every screen's onCreate stops at the settings store,
 * which reads AppConfig. The screens are added as MainActivity adds them, to a plain activity with the main
 * screen's containers, held at attach; each is then driven from its onCreate's stop on, as far as its code goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginScreensTest {

    /** The main screen's layout in a plain activity. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
        }
    }

    private Host host;
    private ViewGroup container;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        container = host.findViewById(R.id.main_container);
    }

    /** Adds the screen to the main container under its class name, as the app adds screens; its onCreate stops at AppConfig. */
    private <T extends WebViewFragment> T attach(T screen) {
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, screen, screen.getClass().getName())
                .setMaxLifecycle(screen, Lifecycle.State.INITIALIZED)
                .commitNow();
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screen.onCreate(null));
        assertTrue(stop.getMessage(), stop.getMessage().contains("AppConfig.getApp()"));
        return screen;
    }

    private View viewOf(WebViewFragment screen) {
        return screen.onCreateView(host.getLayoutInflater(), container, null);
    }

    @Test
    public void eachScreenComesUpAsFarAsAppConfigAndItsHiddenNamesLetIt() {
        LoginFragment login = attach(new LoginFragment());
        View form = viewOf(login);
        assertSame(login.idField, form.findViewById(R.id.login_edit_id));
        // its onResume makes the keypad, which stops at its hidden colour name
        assertThrows(StringIndexOutOfBoundsException.class, login::onResume);

        // the settings bind their switches, then ask AppConfig whether a member is logged in
        SettingFragment settings = attach(new SettingFragment());
        NullPointerException loggedIn = assertThrows(NullPointerException.class, () -> viewOf(settings));
        assertTrue(loggedIn.getMessage().contains("AppConfig.getApp()"));
        assertEquals(R.id.setting_check_push_2depth_01_push, settings.pushCheck.getId());

        // the message box and the detail log through JsonFieldBinder, which looks up a class by a hidden name
        MessageBoxFragment box = attach(new MessageBoxFragment());
        assertThrows(ClassNotFoundException.class, () -> viewOf(box));

        // the side menu binds its entries, then asks AppConfig whether a member is logged in
        MainMenuFragment menu = attach(new MainMenuFragment());
        NullPointerException member = assertThrows(NullPointerException.class, () -> viewOf(menu));
        assertTrue(member.getMessage().contains("isLoggedIn()"));
        assertEquals(9, menu.menuLayouts.size());

        PmsDetailFragment detail = attach(new PmsDetailFragment());
        assertThrows(ClassNotFoundException.class, () -> viewOf(detail));
    }

    @Test
    public void theLoginFormTakesTheIdAndKeepsWhatTheKeypadEncrypted() {
        LoginFragment login = attach(new LoginFragment());
        viewOf(login);
        assertTrue(login.autoLoginCheck.isChecked());
        assertEquals(InputType.TYPE_NULL, login.passwordField.getInputType());

        login.idField.setText("member01");
        // the login button refuses an empty id by the field this reads
        assertSame(login.idField, LoginFragment.getIdField(login));
        assertSame(login.passwordField, LoginFragment.getPasswordField(login));
        // the button's check itself stops first: the input method service it asks for has a hidden name
        assertThrows(NullPointerException.class, login.loginButton::performClick);

        // the character keypad's Done, as NFilterKeypadView hands it to the listener the public-key answer sets
        NFilterClickListener keypad = new NFilterClickListener(new LoginResponseListener3(login));
        keypad.onNFilterClick(keypadAnswer(NFilter.DONEFOCUS, "ENC-1", 4));
        assertEquals("ENC-1", LoginFragment.getSessionKey(login));

        // a key that isn't Done changes nothing; Done with nothing typed empties the password field
        keypad.onNFilterClick(keypadAnswer(0L, "ENC-2", 5));
        assertEquals("ENC-1", LoginFragment.getSessionKey(login));
        login.passwordField.setText("****");
        keypad.onNFilterClick(keypadAnswer(NFilter.DONEFOCUS, "", 0));
        assertEquals("", login.passwordField.getText().toString());
    }

    @Test
    public void aLoginOrSettingRequestThatFailsAfterTheScreenWasLeftEndsQuietly() {
        LoginFragment login = attach(new LoginFragment());
        SettingFragment settings = attach(new SettingFragment());
        host.getSupportFragmentManager().beginTransaction().remove(login).remove(settings).commitNow();

        login.errorListener.onErrorResponse(new VolleyError("timeout"));
        settings.errorListener.onErrorResponse(new VolleyError("timeout"));
        settings.requestErrorListener.onErrorResponse(new VolleyError("timeout"));
        settings.versionErrorListener.onErrorResponse(new VolleyError("timeout"));
        assertNull(settings.getActivity());
    }

    private static NFilterTO keypadAnswer(long focus, String encrypted, int length) {
        NFilterTO answer = new NFilterTO();
        answer.setFieldName("".getBytes()); // the field name login gives the keypad is hidden
        answer.setFocus(focus);
        answer.setEncData(encrypted);
        answer.setPlainLength(length);
        answer.setDummyData("1234".substring(0, Math.min(4, length)));
        return answer;
    }

    @Test
    public void thePushSwitchSendsItsSettingToThePushServerWhichStopsAtTheLicence() throws Exception {
        Context context = PushTestSupport.freshDevice();
        PushServer server = new PushServer();
        try {
            new TMS.Builder().setServerUrl(server.url()).setServerAppKey("APPKEY").build(context);
            SettingFragment settings = attach(new SettingFragment());

            // the app-server switches read their address from the settings store, which needs AppConfig
            assertThrows(NullPointerException.class, () -> SettingFragment.setPushChecked(settings, true));

            // the push switch once the app's server took it (ToggleResponseListener hands it on): the SDK's setConfig
            // goes out, then the trace after it stops at JsonFieldBinder's hidden class name
            assertThrows(ClassNotFoundException.class, () -> SettingFragment.setSubPushChecked(settings, false));
            PushTestSupport.await("the device's registration", () -> !server.devices().isEmpty());
            PushServer.Device device = server.devices().values().iterator().next();
            assertEquals("APPKEY", device.registration.getString("appKey"));
            // the server refuses the licence, so the SDK keeps setConfig.m back
            Thread.sleep(200);
            assertTrue(device.requests.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theMessageBoxListsTheStoredMessagesAndTheDetailShowsOne() throws Exception {
        Context context = PushTestSupport.freshDevice();
        store(context, "1", "Welcome", "20260101093000");
        store(context, "2", "Your points", "20260102104500");
        // the box's view, from where onCreateView goes on after its first log line: bindViews makes the list and
        // its adapter, then stops at the divider's hidden colour name. The box is not on a screen: on the plain host
        // the SDK's answer would stop at once at the BaseActivity that hides the loading dialog.
        MessageBoxFragment box = new MessageBoxFragment();
        View boxView = host.getLayoutInflater().inflate(R.layout.fragment_pms, container, false);
        assertThrows(RuntimeException.class, () -> box.invokeDispatch(202506, boxView));

        // the SDK's refused answer lists nothing
        new MessageCallback(box).response(new APIResult("907", "refused"), TMS.getInstance(context).findAllMsgs());
        assertEquals(0, box.adapter.getCount());

        // its answer once past the licence: the stored messages, newest first (showing the list then needs the
        // activity, and the failure's log stops at JsonFieldBinder's hidden class name)
        assertThrows(ClassNotFoundException.class, () -> new MessageCallback(box)
                .response(new APIResult("000", "ok"), TMS.getInstance(context).findAllMsgs()));
        assertEquals(2, box.adapter.getCount());
        PushPayload newest = (PushPayload) box.adapter.getItem(0);
        assertEquals("Your points", newest.getToken());

        View row = host.getLayoutInflater().inflate(R.layout.pms_list_item, box.listView, false);
        box.adapter.getView(0, row, box.listView);
        // the date's separator is a hidden string
        assertEquals("20260102", ((TextView) row.findViewById(R.id.pms_list_item_text_date)).getText().toString());

        // the row's message opened as MessageListAdapter.openDetail hands it on (its argument key is hidden)
        PmsDetailFragment detail = new PmsDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("", newest);
        detail.setArguments(arguments);
        attach(detail);
        // setupViews, as onCreateView calls it after its log line: it takes the message, then the page's own log stops
        View page = host.getLayoutInflater().inflate(R.layout.fragment_pms_detail, container, false);
        assertThrows(ClassNotFoundException.class, () -> detail.dispatch(182754, page));
        assertSame(newest.getToken(), detail.detail.getToken());
        assertEquals(newest.getDate(), detail.detail.getDate());
    }

    private static void store(Context context, String userMsgId, String text, String regDate) {
        Msg msg = new Msg();
        msg.userMsgId = userMsgId;
        msg.msgId = "m" + userMsgId;
        msg.msgText = text;
        msg.map2 = "";
        msg.msgType = "T";
        msg.readYn = "N";
        msg.delYn = "N";
        msg.regDate = regDate;
        msg.expireDate = "29991231000000";
        TMSDB.getInstance(context).insertMsg(msg);
    }
}
