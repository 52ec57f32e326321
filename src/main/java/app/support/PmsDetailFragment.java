/*
 * Shows the detail screen for one push message, which arrives as a serialized PushPayload in the
 * fragment arguments. Every lifecycle hook and helper is a thin wrapper that passes a fixed
 * integer code to invoke (instance) or invokeStatic (static). Each of those reduces the code
 * modulo a divisor built from a constant XORed with PcgRandom.seedInt() and switches on the
 * remainder, so which case a wrapper reaches depends on that seed. Creating the view inflates the
 * layout, binds the views and sets a touch listener; another case fills detail from the arguments,
 * and the binding and logging cases read detail, so it must be set before them.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.adobe.mobile.Analytics;
import com.ixdedor.ohpoint.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * PMS 메시지 상세 Fragment.
 * argument로 전달된 PushPayload(Serializable)를 표시한다.
 */
public class PmsDetailFragment extends WebViewFragment {

    /**
     * View references assigned by the binding case. They stay null until onCreateView has run, and
     * the destroy case reads bannerImage's background, so it relies on binding having happened
     * first.
     */
    public TextView titleTextView;
    public TextView dateTextView;
    public WebView contentWebView;
    public ImageView bannerImage;
    public Button listButton;

    /**
     * The payload being displayed. The argument-reading case replaces a null value with a fresh
     * PushPayload, so after that case has run this is non-null. Before it runs, the field holds
     * null or the value from an earlier call.
     */
    public PushPayload detail;

    private int loadCount = 0;
    private Bitmap cachedBitmap = null;

    /**
     * Casts whatever invokeStatic returns for this fixed code to String. Within invokeStatic, the
     * sourceText read and write cases are the ones that yield a String.
     */
    public static String titleOf(PmsDetailFragment fragment) {
        return (String) invokeStatic(449451, fragment);
    }

