/*
 * Activity that shows a non-cancelable alert built from a launch-intent extra, with one button,
 * and that can tear down the DroidX service and the whole process. Every lifecycle and click entry
 * point passes a selector integer into dispatch, which reduces it modulo a value built from
 * PcgRandom.seedInt() and branches on the remainder, so the seed decides which branch a selector
 * reaches. The extra key, title and button label are rebuilt at runtime from encoded literals via
 * StringCursor and DecodeStep, each offset by a value from a different random-source class.
 */
package com.ixdedor.ohpoint.droidx;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

import app.support.DecodeStep;
import app.support.DialogClickListener2;
import app.support.MersenneTwister;
import app.support.PcgRandom;
import app.support.RandomSource2;
import app.support.RandomSource4;
import app.support.StringCursor;

public class DroidXAlertDialog extends AppCompatActivity{
    private Object dispatch(int i, Object... args) {
        // Only remainders 23, 25 and 26 do anything; any other remainder falls to the default and
        // returns null with no effect.
        switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 25: {
                // The service is stopped and the activity finished before killProcess, which ends
                // this process, so it has to come last.
                DroidXLibraryManager.getInstance().stopService();
                this.moveTaskToBack(true);
                this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                return null;
            }
            case 26: {
                Bundle bundle = (Bundle)args[0];
                // super.onCreate runs here rather than in onCreate, since onCreate only forwards
                // to dispatch; without this call the activity would fail to create.
                super.onCreate(bundle);
                this.requestWindowFeature(1);
                this.supportRequestWindowFeature(1);
                // A ColorDrawable of 0 is fully transparent, so only the dialog is drawn over
                // whatever lies beneath.
                this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.getWindow().addFlags(6815872);
                Intent intent = this.getIntent();
                // 난독화된 인텐트 extra 키 이름을 복원
                short keyShift =(short)(MersenneTwister.nextInt() ^9477);
                // Each encoded char is decoded by the DecodeStep chosen for it, reduced by
                // keyShift plus its index, then re-encoded; the output array holds one entry per
                // input char.
                int[] decodeCheck = new int["RYN".length()];
                StringCursor stringCursor = new StringCursor("RYN");
                int vIndex =0;
                while(stringCursor.hasNext()){
                    int secretChar = stringCursor.nextChar();
                    DecodeStep selectSecretChar = DecodeStep.select(secretChar);
                    int decodedChar = selectSecretChar.decodeChar(secretChar);
                    int nextVerifyChar = (keyShift+vIndex);
                    decodeCheck[vIndex] = selectSecretChar.encodeChar(decodedChar - nextVerifyChar);
                    vIndex++;
                }
                // getStringExtra returns null when the extra is absent, and that null is passed
                // straight to setMessage.
                String message = intent.getStringExtra(new String(decodeCheck, 0, vIndex));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                short titleShift = (short)(RandomSource2.nextInt() ^ 30893);
                short titleShift2 = (short)(RandomSource2.nextInt() ^ 0x11c5);
                // The title loop subtracts both shifts plus the index, whereas the button loop
                // below adds its shift and index; the three loops differ only in this arithmetic
                // and their shift sources.
                int[] decodeCheck2 = new int["\u1f4f\u1f73".length()];
                StringCursor stringCursor2 = new StringCursor("\u1f4f\u1f73");
                int vIndex2 =0;
                while(stringCursor2.hasNext()){
                    int secretChar2 = stringCursor2.nextChar();
                    DecodeStep selectSecretChar = DecodeStep.select(secretChar2);
                    int decodedChar = selectSecretChar.decodeChar(secretChar2);

                    int nextVerifyChar = (titleShift+vIndex2);
                    decodeCheck2[vIndex2] = selectSecretChar.encodeChar(decodedChar - (nextVerifyChar+titleShift2));
                    vIndex2++;
                }
                builder.setTitle(new String(decodeCheck2, 0, vIndex2));
                builder.setMessage(message);
                DialogClickListener2 clickListener = new DialogClickListener2(this);
                short buttonShift = (short)(RandomSource4.randomInt() ^ 17581);
                int[] decodeCheck3 = new int["\ubd82\uadc8".length()];
                StringCursor stringCursor3 = new StringCursor("\ubd82\uadc8");
                int vIndex3 =0;
                while(stringCursor3.hasNext()){
                    int secretChar3 = stringCursor3.nextChar();
                    DecodeStep selectSecretChar2 = DecodeStep.select(secretChar3);
                    int decodedChar2 = selectSecretChar2.decodeChar(secretChar3);

                    int nextVerifyChar3 = (vIndex3+buttonShift);
                    decodeCheck3[vIndex3] = selectSecretChar2.encodeChar(nextVerifyChar3 + decodedChar2);
                    vIndex3++;
                }

                builder.setPositiveButton(new String(decodeCheck3, 0, vIndex3), clickListener);
                // With cancel disabled, back or an outside touch cannot dismiss the dialog,
                // leaving the positive button as its only exit.
                builder.setCancelable(false);
                builder.show();
                return null;
            }
            case 23:{
                // Arguments arrive boxed in the order onPositiveClick packs them, so args[1]
                // unboxes back to the int which.
                DialogInterface dialog = (DialogInterface)args[0];
                int which = (int)args[1];
                this.exitApp();
                return null;
            }
            default:{
            }
        }
        return null;
    }

    /**
     * Sends its own selector with no arguments, so args is an empty array in whichever branch it
     * reaches.
     */
    private void exitApp() {
        this.dispatch(439596);
    }

    /**
     * Public entry taking a raw selector, which lets any caller reach any dispatch branch.
     */
    public Object invoke(int i, Object... args) {
        return this.dispatch(i, args);
    }

    public void onPositiveClick(DialogInterface dialog, int which) {
        // Packs dialog then which, matching the positions the click branch casts from.
        this.dispatch(291424, dialog, which);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The bundle travels as args[0], where the creation branch casts it back to Bundle.
        this.dispatch(405024, bundle);
    }

    public void onDialogButtonClick(DialogInterface dialog, int which) {
        // Forwards unchanged, so both click methods take the same dispatch path.
        onPositiveClick(dialog, which);
    }
}
