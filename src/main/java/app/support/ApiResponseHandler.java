/*
 * Passes API callback results to SettingFragment's static handler, and builds an int key from two
 * bytes of a shared byte table.
 */
package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public final class ApiResponseHandler implements APIManager.APICallback {

    @Override
    final public void response(String code, JSONObject json) {
        SettingFragment.handleJsonResponse(code, json);
    }

    public static int computeKey() {
        byte[] table = ByteArrayKey.createTable();
        // The byte at a fixed index, read through toUnsignedInt, is shifted left by 8 to form the
        // upper part of the key.
        int value = CompositeId.toUnsignedInt(table[0x782f34ef ^ 0x240b2ebb ^ 0x5c241ac6]) << 8;
        int seed = SeedValue.get();
        // The second byte's index depends on the current seed, and its value is added as the low
        // part.
        value += CompositeId.toUnsignedInt(table[seed ^ 0x5404cb01]);
        return value;
    }
}
