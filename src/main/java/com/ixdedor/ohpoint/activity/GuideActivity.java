/*
 * Shows a guide page in a WebView with a close button and a replay checkbox whose state is saved
 * between visits. Every lifecycle override here, and handleCommand, passes a numeric selector to
 * dispatchInstance, which reduces it modulo a divisor computed at run time to pick a case. The
 * setup case finds the views and attaches a WebChromeClient and the webViewClient field. It then
 * calls several methods on settings objects fetched from the WebView, reports a string built from
 * the guide URL, and passes that URL with a one-entry header map to a final WebView call. The
 * teardown case clears the WebView and drops it before super.onDestroy. Class and method names for
 * these calls are rebuilt from encoded text at call time and invoked by reflection, and any
 * Throwable leaves unchecked through sneakyThrow.
 */
package com.ixdedor.ohpoint.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.adobe.mobile.Analytics;
import com.ixdedor.ohpoint.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.support.Deserializer;
import app.support.DecodeStep;
import app.support.StringDecoder;
import app.support.StringDecoder2;
import app.support.ViewTouchListener;
import app.support.JsDialogResponder;
import app.support.TouchListenerAdapter;
import app.support.KeyTable;
import app.support.BuildInfo;
import app.support.RandomSource;
import app.support.MixedRandomSource;
import app.support.DateSelectListener;
import app.support.DrawableIds;
import app.support.RandomSource2;
import app.support.StringCursor;
import app.support.DialogClickListener2;
import app.support.IntroRequest;
import app.support.DialogCallback;
import app.support.NFilterClickListener;
import app.support.PcgRandom;
import app.support.CentralDirectory;
import app.support.StringDecoder3;
import app.support.ResponseListener;
import app.support.GuideWebViewClient;
import app.support.RandomSource4;
import app.support.LineEnumeration;
import app.support.StringDecoder4;
import app.support.SlotStore;
import app.support.SeedTable;
import app.support.ObfuscatedStrings;
import app.support.MersenneTwister;

