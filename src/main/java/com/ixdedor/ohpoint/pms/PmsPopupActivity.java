/*
 * Runs a popup activity whose callbacks, except onDestroy, go through one private dispatcher that
 * picks a branch from a fixed code taken modulo a value computed at runtime. The branches call the
 * matching superclass lifecycle methods, turn off transition animations after finish and resume,
 * and on resume invoke methods on the web view looked up by reflection from names built character
 * by character. onDestroy runs its own reflective call on the web view after the superclass
 * teardown, and only when a web view is set. Throwables from these paths are rethrown unchecked
 * through rethrow.
 */
package com.ixdedor.ohpoint.pms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tms.sdk.bean.PushMsg;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.support.DecodeStep;
import app.support.GeolocationPermissionHandler;
import app.support.IntroRequest;
import app.support.JsonFieldBinder;
import app.support.KeyTable;
import app.support.MersenneTwister;
import app.support.MixedRandomSource;
import app.support.ObfuscatedStrings;
import app.support.PcgRandom;
import app.support.PrefsStore;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.RandomSource4;
import app.support.SeedTable;
import app.support.StringCursor;
import app.support.StringDecoder4;
import app.support.ViewTouchListener;

@Deprecated
public class PmsPopupActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    private PushMsg pushMsg;
    private PrefsStore pmsStore;
    private String message = "";
    private String linkUrl = "";
    private int count = 0;


    private ImageView imageView;
    private Bitmap bitmap = null;
    /**
     * Both the resume branch and onDestroy call methods on this view by reflection. The resume
     * branch does not check it for null, so a null view makes the instance invoke fail there, and
     * that failure is caught and logged. onDestroy skips its call when the view is null.
     */
    public WebView webView;


    private Object dispatchEvent(int n, Object... args) {
        try {
            // Java's % keeps the sign of n, so the positive codes passed by the overrides give
            // non-negative remainders. A zero divisor would throw ArithmeticException, which the
            // outer catch rethrows. Remainders with no case return null, and remainder 26 falls
            // out of the switch to the onDestroy call below.
            switch (n % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                default: {
                    return null;
                }
                case 25: {
                    super.onCreate((Bundle)args[0]);
                    return null;
                }
                case 3511: {
                    View view = (View)args[0];
                    MotionEvent motionEvent = (MotionEvent)args[1];
                    // Returning false reports the touch as not consumed, so the view's normal
                    // handling still runs.
                    return false;
                }
                case 3162: {
                    View view = (View)args[0];
                    // Clicks are accepted and ignored, and the view argument is unused.
                    return null;
                }
                case 24: {
                    super.finish();
                    // Passing zero animation resources right after super.finish() closes the
                    // activity without a transition.
                    overridePendingTransition(0, 0);
                    return null;
                }
                case 27: {
                    Intent intent = (Intent)args[0];
                    // The new intent goes only to the superclass and is not stored or read here.
                    super.onNewIntent(intent);
                    return null;
                }
                case 28: {
                    // The superclass resume runs before any web view work, as Activity requires.
                    super.onResume();
                    short s = (short)(RandomSource4.randomInt() ^ 15020);
                    short s2 = (short)(RandomSource4.randomInt() ^ 10706);
                    // The array is sized to the source string, and each character yields one code
                    // point, so n2 never passes its length. Only the first n2 entries become the
                    // name.
                    int[] codes = new int["".length()];
                    StringCursor stringCursor = new StringCursor("");
                    int n2 = 0;
                    while (stringCursor.hasNext()) {
                        int n3 = stringCursor.nextChar();
                        DecodeStep decodeStep = DecodeStep.select(n3);
                        // Each character is decoded, shifted by -(s + n2) + s2, and encoded again.
                        // At index 0 the shift is s2 - s, and each later position subtracts one
                        // more.
                        codes[n2] = decodeStep.encodeChar(decodeStep.decodeChar(n3) - (s + n2) + s2);
                        ++n2;
                    }
                    String resumeName = new String(codes, 0, n2);
                    // Resumes the web view, then calls a further method on it by reflection
                    try {
                        // The lookup passes no parameter types, so the name must match a public
                        // no-argument method of WebView.
                        WebView.class.getMethod(resumeName).invoke(this.webView);
                        short s3 = (short)(SeedTable.getSeed() ^ 9612);
                        int[] codes2 = new int["".length()];
                        StringCursor stringCursor2 = new StringCursor("");
                        int n4 = 0;
                        while (stringCursor2.hasNext()) {
                            int n5 = stringCursor2.nextChar();
                            DecodeStep decodeStep = DecodeStep.select(n5);
                            // The offset is twice s3 plus the index, so index 0 shifts by 2*s3 and
                            // index 1 by 2*s3 + 1.
                            codes2[n4] = decodeStep.encodeChar(decodeStep.decodeChar(n5) - (s3 + s3 + n4));
                            ++n4;
                        }
                        Class<?> clazz = Class.forName(new String(codes2, 0, n4));
                        short s4 = (short)(RandomSource2.nextInt() ^ -19360);
                        short s5 = (short)(RandomSource2.nextInt() ^ -31720);
                        int[] codes3 = new int["".length()];
                        StringCursor stringCursor3 = new StringCursor("");
                        int n6 = 0;
                        while (stringCursor3.hasNext()) {
                            int n7 = stringCursor3.nextChar();
                            DecodeStep decodeStep = DecodeStep.select(n7);
                            // The offset combines a KeyTable entry, cycled by index, with the
                            // index times s5 plus s4. The entry is XORed with (n6 * s5 + s4)
                            // because + binds tighter than ^.
                            codes3[n6] = decodeStep.encodeChar(decodeStep.decodeChar(n7) - (KeyTable.table[n6 % KeyTable.table.length] ^ n6 * s5 + s4));
                            ++n6;
                        }
                        Method method = clazz.getMethod(new String(codes3, 0, n6), new Class<?>[0]);
                        try {
                            method.setAccessible(true);
                            method.invoke(this.webView, new Object[0]);
                        }
                        catch (InvocationTargetException e) {
                            // Unwrapping passes the method's own exception on. An Exception is
                            // then caught and logged below, while an Error escapes to the outer
                            // catch and is rethrown.
                            throw e.getCause();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        // Reflection failures are logged and do not stop the resume, so the
                        // transition override below still runs.
                        JsonFieldBinder.logCallerTrace(new StringBuilder(IntroRequest.decodeText("", (short)(MersenneTwister.nextInt() ^ 12265))).append(e.toString()).toString());
                    }
                    overridePendingTransition(0, 0);
                    return null;
                }
                case 26:
            }
            // Reached only when the remainder is 26, which calls the public onDestroy directly.
            this.onDestroy();
            return null;
        } catch (Throwable t) {
            // Checked exceptions from the superclass and reflection leave unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Exposes the dispatcher with any code and arguments, so callers must match the argument types
     * the chosen branch casts to.
     */
    public Object invokeDispatch(int n, Object ... args) {
        return this.dispatchEvent(n, args);
    }

    @Override
    public void finish() {
        // Each override passes its own fixed code. The remainder at the switch decides which
        // branch actually runs.
        this.dispatchEvent(242035, new Object[0]);
    }

    @Override
    public void onClick(View view) {
        this.dispatchEvent(195783, view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.dispatchEvent(64232, new Object[]{bundle});
    }

    @Override
    public void onDestroy() {
        try {
            // The superclass teardown comes first, so the web view call below runs after the
            // activity is already destroyed.
            super.onDestroy();
            if (this.webView != null) {
                short s = (short)(PcgRandom.seedInt() ^ -30322);
                int[] codes = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int n = 0;
                while (stringCursor.hasNext()) {
                    int n2 = stringCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(n2);
                    codes[n] = decodeStep.encodeChar(decodeStep.decodeChar(n2) - (s + n));
                    ++n;
                }
                String string = new String(codes, 0, n);
                String string2 = ObfuscatedStrings.decodeString("", (short)(RandomSource.nextInt2() ^ -29745), (short)(RandomSource.nextInt2() ^ -8238));
                Class<?> clazz = Class.forName(GeolocationPermissionHandler.decode("", (short)(MixedRandomSource.nextInt3() ^ -6608)));
                // All three parameter types are loaded by name, and getMethod needs them in the
                // same order as the target method's signature.
                Class<?>[] paramTypes = new Class<?>[3];
                paramTypes[0] = Class.forName(StringDecoder4.decode("", (short)(RandomSource4.randomInt() ^ 11032)));
                paramTypes[1] = Class.forName(ViewTouchListener.decodeString("", (short)(MixedRandomSource.nextInt3() ^ -15538)));
                short s2 = (short)(MersenneTwister.nextInt() ^ 19090);
                short s3 = (short)(MersenneTwister.nextInt() ^ 10841);
                int[] codes2 = new int["".length()];
                StringCursor stringCursor2 = new StringCursor("");
                int n3 = 0;
                while (stringCursor2.hasNext()) {
                    int n4 = stringCursor2.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(n4);
                    codes2[n3] = decodeStep.encodeChar(s2 + n3 + decodeStep.decodeChar(n4) + s3);
                    ++n3;
                }
                paramTypes[2] = Class.forName(new String(codes2, 0, n3));
                // The first argument is the empty string, followed by the two strings decoded
                // above, matching paramTypes by position.
                Object[] invokeArgs = new Object[]{"", string, string2};
                short s4 = (short)(MixedRandomSource.nextInt3() ^ -1869);
                int[] codes3 = new int["".length()];
                StringCursor stringCursor3 = new StringCursor("");
                int n5 = 0;
                while (stringCursor3.hasNext()) {
                    int n6 = stringCursor3.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(n6);
                    codes3[n5] = decodeStep.encodeChar(decodeStep.decodeChar(n6) - (KeyTable.table[n5 % KeyTable.table.length] ^ n5 + s4));
                    ++n5;
                }
                // Calls a web view method resolved by reflection
                Method method = clazz.getMethod(new String(codes3, 0, n5), paramTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this.webView, invokeArgs);
                }
                catch (InvocationTargetException e) {
                    // The target method's own exception is passed up instead of the reflection
                    // wrapper, and the outer catch then rethrows it unchecked.
                    throw e.getCause();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        this.dispatchEvent(281550, intent);
    }

    @Override
    protected void onResume() {
        this.dispatchEvent(202527, new Object[0]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The result is cast and unboxed, so it relies on the branch for this code returning a
        // Boolean.
        return (Boolean)this.dispatchEvent(280095, view, motionEvent);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast passes the original throwable through unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
