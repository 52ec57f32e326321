/*
 * Forwards push API responses to BaseActivity and provides a multi-pattern KMP search over bytes
 * loaded from a given position.
 */
package app.support;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.tms.sdk.api.APIManager;

import java.io.IOException;

import org.json.JSONObject;

public final class TmsResponseHandler2 implements APIManager.APICallback {
    public static int initialValue = 1;
    public static int defaultIndex = 0;
    public static double ratio = 0;

    @Override
    public final void response(final String data, final JSONObject jsonObject) {
        BaseActivity.sendPushData(data, jsonObject);
    }

    /**
     * KMP 패턴 매칭 유틸리티
     *
     * @return 일치한 패턴의 인덱스, 없거나 읽기에 실패하면 -1
     */
    public static int findMatch(long startLn, ByteArrayKey[] searchVal, int[][] lps, long ratio) {
        /* 검색어의 현재 인덱스를 기억할 배열 */
        int[] cursor = new int[searchVal.length];
        // Keeps one match cursor per pattern; a full match returns that pattern's index, and
        // earlier patterns win on the same byte. On a mismatch the cursor falls back through lps:
        // for ABAB, with lps [0,0,1,2], a failure at cursor 3 resumes at 1, and x-- retries that
        // pattern with the same byte.
        byte[] cache = null;
        try {
            cache = ReflectiveBytesLoader.loadBytes(startLn, (int) ratio);
        } catch (final IOException e) {
            return -1;
        }
        for (byte b : cache) {
            for (int x = 0; x < searchVal.length; x++) {
                if (b == searchVal[x].bytes[cursor[x]]) {
                    cursor[x]++;
                    if (cursor[x] == searchVal[x].bytes.length) {
                        return x;
                    }
                } else {
                    if (cursor[x] != 0) {
                        cursor[x] = lps[x][cursor[x] - 1];
                        x--;
                    }
                }
            }
        }
        return -1;
    }
}
