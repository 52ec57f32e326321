/*
 * Handles clicks on the login screen's views. Every click first reports a message built from a
 * rebuilt prefix and the clicked view's id. It then rebuilds a system service name used to fetch
 * an InputMethodManager, and finally branches on the view id. The password field and login button
 * hide the soft keyboard through that manager before handing control to LoginFragment's static
 * helpers, while the remaining buttons load URLs taken from the fragment's store. All state read
 * here lives on the fragment, except the manager cached in imm.
 */
package app.support;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class LoginClickListener implements View.OnClickListener {
    /**
     * Owning fragment; every branch reads its activity, fields or store through this reference.
     */
    public final LoginFragment fragment;

    LoginClickListener(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reassigned on every password-field or login-button click, so it always holds the manager
     * from the latest such click.
     */
    public InputMethodManager imm;

    @Override
    public void onClick(final View v) {
        short prefixKey = (short) (RandomSource.nextInt2() ^ 0xffff8ec1);
        short prefixShift = (short) (RandomSource.nextInt2() ^ 0xffffaa14);
        int[] prefixChars = new int["".length()];
        ShortKey prefixReader = new ShortKey("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int encoded = prefixReader.nextChar();
            DecodeStep step = DecodeStep.select(encoded);
            // Each rebuilt character is the decoded value minus (prefixKey + position) plus
            // prefixShift, so the two keys and the position together set each character's offset.
            prefixChars[prefixLength] = step.encodeChar(step.decodeChar(encoded) - (prefixKey + prefixLength) + prefixShift);
            prefixLength++;
        }
        // The numeric view id is appended after the rebuilt prefix, so the reported message
        // identifies which view was clicked.
        String message = new StringBuilder(new String(prefixChars, 0, prefixLength)).append(v.getId()).toString();
        DateSelectListener.report(BuildInfo.decode("", (short) (SeedRegister.getSeed() ^ 0x23b2)), message);
        int id = v.getId();
        short serviceKey = (short) (SlotStore.getSeed() ^ 0x2b4d);
        short serviceStep = (short) (SlotStore.getSeed() ^ 0x4ba0);
        int[] serviceChars = new int["".length()];
        ShortKey serviceReader = new ShortKey("");
        int serviceLength = 0;
        while (serviceReader.hasNext()) {
            int encoded = serviceReader.nextChar();
            DecodeStep step = DecodeStep.select(encoded);
            // The offset mixes the KeyTable entry at position modulo the table length with
            // position * serviceStep + serviceKey, so the table repeats when the name is longer
            // than it.
            serviceChars[serviceLength] = step.encodeChar(step.decodeChar(encoded)
                    - (KeyTable.table[serviceLength % KeyTable.table.length] ^ serviceLength * serviceStep + serviceKey));
            serviceLength++;
        }
        String serviceName = new String(serviceChars, 0, serviceLength);
        // Ids matching no case fall through silently after the logging above.
        switch (id) {
            case R.id.login_edit_password: // 비밀번호 input 클릭시 네이티브 자판 내림
                imm = (InputMethodManager) fragment.getActivity().getSystemService(serviceName);
                // Hiding uses the password field's window token, and it runs before
                // startSecureInput, so the secure input begins with the system keyboard already
                // closed.
                imm.hideSoftInputFromWindow(LoginFragment.getPasswordField(fragment).getWindowToken(), 0);
                LoginFragment.startSecureInput(fragment);
                break;
            case R.id.login_button: // 로그인 버튼 클릭
                imm = (InputMethodManager)fragment.getActivity().getSystemService(serviceName);
                // Both tokens are hidden because focus may sit on either field when the button is
                // pressed.
                imm.hideSoftInputFromWindow(LoginFragment.getIdField(fragment).getWindowToken(), 0);
                imm.hideSoftInputFromWindow(LoginFragment.getPasswordField(fragment).getWindowToken(), 0);

                // The id is checked before the password, so with both empty only the id message
                // appears; onPasswordSuccess runs only when both have text.
                if(LoginFragment.getIdField(fragment).getText().length() == 0) {
                    ((BaseActivity)fragment.getActivity()).showMessage(fragment.getString(R.string.no_input_id));
                } else if(LoginFragment.getPasswordField(fragment).getText().length() == 0) {
                    ((BaseActivity)fragment.getActivity()).showMessage(fragment.getString(R.string.no_input_password));
                } else {
                    LoginFragment.onPasswordSuccess(fragment);
                }
                break;
            case R.id.login_button_find_id:
                // The three link buttons differ only in which store URL they pass to loadUrl; none
                // of them touches the keyboard.
                fragment.loadUrl(fragment.store.getFindIdUrl());
                break;
            case R.id.login_button_join:
                fragment.loadUrl(fragment.store.getJoinUrl());
                break;
            case R.id.login_button_password_reset:
                fragment.loadUrl(fragment.store.getPasswordResetUrl());
                break;
        }
    }

}
