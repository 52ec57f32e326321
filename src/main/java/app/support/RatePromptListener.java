/*
 * A dialog callback tied to an intro-screen handler. Showing the dialog dismisses it and calls
 * IntroActivity.onLoginComplete with the host's activity. Dismissing it builds an intent from a
 * decoded action and a URI ending in this app's package name, starts it, and then restores the
 * activity state. dispatch routes integer opcodes to the two callbacks.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.IntroActivity;

public class RatePromptListener implements DialogCallback {
    public final IntroResponseHandler host;

    public RatePromptListener(final IntroResponseHandler loginActivity) {
        this.host = loginActivity;
    }

    public static boolean isReady() {
        // Only forwards the result of EnvironmentChecker.isCompromised().
        return EnvironmentChecker.isCompromised();
    }

    @Override
    public void onDialogShown(DialogFragment fragment){
        fragment.dismiss();

        IntroActivity.onLoginComplete(host.activity);
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment) {
        fragment.dismiss();

        short uriKey = (short) (PcgRandom.seedInt() ^ 0xffffd409);
        short uriOffset = (short) (PcgRandom.seedInt() ^ 0xffff9163);
        int[] uriCodes = new int["".length()];
        CharCursor uriCursor = new CharCursor("");
        int uriLength = 0;
        while (uriCursor.hasNext()) {
            int ch = uriCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is raised by uriKey, the index and uriOffset. For example, key 4, offset
            // 1, index 0 and code 100 give 105.
            uriCodes[uriLength] = codec.encode(uriKey + uriLength + codec.decode(ch) + uriOffset);
            uriLength++;
        }
        // The package name is appended after the decoded prefix, so the URI ends with this app's
        // package name.
        Uri uri = Uri.parse(new String(uriCodes, 0, uriLength) + host.activity.getPackageName());

        short actionKey = (short) (PcgRandom.seedInt() ^ 0xffffdfbb);
        int[] actionCodes = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int ch = actionCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is lowered by a KeyTable entry XORed with actionKey plus the index. The
            // entry is chosen by cycling through the table with the index modulo its length.
            actionCodes[actionLength] = codec.encode(codec.decode(ch)
                    - (KeyTable.values[actionLength % KeyTable.values.length] ^ (actionKey + actionLength)));
            actionLength++;
        }
        Intent intent = new Intent(new String(actionCodes, 0, actionLength), uri);

        IntroActivity activity = host.activity;
        // The hook runs just before startActivity, and restoreState is called on the same activity
        // afterwards.
        LaunchHook.beforeStart();
        activity.startActivity(intent);
        host.activity.restoreState();
    }

    public Object dispatch(int opcode, Object... args) {
        // The opcode's remainder selects a callback, which receives the first argument cast to
        // DialogFragment. Any other remainder does nothing and returns null.
        switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2298:
                onDialogShown((DialogFragment) args[0]);
                return null;
            case 3734:
                onDialogDismissed((DialogFragment) args[0]);
                return null;
            default:
                return null;
        }
    }
}
