package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.melvivio.NSaferJNI;
import com.melvivio.nfilter.util.NFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The secure keypad under Robolectric. Its screens find their layouts and views by hidden (empty) names, so the
 * number keypad is joined here at the keypad itself, with the screen as its listener; its own engine opening
 * stops at a permission named by a hidden string, so the test hands it its engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeypadTest {

    private NFilterNum startNumberScreen() {
        return Robolectric.buildActivity(NFilterNum.class, new Intent()).setup().get();
    }

    private InputPanel numberKeypad(NFilterNum screen) {
        KeypadConfig config = new KeypadConfig();
        config.setFieldLength(6);
        config.setPlainDataEnable(true);
        config.setPlainNormalDataEnable(true);
        InputPanel keypad = new InputPanel(screen, screen.getPackageName(), config);
        keypad.registerClickListener();
        keypad.engine = new CryptoEngine(screen);
        return keypad;
    }

    private ImageButton key(Activity activity, int index) {
        ImageButton key = new ImageButton(activity);
        key.setTag(index);
        return key;
    }

    @Test
    public void theNumberScreenComesUpSecuredAndClosesWhenTheAppClosesItsKeypads() {
        NFilterNum screen = startNumberScreen();
        assertFalse(screen.isFinishing());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        SessionManager.getInstance().finish(ScreenLayoutHelper.decodeString(""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDigitKeyReachesTheScreensInputAndOkHandsItBack() {
        NFilterNum screen = startNumberScreen();
        InputPanel keypad = numberKeypad(screen);
        int[] digits = keypad.loadDigitOrder();

        new KeyClickListener(keypad, digits).onClick(key(screen, 3));

        assertEquals(1, screen.plainLength);
        assertEquals(String.valueOf(digits[3]), new String(NFilterUtils.getInstance().decrypt(screen.plainData)));
        assertNotNull(NFilterNum.getPlainNormalData(screen));
        assertFalse(screen.isFinishing());
        new NFilterNumOkClickListener(screen).onClick(null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void deletingTheOnlyDigitLeavesNothingForOk() {
        NFilterNum screen = startNumberScreen();
        InputPanel keypad = numberKeypad(screen);
        new KeyClickListener(keypad, keypad.loadDigitOrder()).onClick(key(screen, 0));

        new ViewActionClickListener(keypad).onClick(null);

        assertEquals(0, screen.plainLength);
        assertNull(screen.plainData);
        new NFilterNumOkClickListener(screen).onClick(null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void holdingDeleteDeletesAtAPaceNotAllAtOnce() {
        NFilterNum screen = startNumberScreen();
        InputPanel keypad = numberKeypad(screen);
        new KeyClickListener(keypad, keypad.loadDigitOrder()).onClick(key(screen, 1));

        new LongClickResetListener(keypad).onLongClick(null);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, screen.plainLength);
        assertTrue("the next delete waits", shadowOf(Looper.getMainLooper()).isIdle());
        keypad.handler.removeMessages(0);
    }

    @Test
    public void theKeypadPackageIsNotReinstalledWhenTheInstalledOneIsTheLatest() throws Exception {
        NFilterNum screen = startNumberScreen();
        NFilterInstaller installer = new NFilterInstaller(screen);
        assertEquals(installer.getInstalledVersionCode(), installer.readLatestVersion());

        installer.updateIfOutdated();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theShortSideModeMakesTheHeightTheLongSide() {
        ScreenLayoutHelper layout = new ScreenLayoutHelper(startNumberScreen(), true, 1200, 700);
        layout.setTagAndMode("", 2);
        assertEquals(700, layout.getWidthPx());
        assertEquals(1200, layout.getHeightPx());

        ScreenLayoutHelper display = new ScreenLayoutHelper(startNumberScreen());
        display.setTagAndMode("", 2);
        assertTrue(display.getWidthPx() < display.getHeightPx());
    }

    @Test
    public void theLicenceIsRefusedSoTheInputIsNeverEncrypted() {
        NFilterNum screen = startNumberScreen();
        CryptoEngine engine = new CryptoEngine(screen);
        engine.setKey("0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef01234567");
        assertFalse(engine.open());
        assertEquals("", engine.encrypt("123456".getBytes()));
        assertEquals("", engine.getEncryptedKey());
        byte[] none = new byte[0];
        assertTrue(new NSaferJNI().N_NSHCCheckData("licence".getBytes(), none, none, none, none) != 0);

        InputPanel keypad = numberKeypad(screen);
        new KeyClickListener(keypad, keypad.loadDigitOrder()).onClick(key(screen, 5));
        assertEquals(1, screen.plainLength);
        assertEquals("", screen.encData);
    }

    @Test
    public void keyOrdersArePermutationsAndAKeyHidesWithinItsDummyDigits() {
        CryptoEngine engine = new CryptoEngine(startNumberScreen());
        byte[] order = engine.generateOrder(10);
        int[] sorted = new int[10];
        for (int i = 0; i < 10; i++) {
            sorted[i] = order[i];
        }
        Arrays.sort(sorted);
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", Arrays.toString(sorted));
        assertTrue(Arrays.equals(order, engine.getSavedOrder(10)));
        assertNull(engine.getSavedOrder(9));

        for (int i = 0; i < 200; i++) {
            byte[] place = engine.randomIndices(1, 10);
            int length = place[0];
            assertTrue(length >= 1 && length <= 10);
            assertTrue(place[1] >= 0 && place[1] < length);
            for (int digit : engine.getDummyDigits(length)) {
                assertTrue(digit >= 0 && digit <= 9);
            }
        }
    }
}
