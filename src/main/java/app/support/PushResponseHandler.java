/*
 * Receives API responses from the push SDK and passes the api name and JSON data to
 * PushApiLog.logWarning through a selector switch. The static fields hold XML resource ids and are
 * not read by this class.
 */
package app.support;

import com.ixdedor.ohpoint.R;
import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public final class PushResponseHandler implements APIManager.APICallback {
    public static int buttonGroupChildSizeXml = R.xml.m3_button_group_child_size_change;
    public static int buttonShapeStateXml = R.xml.m3expressive_button_shape_state_list;
    public static int imageFileProviderXml = com.tms.sdk.R.xml.image_file_provider_path;
    public static int splitButtonCornerXml = R.xml.m3_split_button_inner_corner_size_state_list;
    public static int connectedButtonCornerXml = R.xml.m3expressive_connected_buttons_inner_corner_size_state_list;

    @Override
    public final void response(String api, JSONObject data) {
        dispatchResponse(73158, api, data);
    }

    private Object dispatchResponse(int selector, Object... args) {
        // Only the matching remainder logs; other selectors return null without logging.
        switch (selector % (0xf5e88ddb ^ DispatchKeys.next())) {
            case 4012:
                PushApiLog.logWarning((String) args[0], (JSONObject) args[1]);
                return null;
            default:
                return null;
        }
    }

    public Object dispatchEvent(int what, Object... args) {
        return dispatchResponse(what, args);
    }
}
