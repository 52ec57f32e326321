/*
 * Checks Android runtime permissions and runs a screen that asks for them. Each public or
 * overridden method passes a numeric id and its arguments to one of two dispatchers, which choose
 * a case from the remainder of that id modulo a value derived from `PcgRandom.seedInt()`; instance
 * ids that match no case go to the base class. One static case builds an SDK-dependent list of
 * required permissions and starts this activity when any of them is missing. On screen, a grant
 * result under code 10 with nothing denied leads to a second request for `basePermissions` under
 * code 20, and code 20 ends in a local broadcast and `finish()`. Tags, messages, permission names
 * and broadcast actions are rebuilt at run time by per-character key loops.
 */
package com.ixdedor.ohpoint.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdedor.ohpoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.support.DateSelectListener;
import app.support.DecodeStep;
import app.support.JsDialogResponder;
import app.support.KeyTable;
import app.support.LineEnumeration;
import app.support.MersenneTwister;
import app.support.MixedRandomSource;
import app.support.PcgRandom;
import app.support.PermissionClickListener;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.ResponseListener;
import app.support.SeedTable;
import app.support.SlotStore;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.StringDecoder2;
import app.support.StringDecoder3;
import app.support.TaskRegistry;
import app.support.TouchListenerAdapter;
import app.support.ViewTouchListener;

/**
 * 설명 : 기본 권한 체크 액티비티
 *
 */
public class PermissionActivity extends BaseActivity {
    /**
     * Set once in the static initializer from a key loop seeded by `PcgRandom`.
     */
    private static final String dtag;

    // 권한체크 > finish
    public static final int RESULT_CODE_FINISH = 20;
    // 권한체크 > call
    public static final int RESULT_CODE_CHECK = 10;
    /**
     * Filled with three entries by the static initializer; the result handler requests these under
     * code 20 after a code-10 request is fully granted.
     */
    public static String[] basePermissions;

    /**
     * Matches the literal 30 that the static dispatcher compares against `Build.VERSION.SDK_INT`
     * before adding one extra permission.
     */
    public static final int SDK_R_VERSION = 30;
    /**
     * Shared static state that the static permission check overwrites on every call, so it holds
     * the list from the most recent check only.
     */
    public static String[] requiredPermissions;
    /**
     * Assigned together with `exitButton` in the dispatcher case that binds views; it is null
     * until that case has run after `setContentView`.
     */
    public ImageButton confirmButton;
    public ImageButton exitButton;

    /**
     * Built during construction with this activity, and set on both buttons once they are looked
     * up.
     */
    public final View.OnClickListener clickListener = new PermissionClickListener(this);

    // Decodes the obfuscated tag and the base permission list
    static {
        // Each loop below reads its source one character at a time, picks a `DecodeStep` for that
        // character, shifts the decoded value by a key mixed with the position, and re-encodes it.
        // The arrays are sized to the source length, so the output is never longer than the input.
        short tagKey = (short) (PcgRandom.seedInt() ^ 0xffffc6da);
        int[] tagChars = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // Subtracts the key XOR the index, so the same source character gives different output
            // at different positions.
            tagChars[tagLength] = step.encodeChar(step.decodeChar(ch) - (tagKey ^ tagLength));
            tagLength++;
        }
        dtag = new String(tagChars, 0, tagLength);

        // Three slots: one decoded by a helper and two by the inline loops that follow, each with
        // its own pair of seed-derived keys.
        String[] permissions = new String[3];
        permissions[0] = JsDialogResponder.decode("", (short) (MersenneTwister.nextInt() ^ 0x4cfc),
                (short) (MersenneTwister.nextInt() ^ 0x2d8b));

