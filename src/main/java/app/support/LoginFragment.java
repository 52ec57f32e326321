/*
 * A login screen on top of WebViewFragment: it inflates an ID and password form, takes the
 * password through an NFilter keypad instead of the system keyboard, and posts stored login data
 * through requests queued via the superclass's config. Most lifecycle overrides and private
 * helpers hand an integer code to dispatch, which reduces it by a modulus derived from
 * PcgRandom.seedInt(); the remainder selects a case, and remainders with no case go to the
 * superclass's dispatchInvoke. The static dispatchAccess works the same way for field reads and
 * private-method calls made from outside the instance. State shared between cases is the view
 * references set while the view is built, nFilter set during keypad setup, and savedText, which
 * both keypad paths (the NFilterTO callback and the activity result) set to the encrypted text
 * after masking the field. Both request cases call requestServer on the host activity, which must
 * be a BaseActivity.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.adobe.mobile.Analytics;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Keeps the form views and keypad state in public fields so the listener objects built in the
 * instance initializer and the static accessors can reach them.
 */
public class LoginFragment extends WebViewFragment {
    /**
     * Not final: the static block assigns it twice, and the value kept is the one from
     * StringDecoder4.decode.
     */
    private static String logTag;
    private static final String labelText;
    private static final String hintText;
    /**
     * Set from the fragment arguments in the onCreate case and false when there are none;
     * dispatchAccess case 13 returns it.
     */
    public boolean autoLoginRequested;
    /**
     * The string argument, or defX when the fragment has no arguments; dispatchAccess case 14
     * returns it.
     */
    public String argText;
    /**
     * These four view references are null until the view-building case runs, and they refer to the
     * newest inflated view after that.
     */
    public EditText idField;
    public EditText passwordField;
    public CheckBox autoLoginCheck;
    public ImageButton loginButton;
    /**
     * Case 18 is the only place in this class that assigns it; the case that opens the keypad
     * dereferences it.
     */
    public NFilter nFilter;
    /**
     * Holds the encrypted keypad output, never the plain text; both keypad result paths set it
     * after masking the field.
     */
    public String savedText;
    /**
     * Computed once per instance at construction, with two keys each mixed from
     * RandomSource2.nextInt().
     */
    private final String sessionKey = ResponseListener.decryptString("", (short)(RandomSource2.nextInt() ^ 0x34a5), (short)(RandomSource2.nextInt() ^ 0x64aa));

    static {
        logTag = "";
        logTag = StringDecoder4.decode("", (short)(MersenneTwister.nextInt() ^ 0x7f37));
        // Both static finals must be assigned exactly once in this block, or the class does not
        // compile.
        labelText = CentralDirectory.decodeString("", (short)(MixedRandomSource.nextInt3() ^ 0xfffffd9a), (short)(MixedRandomSource.nextInt3() ^ 0xffff9fb9));
        hintText = BuildInfo.decode("", (short)(PcgRandom.seedInt() ^ 0xffffe862));
    }

    /**
     * Each listener gets this fragment in the initializer; the first pair answers the request
     * built in case 19 and the password pair the one built in case 16.
     */
    public final Response.Listener<String> successListener;
    public final Response.ErrorListener errorListener;
    public final Response.Listener<String> passwordSuccessListener;
    public final Response.ErrorListener passwordErrorListener;
    public final View.OnClickListener clickListener;

    {
        // Instance initializers run before any constructor body, so all five final listeners exist
        // before any lifecycle callback can use them.
        successListener = new LoginResponseListener3(this);
        errorListener = new ErrorResponseHandler(this);
        passwordSuccessListener = new LoginResponseListener(this);
        passwordErrorListener = new VolleyErrorHandler(this);
        clickListener = new LoginClickListener(this);
    }

