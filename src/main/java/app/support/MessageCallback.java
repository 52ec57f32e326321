package app.support;

import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.bean.APIResult;

import java.util.ArrayList;

public final class MessageCallback implements NewMsg.Callback {

    public final MessageBoxFragment handler;

    public MessageCallback(final MessageBoxFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void response(APIResult msg, ArrayList list) {
        handler.handleResult(msg, list);
    }

    public static Object dispatchEvent2(int n, Object... args) {
        Object t;
        if (n % (0xf5e88ddb ^ ModulusSource.value()) == 2) {
            String operationId = (String) args[0];
            String typeId = (String) args[1];
            t = null;
        } else t = null;
        return t;
    }

    public static void sendEvent(String operationId, String typeId) {
        dispatchEvent2(414878, operationId, typeId);
    }

    public Object dispatchEvent(int id, Object... args) {
        return dispatchEvent2(id, args);
    }

    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;

}