        short secondKey1 = (short) (SeedTable.getIntSeed() ^ 0xffffb5e1);
        short secondKey2 = (short) (SeedTable.getIntSeed() ^ 0xfffffcd8);
        int[] secondChars = new int["".length()];
        StringCursor secondCursor = new StringCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            // Adds a `KeyTable` entry chosen by the index modulo the table length to the decoded
            // value, so the table wraps around for sources longer than the table.
            secondChars[secondLength] = step.encodeChar((KeyTable.table[secondLength % KeyTable.table.length] ^ secondKey1 + secondKey1 + secondLength * secondKey2) + decoded);
            secondLength++;
        }
        permissions[1] = new String(secondChars, 0, secondLength);

        short thirdKey1 = (short) (SeedTable.getIntSeed() ^ 0xffffcfc4);
        short thirdKey2 = (short) (SeedTable.getIntSeed() ^ 0xffffae05);
        int[] thirdChars = new int["".length()];
        StringCursor thirdCursor = new StringCursor("");
        int thirdLength = 0;
        while (thirdCursor.hasNext()) {
            int ch = thirdCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            thirdChars[thirdLength] = step.encodeChar((thirdLength * thirdKey2 ^ thirdKey1) + step.decodeChar(ch));
            thirdLength++;
        }
        permissions[2] = new String(thirdChars, 0, thirdLength);
        // Published only after all three slots are filled.
        basePermissions = permissions;
    }

    /**
     * The result is cast to `Boolean` before unboxing, so it depends on the dispatcher returning a
     * non-null `Boolean` for this id.
     */
    public static boolean hasAllPermissions(AppCompatActivity appCompatActivity) {
        return (Boolean) dispatchStatic(29660, appCompatActivity);
    }

    /**
     * Takes the permissions and the request code that the result callback later receives, which
     * decides whether it logs and finishes or asks again.
     */
    private void requestMissingPermissions(String[] permissions, int resultCode) {
        dispatchAction(414903, permissions, Integer.valueOf(resultCode));
    }

    /**
     * Static entry point whose dispatcher case casts `args[0]` back to `PermissionActivity` and
     * calls the private instance method, which dispatches again.
     */
    public static void requestPermissions(PermissionActivity permissionActivity, String[] permissions, int resultCode) {
        dispatchStatic(375389, permissionActivity, permissions, Integer.valueOf(resultCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dispatched case calls `super.onCreate` first, before any view is touched.
        dispatchAction(256910, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Boxes the request code so that the dispatcher case can unpack the three values from
        // `args` in the same order.
        dispatchAction(102196, Integer.valueOf(requestCode), permissions, grantResults);
    }

    @Override
    protected void hideKeyboard() {
        // Overridden so that calls from the creation case come back through the dispatcher and do
        // not reach the base version directly.
        dispatchAction(9917);
    }

    @Override
    public Object dispatchInstance(int id, Object... args) {
        // Lets the base class forward ids to this subclass's cases.
        return dispatchAction(id, args);
    }

    private Object dispatchAction(int id, Object... args) {
        // The modulus comes from a seed, so the mapping from ids to cases holds only for the seed
        // value the ids were built for.
        int action = id % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (action) {
        case 27: {
            String[] permissions = (String[]) args[0];
            int requestCode = ((Integer) args[1]).intValue();
            List<String> missingPermissions = new ArrayList<>();
            for (String permission : permissions) {
                // A result other than 0 (`PERMISSION_GRANTED`) marks the permission as missing, so
                // only missing ones are asked for.
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    missingPermissions.add(permission);
                }
            }

            // When something is missing, the request goes out and this case stops. Whatever
            // follows then happens in `onRequestPermissionsResult` with the same code.
            if (!missingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
            }
            else if (requestCode == 20) {
                // Reached only when nothing is missing and the code is 20; for any other code, a
                // fully granted list does nothing here.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                short key = (short) (SlotStore.getSeed() ^ 0x6e32);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    chars[length] = step.encodeChar(step.decodeChar(ch) - (key + key + length));
                    length++;
                }

                String intentAction = new String(chars, 0, length);
                broadcastManager.sendBroadcast(new Intent(intentAction));
                // Closes the screen right after the broadcast is sent.
                this.finish();
            }
            break;
        }
        case 39: {
            // Runs the base behaviour first and then binds the buttons; the view lookups need the
            // layout that the creation case has already set.
            super.hideKeyboard();
            this.confirmButton = (ImageButton) this.findViewById(R.id.permission_button_confirm);
            this.exitButton = (ImageButton) this.findViewById(R.id.permission_button_exit);
            // Both buttons share one listener, which has to tell them apart itself.
            this.confirmButton.setOnClickListener(this.clickListener);
            this.exitButton.setOnClickListener(this.clickListener);
            break;
        }
        case 82: {
            // The content view has to be set before `hideKeyboard()`, whose case calls
            // `findViewById` on this layout.
            super.onCreate((Bundle) args[0]);
            this.setContentView(R.layout.activity_permission);
            // On SDK 35 and above, asks for dark status-bar icons, suitable for a light
            // background; older versions keep the theme's default.
            if (Build.VERSION.SDK_INT >= 35) {
                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(this.getWindow(), this.getWindow().getDecorView());
                if (insetsController != null) {
                    insetsController.setAppearanceLightStatusBars(true);
                }
            }

            this.hideKeyboard();
            break;
        }
        case 3416: {
            int requestCode = ((Integer) args[0]).intValue();
            String[] permissions = (String[]) args[1];
            int[] grantResults = (int[]) args[2];
            // Decodes the separator, the per-permission label and the log tag once, before any
            // branch, for use in every log line below.
            String separator = ResponseListener.decode("", (short) (RandomSource.nextInt2() ^ 0xffffe986), (short) (RandomSource.nextInt2() ^ 0xfffff147));
            short labelKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffc1bd);
            int[] labelChars = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int ch = labelCursor.nextChar();
                DecodeStep step = DecodeStep.select(ch);
                int decoded = step.decodeChar(ch);
                labelChars[labelLength] = step.encodeChar((KeyTable.table[labelLength % KeyTable.table.length] ^ labelKey + labelKey + labelLength) + decoded);
                labelLength++;
            }

            String permissionLabel = new String(labelChars, 0, labelLength);
            String logTag = TouchListenerAdapter.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffd8fa), (short) (SeedTable.getIntSeed() ^ 0xffffc13e));
            // Code 10 goes to the grant check below and code 20 to the branch that logs and
            // finishes. Any other code is ignored.
            if (requestCode != 10) {
                if (requestCode != 20) {
                    break;
                }

                // Reads `grantResults[index]` for each permission index, which relies on the two
                // arrays having equal length.
                for (int index = 0; index < permissions.length; index++) {
                    short prefixKey = (short) (SlotStore.getSeed() ^ 0x4d70);
                    int[] prefixChars = new int["".length()];
                    StringCursor prefixCursor = new StringCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int ch = prefixCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        prefixChars[prefixLength] = step.encodeChar(step.decodeChar(ch) - (prefixKey + prefixKey + prefixKey + prefixLength));
                        prefixLength++;
                    }

                    String prefix = new String(prefixChars, 0, prefixLength);
                    // Logs prefix, index, label, permission name, separator and grant code, in
                    // that order. For example, index 1 of a permission that was granted ends in
                    // the separator followed by 0.
                    DateSelectListener.report(logTag, prefix + index + permissionLabel + permissions[index] + separator + grantResults[index]);
                }

                // Under code 20 the broadcast and `finish()` happen whatever the grant results
                // were.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                short actionKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffa564);
                int[] actionChars = new int["".length()];
                StringCursor actionCursor = new StringCursor("");
                int actionLength = 0;
                while (actionCursor.hasNext()) {
                    int ch = actionCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    actionChars[actionLength] = step.encodeChar((actionKey ^ actionLength) + step.decodeChar(ch));
                    actionLength++;
                }

                String intentAction = new String(actionChars, 0, actionLength);
                broadcastManager.sendBroadcast(new Intent(intentAction));
                this.finish();
                break;
            }

            // The code-10 path logs each result with its own prefix key before deciding.
            for (int index = 0; index < permissions.length; index++) {
                short prefixKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffcd87);
                int[] prefixChars = new int["".length()];
                StringCursor prefixCursor = new StringCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    prefixChars[prefixLength] = step.encodeChar(step.decodeChar(ch) - (prefixKey ^ prefixLength));
                    prefixLength++;
                }

                String prefix = new String(prefixChars, 0, prefixLength);
                DateSelectListener.report(logTag, prefix + index + permissionLabel + permissions[index] + separator + grantResults[index]);
            }

            boolean denied = false;
            // One non-zero entry is enough to count as denied; the loop does not stop early, and a
            // longer array only costs more iterations.
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    denied = true;
                }
            }

            if (denied) {
                short deniedKey1 = (short) (PcgRandom.seedInt() ^ 0xfffff9ab);
                short deniedKey2 = (short) (PcgRandom.seedInt() ^ 0xffff8f8a);
                int[] deniedChars = new int["".length()];
                StringCursor deniedCursor = new StringCursor("");
                int deniedLength = 0;
                while (deniedCursor.hasNext()) {
                    int ch = deniedCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    deniedChars[deniedLength] = step.encodeChar(deniedKey1 + deniedLength + step.decodeChar(ch) - deniedKey2);
                    deniedLength++;
                }

                DateSelectListener.report(logTag, new String(deniedChars, 0, deniedLength));
                // On a denial, logs and calls `restoreState()` without asking again.
                this.restoreState();
                break;
            }

            DateSelectListener.report(logTag, StringDecoder2.decode("", (short) (SlotStore.getSeed() ^ 0x5ca1), (short) (SlotStore.getSeed() ^ 0x7744)));
            // Full grant under code 10 moves on to `basePermissions`; code 20 lets the result
            // handler end the screen.
            this.requestMissingPermissions(PermissionActivity.basePermissions, 20);
            break;
        }
        default: {
            return super.dispatchInstance(action, args);
        }
        }

        return null;
    }

    public static Object dispatchStatic(int id, Object... args) {
        try {
            Boolean result = null;
            // Uses the same seed-derived modulus as the instance dispatcher, but unmatched ids
            // return null instead of going to a base class.
            switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 25: {
                ((PermissionActivity) args[0]).requestMissingPermissions((String[]) args[1], ((Integer) args[2]).intValue());
                break;
            }
            case 26: {
                AppCompatActivity activity = (AppCompatActivity) args[0];
                String message = StringDecoder3.decode("", (short) (RandomSource.nextInt2() ^ 0xffffef93));
                short tagKey1 = (short) (RandomSource.nextInt2() ^ 0xffffbe17);
                short tagKey2 = (short) (RandomSource.nextInt2() ^ 0xffffe9d3);
                int[] tagChars = new int["".length()];
                StringCursor tagCursor = new StringCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int ch = tagCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    tagChars[tagLength] = step.encodeChar(step.decodeChar(ch) - (tagKey1 + tagLength) - tagKey2);
                    tagLength++;
                }

                String logTag = new String(tagChars, 0, tagLength);
                DateSelectListener.report(logTag, message);
                // Stays false unless every permission in the list is already granted.
                boolean granted = false;
                String[] legacyPermissions;
                // On SDK 33 and above, the two legacy permissions are left out.
                if (Build.VERSION.SDK_INT >= 33) {
                    legacyPermissions = new String[0];
                }
                else {
                    legacyPermissions = new String[2];
                    short firstKey = (short) (RandomSource2.nextInt() ^ 0x397d);
                    int[] firstChars = new int["".length()];
                    StringCursor firstCursor = new StringCursor("");
                    int firstLength = 0;
                    while (firstCursor.hasNext()) {
                        int ch = firstCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        firstChars[firstLength] = step.encodeChar(firstKey + firstLength + step.decodeChar(ch));
                        firstLength++;
                    }
                    legacyPermissions[0] = new String(firstChars, 0, firstLength);

                    short secondKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffe030);
                    int[] secondChars = new int["".length()];
                    StringCursor secondCursor = new StringCursor("");
                    int secondLength = 0;
                    while (secondCursor.hasNext()) {
                        int ch = secondCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        secondChars[secondLength] = step.encodeChar(secondKey + secondKey + secondLength + step.decodeChar(ch));
                        secondLength++;
                    }
                    legacyPermissions[1] = new String(secondChars, 0, secondLength);
                }

                // Copied into an `ArrayList` because `Arrays.asList` gives a fixed-size list, and
                // `add` is needed below.
                List<String> permissionList = new ArrayList<>(Arrays.asList(legacyPermissions));
                // Totals: SDK 34 gives 0 + 1 + 1 = 2 permissions, SDK 31 gives 2 + 1 + 1 = 4, and
                // SDK 29 gives 2 + 0 + 1 = 3.
                if (Build.VERSION.SDK_INT >= 30) {
                    permissionList.add(ViewTouchListener.decode("", (short) (PcgRandom.seedInt() ^ 0xffffbf24)));
                }

                // Appended on every SDK version, so the list is never empty.
                permissionList.add(LineEnumeration.decode("", (short) (RandomSource.nextInt2() ^ 0xffffcc4f), (short) (RandomSource.nextInt2() ^ 0xffffbf78)));
                String[] permissions = permissionList.toArray(new String[0]);
                // Stored before the check, so other code sees the list even when this call goes on
                // to start the screen.
                PermissionActivity.requiredPermissions = permissions;
                boolean missing = false;
                // Does not stop at the first missing permission; it only sets a flag.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                        missing = true;
                    }
                }

                if (missing) {
                    DateSelectListener.report(logTag, StringDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x7a04)));
                    Intent intent = new Intent(activity, PermissionActivity.class);
                    // Runs `TaskRegistry`'s pending tasks before the activity is started.
                    TaskRegistry.runPendingTasks();
                    activity.startActivity(intent);
                }
                else {
                    short grantedKey1 = (short) (SlotStore.getSeed() ^ 0x24e6);
                    short grantedKey2 = (short) (SlotStore.getSeed() ^ 0x1811);
                    int[] grantedChars = new int["".length()];
                    StringCursor grantedCursor = new StringCursor("");
                    int grantedLength = 0;
                    while (grantedCursor.hasNext()) {
                        int ch = grantedCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        grantedChars[grantedLength] = step.encodeChar(step.decodeChar(ch) - (grantedKey1 + grantedLength) + grantedKey2);
                        grantedLength++;
                    }

                    DateSelectListener.report(logTag, new String(grantedChars, 0, grantedLength));
                    granted = true;
                }

                // Returns false when the screen was started and true when everything was already
                // granted.
                result = granted;
                break;
            }
            default:
                // An unknown id gives null, which becomes a `NullPointerException` in callers that
                // unbox the result.
                return null;
            }

            return result;
        }
        catch (Throwable thrown) {
            // Any failure inside the switch, checked or not, reaches the caller as the same
            // throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at run time, so the original throwable is thrown unchanged.
        // Because `T` is inferred as an unchecked type at the call site, callers need no `throws`
        // clause.
        throw (T) thrown;
    }
}
