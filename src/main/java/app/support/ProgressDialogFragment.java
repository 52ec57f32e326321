/*
 * Shows an indeterminate ProgressDialog configured from the fragment's argument Bundle. A static
 * initializer computes five argument key constants from string constants by per-position shifting,
 * and newInstance guarantees a non-null Bundle. onCreateDialog reads style, icon, title, message
 * and the cancel-on-touch flag using keys it computes itself, falling back to defaults when
 * entries are missing. On dismissal the activity is notified if it listens for dismissals and the
 * fragment is cancelable.
 */
package app.support;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.R;

/**
 * 프로그레스 다이얼로그
 *
 */
public class ProgressDialogFragment extends DialogFragment {
    /**
     * Used as the progress style when the arguments hold no style entry.
     */
    public static final int ARG_DEFAULT_STYLE = /*프로그레스 다이얼로그 style 을 지정하지 않는 경우 사용할 Default Style*/
            100;                       // 디폴트 Progress Dialog Style

    public static final int ARG_REQUEST_CODE = 101;

    /**
     * Assigned once in the static initializer below.
     */
    public static final String ARG_TITLE_KEY;
    public static final String ARG_MESSAGE_KEY;
    public static final String ARG_ICON_KEY;
    public static final String ARG_STYLE_KEY;
    public static final String ARG_CANCELABLE_KEY;

    public ProgressDialog progressDialog;

    static {
        // Each key is a short that keeps only the low 16 bits of the XORed seed values, so
        // 0x12345678 truncates to 0x5678.
        int titleSeed = SlotStore.getSeed() ^ 0xd0f292bb;
        int titleShiftSeed = SlotStore.getSeed();
        short titleOffset = (short) (titleSeed ^ MixedRandomSource.nextInt3());
        short titleShift = (short) (MixedRandomSource.nextInt3() ^ (0xd0f2eb50 ^ titleShiftSeed));
        int[] titleChars = new int["".length()];
        CodePointReader titleReader = new CodePointReader("");
        int titleLength = 0;
        while (titleReader.hasNext()) {
            int ch = titleReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Adds the offset, the shift and the position to each code point. The array is sized
            // by char count, which always covers the number of code points.
            titleChars[titleLength] = codec.fromCode(titleOffset + titleLength + codec.toCode(ch) + titleShift);
            titleLength++;
        }
        ARG_TITLE_KEY = new String(titleChars, 0, titleLength);

        short messageKey = (short) (SeedTable.getIntSeed() ^ 0xffffe434);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int ch = messageReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            // KeyTable.KEYS is indexed modulo its length, so it repeats: with four keys, position
            // 5 reuses KEYS[1].
            short tableKey = KeyTable.KEYS[messageLength % KeyTable.KEYS.length];
            int shifted = messageKey + messageLength;
            // Subtracts (key + position) XOR the table key from each code point.
            messageChars[messageLength] = codec.fromCode(code - (shifted ^ tableKey));
            messageLength++;
        }
        ARG_MESSAGE_KEY = new String(messageChars, 0, messageLength);

        int iconSeed = MersenneTwister.nextInt() ^ 0xf8deb6b2;
        int iconShiftSeed = SeedTable.getIntSeed() ^ 0xea306211;
        short iconOffset = (short) (MixedRandomSource.nextInt3() ^ iconSeed);
        short iconShift = (short) (MixedRandomSource.nextInt3() ^ iconShiftSeed);
        int[] iconChars = new int["".length()];
        CodePointReader iconReader = new CodePointReader("");
        int iconLength = 0;
        while (iconReader.hasNext()) {
            int ch = iconReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Subtracts the offset plus the position, then adds the shift back before converting.
            int code = codec.toCode(ch) - (iconOffset + iconLength);
            iconChars[iconLength] = codec.fromCode(code + iconShift);
            iconLength++;
        }
        ARG_ICON_KEY = new String(iconChars, 0, iconLength);

        int styleSeed = PcgRandom.seedInt() ^ 0x0a1700ab;
        ARG_STYLE_KEY = BuildInfo.decode("", (short) (styleSeed ^ PcgRandom.seedInt()));