    /**
     * Forwards to dispatch; which case runs depends on the runtime modulus, and the returned value
     * is ignored.
     */
    @Override
    public void onResume() { dispatch(335963); }
    /**
     * The view comes back only if the code reaches case 94, the one case that sets returnView; any
     * other matched case returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) { return (View) dispatch(44545, inflater, container, savedInstanceState); }

    // Routes an operation code to its implementation; unknown codes go to the superclass.
    private Object dispatch(int op, Object... params) {
        // Any Throwable, checked ones included, leaves through rethrow$ unchanged, so callers see
        // the original exception without this method declaring it.
        try {
            // Only case 94 assigns this, so every other matched case returns null.
            View returnView = null;
            // Java's % keeps the sign of op, so a negative op gives a negative remainder; a zero
            // modulus would throw ArithmeticException, which the catch rethrows.
            int index = op % (0xf5e88ddb ^ PcgRandom.seedInt());

            // Arrow cases never fall through, so exactly one body runs per call.
            switch (index) {

                case 90 -> {
                    // super.onCreate runs first, as the fragment lifecycle requires, before the
                    // arguments are read.
                    super.onCreate((Bundle) params[0]);
                    Bundle args = this.getArguments();
                    String defX = StringDecoder4.decode("", (short)(RandomSource4.randomInt() ^ 0x2e05));
                    // getArguments() is null when no arguments were set; then both fields take
                    // their fallbacks instead.
                    if (args != null) {
                        // getBoolean returns false when the key is absent, so a missing flag means
                        // no auto-login.
                        autoLoginRequested = this.getArguments()
                                .getBoolean(ViewTouchListener.decodeString("", (short)(RandomSource4.randomInt() ^ 0x5f56)), false);
                        argText = QuizActivity.defaultIfEmpty(this.getArguments()
                            .getString(LineEnumeration.decodeText("", (short)(PcgRandom.seedInt() ^ 0xfffff3f8), (short)(PcgRandom.seedInt() ^ 0xffffbe13))), defX);
                    }
                    else {
                        autoLoginRequested = false;
                        argText = defX;
                    }
                    // Each source code point is shifted down by KeyTable.TABLE[i] XOR (flagKey +
                    // i); the array is sized from the source's char count, and no text has more
                    // code points than chars, so it cannot overflow.
                    short flagKey = (short)(PcgRandom.seedInt() ^ 0xfffff4c8);
                    int[] flagCodes = new int["".length()];
                    CodePointIterator flagReader = new CodePointIterator("");
                    int flagCount = 0;
                    while (flagReader.hasNext()) {
                        int cp = flagReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // + binds tighter than ^, so at index 2 the offset is TABLE[2] ^ (flagKey
                        // + 2), not (TABLE[2] ^ flagKey) + 2.
                        flagCodes[flagCount] = codec.fromValue(codec.toValue(cp) - (KeyTable.TABLE[flagCount % KeyTable.TABLE.length] ^ flagKey + flagCount));
                        flagCount++;
                    }
                    // Only the first flagCount slots are filled, so the string is cut to that
                    // count.
                    String flagPrefix = new String(flagCodes, 0, flagCount);
                    // The message ends in "true" or "false" from autoLoginRequested.
                    String flagMessage = new StringBuilder(flagPrefix).append(autoLoginRequested).toString();
                    short tagKey1 = (short)(RandomSource2.nextInt() ^ 0x551);
                    short tagKey2 = (short)(RandomSource2.nextInt() ^ 0x708b);
                    int[] tagCodes = new int["".length()];
                    CodePointIterator tagReader = new CodePointIterator("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int cp = tagReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // Here the shift is tagKey2 - (tagKey1 + i); at index 3 the code point
                        // moves by tagKey2 - tagKey1 - 3.
                        tagCodes[tagCount] = codec.fromValue(codec.toValue(cp) - (tagKey1 + tagCount) + tagKey2);
                        tagCount++;
                    }
                    DateSelectListener.report(new String(tagCodes, 0, tagCount), flagMessage);
                }
                case 94 -> {
                    LayoutInflater inflater = (LayoutInflater) params[0];
                    ViewGroup container = (ViewGroup) params[1];
                    Bundle bundle = (Bundle) params[2];
                    // attachToRoot is false: the container only supplies layout parameters, and
                    // the fragment manager attaches the returned view itself.
                    returnView = inflater.inflate(R.layout.fragment_login, container, false);
                    this.idField = (EditText)returnView.findViewById(R.id.login_edit_id);
                    this.passwordField = (EditText)returnView.findViewById(R.id.login_edit_password);
                    this.autoLoginCheck = (CheckBox)returnView.findViewById(R.id.login_check_autologin);
                    this.loginButton = (ImageButton)returnView.findViewById(R.id.login_button);
                    // Auto-login starts checked each time the view is built.
                    this.autoLoginCheck.setChecked(true);
                    // Input type 0 means the system keyboard does not edit this field; text
                    // reaches it only through setText calls in the keypad paths.
                    this.passwordField.setInputType(0);
                    // One clickListener instance is shared by the password field and the four
                    // buttons, and focus changes on the field go to ClickOnFocusListener too.
                    this.passwordField.setOnClickListener(clickListener);
                    this.passwordField.setOnFocusChangeListener(new ClickOnFocusListener(this));
                    this.loginButton.setOnClickListener(clickListener);
                    returnView.findViewById(R.id.login_button_join).setOnClickListener(clickListener);
                    returnView.findViewById(R.id.login_button_find_id).setOnClickListener(clickListener);
                    returnView.findViewById(R.id.login_button_password_reset).setOnClickListener(clickListener);
                    // The touch listener sits on the root view, so it receives touches that no
                    // child view consumes.
                    returnView.setOnTouchListener(new TouchListenerAdapter(this));
                }
                case 18 -> {
                    this.nFilter = new NFilter(this.getActivity());
                    // NFilterLOG.debug is a static flag, so this setting applies to every NFilter
                    // use in the process.
                    NFilterLOG.debug = false;
                    NFilter filter = this.nFilter;
                    short encKey1 = (short)(RandomSource2.nextInt() ^ 0x6976);
                    short encKey2 = (short)(RandomSource2.nextInt() ^ 0x475a);
                    int[] encCodes = new int["".length()];
                    CodePointIterator encReader = new CodePointIterator("");
                    int encCount = 0;
                    while (encReader.hasNext()) {
                        int cp = encReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // The shift is encKey1 + i - encKey2, added to each code point.
                        encCodes[encCount] = codec.fromValue(encKey1 + encCount + codec.toValue(cp) - encKey2);
                        encCount++;
                    }
                    filter.setEnc(new String(encCodes, 0, encCount));
                    // Both setEnc and setNoPadding configure the NFilter built above, before any
                    // keypad is shown.
                    this.nFilter.setNoPadding(true);
                }
                case 1 -> {
                    NFilterTO to = (NFilterTO) params[0];
                    // Input whose focus value differs from this constant is ignored entirely.
                    if (to.getFocus() == -5743565934200411539L) {
                        int length = to.getPlainLength();
                        // Collects the mask symbols; it stays empty when nothing was typed.
                        String masked = "";
                        String targetField = StringDecoder5.decode("", (short)(RandomSource2.nextInt() ^ 0x6ac6));
                        // A positive plain length means characters were entered; otherwise the
                        // matching field is only cleared.
                        if (length > 0) {
                            // new String(byte[]) uses the platform default charset, and the name
                            // comparison below does the same.
                            String loggedName = new String(to.getFieldName());
                            short nameKey = (short)(MixedRandomSource.nextInt3() ^ 0xffff9bb6);
                            int[] nameCodes = new int["".length()];
                            CodePointIterator nameReader = new CodePointIterator("");
                            int nameCount = 0;
                            while (nameReader.hasNext()) {
                                int cp = nameReader.next();
                                CharCodec codec = CharCodec.of(cp);
                                // The shift is 2 * nameKey + i, added to each code point.
                                nameCodes[nameCount] = codec.fromValue(nameKey + nameKey + nameCount + codec.toValue(cp));
                                nameCount++;
                            }
                            String nameMessage = new String(nameCodes, 0, nameCount).concat(loggedName);
                            String tag = ViewTouchListener.decodeString("", (short)(RandomSource2.nextInt() ^ 0x176));
                            DateSelectListener.report(tag, nameMessage);
                            byte[] fieldName = to.getFieldName();
                            // Only the target field is updated; other field names are reported and
                            // then dropped.
                            if (new String(fieldName).equals(targetField)) {
                                // The dummy text shown here is replaced a few steps later by the
                                // masked string.
                                this.passwordField.setText(new String(to.getDummyData()));
                                String enc = to.getEncData();
                                int plainLen = to.getPlainLength();
                                to.getDummyData();
                                to.getPlainNormalData();
                                to.getPlainData();
                                short lengthKey1 = (short)(SlotStore.getSeed() ^ 0x4a97);
                                short lengthKey2 = (short)(SlotStore.getSeed() ^ 0x388a);
                                int[] lengthCodes = new int["".length()];
                                CodePointIterator lengthReader = new CodePointIterator("");
                                int lengthCount = 0;
                                while (lengthReader.hasNext()) {
                                    int cp = lengthReader.next();
                                    CharCodec codec = CharCodec.of(cp);
                                    lengthCodes[lengthCount] = codec.fromValue(lengthKey1 + lengthCount + codec.toValue(cp) + lengthKey2);
                                    lengthCount++;
                                }
                                String lengthPrefix = new String(lengthCodes, 0, lengthCount);
                                DateSelectListener.report(tag, new StringBuilder(lengthPrefix).append(to.getPlainLength()).toString());
                                short dummyKey = (short)(RandomSource4.randomInt() ^ 0x29b6);
                                int[] dummyCodes = new int["".length()];
                                CodePointIterator dummyReader = new CodePointIterator("");
                                int dummyCount = 0;
                                while (dummyReader.hasNext()) {
                                    int cp = dummyReader.next();
                                    CharCodec codec = CharCodec.of(cp);
                                    dummyCodes[dummyCount] = codec.fromValue(codec.toValue(cp) - (KeyTable.TABLE[dummyCount % KeyTable.TABLE.length] ^ dummyKey + dummyCount));
                                    dummyCount++;
                                }
                                String dummyPrefix = new String(dummyCodes, 0, dummyCount);
                                DateSelectListener.report(tag, new StringBuilder(dummyPrefix).append(to.getDummyData()).toString());
                                String encPrefix = CentralDirectory.decodeString("", (short)(RandomSource2.nextInt() ^ 0x59ed), (short)(RandomSource2.nextInt() ^ 0x42e9));
                                DateSelectListener.report(tag, new StringBuilder(encPrefix).append(to.getEncData()).toString());
                                // Appends one built piece per typed character: for plainLen 4 the
                                // piece is appended four times, so the field shows as many symbols
                                // as were typed without holding the typed text.
                                for (int i = 0; i < plainLen; ++i) {
                                    // The builder is created anew each pass from masked, so each
                                    // pass yields masked plus one piece.
                                    StringBuilder builder = new StringBuilder().append(masked);
                                    short maskKey = (short)(PcgRandom.seedInt() ^ 0xffffc3f8);
                                    int[] maskCodes = new int["".length()];
                                    CodePointIterator maskReader = new CodePointIterator("");
                                    int maskCount = 0;
                                    while (maskReader.hasNext()) {
                                        int cp = maskReader.next();
                                        CharCodec codec = CharCodec.of(cp);
                                        maskCodes[maskCount] = codec.fromValue(codec.toValue(cp) - (maskKey + maskKey + maskCount));
                                        maskCount++;
                                    }
                                    masked = builder.append(new String(maskCodes, 0, maskCount)).toString();
                                }
                                this.passwordField.setText(masked);
                                // The encrypted text, not the plain one, is what later steps read
                                // back through savedText.
                                savedText = enc;
                            }
                        } else {
                            byte[] fieldName = to.getFieldName();
                            if (new String(fieldName).equals(targetField)) {
                                // With nothing typed, the matching field is emptied so no earlier
                                // mask remains.
                                this.passwordField.setText("");
                            }
                        }
                    }
                }
                case 16 -> {
                    // params[0] must be a String token, or the cast throws ClassCastException.
                    String token = (String) params[0];
                    // The request body is the license data held by the superclass's store, sent
                    // unchanged.
                    String licenseData = super.store.getLicenseData();
                    short dataKey = (short)(PcgRandom.seedInt() ^ 0xffffe676);
                    int[] dataCodes = new int["".length()];
                    CodePointIterator dataReader = new CodePointIterator("");
                    int dataCount = 0;
                    while (dataReader.hasNext()) {
                        int cp = dataReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        int value = codec.toValue(cp);
                        // The offset is TABLE[i] ^ (2 * dataKey + i), added to each code point.
                        dataCodes[dataCount] = codec.fromValue((KeyTable.TABLE[dataCount % KeyTable.TABLE.length] ^ dataKey + dataKey + dataCount) + value);
                        dataCount++;
                    }
                    String dataPrefix = new String(dataCodes, 0, dataCount);
                    String dataMessage = new StringBuilder(dataPrefix).append(licenseData).toString();
                    short tagKey1 = (short)(SeedTable.getIntSeed() ^ 0xffff9c6f);
                    short tagKey2 = (short)(SeedTable.getIntSeed() ^ 0xffffb732);
                    int[] tagCodes = new int["".length()];
                    CodePointIterator tagReader = new CodePointIterator("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int cp = tagReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // * binds before ^, so at index 3 the offset subtracted is (3 * tagKey2) ^
                        // tagKey1.
                        tagCodes[tagCount] = codec.fromValue(codec.toValue(cp) - (tagCount * tagKey2 ^ tagKey1));
                        tagCount++;
                    }
                    DateSelectListener.report(new String(tagCodes, 0, tagCount), dataMessage);
                    ((BaseActivity) this.getActivity()).requestServer();
                    // The password listener pair handles this request's answer, unlike case 19.
                    Response.Listener<String> success = this.passwordSuccessListener;
                    Response.ErrorListener error = passwordErrorListener;
                    String url = CharsetStringRequest.invoke("", (short)(MersenneTwister.nextInt() ^ 0x1030));
                    // In Volley, Request.Method.POST is 1.
                    int method = 1;
                    String body = licenseData;
                    ReportRequest req = new ReportRequest(this, method, body, url, success, error, token);
                    // Timeout 20000 ms, zero retries, backoff 1.0: one attempt only, so a slow or
                    // failed call reaches the error listener after at most about 20 seconds.
                    req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
                    // The request is only queued here; its answer arrives later through the
                    // listeners.
                    super.config.enqueue(req);
                }
                case 17 -> {
                    // Taken on the calling thread before the worker starts; getContext() is null
                    // if the fragment is not attached.
                    Context context = getContext();
                    short classKey = (short)(RandomSource2.nextInt() ^ 0x5bb3);
                    int[] classCodes = new int["".length()];
                    CodePointIterator classReader = new CodePointIterator("");
                    int classCount = 0;
                    while (classReader.hasNext()) {
                        int cp = classReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // The offset is classKey ^ i, added to each code point.
                        classCodes[classCount] = codec.fromValue((classKey ^ classCount) + codec.toValue(cp));
                        classCount++;
                    }
                    // Class.forName throws ClassNotFoundException for an unknown name, and the
                    // outer catch rethrows it.
                    Class<?> looperClass = Class.forName(new String(classCodes, 0, classCount));
                    // Empty parameter types and arguments: the looked-up method must take no
                    // arguments.
                    Class[] parameterTypes = new Class[0];
                    Object[] arguments = new Object[0];
                    short methodKey = (short)(MixedRandomSource.nextInt3() ^ 0xffff9180);
                    int[] methodCodes = new int["".length()];
                    CodePointIterator methodReader = new CodePointIterator("");
                    int methodCount = 0;
                    while (methodReader.hasNext()) {
                        int cp = methodReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        methodCodes[methodCount] = codec.fromValue(codec.toValue(cp) - (methodKey ^ methodCount));
                        methodCount++;
                    }
                    // The looper comes from a static method called through reflection.
                    Method declaredMethod = looperClass.getDeclaredMethod(new String(methodCodes, 0, methodCount), parameterTypes);
                    Object result;
                    try {
                        // setAccessible allows the call even when the method is not public.
                        declaredMethod.setAccessible(true);
                        // A null receiver works only because the method is static; an instance
                        // method would throw NullPointerException.
                        result = declaredMethod.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception the invoked method threw, so callers see it
                        // instead of InvocationTargetException.
                        throw e.getCause();
                    }
                    // A non-Looper result fails here with ClassCastException.
                    Looper looper = (Looper) result;
                    // The handler is bound to this looper, so messages sent to it are handled on
                    // that looper's thread.
                    MessageHandler handler = new MessageHandler(this, looper);
                    AdIdFetcher worker = new AdIdFetcher(context, handler);
                    // A new thread starts each time this case runs, and no reference to it is
                    // kept.
                    new Thread(worker).start();
                }
                case 19 -> {
                    String loginData = super.store.getLoginData();
                    short dataKey1 = (short)(SeedTable.getIntSeed() ^ 0xffffc5e6);
                    short dataKey2 = (short)(SeedTable.getIntSeed() ^ 0xffffbab9);
                    int[] dataCodes = new int["".length()];
                    CodePointIterator dataReader = new CodePointIterator("");
                    int dataCount = 0;
                    while (dataReader.hasNext()) {
                        int cp = dataReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        int value = codec.toValue(cp);
                        // The offset is TABLE[i] ^ (2 * dataKey1 + i * dataKey2), added to each
                        // code point.
                        dataCodes[dataCount] = codec.fromValue((KeyTable.TABLE[dataCount % KeyTable.TABLE.length] ^ dataKey1 + dataKey1 + dataCount * dataKey2) + value);
                        dataCount++;
                    }
                    String dataPrefix = new String(dataCodes, 0, dataCount);
                    String dataMessage = new StringBuilder(dataPrefix).append(loginData).toString();
                    short tagKey1 = (short)(MersenneTwister.nextInt() ^ 0x5028);
                    short tagKey2 = (short)(MersenneTwister.nextInt() ^ 0x7b11);
                    int[] tagCodes = new int["".length()];
                    CodePointIterator tagReader = new CodePointIterator("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int cp = tagReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        // The offset is (i * tagKey2) ^ tagKey1, added rather than subtracted.
                        tagCodes[tagCount] = codec.fromValue((tagCount * tagKey2 ^ tagKey1) + codec.toValue(cp));
                        tagCount++;
                    }
                    DateSelectListener.report(new String(tagCodes, 0, tagCount), dataMessage);
                    ((BaseActivity) this.getActivity()).requestServer();
                    // The login listener pair handles this answer, unlike case 16's password pair.
                    Response.Listener<String> success = successListener;
                    Response.ErrorListener error = errorListener;
                    String url = StringDecoder3.decode("", (short)(MersenneTwister.nextInt() ^ 0x1452));
                    // Method 1 is POST with the stored login data as body; with no retry policy
                    // set, Volley's DefaultRetryPolicy defaults apply.
                    ByteHeaderRequest req = new ByteHeaderRequest(this, 1, loginData, url, success, error);
                    super.config.enqueue(req);
                }
                case 111 -> {
                    // requestLogin goes through dispatch again before super.onResume, so whatever
                    // case it reaches runs first.
                    requestLogin();
                    super.onResume();
                    short stateKey = (short)(SlotStore.getSeed() ^ 0x6786);
                    int[] stateCodes = new int["".length()];
                    CodePointIterator stateReader = new CodePointIterator("");
                    int stateCount = 0;
                    while (stateReader.hasNext()) {
                        int cp = stateReader.next();
                        CharCodec codec = CharCodec.of(cp);
                        stateCodes[stateCount] = codec.fromValue(codec.toValue(cp) - (stateKey + stateKey + stateCount));
                        stateCount++;
                    }
                    // The state name is sent with a null context data map.
                    Analytics.trackState(new String(stateCodes, 0, stateCount), null);
                }
                case 184 -> {
                    this.nFilter.setDesc(StringDecoder6.decode("", (short)(SeedTable.getIntSeed() ^ 0xfffff7c1),
                            (short)(SeedTable.getIntSeed() ^ 0xffff9010)));
                    // The keypad accepts at most 20 characters.
                    this.nFilter.setMaxLength(20);
                    // 9001 is the request code that case 85 checks; getView() is null if the view
                    // has not been created.
                    this.nFilter.onNFilter(getView(), 6868156910171058480L, 9001);
                }
                case 85 -> {
                    int requestCode = (Integer) params[0];
                    int resultCode = (Integer) params[1];
                    Intent data = (Intent) params[2];
                    // Other request codes go to the superclass; 9001 with a result other than
                    // RESULT_OK is dropped without touching the field.
                    if (requestCode == 9001) {
                        if (resultCode == Activity.RESULT_OK) {
                            short encKey1 = (short)(MersenneTwister.nextInt() ^ 0x488c);
                            short encKey2 = (short)(MersenneTwister.nextInt() ^ 0x7600);
                            int[] encCodes = new int["".length()];
                            CodePointIterator encReader = new CodePointIterator("");
                            int encCount = 0;
                            while (encReader.hasNext()) {
                                int cp = encReader.next();
                                CharCodec codec = CharCodec.of(cp);
                                // The offset is TABLE[i] ^ (i * encKey2 + encKey1), subtracted
                                // from each code point.
                                encCodes[encCount] = codec.fromValue(codec.toValue(cp) - (KeyTable.TABLE[encCount % KeyTable.TABLE.length] ^ encCount * encKey2 + encKey1));
                                encCount++;
                            }
                            String encData = data.getStringExtra(new String(encCodes, 0, encCount));
                            String lengthName = IntroRequest.decodeText("", (short)(PcgRandom.seedInt() ^ 0xffffd0c1));
                            // Defaults to 0 when the extra is missing, and then the field is set
                            // to an empty string.
                            int plainLength = data.getIntExtra(lengthName, 0);
                            String firstExtra = data.getStringExtra(TouchListenerAdapter.decodeString("", (short)(SlotStore.getSeed() ^ 0x6780), (short)(SlotStore.getSeed() ^ 0x4d24)));
                            short secondKey = (short)(SlotStore.getSeed() ^ 0x6aef);
                            int[] secondCodes = new int["".length()];
                            CodePointIterator secondReader = new CodePointIterator("");
                            int secondCount = 0;
                            while (secondReader.hasNext()) {
                                int cp = secondReader.next();
                                CharCodec codec = CharCodec.of(cp);
                                // The shift is 3 * secondKey + i, subtracted from each code point.
                                secondCodes[secondCount] = codec.fromValue(codec.toValue(cp) - (secondKey + secondKey + secondKey + secondCount));
                                secondCount++;
                            }
                            String secondExtra = data.getStringExtra(new String(secondCodes, 0, secondCount));
                            String thirdExtra = data.getStringExtra(NFilterClickListener.decodeText("", (short)(MixedRandomSource.nextInt3() ^ 0xffff8405)));
                            String encPrefix = DialogClickListener2.decodeString("", (short)(RandomSource4.randomInt() ^ 0x7b20));
                            String encMessage = new StringBuilder(encPrefix).append(encData).toString();
                            String tag = JsDialogResponder.decodeString("", (short)(PcgRandom.seedInt() ^ 0xffff915f), (short)(PcgRandom.seedInt() ^ 0xffff8f84));
                            DateSelectListener.report(tag, encMessage);
                            short lengthKey1 = (short)(RandomSource2.nextInt() ^ 0xd2f);
                            short lengthKey2 = (short)(RandomSource2.nextInt() ^ 0x5ce9);
                            int[] lengthCodes = new int["".length()];
                            CodePointIterator lengthReader = new CodePointIterator("");
                            int lengthCount = 0;
                            while (lengthReader.hasNext()) {
                                int cp = lengthReader.next();
                                CharCodec codec = CharCodec.of(cp);
                                int value = codec.toValue(cp);
                                lengthCodes[lengthCount] = codec.fromValue((KeyTable.TABLE[lengthCount % KeyTable.TABLE.length] ^ lengthKey1 + lengthKey1 + lengthCount * lengthKey2) + value);
                                lengthCount++;
                            }
                            String lengthPrefix = new String(lengthCodes, 0, lengthCount);
                            DateSelectListener.report(tag, new StringBuilder(lengthPrefix).append(plainLength).toString());
                            short firstKey1 = (short)(RandomSource2.nextInt() ^ 0x861);
                            short firstKey2 = (short)(RandomSource2.nextInt() ^ 0x4008);
                            int[] firstCodes = new int["".length()];
                            CodePointIterator firstReader = new CodePointIterator("");
                            int firstCount = 0;
                            while (firstReader.hasNext()) {
                                int cp = firstReader.next();
                                CharCodec codec = CharCodec.of(cp);
                                firstCodes[firstCount] = codec.fromValue((firstCount * firstKey2 ^ firstKey1) + codec.toValue(cp));
                                firstCount++;
                            }
                            String firstPrefix = new String(firstCodes, 0, firstCount);
                            DateSelectListener.report(tag, new StringBuilder(firstPrefix).append(firstExtra).toString());
                            String secondPrefix = StringDecoder3.decode("", (short)(PcgRandom.seedInt() ^ 0xffffd631));
                            DateSelectListener.report(tag, new StringBuilder(secondPrefix).append(secondExtra).toString());
                            short thirdKey1 = (short)(PcgRandom.seedInt() ^ 0xffff8aef);
                            short thirdKey2 = (short)(PcgRandom.seedInt() ^ 0xffff945d);
                            int[] thirdCodes = new int["".length()];
                            CodePointIterator thirdReader = new CodePointIterator("");
                            int thirdCount = 0;
                            while (thirdReader.hasNext()) {
                                int cp = thirdReader.next();
                                CharCodec codec = CharCodec.of(cp);
                                // The shift is thirdKey1 + i + thirdKey2, subtracted from each
                                // code point.
                                thirdCodes[thirdCount] = codec.fromValue(codec.toValue(cp) - (thirdKey1 + thirdCount) - thirdKey2);
                                thirdCount++;
                            }
                            String thirdPrefix = new String(thirdCodes, 0, thirdCount);
                            DateSelectListener.report(tag, new StringBuilder(thirdPrefix).append(thirdExtra).toString());
                            StringBuilder dummyString = new StringBuilder();
                            // Same masking as the keypad callback: plainLength 5 gives five
                            // pieces.
                            for (int i = 0; i < plainLength; ++i) {
                                // The key is recomputed from SeedProviderC.nextInt() on every
                                // pass.
                                short maskKey = (short)(SeedProviderC.nextInt() ^ 0xffffd27f);
                                int[] maskCodes = new int["".length()];
                                CodePointIterator maskReader = new CodePointIterator("");
                                int maskCount = 0;
                                while (maskReader.hasNext()) {
                                    int cp = maskReader.next();
                                    CharCodec codec = CharCodec.of(cp);
                                    maskCodes[maskCount] = codec.fromValue(maskKey + maskCount + codec.toValue(cp));
                                    maskCount++;
                                }
                                dummyString.append(new String(maskCodes, 0, maskCount));
                            }
                            this.passwordField.setText(dummyString.toString());
                            // As in the keypad callback, only the encrypted extra is kept.
                            savedText = encData;
                        }
                    }
                    else super.onActivityResult(requestCode, resultCode, data);
                }
                // The superclass receives the reduced index, not the original op.
                default -> { return super.dispatchInvoke(index, params); }
            }
            return returnView;
        }
        catch (Throwable t) {
            // rethrow$ always throws; the throw here only tells the compiler that this path does
            // not continue.
            throw rethrow$(t);
        }
    }

    /**
     * Which case runs depends on the modulus, as with every code passed to dispatch.
     */
    private void requestLogin() { dispatch(370443); }
    public static NFilter getNFilter(LoginFragment fragment) {
        // Returns null if the code lands on a remainder with no case or on a case that only calls
        // a method.
        return (NFilter) dispatchAccess(301284, fragment);
    }