/**
 * Activity for the guide screen; its behaviour lives in dispatchInstance, and the overrides below
 * only supply fixed selectors to it.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Assigned only in case 39; case 27 writes its checked state to storage and case 82 restores
     * it.
     */
    public CheckBox replayCheckBox;
    public ImageButton closeButton;
    /**
     * Set in the setup case and set to null in teardown, which checks it first, so a second
     * teardown skips the WebView calls.
     */
    public WebView webView;

    private final String decodedText;

    /**
     * Built in the constructor with this activity as its argument, then attached to closeButton in
     * the setup case.
     */
    public final View.OnClickListener closeClickListener;
    /**
     * Built once in the constructor and handed to the WebView by reflection during setup.
     */
    public final WebViewClient webViewClient;

    /**
     * Runs before onCreate, so both listener fields already exist when the setup case attaches
     * them.
     */
    public GuideActivity() {
        // The cast keeps only the low 16 bits of the XOR, so the key lies in -32768..32767; for
        // example, if nextInt() returned 0 the key would be (short) 0x8e3f, which is -29121.
        short key = (short) (RandomSource.nextInt() ^ 0xffff8e3f);
        // The array is sized to the source length because each source character yields exactly one
        // output code.
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep decodeStep = DecodeStep.forChar(ch);
            // Each output is the character's DecodeStep code plus (key XOR position), so the same
            // character maps differently at each index; for example, key 5 at position 2 adds 7.
            codes[length] = decodeStep.toChar((key ^ length) + decodeStep.codeOf(ch));
            length++;
        }
        // Only the first length entries are used, and length counts the characters actually read.
        decodedText = new String(codes, 0, length);
        closeClickListener = new Deserializer(this);
        webViewClient = new GuideWebViewClient(this);
    }

    // Lifecycle callbacks are routed here by command number; class and method names
    // are decoded at runtime and called by reflection.
    public Object dispatchInstance(int selector, Object... args) {
        // Any Throwable from the cases, including causes unwrapped from reflection, is caught here
        // and rethrown unchanged.
        try {
            // The divisor is a constant XOR NFilterClickListener.letterIndex() and is recomputed
            // on every call, so which case a selector reaches depends on that value. Every
            // selector used in this class is positive, so the remainder is non-negative; for
            // example, a divisor of 1000 would turn 98807 into 807, which has no case and falls to
            // the default.
            int command = selector % (0xf5e88ddb ^ NFilterClickListener.letterIndex());
            switch (command) {
                // Case 24 only finishes the activity.
                case 24:
                    finish();
                    break;
                case 25:
                    // super.onCreate must run before setContentView and before the window access
                    // below.
                    super.onCreate((Bundle) args[0]);
                    setContentView(R.layout.activity_guide);

                    // Light status-bar icons are requested only from API level 35 upward, and only
                    // when a controller is returned.
                    if (Build.VERSION.SDK_INT >= 35) {
                        WindowInsetsControllerCompat windowInsetsControllerCompat =
                                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
                        if (windowInsetsControllerCompat != null)
                            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
                    }

                    // This class overrides hideKeyboard to call dispatchInstance with its own
                    // selector, so this line re-enters the dispatcher during creation, after the
                    // layout is set.
                    hideKeyboard();
                    break;
                case 26: {
                    // The WebView steps run only when setup left a WebView behind; otherwise
                    // teardown goes straight to super.onDestroy.
                    WebView view = webView;
                    if (view != null) {
                        view.setFocusable(true);

                        // Child views are removed before the reflective calls below act on the
                        // same WebView.
                        webView.removeAllViews();
                        WebView target = webView;
                        // The class is found by a decoded name, and its single-boolean method is
                        // then called on webView with false; invoke throws
                        // IllegalArgumentException if webView is not an instance of that class.
                        Class<?> targetClass = Class.forName(DialogClickListener2.decode("",
                                (short) (RandomSource.nextInt() ^ 0xffff8bfa)));
                        Class[] parameterTypes = {boolean.class};
                        Object[] arguments = {false};
                        Method method = targetClass.getMethod(JsDialogResponder.decode("",
                                (short) (NFilterClickListener.letterIndex() ^ 0xffffb33c),
                                (short) (NFilterClickListener.letterIndex() ^ 0xffffce60)), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(target, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        target = webView;
                        // This loop uses table offsets: KeyTable.keys is indexed by position
                        // modulo its length, so with a 4-entry table position 5 uses entry 1. That
                        // entry is XORed with key + key + position * salt; + and * bind tighter
                        // than ^, so the sum is formed first.
                        short key = (short) (MersenneTwister.nextInt() ^ 0x76bd);
                        short salt = (short) (MersenneTwister.nextInt() ^ 0xda6);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            DecodeStep decodeStep = DecodeStep.forChar(ch);
                            int code = decodeStep.codeOf(ch);
                            codes[length] = decodeStep.toChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length * salt) + code);
                            length++;
                        }
                        targetClass = Class.forName(new String(codes, 0, length));
                        parameterTypes = new Class[0];
                        arguments = new Object[0];
                        // The second reflective call on webView takes no arguments and its result
                        // is ignored.
                        method = targetClass.getMethod(DrawableIds.mixChars("",
                                (short) (RandomSource2.nextInt() ^ 0x7123),
                                (short) (RandomSource2.nextInt() ^ 0x4b6e)), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(target, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Clearing the field stops a later teardown from repeating these calls and
                        // stops the activity from holding the WebView.
                        webView = null;
                    }

                    // super.onDestroy runs whether or not a WebView was present.
                    super.onDestroy();
                    break;
                }
                case 27: {
                    // replayCheckBox is assigned in this class only in case 39, so that case must
                    // already have run; otherwise this line throws NullPointerException.
                    boolean checked = replayCheckBox.isChecked();

                    // The value is stored under one decoded key and case 82 reads it under a key
                    // decoded separately, so both must produce the same text for the setting to
                    // round-trip.
                    storage.putBoolean(CentralDirectory.decode("", (short) (RandomSource2.nextInt() ^ 0x6c7a)), checked);
                    // The value is saved before super.onPause runs.
                    super.onPause();
                    break;
                }
                case 39: {
                    // The views are looked up by id in activity_guide, so setContentView from case
                    // 25 must have run first.
                    replayCheckBox = findViewById(R.id.guide_check_replay);

                    closeButton = findViewById(R.id.guide_button_close);
                    closeButton.setOnClickListener(closeClickListener);

                    webView = (WebView) this.findViewById(R.id.guide_webview);
                    WebView target = webView;
                    // A plain WebChromeClient becomes the only argument. The parameter type is
                    // itself loaded by a decoded name, and getMethod finds the method only if that
                    // type matches the declared parameter exactly.
                    WebChromeClient chromeClient = new WebChromeClient();
                    short key = (short) (RandomSource.nextInt() ^ 0xffffa620);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // The offset is twice the key plus the position; for example, key 3 at
                        // position 4 adds 10 to the character's code.
                        codes[length] = decodeStep.toChar(key + key + length + decodeStep.codeOf(ch));
                        length++;
                    }
                    Class<?> targetClass = Class.forName(new String(codes, 0, length));
                    Class[] parameterTypes = {Class.forName(ViewTouchListener.decode("",
                            (short) (RandomSource4.randomInt() ^ 0x1679)))};
                    Object[] arguments = {chromeClient};
                    Method method = targetClass.getMethod(LineEnumeration.decode("",
                            (short) (RandomSource2.nextInt() ^ 0x1547),
                            (short) (RandomSource2.nextInt() ^ 0x5fa2)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    // The client passed here is the instance built in the constructor.
                    WebViewClient client = this.webViewClient;
                    targetClass = Class.forName(StringDecoder.decode("",
                            (short) (MixedRandomSource.nextInt3() ^ 0xffffc44f)));
                    parameterTypes = new Class[]{Class.forName(PcgRandom.decode("",
                            (short) (SeedTable.getIntSeed() ^ 0xffffd462),
                            (short) (SeedTable.getIntSeed() ^ 0xfffff566)))};
                    arguments = new Object[]{client};
                    key = (short) (RandomSource4.randomInt() ^ 0x4533);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // This loop subtracts rather than adds: key + key + position is taken off
                        // each code, so key 3 at position 1 removes 7.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key + key + length));
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    targetClass = Class.forName(StringDecoder3.decode("",
                            (short) (SeedTable.getIntSeed() ^ 0xffffd7b4),
                            (short) (SeedTable.getIntSeed() ^ 0xffff8c3a)));
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                    method = targetClass.getMethod(IntroRequest.decode("",
                            (short) (RandomSource4.randomInt() ^ 0x49cb)), parameterTypes);
                    Object returned;
                    try {
                        method.setAccessible(true);
                        // This zero-argument call's result is cast to WebSettings below; anything
                        // else would cause a ClassCastException.
                        returned = method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    WebSettings webSettings = (WebSettings) returned;
                    key = (short) (NFilterClickListener.letterIndex() ^ 0xffffe750);
                    short salt = (short) (NFilterClickListener.letterIndex() ^ 0xffffb959);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // The offset is (position * salt) XOR key, subtracted from the code; for
                        // salt 2 and key 1, position 3 gives 6 ^ 1 = 7.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (length * salt ^ key));
                        length++;
                    }
                    // The class found here names the type whose boolean method is then invoked on
                    // webSettings, not on webView.
                    targetClass = Class.forName(new String(codes, 0, length));
                    parameterTypes = new Class[]{boolean.class};
                    arguments = new Object[]{true};
                    key = (short) (MersenneTwister.nextInt() ^ 0x44aa);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // Three times the key plus the position is subtracted; key 2 at position 1
                        // removes 7.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key + key + key + length));
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webSettings, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    targetClass = Class.forName(DialogCallback.decode("",
                            (short) (SeedTable.getIntSeed() ^ 0xffffb865)));
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                    key = (short) (MixedRandomSource.nextInt3() ^ 0xffffd865);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // key XOR position is subtracted; key 6 at position 3 removes 5.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key ^ length));
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        returned = method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The settings object is fetched again rather than reused; each block from
                    // here on reads it from webView before calling its setter.
                    webSettings = (WebSettings) returned;
                    key = (short) (RandomSource2.nextInt() ^ 0x1ec6);
                    salt = (short) (RandomSource2.nextInt() ^ 0x63b5);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // The result is key + position + code - salt; with key 10 and salt 4,
                        // position 2 adds 8 to the code.
                        codes[length] = decodeStep.toChar(key + length + decodeStep.codeOf(ch) - salt);
                        length++;
                    }
                    targetClass = Class.forName(new String(codes, 0, length));
                    parameterTypes = new Class[]{int.class};
                    // The int 2 is boxed into the arguments array, and invoke unboxes it to match
                    // int.class.
                    arguments = new Object[]{2};
                    key = (short) (NFilterClickListener.letterIndex() ^ 0xffffa690);
                    salt = (short) (NFilterClickListener.letterIndex() ^ 0xffff85f3);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        int code = decodeStep.codeOf(ch);
                        // This uses the same table formula as the teardown loop, with this block's
                        // own key and salt.
                        codes[length] = decodeStep.toChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length * salt) + code);
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webSettings, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    key = (short) (RandomSource4.randomInt() ^ 0x47d7);
                    salt = (short) (RandomSource4.randomInt() ^ 0x76d1);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // (position * salt) XOR key is added, and the parentheses force the XOR to
                        // be done before the addition.
                        codes[length] = decodeStep.toChar((length * salt ^ key) + decodeStep.codeOf(ch));
                        length++;
                    }
                    targetClass = Class.forName(new String(codes, 0, length));
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                    method = targetClass.getMethod(CentralDirectory.decode("",
                            (short) (MersenneTwister.nextInt() ^ 0x51cd)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        returned = method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    webSettings = (WebSettings) returned;
                    // The class and method names come from two separate decoders; true is then
                    // passed to the method on webSettings.
                    targetClass = Class.forName(ObfuscatedStrings.decodeString("",
                            (short) (SlotStore.getSlotIndex() ^ 0x70d5),
                            (short) (SlotStore.getSlotIndex() ^ 0x11fd)));
                    parameterTypes = new Class[]{boolean.class};
                    arguments = new Object[]{true};
                    method = targetClass.getMethod(ResponseListener.decode("",
                            (short) (RandomSource2.nextInt() ^ 0x1047)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webSettings, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    targetClass = Class.forName(StringDecoder4.decode("",
                            (short) (MersenneTwister.nextInt() ^ 0x3d86)));
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                    key = (short) (RandomSource4.randomInt() ^ 0x5a14);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // Three times the key plus the position is added to each code.
                        codes[length] = decodeStep.toChar(key + key + key + length + decodeStep.codeOf(ch));
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        returned = method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    webSettings = (WebSettings) returned;
                    key = (short) (MersenneTwister.nextInt() ^ 0xe67);
                    salt = (short) (MersenneTwister.nextInt() ^ 0x560f);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // The key, the position and the salt are all added to the code.
                        codes[length] = decodeStep.toChar(key + length + decodeStep.codeOf(ch) + salt);
                        length++;
                    }
                    targetClass = Class.forName(new String(codes, 0, length));
                    parameterTypes = new Class[]{boolean.class};
                    // This setter receives false, while the neighbouring boolean setters receive
                    // true.
                    arguments = new Object[]{false};
                    key = (short) (RandomSource2.nextInt() ^ 0x366f);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // The table entry XOR (key + position) is subtracted; with a 3-entry
                        // table, position 4 reads entry 1.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (KeyTable.keys[length % KeyTable.keys.length] ^ key + length));
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webSettings, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    targetClass = Class.forName(PcgRandom.decode("",
                            (short) (RandomSource4.randomInt() ^ 0x6fda),
                            (short) (RandomSource4.randomInt() ^ 0x33b4)));
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                    method = targetClass.getMethod(BuildInfo.decode("",
                            (short) (NFilterClickListener.letterIndex() ^ 0xffff841b)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        returned = method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    webSettings = (WebSettings) returned;
                    key = (short) (SlotStore.getSlotIndex() ^ 0x3dad);
                    salt = (short) (SlotStore.getSlotIndex() ^ 0x6591);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // The table entry XOR (position * salt + key) is subtracted;
                        // multiplication and addition happen before the XOR.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (KeyTable.keys[length % KeyTable.keys.length] ^ length * salt + key));
                        length++;
                    }
                    targetClass = Class.forName(new String(codes, 0, length));
                    parameterTypes = new Class[]{boolean.class};
                    arguments = new Object[]{true};
                    key = (short) (RandomSource2.nextInt() ^ 0x292b);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        int code = decodeStep.codeOf(ch);
                        // The table entry XOR (2 * key + position) is added to the code.
                        codes[length] = decodeStep.toChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length) + code);
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webSettings, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    target = webView;
                    targetClass = Class.forName(TouchListenerAdapter.decode("",
                            (short) (RandomSource4.randomInt() ^ 0x1532),
                            (short) (RandomSource4.randomInt() ^ 0x3229)));
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                    key = (short) (MixedRandomSource.nextInt3() ^ 0xffff933e);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key + key + key + length));
                        length++;
                    }
                    method = targetClass.getMethod(new String(codes, 0, length), parameterTypes);
                    try {
                        method.setAccessible(true);
                        returned = method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    webSettings = (WebSettings) returned;
                    // settingValue is decoded ahead of the class lookup and becomes the only
                    // argument of the call below.
                    String settingValue = DialogCallback.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffa2b1));
                    key = (short) (RandomSource.nextInt() ^ 0xffffca51);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key ^ length));
                        length++;
                    }
                    targetClass = Class.forName(new String(codes, 0, length));
                    // The parameter array is filled after it is created, because its single type
                    // comes from a separate loop.
                    parameterTypes = new Class[1];
                    key = (short) (RandomSource.nextInt() ^ 0xffffc9ae);
                    salt = (short) (RandomSource.nextInt() ^ 0xffff8509);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        codes[length] = decodeStep.toChar(key + length + decodeStep.codeOf(ch) - salt);
                        length++;
                    }
                    parameterTypes[0] = Class.forName(new String(codes, 0, length));
                    arguments = new Object[]{settingValue};
                    method = targetClass.getMethod(StringDecoder2.decode("",
                            (short) (MixedRandomSource.nextInt3() ^ 0xffff87fc),
                            (short) (MixedRandomSource.nextInt3() ^ 0xffff82ab)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webSettings, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // The URL is used twice: appended to a decoded prefix for the report below,
                    // and as the first argument of the final reflective call.
                    final String result = appConfig.getGuideUrl();
                    final String userAgent = new StringBuilder(DrawableIds.mixChars("",
                            (short) (MersenneTwister.nextInt() ^ 0xaae),
                            (short) (MersenneTwister.nextInt() ^ 0x952))).append(result).toString();
                    key = (short) (MixedRandomSource.nextInt3() ^ 0xfffff3e0);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key + length));
                        length++;
                    }
                    // The report runs before the final call, so it has already happened even if
                    // that call throws.
                    DateSelectListener.report(new String(codes, 0, length), userAgent);

                    // The map has one entry, a decoded name mapped to appConfig.getHeaderValue();
                    // HashMap also accepts a null value.
                    Map<String, String> headers = new HashMap<>();
                    String headerValue = appConfig.getHeaderValue();
                    key = (short) (SlotStore.getSlotIndex() ^ 0x1124);
                    salt = (short) (SlotStore.getSlotIndex() ^ 0x5cbc);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        // key + position is subtracted, and then the salt is subtracted as well.
                        codes[length] = decodeStep.toChar(decodeStep.codeOf(ch) - (key + length) - salt);
                        length++;
                    }
                    headers.put(new String(codes, 0, length), headerValue);

                    target = webView;
                    targetClass = Class.forName(ResponseListener.decode("",
                            (short) (MersenneTwister.nextInt() ^ 0x10b4)));
                    // Both parameter types are loaded by decoded names and must match the target
                    // method's declared types exactly for getMethod to succeed.
                    parameterTypes = new Class[2];
                    parameterTypes[0] = Class.forName(StringDecoder4.decode("",
                            (short) (MixedRandomSource.nextInt3() ^ 0xffffb5bb)));
                    key = (short) (RandomSource4.randomInt() ^ 0x3ef4);
                    codes = new int["".length()];
                    cursor = new StringCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.forChar(ch);
                        codes[length] = decodeStep.toChar(key + key + key + length + decodeStep.codeOf(ch));
                        length++;
                    }
                    parameterTypes[1] = Class.forName(new String(codes, 0, length));
                    // The arguments pair the URL with the header map in the same order as the
                    // parameter types.
                    arguments = new Object[]{result, headers};
                    method = targetClass.getMethod(LineEnumeration.decode("",
                            (short) (MersenneTwister.nextInt() ^ 0x769e),
                            (short) (MersenneTwister.nextInt() ^ 0x2fc9)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    break;
                }
                case 82:
                    // super.onResume runs first, and the checkbox falls back to false when nothing
                    // has been stored.
                    super.onResume();
                    replayCheckBox.setChecked(storage.getBoolean(ObfuscatedStrings.decodeString("",
                            (short) (SeedTable.getIntSeed() ^ 0xffff9714),
                            (short) (SeedTable.getIntSeed() ^ 0xffffa610)), false));
                    // A state name decoded at call time is sent to Analytics.trackState with no
                    // context data.
                    Analytics.trackState(ResponseListener.decode("", (short) (RandomSource2.nextInt() ^ 0x466a)), null);
                    break;
                default:
                    // Remainders with no case go to BaseActivity.handleCommand with the reduced
                    // command, not the original selector.
                    return super.handleCommand(command, args);
            }
            // Every handled case returns null.
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so writing throw here lets the method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object handleCommand(int selector, Object... args) {
        // Commands from outside go through the same modulo dispatch as the lifecycle overrides.
        return dispatchInstance(selector, args);
    }

    @Override
    protected void hideKeyboard() {
        // Besides outside callers, case 25 calls this, so that dispatch runs nested inside the
        // create dispatch.
        dispatchInstance(291440);
    }

    @Override
    public void onBackPressed() {
        // The back press goes only through dispatchInstance, and super.onBackPressed is not called
        // directly here.
        dispatchInstance(79048);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Bundle travels as args[0], and case 25 casts it back before calling super.onCreate.
        dispatchInstance(251914, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Teardown needs no arguments and reads only the webView field.
        dispatchInstance(108684);
    }

    @Override
    protected void onPause() {
        // Pause needs no arguments; the checkbox state is read from the field.
        dispatchInstance(98807);
    }

    @Override
    protected void onResume() {
        // Resume needs no arguments; the stored flag is read inside the case.
        dispatchInstance(237154);
    }

    /**
     * The unchecked cast to the inferred type T lets a checked Throwable leave methods that
     * declare none; no RuntimeException is ever returned, and the return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
