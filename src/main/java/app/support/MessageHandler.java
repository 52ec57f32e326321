package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public final LoginFragment fragment;

    private Object processMessage(int key, Object... params) {
        switch(key % (0xf5e88ddb ^ ModulusSource.modulus())) {
            case 3:
                Message message = (Message)params[0];
                if (message.what == 0) {
                    String text = message.obj.toString();
                    LoginFragment.setSavedText(this.fragment, text);
                }
            default:
                return null;
        }
    }

    public Object dispatch(int key, Object... params) {
        return this.processMessage(key, params);
    }

    public MessageHandler(final LoginFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        this.processMessage(251892, message);
    }
}