    public static void startSecureInput(LoginFragment fragment) {
        dispatchAccess(291416, fragment);
    }

    private void requestLoginWithPassword(String passwordValue) {
        dispatch(197576, passwordValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatch(454473, requestCode, resultCode, data);
    }

    private void showKeypad() { dispatch(325991); }
    public void onKeypadInput(NFilterTO keypadData) { dispatch(177805, keypadData); }

    /**
     * The Boolean cast unboxes, so the code must land on case 13; a null result from
     * dispatchAccess would throw NullPointerException here.
     */
    public static boolean isAutoLogin(LoginFragment fragment) {
        return (Boolean) dispatchAccess(340804, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(335942, savedInstanceState);
    }

    @Override
    public Object dispatchInvoke(int op, Object... params) {
        return dispatch(op, params);
    }

    private void startLoginTimer() { dispatch(429877); }
    private void initKeypad() {
        dispatch(153128);
    }

    public static EditText getIdField(LoginFragment fragment) {
        return (EditText) dispatchAccess(113607, fragment);
    }

    public static void onLoginSuccess(LoginFragment fragment) {
        dispatchAccess(261775, fragment);
    }

    public static CheckBox getAutoLoginCheck(LoginFragment fragment) {
        return (CheckBox) dispatchAccess(459339, fragment);
    }

    public static String getSavedText(LoginFragment fragment) {
        return (String) dispatchAccess(385256, fragment);
    }

    // Static access to fields and private methods by operation code.
    public static Object dispatchAccess(int op, Object... params) {
        Object result = null;

        // Same modulus as dispatch, so a given code yields the same remainder in both switches.
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            // params[0] must be a LoginFragment in every case, or the cast throws
            // ClassCastException.
            case 4 -> result = ((LoginFragment) params[0]).passwordField;
            case 5 -> result = ((LoginFragment) params[0]).nFilter;
            // Cases that only call a method leave result null.
            case 7 -> ((LoginFragment) params[0]).showKeypad();
            case 8 -> ((LoginFragment) params[0]).startLoginTimer();
            // params[1] must be a String for this case.
            case 9 -> ((LoginFragment) params[0]).requestLoginWithPassword((String) params[1]);
            case 10 -> result = ((LoginFragment) params[0]).idField;
            case 11 -> result = ((LoginFragment) params[0]).savedText;
            case 12 -> result = ((LoginFragment) params[0]).autoLoginCheck;
            case 13 -> result = ((LoginFragment) params[0]).autoLoginRequested;
            case 14 -> result = ((LoginFragment) params[0]).argText;
            case 15 -> ((LoginFragment) params[0]).initKeypad();
            // Unmatched remainders return null instead of throwing.
            default -> { return null; }
        }

        return result;
    }

    public static EditText getPasswordField(LoginFragment fragment) {
        return (EditText) dispatchAccess(167930, fragment);
    }

    public static void onPasswordSuccess(LoginFragment fragment) {
        dispatchAccess(34580, fragment);
    }

    public static String getSessionKey(LoginFragment fragment) {
        return (String) dispatchAccess(281534, fragment);
    }

    public static void setSavedText(LoginFragment fragment, String text) {
        dispatchAccess(488970, fragment, text);
    }

    /**
     * At the call site T is inferred as RuntimeException, so the unchecked cast lets any
     * Throwable, checked ones included, be thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

    // Forms in which the login answer and the listeners call the members above.

    /** The focus listener sits on the password field: focusing it acts as a click on it (the keypad opens). */
    public static View getClickTarget(LoginFragment fragment) {
        return getPasswordField(fragment);
    }

    public static CheckBox getAutoLoginCheckBox(LoginFragment fragment) {
        return getAutoLoginCheck(fragment);
    }

    public static boolean shouldReturnBack(LoginFragment fragment) {
        // Same result as isAutoLogin, so it has the same unboxing requirement.
        return isAutoLogin(fragment);
    }

    /**
     * Returns whatever getSavedText yields.
     */
    public static String getReturnPage(LoginFragment fragment) {
        return getSavedText(fragment);
    }

    public void loadPage(String url) {
        // Hands the URL to loadUrl, which this class inherits.
        loadUrl(url);
    }

    /** The keypad hands back what was typed: the password field shows it masked and keeps the encrypted copy. */
    public void onNFilterInput(NFilterTO input) {
        onKeypadInput(input);
    }
}
