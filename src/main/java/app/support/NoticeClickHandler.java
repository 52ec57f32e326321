/*
 * Routes clicks on a view to BCNoticeActivity.onConfirmClicked through an action-coded handle
 * method, and offers a separate static encrypt helper built on javax.crypto. encrypt wraps the key
 * and IV in spec objects, decodes an algorithm name for the key and a transformation name for the
 * Cipher, initializes the cipher for encryption and returns one doFinal over the whole input. The
 * click path and the cipher path share no state.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 공지 화면 클릭 핸들러
 */
public final class NoticeClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; it receives every click this listener handles.
     */
    public final BCNoticeActivity activity;

    public NoticeClickHandler(BCNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only an action that reduces to 3162 modulo the DispatchSeed-derived divisor reaches the
     * activity; any other action does nothing and returns null.
     */
    private Object handle(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ DispatchSeed.get())) {
            case 3162:
                {
                    View view = (View) args[0];
                    activity.onConfirmClicked(view);
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Every checked exception from spec construction, cipher lookup, initialization or doFinal
     * propagates to the caller unchanged; an IV whose length does not suit the transformation
     * makes init throw InvalidAlgorithmParameterException.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // 키 알고리즘 이름 복원
        int maskSeed = MaskSeed.get();
        int shiftKey = ShiftSeed.get() ^ 0x5404fcde;
        short base = (short) (XorSeed.get() ^ (maskSeed | 0xa638d234) & (~maskSeed | ~-1506225612));
        int xorSeed = XorSeed.get();
        short offset = (short) (~shiftKey & xorSeed | ~xorSeed & shiftKey);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point is shifted down by base plus its index and back up by offset, both
            // derived from seed values.
            codes[index] = codec.fromCode(codec.toCode(codePoint) - (base + index) + offset);
            index++;
        }
        String algorithm = new String(codes, 0, index);
        // SecretKeySpec throws IllegalArgumentException for a null or empty key, before any cipher
        // work starts.
        SecretKeySpec skeySpec = new SecretKeySpec(key, algorithm);
        // 암호 변환 이름 복원
        int offsetKey = OffsetSeed.get() ^ (0x7fba7ab0 ^ 0x25cd5b39);
        int offsetSeed = OffsetSeed.get();
        short shift = (short) ((offsetSeed | offsetKey) & (~offsetSeed | ~offsetKey));
        int[] transformationCodes = new int["".length()];
        CodePointReader transformationReader = new CodePointReader("");
        int transformationIndex = 0;
        while (transformationReader.hasNext()) {
            int codePoint = transformationReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            // (shift & shift) + (shift | shift) is 2 * shift, and the carry loop adds
            // transformationIndex, so the amount subtracted is 2 * shift + index; with shift 5 at
            // index 3 that is 13.
            int sum = (shift & shift) + (shift | shift);
            int carry = transformationIndex;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            transformationCodes[transformationIndex] = codec.fromCode(code - sum);
            transformationIndex++;
        }
        // A fresh Cipher is obtained on each call, so no cipher state carries over between calls.
        Cipher cipher = Cipher.getInstance(new String(transformationCodes, 0, transformationIndex));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(data);
    }

    public Object dispatch(int action, Object... args) {
        return handle(action, args);
    }

    @Override
    public final void onClick(View view) {
        handle(156271, view);
    }
}
