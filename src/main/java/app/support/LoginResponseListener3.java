/*
 * Receives the server's reply to a public-key request through Volley and finishes login setup with
 * it. The key's length and value are reported under a rebuilt tag. The activity's dialogs are then
 * initialized, and the trimmed key is given both to the fragment's nFilter keypad and to its
 * config. The keypad is closed if shown, then reconfigured with a field name, key height and click
 * listener. Only after that does LoginFragment.onLoginSuccess run, so the keypad is fully set up
 * before login continues.
 */
package app.support;

import android.view.View;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class LoginResponseListener3 implements Response.Listener {
    public final LoginFragment fragment;

    LoginResponseListener3(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Casts the reply to String, so any other response type throws ClassCastException here.
        onPublicKeyReceived((String) response);
    }

    public void onPublicKeyReceived(String publicKey) {
        // The length is reported as a separate message before the key itself, both under the same
        // tag.
        String lengthLabel = GeolocationPermissionHandler.decode("", (short)(SlotStore.getSeed() ^ 0x30fe));
        String lengthMessage = new StringBuilder(lengthLabel).append(publicKey.toString().length()).toString();
        String tag = StringDecoder4.decode("", (short)(SeedRing.getSeed() ^ 0xffffdea9));
        DateSelectListener.report(tag, lengthMessage);
        short keyShift = (short)(RandomSource.nextInt2() ^ 0xfffffbad);
        int[] labelChars = new int["".length()];
        ShortKey labelReader = new ShortKey("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int encoded = labelReader.nextChar();
            DecodeStep step = DecodeStep.select(encoded);
            // Each label character is its decoded value plus three times keyShift plus its
            // position.
            labelChars[labelLength] = step.encodeChar(keyShift + keyShift + keyShift + labelLength + step.decodeChar(encoded));
            labelLength++;
        }
        String keyLabel = new String(labelChars, 0, labelLength);
        DateSelectListener.report(tag, new StringBuilder(keyLabel).append(publicKey.toString()).toString());

        ((BaseActivity) fragment.getActivity()).initDialogs();

        publicKey.trim().equals("");
        // Trimmed on each use, so the keypad and config both receive the same whitespace-free key.
        LoginFragment.getNFilter(fragment).setPublicKey(publicKey.trim());
        fragment.config.savePublicKey(publicKey.trim());

        // A visible keypad is closed before its field name and listeners are replaced.
        if(LoginFragment.getNFilter(fragment).isNFilterViewVisibility() == View.VISIBLE) {
            LoginFragment.getNFilter(fragment).nFilterClose(View.GONE);
        }
        LoginFragment.getNFilter(fragment).setFieldName(LineEnumeration.decodeText("",
                (short)(SlotStore.getSeed() ^ 0x4ba6), (short)(SlotStore.getSeed() ^ 0x786)));
        // Button height passed as the literal 55; the unit is whatever nFilter expects.
        LoginFragment.getNFilter(fragment).setCharKeyPadButtonHeight(55);
        // The new listener receives this object, giving keypad clicks a path back to this listener
        // and its fragment.
        LoginFragment.getNFilter(fragment).setOnClickListener(new NFilterClickListener(this));

        LoginFragment.onLoginSuccess(fragment);
    }
}