    /**
     * Static dispatcher holding the field-access cases that need no instance state beyond the
     * argument. A selector that matches no case returns null. The casting wrappers then return
     * null, and handleTouch's unboxing throws NullPointerException.
     */
    public static Object invokeStatic(int code, Object... args) {
        Object result;
        // The divisor is recomputed on every call, so the outcome depends on what
        // PcgRandom.seedInt() returns at that moment. Java's % keeps the sign of the dividend, so
        // the positive codes used here always give a non-negative selector.
        switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2:
                // Plain read of the sourceText field, returned as is.
                result = ((PmsDetailFragment) args[0]).sourceText;
                break;
            case 3:
                {
                    // Writes args[1] into sourceText and also returns it, so a setter call gives
                    // back exactly the string it was passed, including null.
                    PmsDetailFragment fragment = (PmsDetailFragment) args[0];
                    String text = (String) args[1];
                    result = text;
                    fragment.sourceText = text;
                    break;
                }
            case 4:
                // These three cases all return the inherited fragmentManager field. Whichever of
                // them a selector lands on, the three FragmentManager accessors below get the same
                // object.
                result = ((WebViewFragment) (PmsDetailFragment) args[0]).fragmentManager;
                break;
            case 5:
                result = ((WebViewFragment) (PmsDetailFragment) args[0]).fragmentManager;
                break;
            case 7:
                result = ((WebViewFragment) (PmsDetailFragment) args[0]).fragmentManager;
                break;
            case 10:
                {
                    // Ignores both arguments and returns Boolean true. For a touch listener, that
                    // tells Android the event was consumed.
                    View view = (View) args[0];
                    MotionEvent event = (MotionEvent) args[1];
                    result = true;
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    private String titleText = "";
    /**
     * Public route into the private instance dispatcher. It lets other classes reach the cases
     * below, including the fallback to the superclass dispatcher.
     */
    public Object dispatch(int code, Object... args) { return invoke(code, args); }

    /**
     * Text slot exposed through invokeStatic's read and write cases. It starts as an empty string
     * rather than null, so a read before any write yields "".
     */
    public String sourceText = "";

    /**
     * A single listener, built with a reference to this fragment, is attached to the WebView, the
     * banner image and the list button during binding. Clicks on all three therefore go through
     * the same NavigationClickListener.
     */
    public final View.OnClickListener clickListener = new NavigationClickListener(this);

    public static FragmentManager fragmentManagerOf(PmsDetailFragment fragment) {
        return (FragmentManager) invokeStatic(276589, fragment);
    }

    public static FragmentManager managerOf(PmsDetailFragment fragment) {
        return (FragmentManager) invokeStatic(118540, fragment);
    }

    public static FragmentManager childFragmentManager(PmsDetailFragment fragment) {
        return (FragmentManager) invokeStatic(202506, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passes the inflater, container and saved state straight through. The returned view is
        // the one the inflate case stores in o after binding it.
        return (View) invoke(459421, inflater, container, savedInstanceState);
    }

    private void readArguments(View view) {
        // Forwards to the instance dispatcher with the root view. The argument-reading case calls
        // this only when a payload was found.
        invoke(325986, view);
    }

    private String formatDate(String dateStr) {
        // The result comes from the formatting case, which regroups the first eight characters and
        // returns "" for null.
        return (String) invoke(281531, dateStr);
    }

    private void loadDetail() {
        // Dispatches with no arguments, so any case it reaches must not read args.
        invoke(246959);
    }

    public static String textOf(PmsDetailFragment fragment, String text) {
        // Returns what invokeStatic yields for this code, cast to String. Through the write case,
        // that is the text just stored.
        return (String) invokeStatic(148173, fragment, text);
    }

    private void setupViews(View view) {
        // Called from the inflate case right after inflation, so binding happens before
        // onCreateView returns.
        invoke(182754, view);
    }

    public static boolean handleTouch(View view, MotionEvent event) {
        // Unboxes the dispatcher's result. The touch case always supplies true, but a selector
        // that misses every case gives null and the unboxing then throws.
        return (Boolean) invokeStatic(148180, view, event);
    }

    /**
     * Instance dispatcher for lifecycle, binding, formatting and logging work. Any Throwable
     * raised inside, including causes unwrapped from reflective calls, is rethrown through
     * sneakyThrow without wrapping, so checked exceptions reach the caller unchanged. Selectors
     * not handled here go to super.invokeDispatch with the reduced selector, not the original
     * code.
     */
    private Object invoke(int code, Object... args) {
        try {
        Object o = null;
        int selector = code % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (selector) {
            case 8:
                {
                    // Formatting case. Null input returns "". Input shorter than eight characters
                    // is returned unchanged. Longer input keeps only its first eight characters:
                    // "ABCDEFGHIJ" becomes "ABCD", separator, "EF", separator, "GH", and "IJ" is
                    // dropped.
                    String rawDate = (String) args[0];
                    o = rawDate;
                    if (o != null) {
                        // 앞 8자리를 4-2-2로 나누어 사이에 구분자를 넣는다
                        if (rawDate.length() >= 8) {
                            String out = rawDate.substring(0, 4);
                            // The separator is decoded once per call, and the same value goes
                            // between both pairs of groups.
                            String separator = TouchListenerAdapter.decodeString("", (short) (SlotStore.getSeed() ^ 0x66e7), (short) (SlotStore.getSeed() ^ 0x13c3));
                            out = out + separator + rawDate.substring(4, 6) + separator + rawDate.substring(6, 8);
                            o = out;
                        }
                        break;
                    }
                    // Reached only for null input, so callers get an empty string instead of null
                    // to append.
                    o = "";
                    break;
                }
            case 9:
                {
                    // Logging case. It writes one trace line per payload field through
                    // JsonFieldBinder.logCallerTrace, each line a decoded prefix followed by the
                    // field's value. Because it dereferences detail with no null check, detail
                    // must already be set.
                    short key = (short) (PcgRandom.seedInt() ^ 0xffffeeb5);
                    // In each decoding loop the output array is sized to the source text's length,
                    // and StringCursor walks that same text, so index never runs past the array
                    // end. Each loop picks a DecodeStep per character, shifts that character's
                    // decoded value by keys and the position, and re-encodes it.
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        // In this loop the shift subtracts three times the key plus the character
                        // position.
                        codes[index] = step.encodeChar(step.decodeChar(ch) - (key + key + key + index));
                        index++;
                    }
                    String prefix = new String(codes, 0, index);
                    // StringBuilder.append writes the text "null" for a null field value, so
                    // missing payload fields are logged rather than causing a failure.
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix).append(detail.getSound()).toString());
                    short key1 = (short) (MixedRandomSource.nextInt3() ^ 0xffffdd1f);
                    int[] codes1 = new int["".length()];
                    StringCursor cursor1 = new StringCursor("");
                    int index1 = 0;
                    while (cursor1.hasNext()) {
                        int ch = cursor1.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes1[index1] = step.encodeChar((key1 ^ index1) + step.decodeChar(ch));
                        index1++;
                    }
                    String prefix1 = new String(codes1, 0, index1);
                    // The raw JSON is logged in full alongside the parsed fields, so the log
                    // output grows with the payload size.
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix1).append(detail.getRawJson()).toString());
                    String prefix2 = DialogClickListener2.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffffb3b5));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix2).append(detail.getBody()).toString());
                    short key2 = (short) (RandomSource2.nextInt() ^ 0x6d5c);
                    short key3 = (short) (RandomSource2.nextInt() ^ 0x5695);
                    int[] codes2 = new int["".length()];
                    StringCursor cursor2 = new StringCursor("");
                    int index2 = 0;
                    while (cursor2.hasNext()) {
                        int ch = cursor2.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes2[index2] = step.encodeChar(key2 + index2 + step.decodeChar(ch) - key3);
                        index2++;
                    }
                    String prefix3 = new String(codes2, 0, index2);
                    // The code field logged here is the same value that the binding case later
                    // cleans and loads into the WebView.
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix3).append(detail.getCode()).toString());
                    String prefix4 = StringDecoder2.decode("", (short) (RandomSource2.nextInt() ^ 0x50d8), (short) (RandomSource2.nextInt() ^ 0xecf));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix4).append(detail.getCategory()).toString());
                    short key4 = (short) (PcgRandom.seedInt() ^ 0xffffef03);
                    short key5 = (short) (PcgRandom.seedInt() ^ 0xffffcefc);
                    int[] codes3 = new int["".length()];
                    StringCursor cursor3 = new StringCursor("");
                    int index3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes3[index3] = step.encodeChar((key4 ^ index3 * key5) + step.decodeChar(ch));
                        index3++;
                    }
                    String prefix5 = new String(codes3, 0, index3);
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix5).append(detail.getMsgId()).toString());
                    String prefix6 = StringDecoder3.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffe268));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix6).append(detail.getToken()).toString());
                    String prefix7 = ObfuscatedStrings.decodeString("", (short) (SlotStore.getSeed() ^ 0x1735), (short) (SlotStore.getSeed() ^ 0x1d8));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix7).append(detail.getAppId()).toString());
                    short key6 = (short) (RandomSource4.randomInt() ^ 0x4439);
                    int[] codes4 = new int["".length()];
                    StringCursor cursor4 = new StringCursor("");
                    int index4 = 0;
                    while (cursor4.hasNext()) {
                        int ch = cursor4.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes4[index4] = step.encodeChar(key6 + index4 + step.decodeChar(ch));
                        index4++;
                    }
                    String prefix8 = new String(codes4, 0, index4);
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix8).append(detail.getExtra()).toString());
                    String prefix9 = StringDecoder4.decode("", (short) (PcgRandom.seedInt() ^ 0xffff9959));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix9).append(detail.getImageUrl()).toString());
                    short key7 = (short) (MixedRandomSource.nextInt3() ^ 0xffffdd0e);
                    int[] codes5 = new int["".length()];
                    StringCursor cursor5 = new StringCursor("");
                    int index5 = 0;
                    while (cursor5.hasNext()) {
                        int ch = cursor5.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes5[index5] = step.encodeChar(key7 + key7 + key7 + index5 + step.decodeChar(ch));
                        index5++;
                    }
                    String prefix10 = new String(codes5, 0, index5);
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix10).append(detail.getLink()).toString());
                    short key8 = (short) (RandomSource4.randomInt() ^ 0x1d41);
                    short key9 = (short) (RandomSource4.randomInt() ^ 0x1538);
                    int[] codes6 = new int["".length()];
                    StringCursor cursor6 = new StringCursor("");
                    int index6 = 0;
                    while (cursor6.hasNext()) {
                        int ch = cursor6.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes6[index6] = step.encodeChar(key8 + index6 + step.decodeChar(ch) + key9);
                        index6++;
                    }
                    String prefix11 = new String(codes6, 0, index6);
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix11).append(detail.getTitle()).toString());
                    short key10 = (short) (MixedRandomSource.nextInt3() ^ 0xffffb2e1);
                    int[] codes7 = new int["".length()];
                    StringCursor cursor7 = new StringCursor("");
                    int index7 = 0;
                    while (cursor7.hasNext()) {
                        int ch = cursor7.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        // This loop draws on KeyTable.table, cycling through it by taking the
                        // position modulo the table length, so any length of source text stays
                        // within the table's bounds.
                        codes7[index7] = step.encodeChar(step.decodeChar(ch) - (KeyTable.table[index7 % KeyTable.table.length] ^ key10 + index7));
                        index7++;
                    }
                    String prefix12 = new String(codes7, 0, index7);
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix12).append(detail.getChannel()).toString());
                    short key11 = (short) (MersenneTwister.nextInt() ^ 0x74ba);
                    short key12 = (short) (MersenneTwister.nextInt() ^ 0x4804);
                    int[] codes8 = new int["".length()];
                    StringCursor cursor8 = new StringCursor("");
                    int index8 = 0;
                    while (cursor8.hasNext()) {
                        int ch = cursor8.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes8[index8] = step.encodeChar(step.decodeChar(ch) - (key11 + index8) + key12);
                        index8++;
                    }
                    String prefix13 = new String(codes8, 0, index8);
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix13).append(detail.getDeviceId()).toString());
                    String prefix14 = BuildInfo.decode("", (short) (MersenneTwister.nextInt() ^ 0x2019));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix14).append(detail.getTicket()).toString());
                    String prefix15 = ResponseListener.decryptString("", (short) (SeedTable.getIntSeed() ^ 0xffffb580), (short) (SeedTable.getIntSeed() ^ 0xffffc8f1));
                    // Date and ticket are logged raw here; the grouped formatting is applied only
                    // when the binding case sets the date text.
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix15).append(detail.getDate()).toString());
                    short key13 = (short) (MixedRandomSource.nextInt3() ^ 0xffff9ab9);
                    int[] codes9 = new int["".length()];
                    StringCursor cursor9 = new StringCursor("");
                    int index9 = 0;
                    while (cursor9.hasNext()) {
                        int ch = cursor9.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes9[index9] = step.encodeChar(step.decodeChar(ch) + (KeyTable.table[index9 % KeyTable.table.length] ^ key13 + key13 + index9));
                        index9++;
                    }
                    String prefix16 = new String(codes9, 0, index9);
                    // The last field logged is the mode. Since this case never assigns o, the
                    // dispatcher returns null for it.
                    JsonFieldBinder.logCallerTrace(new StringBuilder(prefix16).append(detail.getMode()).toString());
                    break;
                }
            case 11:
                {
                    // Argument-reading case. It takes the root view only to pass it on to
                    // readArguments.
                    View view = (View) args[0];
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        // getSerializable returns null for a missing key. A value of another type
                        // under that key makes the PushPayload cast throw ClassCastException,
                        // which propagates unchanged.
                        detail = (PushPayload) arguments.getSerializable(TouchListenerAdapter.decodeString("", (short) (RandomSource.nextInt2() ^ 0xfffff933), (short) (RandomSource.nextInt2() ^ 0xffffae14)));
                    }
                    // If the Bundle itself is null, detail is not reassigned and keeps any earlier
                    // value. Only a null detail takes the fallback branch.
                    if (detail == null) {
                        detail = new PushPayload();
                        // The fallback keeps later getters from dereferencing null, and the toast
                        // shows a decoded message. getActivity() must return an attached activity
                        // here.
                        Toast.makeText(getActivity(), CertCallbackHandler.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffa622)), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a found payload continues to readArguments. The fallback path stops
                        // after the toast.
                        readArguments(view);
                    }
                    break;
                }
            case 12:
                {
                    // Binding case. Every findViewById result is used without a null check, so the
                    // layout must contain each of these ids, and detail must be non-null.
                    View view = (View) args[0];
                    JsonFieldBinder.logCallerTrace(NFilterClickListener.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x2388)));
                    titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                    // The title view shows the payload's token value.
                    titleTextView.setText(detail.getToken());
                    dateTextView = (TextView) view.findViewById(R.id.dateTextView);
                    // getTicket() must not return null. An empty ticket selects the date-only
                    // text.
                    boolean noTicket = detail.getTicket().equals("");
                    short key = (short) (SeedTable.getIntSeed() ^ 0xffffaeb5);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes[index] = step.encodeChar(step.decodeChar(ch) - (key ^ index));
                        index++;
                    }
                    String datePrefix = new String(codes, 0, index);
                    // Without a ticket the text is prefix plus formatted date. With a ticket, a
                    // second decoded piece and the formatted ticket follow, and both values go
                    // through formatDate, so each gets the 4-2-2 grouping when it is long enough.
                    if (noTicket) {
                        dateTextView.setText(new StringBuilder(datePrefix).append(formatDate(detail.getDate())).toString());
                    } else {
                        TextView textView = dateTextView;
                        StringBuilder builder = new StringBuilder(datePrefix).append(formatDate(detail.getDate()));
                        short key1 = (short) (MersenneTwister.nextInt() ^ 0x35c);
                        short key2 = (short) (MersenneTwister.nextInt() ^ 0x6a4c);
                        int[] codes1 = new int["".length()];
                        StringCursor cursor1 = new StringCursor("");
                        int index1 = 0;
                        while (cursor1.hasNext()) {
                            int ch = cursor1.nextChar();
                            DecodeStep step = DecodeStep.select(ch);
                            codes1[index1] = step.encodeChar(key1 + index1 + step.decodeChar(ch) - key2);
                            index1++;
                        }
                        textView.setText(builder.append(new String(codes1, 0, index1)).append(formatDate(detail.getTicket())).toString());
                    }
                    contentWebView = (WebView) view.findViewById(R.id.contentWebView);
                    // Both scrollbars are turned off on the content WebView.
                    contentWebView.setHorizontalScrollBarEnabled(false);
                    contentWebView.setVerticalScrollBarEnabled(false);
                    WebView webView = contentWebView;
                    {
                        // Reflective call: a class and a one-int method named by decoded strings
                        // are looked up, and the method is invoked on the WebView with -1. Lookup
                        // failures throw ClassNotFoundException or NoSuchMethodException, and
                        // InvocationTargetException is unwrapped so the method's own exception
                        // surfaces.
                        Class<?> targetClass = Class.forName(StringDecoder2.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe36d), (short) (MixedRandomSource.nextInt3() ^ 0xffffe971)));
                        Class<?>[] parameterTypes = new Class<?>[]{int.class};
                        Object[] parameterValues = new Object[]{-1};
                        short key3 = (short) (SlotStore.getSeed() ^ 0x3218);
                        short key4 = (short) (SlotStore.getSeed() ^ 0xaf8);
                        int[] codes2 = new int["".length()];
                        StringCursor cursor2 = new StringCursor("");
                        int index2 = 0;
                        while (cursor2.hasNext()) {
                            int ch = cursor2.nextChar();
                            DecodeStep step = DecodeStep.select(ch);
                            codes2[index2] = step.encodeChar((index2 * key4 ^ key3) + step.decodeChar(ch));
                            index2++;
                        }
                        Method method = targetClass.getMethod(new String(codes2, 0, index2), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(webView, parameterValues);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    TextView textView2 = (TextView) view.findViewById(R.id.contentTextView);
                    View scrollView = view.findViewById(R.id.contentScrollView);
                    // The plain-text scroll container and its text view are hidden, so the WebView
                    // is the only visible body view.
                    scrollView.setVisibility(View.GONE);
                    view.findViewById(R.id.contentTextView).setVisibility(View.GONE);
                    WebView webView2 = contentWebView;
                    short key5 = (short) (SeedTable.getIntSeed() ^ 0xffffc62b);
                    int[] codes3 = new int["".length()];
                    StringCursor cursor3 = new StringCursor("");
                    int index3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes3[index3] = step.encodeChar(step.decodeChar(ch) - (key5 + index3));
                        index3++;
                    }
                    // A reflected no-argument method is invoked on the WebView, and its result is
                    // cast to WebSettings. The decoded names must resolve to a method returning
                    // WebSettings; otherwise the cast throws ClassCastException.
                    Class<?> targetClass1 = Class.forName(new String(codes3, 0, index3));
                    Class<?>[] parameterTypes1 = new Class[0];
                    Object[] parameterValues1 = new Object[0];
                    short key6 = (short) (PcgRandom.seedInt() ^ 0xffff8fdf);
                    short key7 = (short) (PcgRandom.seedInt() ^ 0xfffff9a4);
                    int[] codes4 = new int["".length()];
                    StringCursor cursor4 = new StringCursor("");
                    int index4 = 0;
                    while (cursor4.hasNext()) {
                        int ch = cursor4.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes4[index4] = step.encodeChar(step.decodeChar(ch) - (key6 + index4) - key7);
                        index4++;
                    }
                    Method method1 = targetClass1.getMethod(new String(codes4, 0, index4), parameterTypes1);
                    Object value;
                    try {
                        method1.setAccessible(true);
                        value = method1.invoke(webView2, parameterValues1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    WebSettings webSetting = (WebSettings) value;
                    // Five reflected boolean setters are then applied to the same settings object
                    // in turn. This first one receives false and the following four each receive
                    // true.
                    Class<?> targetClass2 = Class.forName(GeolocationPermissionHandler.decode("", (short) (RandomSource2.nextInt() ^ 0x6cb)));
                    Class<?>[] parameterTypes2 = new Class[]{boolean.class};
                    Object[] parameterValues2 = new Object[]{false};
                    short key8 = (short) (RandomSource2.nextInt() ^ 0x52d8);
                    int[] codes5 = new int["".length()];
                    StringCursor cursor5 = new StringCursor("");
                    int index5 = 0;
                    while (cursor5.hasNext()) {
                        int ch = cursor5.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes5[index5] = step.encodeChar(key8 + key8 + index5 + step.decodeChar(ch));
                        index5++;
                    }
                    Method method2 = targetClass2.getMethod(new String(codes5, 0, index5), parameterTypes2);
                    try {
                        method2.setAccessible(true);
                        method2.invoke(webSetting, parameterValues2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Same pattern as above: the class and method names are decoded, the
                    // one-boolean method is looked up, and it is invoked on webSetting with true.
                    Class<?> targetClass3 = Class.forName(ViewTouchListener.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x3725)));
                    Class<?>[] parameterTypes3 = new Class[]{boolean.class};
                    Object[] parameterValues3 = new Object[]{true};
                    short key9 = (short) (RandomSource2.nextInt() ^ 0x766e);
                    short key10 = (short) (RandomSource2.nextInt() ^ 0x6ec7);
                    int[] codes6 = new int["".length()];
                    StringCursor cursor6 = new StringCursor("");
                    int index6 = 0;
                    while (cursor6.hasNext()) {
                        int ch = cursor6.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes6[index6] = step.encodeChar(key9 + index6 + step.decodeChar(ch) + key10);
                        index6++;
                    }
                    Method method3 = targetClass3.getMethod(new String(codes6, 0, index6), parameterTypes3);
                    try {
                        method3.setAccessible(true);
                        method3.invoke(webSetting, parameterValues3);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Same pattern again, with the value true. The method name comes from a loop
                    // that subtracts the first key plus the position and then adds the second key.
                    Class<?> targetClass4 = Class.forName(StringDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffbf1e)));
                    Class<?>[] parameterTypes4 = new Class[]{boolean.class};
                    Object[] parameterValues4 = new Object[]{true};
                    short key11 = (short) (RandomSource.nextInt2() ^ 0xffff803b);
                    short key12 = (short) (RandomSource.nextInt2() ^ 0xffffa40e);
                    int[] codes7 = new int["".length()];
                    StringCursor cursor7 = new StringCursor("");
                    int index7 = 0;
                    while (cursor7.hasNext()) {
                        int ch = cursor7.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes7[index7] = step.encodeChar(step.decodeChar(ch) - (key11 + index7) + key12);
                        index7++;
                    }
                    Method method4 = targetClass4.getMethod(new String(codes7, 0, index7), parameterTypes4);
                    try {
                        method4.setAccessible(true);
                        method4.invoke(webSetting, parameterValues4);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Same pattern, with the value true. The name loop mixes KeyTable entries with
                    // the position times a key plus another key.
                    Class<?> targetClass5 = Class.forName(BuildInfo.decode("", (short) (RandomSource.nextInt2() ^ 0xffff95c6)));
                    Class<?>[] parameterTypes5 = new Class[]{boolean.class};
                    Object[] parameterValues5 = new Object[]{true};
                    short key13 = (short) (MixedRandomSource.nextInt3() ^ 0xffff9f5b);
                    short key14 = (short) (MixedRandomSource.nextInt3() ^ 0xfffffd0f);
                    int[] codes8 = new int["".length()];
                    StringCursor cursor8 = new StringCursor("");
                    int index8 = 0;
                    while (cursor8.hasNext()) {
                        int ch = cursor8.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes8[index8] = step.encodeChar(step.decodeChar(ch) - (KeyTable.table[index8 % KeyTable.table.length] ^ index8 * key14 + key13));
                        index8++;
                    }
                    Method method5 = targetClass5.getMethod(new String(codes8, 0, index8), parameterTypes5);
                    try {
                        method5.setAccessible(true);
                        method5.invoke(webSetting, parameterValues5);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    {
                        // The class name for this setter is decoded inline, and the method name
                        // comes from TouchListenerAdapter. The value passed is again true.
                        short key15 = (short) (RandomSource.nextInt2() ^ 0xffff9f36);
                        int[] codes9 = new int["".length()];
                        StringCursor cursor9 = new StringCursor("");
                        int index9 = 0;
                        while (cursor9.hasNext()) {
                            int ch = cursor9.nextChar();
                            DecodeStep step = DecodeStep.select(ch);
                            codes9[index9] = step.encodeChar(step.decodeChar(ch) + (KeyTable.table[index9 % KeyTable.table.length] ^ key15 + key15 + index9));
                            index9++;
                        }
                        Class<?> targetClass6 = Class.forName(new String(codes9, 0, index9));
                        Class<?>[] parameterTypes6 = new Class[]{boolean.class};
                        Object[] parameterValues6 = new Object[]{true};
                        Method method6 = targetClass6.getMethod(
                                TouchListenerAdapter.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x4ea0), (short) (MersenneTwister.nextInt() ^ 0x5370)),
                                parameterTypes6);
                        try {
                            method6.setAccessible(true);
                            method6.invoke(webSetting, parameterValues6);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    // SINGLE_COLUMN is passed to a reflected one-argument method whose parameter
                    // type is also loaded by name. getMethod throws NoSuchMethodException if that
                    // loaded type differs from the method's declared parameter type.
                    WebSettings.LayoutAlgorithm algorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
                    short key16 = (short) (RandomSource2.nextInt() ^ 0x1ca2);
                    int[] codes10 = new int["".length()];
                    StringCursor cursor10 = new StringCursor("");
                    int index10 = 0;
                    while (cursor10.hasNext()) {
                        int ch = cursor10.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes10[index10] = step.encodeChar(step.decodeChar(ch) - (key16 + key16 + key16 + index10));
                        index10++;
                    }
                    Class<?> targetClass7 = Class.forName(new String(codes10, 0, index10));
                    Class<?>[] parameterTypes7 = new Class[1];
                    short key17 = (short) (SeedTable.getIntSeed() ^ 0xffffb224);
                    int[] codes11 = new int["".length()];
                    StringCursor cursor11 = new StringCursor("");
                    int index11 = 0;
                    while (cursor11.hasNext()) {
                        int ch = cursor11.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes11[index11] = step.encodeChar((key17 ^ index11) + step.decodeChar(ch));
                        index11++;
                    }
                    parameterTypes7[0] = Class.forName(new String(codes11, 0, index11));
                    Object[] parameterValues7 = new Object[]{algorithm};
                    short key18 = (short) (RandomSource.nextInt2() ^ 0xffff915b);
                    int[] codes12 = new int["".length()];
                    StringCursor cursor12 = new StringCursor("");
                    int index12 = 0;
                    while (cursor12.hasNext()) {
                        int ch = cursor12.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes12[index12] = step.encodeChar(step.decodeChar(ch) - (key18 ^ index12));
                        index12++;
                    }
                    Method method7 = targetClass7.getMethod(new String(codes12, 0, index12), parameterTypes7);
                    try {
                        method7.setAccessible(true);
                        method7.invoke(webSetting, parameterValues7);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // WebView clicks go to the shared listener.
                    contentWebView.setOnClickListener(clickListener);
                    // The body handed to the WebView is the payload's code with every occurrence
                    // of a decoded substring removed, since String.replace replaces all matches.
                    // getCode() must be non-null.
                    String jsonValue = detail.getCode().replace(JsDialogResponder.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffffa99e), (short) (PcgRandom.seedInt() ^ 0xffffdd97)), "");
                    WebView webView3 = contentWebView;
                    {
                        // The cleaned text is passed to a reflected one-argument method on the
                        // WebView; the parameter class is loaded by name and must match exactly
                        // for getMethod to succeed.
                        Class<?> targetClass8 = Class.forName(StringDecoder2.decode("", (short) (MersenneTwister.nextInt() ^ 0x19bb), (short) (MersenneTwister.nextInt() ^ 0x3abc)));
                        Class<?>[] parameterTypes8 = new Class[]{Class.forName(DrawableIds.mixChars("", (short) (RandomSource2.nextInt() ^ 0xf15), (short) (RandomSource2.nextInt() ^ 0x4260)))};
                        Object[] parameterValues8 = new Object[]{jsonValue};
                        Method method8 = targetClass8.getMethod(StringDecoder3.decode("", (short) (RandomSource2.nextInt() ^ 0x3fcb)), parameterTypes8);
                        try {
                            method8.setAccessible(true);
                            method8.invoke(webView3, parameterValues8);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    // The banner starts hidden but still gets the shared listener, so it responds
                    // to clicks if something later makes it visible.
                    bannerImage = (ImageView) view.findViewById(R.id.bannerImageView);
                    bannerImage.setVisibility(View.GONE);
                    bannerImage.setOnClickListener(clickListener);
                    listButton = (Button) view.findViewById(R.id.listButton);
                    listButton.setOnClickListener(clickListener);
                    short key19 = (short) (SlotStore.getSeed() ^ 0x3c4b);
                    short key20 = (short) (SlotStore.getSeed() ^ 0xf9e);
                    int[] codes13 = new int["".length()];
                    StringCursor cursor13 = new StringCursor("");
                    int index13 = 0;
                    while (cursor13.hasNext()) {
                        int ch = cursor13.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes13[index13] = step.encodeChar(step.decodeChar(ch) - (key19 + index13) - key20);
                        index13++;
                    }
                    // The closing trace message is decoded and logged. This case also leaves o as
                    // null.
                    String message = new String(codes13, 0, index13);
                    JsonFieldBinder.logCallerTrace(message);
                    break;
                }
            case 94:
                {
                    // Inflate case, reached from onCreateView. savedInstanceState is read into a
                    // local, but the code never uses it.
                    LayoutInflater layoutInflater = (LayoutInflater) args[0];
                    ViewGroup group = (ViewGroup) args[1];
                    Bundle savedInstanceState = (Bundle) args[2];
                    short key = (short) (RandomSource4.randomInt() ^ 0x3e1f);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        codes[index] = step.encodeChar(key + index + step.decodeChar(ch));
                        index++;
                    }
                    String message = new String(codes, 0, index);
                    JsonFieldBinder.logCallerTrace(message);
                    // attachToRoot is false, so the container only supplies layout parameters and
                    // the fragment machinery attaches the view itself.
                    View view1 = layoutInflater.inflate(R.layout.fragment_pms_detail, group, false);
                    o = view1;
                    // Binding runs before the view is returned, so onCreateView hands back a fully
                    // bound view, and any exception during binding propagates out of onCreateView.
                    setupViews(view1);
                    // A new AnimatorResources instance receives touches on the root view.
                    view1.setOnTouchListener(new AnimatorResources());
                    String message1 = StringDecoder4.decode("", (short) (RandomSource2.nextInt() ^ 0x1a6b));
                    JsonFieldBinder.logCallerTrace(message1);
                    break;
                }
            case 97:
                {
                    // Destroy case. It reads bannerImage's background and needs bannerImage to be
                    // non-null, so it depends on onCreateView having completed binding.
                    Drawable drawable = bannerImage.getBackground();
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // The superclass teardown runs after the banner check, inside this case rather
                    // than in the overriding method.
                    super.onDestroyView();
                    break;
                }
            case 111:
                {
                    // Resume case. It calls super.onResume() first, then reports a decoded state
                    // name to Adobe Analytics trackState with null context data.
                    super.onResume();
                    short key = (short) (RandomSource4.randomInt() ^ 0x1254);
                    int[] array = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int sample = cursor.nextChar();
                        DecodeStep step = DecodeStep.select(sample);
                        array[index] = step.encodeChar(key + key + key + index + step.decodeChar(sample));
                        index++;
                    }
                    String title = new String(array, 0, index);
                    Analytics.trackState(title, null);
                    break;
                }
            default:
                // Unhandled selectors go to the superclass dispatcher, which receives the already
                // reduced selector.
                return super.invokeDispatch(selector, args);
        }
        return o;
        } catch (Throwable throwable) {
            // Unwrapped reflective causes and all other failures leave here as their original
            // type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroyView() {
        // Passes no arguments. The dispatched case, not this method, is what calls
        // super.onDestroyView().
        invoke(414973);
    }

    @Override
    public void onResume() {
        // Likewise, the superclass onResume() call is made inside the dispatched case.
        invoke(9989);
    }

    /**
     * T is inferred from the calling context, and because the cast to T is erased, the compiler's
     * checked-exception rule is bypassed and the throwable is thrown with its original type. The
     * RuntimeException return type lets callers write "throw sneakyThrow(t)", but the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static FragmentManager getManagerForCount(PmsDetailFragment fragment) {
        // Alias for fragmentManagerOf, which returns the inherited fragmentManager or null,
        // depending on the selector.
        return fragmentManagerOf(fragment);
    }

    public static FragmentManager getManagerForEntry(PmsDetailFragment fragment) {
        // Alias for managerOf. The same seed dependence applies.
        return managerOf(fragment);
    }

    public static FragmentManager getManagerForIndex(PmsDetailFragment fragment) {
        // Alias for childFragmentManager. Despite the name, the cases it can reach return the
        // inherited fragmentManager field.
        return childFragmentManager(fragment);
    }

    public static String getTitle(PmsDetailFragment fragment) {
        // Alias for titleOf, which reads through the static dispatcher.
        return titleOf(fragment);
    }

    public static String setTitle(PmsDetailFragment fragment, String text) {
        // Alias for textOf. It returns the dispatcher's result, which for the write case is the
        // stored text.
        return textOf(fragment, text);
    }
}
