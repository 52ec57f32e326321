/*
 * Turns an APIManager response into a call on the adapter. response passes its string and JSON
 * object to dispatchCallback, which picks a branch from the id modulo a seed-derived divisor. The
 * one branch casts the two arguments and hands them, with the stored payload, to verifyAndOpen.
 * Ids that match no case do nothing, and dispatchCallback returns null in every case.
 */
package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public final class ApiResponseCallback2 implements APIManager.APICallback {

    /**
     * The adapter whose verifyAndOpen receives each response; it is set once in the constructor.
     */
    public final MessageListAdapter owner;
    /**
     * Payload passed unchanged to verifyAndOpen with every response.
     */
    public final PushPayload callbackTarget;

    public ApiResponseCallback2(
        MessageListAdapter messageListAdapter,
        PushPayload pushPayload
    ) {
        owner = messageListAdapter;
        callbackTarget = pushPayload;
    }

    public Object dispatch( int iVar, java.lang.Object... vaArgs ) {
        return dispatchCallback( iVar, vaArgs );    
    }

    private Object dispatchCallback(int iVar, java.lang.Object... vaArgs) {
        // The divisor depends on PcgRandom.seedInt(), so which case an id reaches is decided at
        // run time; a negative id would give a negative remainder under Java's %.
        int switcher = iVar % (0xF5E88DDB ^ PcgRandom.seedInt());
        switch( switcher ){
            case 0xFAC: {
                // The argument order matches response: the string first, then the JSON object.
                java.lang.String string = (String) vaArgs[0];
                JSONObject jsonObject = (JSONObject) vaArgs[1];
                owner.verifyAndOpen(callbackTarget, string, jsonObject);
            }
            break;
        }
        return null;
    }

    @Override
    public final void response( java.lang.String string , org.json.JSONObject jsonObject ) {
        dispatchCallback( 0x373DB , string , jsonObject );
    }
    
}
