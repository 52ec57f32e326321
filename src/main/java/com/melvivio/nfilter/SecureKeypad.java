package com.melvivio.nfilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class SecureKeypad extends BaseKeypad {
    private final int buttonCount;
    private ImageView[] indicators;
    private ViewGroup container;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    public int maxPinLength;
    private LinearLayout indicatorRow;
    public String[] pinPieces;
    public byte[] encryptedPin;
    public int pinIndex;
    public char[] pinChars;
    public int pinSize;
    private String encodedSalt;
    public RelativeLayout.LayoutParams bottomBarParams;
    private boolean deleting;
    private boolean sendPlainData;
    public ViewGroup.LayoutParams containerParams;
    public String[] btnKeys;
    private int screenHeight;
    private int statusBarHeight;
    private View rootView;
    public boolean sendNormalData;
    public LinearLayout.LayoutParams topBarParams;
    private int selectedIndex;

    public SecureKeypad(Context activityContext, KeypadConfig config) {
        super(activityContext, config);
        buttonCount = 10;
        pinChars = null;
        pinPieces = null;
        encryptedPin = null;
        pinIndex = 0;
        pinSize = 18;
        topBarParams = null;
        containerParams = null;
        bottomBarParams = null;
        btnKeys = new String[]{ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode(""),
                ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode(""),
                ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode("")};
        sendNormalData = false;
        indicators = null;
        container = null;
        topBar = null;
        bottomBar = null;
        indicatorRow = null;
        encodedSalt = NFilterUtils.base64Encode(ConstantNames.decode("").getBytes());
        deleting = false;
        sendPlainData = false;
        screenHeight = 0;
        statusBarHeight = 0;
        rootView = null;
        selectedIndex = -1;

        pinSize = config.getMaxLength();
        buttons = new ImageButton[10];
        pinPieces = new String[pinSize];
        encryptedPin = new byte[pinSize];
        pinChars = new char[pinSize];
        sendNormalData = config.isSendNormalData();
        sendPlainData = config.isSendPlainData();
        rootView = config.getRootView();
        if (config.isActivityMode()) {
            statusBarHeight = NFilterUtils.getStatusBarHeight(activity);
        } else {
            statusBarHeight = 0;
        }

    }

    public SecureKeypad(Context context, String pinFieldName, KeypadConfig config) {
        super(context, pinFieldName, config);
        buttonCount = 10;
        pinChars = null;
        pinPieces = null;
        encryptedPin = null;
        pinIndex = 0;
        pinSize = 18;
        topBarParams = null;
        containerParams = null;
        bottomBarParams = null;
        btnKeys = new String[]{ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode(""),
                ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode(""),
                ConstantNames.decode(""), ConstantNames.decode(""), ConstantNames.decode("")};
        sendNormalData = false;
        indicators = null;
        container = null;
        topBar = null;
        bottomBar = null;
        indicatorRow = null;
        encodedSalt = NFilterUtils.base64Encode(ConstantNames.decode("").getBytes());
        deleting = false;
        sendPlainData = false;
        screenHeight = 0;
        statusBarHeight = 0;
        rootView = null;
        selectedIndex = -1;


        pinSize = config.getMaxLength();
        buttons = new ImageButton[10];
        pinPieces = new String[pinSize];
        encryptedPin = new byte[pinSize];
        pinChars = new char[pinSize];
        sendNormalData = config.isSendNormalData();
        sendPlainData = config.isSendPlainData();
        rootView = config.getRootView();
        if (config.isActivityMode()) {
            statusBarHeight = NFilterUtils.getStatusBarHeight(activity);
        } else {
            statusBarHeight = 0;
        }
    }

    @Override
    public void refreshLayout(ScreenLayoutHelper layoutHelper) {

        setupBars();
    }

    @Override
    public boolean initLayout(ScreenLayoutHelper layoutHelper) {
        if (!isReady()) {
            return false;

        }
        int resourceId = resources.getIdentifier(
                ConstantNames.decode(""), ConstantNames.decode(""), packageName);

        NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode("") + resourceId
                + ConstantNames.decode("") + config.isActivityMode());
        if (!config.isActivityMode()) {
            container = (ViewGroup) rootView.findViewById(resourceId);
        } else {
            container = (ViewGroup) activity.findViewById(resourceId);
        }

        if (container != null) {
            container.setVisibility(View.INVISIBLE);
        }
        screenHeight = NFilterUtils.getRealDisplaySize(context)[1];

        setupBars();
        setupActionButtons();
        setKeypad(generateDigitOrder(), true);
        return true;
    }

    public int[] loadDigitOrder() {

        int[] digitOrder = new int[10];
        byte[] digitOrderBytes = engine
                .getSavedOrder(10);
        int i;
        if (digitOrderBytes == null) {

            for (i = 0; i < 5; i++) {
                engine = new CryptoEngine(
                        activity);
                byte[] digitOrderbBytes = engine.generateOrder(10);
                if (digitOrderbBytes != null) {
                    for (int j = 0; j < digitOrderbBytes.length; j++) {

                        digitOrder[j] = (int) digitOrderbBytes[j] & 0xFF;
                    }
                    break;
                }
            }
        } else {
            for (i = 0; i < digitOrderBytes.length; i++) {
                digitOrder[i] = (int) digitOrderBytes[i] & 0xFF;
            }
        }
        return digitOrder;
    }

    @Override
    public View findViewByName(String id) {
        if (!config.isActivityMode()) {
            return container.findViewById(getResourceId(id, KeypadResIds.ID));
        }
        return super.findViewByName(id);
    }

    private int[] generateDigitOrder() {

        int[] digitOrder = new int[10];
        byte[] digitOrderBytes = engine
                .generateOrder(10);
        int i;
        if (digitOrderBytes == null) {

            for (i = 0; i < 5; i++) {
                engine = new CryptoEngine(
                        activity);
                byte[] digitOrderbBytes = engine.generateOrder(10);
                if (digitOrderbBytes != null) {
                    for (int j = 0; j < digitOrderbBytes.length; j++) {

                        digitOrder[j] = (int) digitOrderbBytes[j] & 0xFF;
                    }
                    break;
                }
            }
        } else {
            for (i = 0; i < digitOrderBytes.length; i++) {
                digitOrder[i] = (int) digitOrderBytes[i] & 0xFF;
            }
        }
        return digitOrder;
    }


    private void setupTitles() {
        try {
            if (!config.getTitleText().equals("") && config.getTitleText() != null) {

                TextView textView = (TextView) findViewByName(ConstantNames.decode(""));
                textView.setText(config.getTitleText());

            } else {
                View textView = findViewByName(ConstantNames.decode(""));
                textView.setVisibility(View.INVISIBLE);
            }
            if (!config.getSubtitleText().equals("")
                    && config.getSubtitleText() != null) {

                TextView textView = (TextView) findViewByName(ConstantNames.decode(""));
                textView.setText(config.getSubtitleText());

            } else {
                View textView = findViewByName(ConstantNames.decode(""));
                textView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode("") + e);
        }
    }

    private Drawable scaleDrawable(Drawable drawable, int w, int h) {
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, w, h, false);

        return new BitmapDrawable(resources, bitmapResized);
    }

    private void setupIndicators() {

        topBar = (LinearLayout) findViewByName(ConstantNames.decode(""));
        if (topBar != null) {
            topBar.setVisibility(View.INVISIBLE);
            topBar.postDelayed(new TopBarShowTask(this), 100);
        }

        ViewGroup keypadLayout = (ViewGroup) findViewByName(
                ConstantNames.decode(""));
        for (int i = 0; i < keypadLayout.getChildCount(); i++) {
            keypadLayout.getChildAt(i).setVisibility(View.GONE);
        }
        keypadLayout.setVisibility(View.VISIBLE);

        indicatorRow = (LinearLayout) findViewByName(config.getKeypadTypeName());
        indicatorRow.setVisibility(View.VISIBLE);
        indicators = new ImageView[indicatorRow.getChildCount()];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = (ImageView) indicatorRow.getChildAt(i);
            indicators[i].setEnabled(false);
            indicators[i].setImageDrawable(null);
        }
    }

    private void setupBottomBar() {
        bottomBar = (LinearLayout) findViewByName(ConstantNames.decode(""));

        if (bottomBar != null) {
            bottomBar.setVisibility(View.INVISIBLE);
            bottomBar.postDelayed(new BottomBarShowTask(this), 100);
        }
    }

    private void showContainerDelayed() {

        container.postDelayed(new ContainerShowTask(this), 200);
    }

    private void setupBars() {
        setupBottomBar();
        showContainerDelayed();
    }

    private void setupActionButtons() {
        ImageButton delBtn = (ImageButton) findViewByName(ConstantNames.decode(""));
        if (delBtn != null) {

            delBtn.setOnClickListener(new ViewActionClickListener(this));
        }
        ImageButton cancelBtn = (ImageButton) findViewByName(ConstantNames.decode(""));
        if (cancelBtn != null) {

            cancelBtn.setOnClickListener(new CancelButtonClickListener(this));
            if (showControls) {
                cancelBtn.setVisibility(View.GONE);

            }

        }

        ImageButton confirmBtn = (ImageButton) findViewByName(ConstantNames.decode(""));
        if (confirmBtn != null) {
            confirmBtn.setContentDescription(ConstantNames.decode(""));
            confirmBtn.setSoundEffectsEnabled(!(config.isSoundDisabled()));
            int previewResIndex = getResourceId(config.getButtonResources()[0], KeypadResIds.DRAWABLE);
            if (previewResIndex > 0) {
                confirmBtn.setImageResource(previewResIndex);
            }
            int bgResIndex = getResourceId(config.getButtonResources()[1], KeypadResIds.DRAWABLE);
            if (bgResIndex > 0) {
                confirmBtn.setBackgroundResource(bgResIndex);
            }
            LinearLayout.LayoutParams buttonparam = (LinearLayout.LayoutParams) confirmBtn.getLayoutParams();
            confirmBtn.setLayoutParams(buttonparam);
            confirmBtn.setOnClickListener(new SecureKeypadClickListener(this));
            confirmBtn.setOnLongClickListener(new MessageLongClickListener(this));
            confirmBtn.setOnTouchListener(new ConfirmButtonTouchListener(this));
            if (showControls) {
                confirmBtn.setVisibility(View.VISIBLE);
            } else {
                confirmBtn.setVisibility(View.GONE);
            }
        }
    }

    private void updateIndicators() {
        if (indicators.length == 4) {
            for (int i = 0; i < indicators.length; i++) {
                if (i < pinIndex) {
                    indicators[i].setEnabled(true);
                } else {
                    indicators[i].setEnabled(false);
                }
            }

        } else if (indicators.length == 6) {

            int encryptedPinSize = pinIndex;
            byte[] inputEncryptedPin = new byte[encryptedPinSize];
            for (int i = 0; i < pinIndex; i++) {
                inputEncryptedPin[i] = encryptedPin[i];
            }
            byte[] enteredPin = NFilterUtils.getInstance()
                    .nSaferDecrypt(inputEncryptedPin);
            for (int i = 0; i < indicators.length; i++) {
                if (i < pinIndex) {
                    indicators[i]
                            .setImageDrawable(scaleDrawable(resources.getDrawable(getResourceId(ConstantNames.decode("") + (char) enteredPin[i], KeypadResIds.DRAWABLE)), indicators[i].getWidth(), indicators[i].getHeight()));
                    indicators[i].setEnabled(true);
                } else {
                    indicators[i].setImageDrawable(null);
                    indicators[i].setEnabled(false);
                }
            }
            try {
                for (int i = 0; i < encryptedPinSize; i++) {
                    inputEncryptedPin[i] = 0;
                }
                for (int i = 0; i < enteredPin.length; i++) {
                    enteredPin[i] = 0;
                }

            } catch (NullPointerException e) {
            }

        }

    }

    public void clearButtons() {
        int buttonCount = buttons.length;
        for (int i = 0; i < buttonCount; i++) {
            buttons[i].setImageDrawable(null);
            buttons[i].setBackgroundResource(0);
        }
    }

    private void notifyListeners(long i) {
        if (listeners != null) {
            int listenerCount = listeners.size();

            for (int j = 0; j < listenerCount; j++) {
                NFilterOnClickListener onClickListener = listeners
                        .elementAt(j);
                NFilterTO e = new NFilterTO();
                e.setFieldName(config.getFieldName());
                e.setKeyPadType(-2516352365369848050L);
                e.setFocus(i);
                if (pinIndex > 0) {
                    if (i == 0) {
                        int encryptedPinSize = pinIndex;

                        byte[] inputEncryptedPin = new byte[encryptedPinSize];

                        for (int j1 = 0; j1 < pinIndex; j1++) {
                            inputEncryptedPin[j1] = encryptedPin[j1];
                        }

                        byte[] enteredPin = NFilterUtils.getInstance().decrypt(inputEncryptedPin);
                        String enteredPinStr = NFilterUtils.getInstance().encryptBase64(enteredPin);

                        try {
                            byte[] aesKey = toKeyBytes(
                                    engine.getKeySeed());

                            CryptoHelper aes256 = CryptoHelper.getInstance();
                            e.setAESEncData(aes256.encryptToHex(aesKey, enteredPin));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        if (sendPlainData) {
                            e.setPlainData(NFilterUtils.base64Encode(inputEncryptedPin));
                        }

                        e.setPlainLength(pinIndex);
                        if (sendNormalData) {
                            e.setPlainNormalData(enteredPinStr);
                        }

                        e.setDeleting(deleting);
                        String cipherAESKey = engine.encryptKey(config.getEncryptionKey());
                        if (config.isWithoutSalt()) {
                            e.setEncData(engine.getHeader()
                                    + cipherAESKey);
                            NFilterLOG.i(ConstantNames.decode(""),
                                    ConstantNames.decode("") + engine.getHeader());
                            NFilterLOG.i(ConstantNames.decode(""),
                                    ConstantNames.decode("") + cipherAESKey);
                        } else {
                            e.setEncData(engine.getHeader()
                                    + encodedSalt + cipherAESKey);
                            NFilterLOG.i(ConstantNames.decode(""),
                                    ConstantNames.decode("") + engine.getHeader());

                            NFilterLOG.i(ConstantNames.decode(""),
                                    ConstantNames.decode("")
                                            + new String(NFilterUtils
                                            .base64Decode(encodedSalt)));
                            NFilterLOG.i(ConstantNames.decode(""),
                                    ConstantNames.decode("") + cipherAESKey);
                        }


                        String dummyData = NFilterUtils.getInstance().getSHA256(new String(inputEncryptedPin));


                        e.setDummyData(buildDummyData(dummyData, pinIndex));


                        for (int j1 = 0; j1 < enteredPin.length; j1++) {
                            enteredPin[j1] = 0;
                        }

                    }
                } else {
                    e.setPlainData(null);
                    e.setEncData("");
                    e.setDummyData("");
                    e.setPlainLength(0);
                }
                onClickListener.onNFilterClick(e);
            }

        }

    }

    private int indexOfValue(Integer keyId, int[] array) {
        for (int i = 0; i < array.length; i++) {
            if (keyId.intValue() == array[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void reset() {
        pinPieces = new String[pinSize];
        encryptedPin = new byte[pinSize];
        pinChars = new char[pinSize];
        pinIndex = 0;
    }

    private void onDigitPressed(View v, int[] digits) {
        deleting = false;
        if (pinSize == pinIndex) {
            return;
        }

        // Hide the pressed key among dummy digits at a random position
        byte[] KeMIRndKey = engine.randomIndices(1,
                10);
        int index0 = KeMIRndKey[0] & 0xFF;
        int index1 = KeMIRndKey[1] & 0xFF;

        int[] keypadNumber = engine.getDummyDigits(index0);
        if (KeypadMode.M.name().equals(config.getKeypadTypeName())) {
            keypadNumber[index1] = indexOfValue((Integer) v.getTag(),
                    digits);
        } else {
            keypadNumber[index1] = (Integer) v.getTag();
        }

        String dummyKey = "";
        for (int j = 0; j < keypadNumber.length; j++) {
            dummyKey += keypadNumber[j] + "";
        }

        String cipherAESKey = "";
        for (int i = 0; i < pinIndex; i++) {
            cipherAESKey += ConstantNames.decode("");
        }

        if (KeypadMode.M.name().equals(config.getKeypadTypeName())) {
            byte[] encryptedIndex = NFilterUtils
                    .getInstance().nSaferEncryptIntenal((cipherAESKey + (Integer) v.getTag()).getBytes());
            encryptedPin[pinIndex] = encryptedIndex[pinIndex];
        } else {
            byte[] encryptedIndex = NFilterUtils
                    .getInstance().nSaferEncryptIntenal((cipherAESKey + digits[(Integer) v.getTag()]).getBytes());
            encryptedPin[pinIndex] = encryptedIndex[pinIndex];
        }

        pinPieces[pinIndex] = dummyKey;
        pinIndex++;

        String pin = "";
        for (int p1 = 0; p1 < pinIndex; p1++) {
            if (!pinPieces[p1].equals(null)) {
                pin += pinPieces[p1];
            } else {
                NFilterLOG.i(
                        ConstantNames.decode(""),
                        ConstantNames.decode(""));
            }
        }

        byte[] buff = pin.getBytes();
        config.setInputData(buff);


        notifyListeners(0);
    }

    private void setKeypad(int[] digits, boolean clearWhenUpdated) {

        if (digits == null) {
            return;
        }
        populateButtons(digits);
        if (clearWhenUpdated) {
            for (int k = 0; k < pinIndex; k++) {
                pinPieces[k] = null;
                pinChars[k] = '\u0000';
                encryptedPin[k] = -1;
            }
            pinIndex = 0;
        }
        notifyListeners(0);
    }

    private void populateButtons(int[] digits) {

        NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode(""));

        String prifex = ConstantNames.decode("");
        for (int i = 0; i < buttonCount; i++) {
            int keypadIndex = -1;
            int bid = -1;
            if (KeypadMode.M.name().equals(config.getKeypadTypeName())) {
                if (i == 9) {
                    keypadIndex = 0;
                } else {
                    keypadIndex = (i + 1);
                }
                bid = resources.getIdentifier(prifex
                        + keypadIndex + ConstantNames.decode(""), ConstantNames.decode(""), packageName);
            } else {
                keypadIndex = digits[i];
                bid = resources.getIdentifier(prifex
                        + keypadIndex + ConstantNames.decode(""), ConstantNames.decode(""), packageName);
            }


            if (bid <= 0) {
                NFilterLOG.i(ConstantNames.decode(""),
                        ConstantNames.decode("") + prifex + keypadIndex);
                continue;
            }
            if (buttons[i] == null) {

                String bidKey = ConstantNames.decode("") + (i + 1);

                buttons[i] = (ImageButton) findViewByName(bidKey);

            }
            if (buttons[i] == null) {
                NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode(""));
            }
            if (KeypadMode.M.name().equals(config.getKeypadTypeName())) {
                buttons[i].setTag(keypadIndex);
                NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode("") + digits[i]);
            } else {
                buttons[i].setTag(i);
                NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode("") + i);
            }


            buttons[i].setContentDescription(digits[i] + "");

            if (config.isTouchInput()) {
                buttons[i].setOnTouchListener(new KeyTouchListener(this, digits));
            } else {
                buttons[i].setOnClickListener(new KeyClickListener(this, digits));
            }
            try {

                buttons[i].setImageDrawable(resources.getDrawable(bid));
            } catch (Exception e) {
                Log.i(ConstantNames.decode(""), ConstantNames.decode("") + e);
                NFilterLOG.i(ConstantNames.decode(""), ConstantNames.decode("") + i);
            }

        }

    }

    private String buildDummyData(String text, int length) {
        StringBuffer sb = new StringBuffer();

        NFilterUtils.getInstance().permutation(pinSize);

        pinChars[pinIndex - 1] = text.charAt(1);


        for (char c : pinChars) {
            if (c != '\u0000')
                sb.append(c);
        }
        return sb.toString();
    }

    @Override
    public void onDelete() {
        if (pinIndex - 1 == -1)
            return;
        pinPieces[pinIndex - 1] = null;
        pinChars[pinIndex - 1] = '\u0000';
        encryptedPin[pinIndex - 1] = (byte) 255;
        if (pinIndex > 0) {
            pinIndex--;
        }
        if (config.getDeleteMode() != 0) {
            deleting = true;
        }

        String pin = "";
        for (int p = 0; p < pinIndex; p++) {

            if (!pinPieces[p].equals(null)) {

                pin += pinPieces[p];
            } else {

                NFilterLOG.i(
                        ConstantNames.decode(""),
                        ConstantNames.decode(""));
            }
        }


        engine.removeLast();

        byte[] buff = pin.getBytes();
        config.setInputData(buff);


        notifyListeners(0);
    }

    // accessors used by the keypad's listener classes
    public static int getSelectedIndex(SecureKeypad keypad) {
        return keypad.selectedIndex;
    }

    public static int setSelectedIndex(SecureKeypad keypad, int index) {
        keypad.selectedIndex = index;
        return index;
    }

    public static void handleDigitPress(SecureKeypad keypad, View v, int[] digits) {
        keypad.onDigitPressed(v, digits);
    }

    public static View getTopBar(SecureKeypad keypad) {
        return keypad.topBar;
    }

    public static View getBottomBar(SecureKeypad keypad) {
        return keypad.bottomBar;
    }

    public static View getContainer(SecureKeypad keypad) {
        return keypad.container;
    }

    public static void applyFocus(SecureKeypad keypad, long focus) {
        keypad.notifyListeners(focus);
    }

    /** The index, among the first count buttons, of the button that carries the tag. */
    public int getKeyIndex(int count, int tag) {
        for (int i = 0; i < count && i < buttons.length; i++) {
            if (buttons[i] != null && Integer.valueOf(tag).equals(buttons[i].getTag())) {
                return i;
            }
        }
        return -1;
    }
}