        int cancelableSeed = SeedSource.getSeed() ^ 0x0ea3a473;
        int cancelableStepSeed = SlotStore.getSeed() ^ 0xd0f2ff49;
        short cancelableOffset = (short) (SeedTable.getIntSeed() ^ cancelableSeed);
        short cancelableStep = (short) (SeedTable.getIntSeed() ^ cancelableStepSeed);
        int[] cancelableChars = new int["".length()];
        CodePointReader cancelableReader = new CodePointReader("");
        int cancelableLength = 0;
        while (cancelableReader.hasNext()) {
            int ch = cancelableReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short tableKey = KeyTable.KEYS[cancelableLength % KeyTable.KEYS.length];
            // The step is scaled by position before the offset is added: step 3, offset 5 and
            // position 2 give 11, which is XORed with the table key and subtracted.
            int stepped = cancelableLength * cancelableStep + cancelableOffset;
            cancelableChars[cancelableLength] = codec.fromCode(code - (tableKey ^ stepped));
            cancelableLength++;
        }
        ARG_CANCELABLE_KEY = new String(cancelableChars, 0, cancelableLength);
    }

    public ProgressDialogFragment() {
        super();
    }

    /**
     * A null Bundle is replaced by an empty one, so onCreateDialog can read arguments without a
     * null check; a given Bundle is stored as passed.
     */
    public static ProgressDialogFragment newInstance(Bundle args) {
        ProgressDialogFragment pdialogFragment = new ProgressDialogFragment();
        if (args == null) {
            pdialogFragment.setArguments(new Bundle());
        } else {
            pdialogFragment.setArguments(args);
        }
        return pdialogFragment;
    }

    /*onDismiss : 호출하게 되면 액티비티의 onDIsmiss가 호출된다.*/
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass call runs first. The activity is told only when the fragment itself is
        // cancelable and the activity implements DialogInterface.OnDismissListener.
        super.onDismiss(dialog);
        if (isCancelable()) {
            if (getActivity() instanceof DialogInterface.OnDismissListener) {
                ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
            }
        }
    }

    /**
     * Expects arguments to be set, as newInstance does; the constructor alone leaves them null and
     * the first read would throw.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // extract style, icon, title, message & cancelable
        Bundle arguments = getArguments();
        short styleKey = (short) (SeedTable.getIntSeed() ^ 0xffffb8af);
        int[] styleKeyChars = new int["".length()];
        CodePointReader styleReader = new CodePointReader("");
        int styleLength = 0;
        while (styleReader.hasNext()) {
            int ch = styleReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            // Precedence groups this as table key XOR (2 × key + position), and that value is
            // added to the code point.
            styleKeyChars[styleLength] = codec.fromCode((KeyTable.KEYS[styleLength % KeyTable.KEYS.length] ^ styleKey + styleKey + styleLength) + code);
            styleLength++;
        }
        int layout = arguments.getInt(new String(styleKeyChars, 0, styleLength), ARG_DEFAULT_STYLE);
        // -1 marks a missing icon, and in that case setIcon is never called.
        int icon = getArguments().getInt(StringCipher.decode("", (short) (MersenneTwister.nextInt() ^ 0x50f0), (short) (MersenneTwister.nextInt() ^ 0x4bc1)), -1);
        Bundle titleArguments = getArguments();
        short titleKey = (short) (SeedTable.getIntSeed() ^ 0xffffe096);
        int[] titleKeyChars = new int["".length()];
        CodePointReader titleReader = new CodePointReader("");
        int titleLength = 0;
        while (titleReader.hasNext()) {
            int ch = titleReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            titleKeyChars[titleLength] = codec.fromCode(codec.toCode(ch) - (titleKey + titleKey + titleKey + titleLength));
            titleLength++;
        }
        String title = titleArguments.getString(new String(titleKeyChars, 0, titleLength));
        // The stored message and the progress_base_message resource are both handed to
        // DeviceInfo.defaultIfEmpty, which picks the text that is shown.
        String message = DeviceInfo.defaultIfEmpty(getArguments().getString(StringMask.decode("", (short) (SeedSource.getSeed() ^ 0x4a1d))), getString(R.string.progress_base_message));
        // A missing entry defaults to true. This flag only controls cancelling by a touch outside
        // the dialog, while the back key is always allowed to cancel.
        boolean cancelable = getArguments().getBoolean(StringShift.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffa260)), true);

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setIndeterminate(true);      // 프로그레스 바를 무한대 및 스핀상태로 만드는
        // Retains the fragment instance across configuration changes.
        setRetainInstance(true);
        progressDialog.setCancelable(true);                 // 백키를 이용해서 progress 화면을 종료하는 여부
        progressDialog.setCanceledOnTouchOutside(cancelable);   // progress 화면 밖에서 터치 시 종료하는 여부
        progressDialog.setProgressStyle(layout);
        // set title and message

        if (icon != -1) {
            progressDialog.setIcon(icon);
        }

        progressDialog.setTitle(title);
        progressDialog.setMessage(message);

        return progressDialog;
    }
}
