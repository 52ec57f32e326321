package app.support;

import android.content.DialogInterface;

public class DialogClickListener3 implements DialogInterface.OnClickListener {

    public final ConfirmDialogFragment owner;

    public DialogClickListener3(final ConfirmDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(126636, dialog, which);
    }

    private Object dispatch(int v, Object... args) {
        switch (v % (0xF5E88DDB ^ PcgRandom.seedInt())) {
            case 3161: {
                DialogInterface dialog = (DialogInterface) args[0];
                ((Integer) args[1]).intValue();
                owner.listener.onDialogDismissed(owner);
                return null;
            }
            default:
                return null;
        }
    }

    public Object handle(int v, Object... args) {
        return dispatch(v, args);
    }
}
