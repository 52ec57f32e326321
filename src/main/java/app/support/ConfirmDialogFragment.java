/*
 * Builds an AppCompat alert or confirm dialog from values in the fragment's arguments bundle. The
 * static block computes the seven KEY_ names once, at class load. onCreateDialog derives its own
 * lookup keys the same way, then reads the type, icon, title, message, button labels and
 * cancelable flag. It fills defaults for missing values and creates the AlertDialog. Button clicks
 * go to listener objects that receive this fragment. When the dialog is dismissed and is
 * cancelable, the hosting activity is notified if it implements OnDismissListener.
 */
package app.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment{
    /**
     * Bundle key names, assigned once in the static block below.
     */
    public static final String KEY_TYPE;
    public static final String KEY_TITLE;
    public static final String KEY_MESSAGE;
    public static final String KEY_POSITIVE;
    public static final String KEY_NEGATIVE;
    public static final String KEY_ICON;
    public static final String KEY_CANCELABLE;

    /**
     * TYPE_CONFIRM adds a negative button. Any other type value gives a single-button dialog.
     */
    public static final int TYPE_ALERT = 101;
    public static final int TYPE_CONFIRM = 201;

    /**
     * Set through setListener. It is reached through this fragment, which is passed to the button
     * click listeners.
     */
    public DialogCallback listener;

    /**
     * Holds the dialog built by the latest onCreateDialog call.
     */
    public AlertDialog dialog;

    static {
        // Each key name is decoded from short seeds made by mixing runtime seed values with
        // constants. The ~a & b | ~b & a form is XOR: with a=1100 and b=1010 in binary it gives
        // 0110.
        int typeMask = MaskSeed.get() ^ (~-490106292 & 0x1395a51a | ~328574234 & 0xe2c9924c);
        int typeMask2 = ~1237204485 & 0x49be44dc | ~1237206236 & 0x49be3e05;
        int typeSeed = ShiftSeed.get();
        int typeSeed2 = ShiftSeed.get();
        KEY_TYPE = LabelDecoder.decode("", (short) (~typeMask & typeSeed | ~typeSeed & typeMask),
                (short) (~typeMask2 & typeSeed2 | ~typeSeed2 & typeMask2));

        KEY_TITLE = TextDecoder.decode("",
                (short) (OffsetSeed.get() ^ (0x48c993d7 | 0x48c98a44) & (~1221170135 | ~1221167684)));

        // The message key is decoded inline. Each character's code is shifted by messageKey XOR
        // its index and re-encoded. The codes array matches the input length, so every output code
        // has a slot.
        int messageMask = OffsetSeed.get() ^ (~37622062 & 0x51f222c | ~85926444 & 0x23e112e);
        int messageSeed = MaskSeed.get();
        short messageKey = (short) (~messageMask & messageSeed | ~messageSeed & messageMask);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int ch = messageCursor.next();
            CharCodec codec = CharCodec.of(ch);
            messageCodes[messageLength] = codec.encode((messageKey ^ messageLength) + codec.decode(ch));
            messageLength++;
        }
        KEY_MESSAGE = new String(messageCodes, 0, messageLength);

        int positiveMask = ~1497784045 & 0x1eef2175 | ~518988149 & 0x59465eed;
        KEY_POSITIVE = NameDecoder.decode("",
                (short) (MaskSeed.get() ^ (positiveMask | 0x47a9276c) & (~positiveMask | ~1202268012)));

        int negativeSeed = SaltSeed.get();
        int negativeMask = 0x299e68a6 ^ 0x8c16c163;
        int negativeKeyBase = ~negativeMask & negativeSeed | ~negativeSeed & negativeMask;
        int negativeSeed2 = XorSeed.get();
        // (x | y) & (~x | ~y) is another XOR form. For x=5 and y=3 it gives 7 & ~1 = 6.
        short negativeKey = (short) ((negativeSeed2 | negativeKeyBase) & (~negativeSeed2 | ~negativeKeyBase));
        short negativeOffset = (short) (XorSeed.get() ^ ((~778407211 & 0x405fd56c | ~1080022380 & 0x2e658d2b) ^ 0x91c5ff20));
        int[] negativeCodes = new int["".length()];
        CharCursor negativeCursor = new CharCursor("");
        int negativeLength = 0;
        while (negativeCursor.hasNext()) {
            int ch = negativeCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is raised by negativeKey plus its index and then lowered by negativeOffset
            // before re-encoding. For example, key 10, index 2 and code 100 with offset 5 give
            // 107.
            negativeCodes[negativeLength] = codec.encode(negativeKey + negativeLength + codec.decode(ch) - negativeOffset);
            negativeLength++;
        }
        KEY_NEGATIVE = new String(negativeCodes, 0, negativeLength);

        int iconMask = (0x4be90fda | 0xb4169288) & (~1273565146 | ~-1273589112);
        int iconMask2 = (0x1017534f | 0xefe8c74e) & (~269964111 | ~-269957298);
        int iconSeed = PcgRandom.seedInt();
        int iconSeed2 = PcgRandom.seedInt();
        KEY_ICON = ValueDecoder.decode("", (short) ((iconSeed | iconMask) & (~iconSeed | ~iconMask)),
                (short) (~iconMask2 & iconSeed2 | ~iconSeed2 & iconMask2));

        int cancelableMask = 0xe24dc4e ^ 0x77c51db3;
        int cancelableMask2 = (cancelableMask | 0x79e1c7ce) & (~cancelableMask | ~2044839886);
        int cancelableSeed = MaskSeed.get();
        KEY_CANCELABLE = TokenDecoder.decode("", (short) (~cancelableMask2 & cancelableSeed | ~cancelableSeed & cancelableMask2),
                (short) (MaskSeed.get() ^ (0x7a5d44df | 0x7a5d3f75) & (~2052932831 | ~2052931445)));
    }

    /**
     * 표시할 타이틀과 메시지를 bundle 에 넣을 것
     * 확인 버튼과 취소 버튼에 표시할 텍스트가 없는 경우 기본 값으로 처리된다.
     * @param bundle 메시지 구성 등에 필요한 정보들
     * @return ConfirmDialogFragment 인스턴스
     */
    public static ConfirmDialogFragment newInstance(Bundle bundle) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        // A null bundle is replaced by an empty one, so onCreateDialog can call getArguments()
        // without a null check. With an empty bundle, every value falls back to its default.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);

        return fragment;
    }

    public static Object staticDispatch(int opcode, Object... args) {
        // The opcode is reduced modulo a value derived from PcgRandom.seedInt(), and the remainder
        // picks the call. Any unmatched remainder returns null.
        switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 186:
                return newInstance((Bundle) args[0]);
            default:
                return null;
        }
    }

    public void setListener(DialogCallback listener) {

        this.listener = listener;
    }

    public Object dispatch(int opcode, Object... args) {
        // Routes opcodes to onCreateDialog, setListener or onDismiss. The first argument is cast
        // to the type that method expects, and unmatched remainders return null.
        switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 8:
                return onCreateDialog((Bundle) args[0]);
            case 19:
                setListener((DialogCallback) args[0]);
                return null;
            case 3222:
                onDismiss((DialogInterface) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal handling runs first. The activity is notified only when this fragment
        // is cancelable and the activity implements OnDismissListener.
        super.onDismiss(dialog);

        if(isCancelable() && getActivity() instanceof DialogInterface.OnDismissListener){
            DialogInterface.OnDismissListener activity = (DialogInterface.OnDismissListener) getActivity();
            activity.onDismiss(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        short typeKey = (short) (MaskSeed.get() ^ 0x1b37);
        int[] typeCodes = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLength = 0;
        while (typeCursor.hasNext()) {
            int ch = typeCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character's code is lowered by typeKey plus its index. For example, code 110
            // with key 5 at index 1 becomes 104.
            typeCodes[typeLength] = codec.encode(codec.decode(ch) - (typeKey + typeLength));
            typeLength++;
        }
        // A missing type falls back to TYPE_ALERT.
        int dialogType = getArguments().getInt(new String(typeCodes, 0, typeLength), TYPE_ALERT);

        short iconKey = (short) (MaskSeed.get() ^ 0x7b84);
        short iconOffset = (short) (MaskSeed.get() ^ 0x4007);
        int[] iconCodes = new int["".length()];
        CharCursor iconCursor = new CharCursor("");
        int iconLength = 0;
        while (iconCursor.hasNext()) {
            int ch = iconCursor.next();
            CharCodec codec = CharCodec.of(ch);
            iconCodes[iconLength] = codec.encode(codec.decode(ch) - (iconKey + iconLength) - iconOffset);
            iconLength++;
        }
        // -1 marks that no icon resource was supplied.
        int iconResId = getArguments().getInt(new String(iconCodes, 0, iconLength), -1);

        String title = getArguments().getString(KeyDecoder.decode("", (short) (MaskSeed.get() ^ 0x1524)));
        String message = getArguments().getString(EntryDecoder.decode("", (short) (ShiftSeed.get() ^ 0x707c)));

        short positiveKey = (short) (XorSeed.get() ^ 0xffffe7c6);
        int[] positiveCodes = new int["".length()];
        CharCursor positiveCursor = new CharCursor("");
        int positiveLength = 0;
        while (positiveCursor.hasNext()) {
            int ch = positiveCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // The key is added three times plus the index. With key 2, index 1 and code 100, the
            // shifted code is 107.
            positiveCodes[positiveLength] = codec.encode(positiveKey + positiveKey + positiveKey + positiveLength + codec.decode(ch));
            positiveLength++;
        }
        String positiveText = getArguments().getString(new String(positiveCodes, 0, positiveLength));

        short negativeKey = (short) (KeySeed.get() ^ 0xffffa1e1);
        short negativeOffset = (short) (KeySeed.get() ^ 0xffffa243);
        int[] negativeCodes = new int["".length()];
        CharCursor negativeCursor = new CharCursor("");
        int negativeLength = 0;
        while (negativeCursor.hasNext()) {
            int ch = negativeCursor.next();
            CharCodec codec = CharCodec.of(ch);
            negativeCodes[negativeLength] = codec.encode(negativeKey + negativeLength + codec.decode(ch) + negativeOffset);
            negativeLength++;
        }
        String negativeText = getArguments().getString(new String(negativeCodes, 0, negativeLength));

        // The dialog is cancelable by default when the bundle lacks this flag.
        boolean isCancelable = getArguments().getBoolean(OptionDecoder.decode("", (short) (ShiftSeed.get() ^ 0x412c)), true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A supplied icon id wins. Otherwise the platform alert icon is used only when the title
        // is non-null and non-empty, so a dialog with no icon id and no title gets no icon.
        if(iconResId != -1) builder.setIcon(iconResId);
        else if(title != null && !title.equals("") && iconResId == -1)
            builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setTitle(title);
        builder.setMessage(message);

        // A missing or empty positive label becomes OK for alerts and Yes for any other type.
        if (positiveText == null || positiveText.isEmpty()) {
            positiveText = dialogType == TYPE_ALERT
                    ? getString(android.R.string.ok)
                    : getString(android.R.string.yes);
        }
        // The default No label matters only for TYPE_CONFIRM, the one type that adds the negative
        // button.
        if (negativeText == null || negativeText.isEmpty()) negativeText = getString(android.R.string.no);

        builder.setPositiveButton(positiveText, new DialogClickListener3(this));

        if (dialogType == TYPE_CONFIRM) {
            builder.setNegativeButton(negativeText, new DialogClickListener(this));
        }

        dialog = builder.create();

        // Retaining the instance keeps this fragment, with its listener and dialog fields, across
        // configuration changes instead of recreating it.
        setRetainInstance(true);

        // The flag is applied to the dialog for the back button and outside touches. It is also
        // applied to the fragment, and the fragment's setting is what onDismiss checks through
        // isCancelable().
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);

        setCancelable(isCancelable);

        return dialog;
    }
}
