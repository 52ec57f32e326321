/*
 * Builds requests that add one HTTP header taken from the activity's session, and provides a
 * block-padding helper. getHeaders calls handleHeaders with a fixed selector, which is reduced
 * modulo a value from PcgRandom.seedInt(). Case 13 returns a map with one entry pairing a rebuilt
 * header name with session.getHeaderValue(). Every other result goes to BaseRequest.dispatch, and
 * the dispatch override lets calls made through the base class try the header case first.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

public class HeaderRequest extends BaseRequest {
	/**
	 * Kept so that the session header value can be read each time headers are requested.
	 */
	public final BaseActivity activity;

    public HeaderRequest(final BaseActivity activity, int method, String url, String requestBody, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener );
        
        this.activity = activity;
    }

    private Object handleHeaders(int i, Object... var) {
        int RANDOM = PcgRandom.seedInt() ^ 0xF5E88DDB;
        int code = i % RANDOM;
			switch (code) {
				case 13:
				{
					HashMap<String, String> map = new HashMap<String, String>();
					
					// Read on every call, so each getHeaders call uses the session's value at that
					// moment.
					String headerValue = activity.session.getHeaderValue();
					short offset = (short) (PcgRandom.seedInt() ^ 0xFFFFBF0A);
					short factor = (short) (PcgRandom.seedInt() ^ 0xFFFF93DD);
					String encoded = "";
					int[] decoded = new int[encoded.length()];
					StringCursor cursor = new StringCursor(encoded);
					int pos = 0;
					while (cursor.hasNext()) {
						int ch = cursor.nextChar();
						DecodeStep step = DecodeStep.select(ch);
						decoded[pos] = step.encodeChar(step.decodeChar(ch) - (MaskTable.masks[pos % MaskTable.masks.length] ^ pos * factor + offset));
						pos++;
					}
					String headerName = new String(decoded, 0, pos);

					map.put(headerName , headerValue);
					return map;
				}
				default:
					// Passes the already reduced code, not the original selector, to the base
					// class.
					return super.dispatch(code, var);
    		}
    }
    
    
    // Pads the data into 64-byte blocks (0x80 marker, bit length in the last two words) and packs it into ints.
    public static int[] packBytes(byte[] data) {
        int base = 64;
        int rem = data.length % base;
        int count = data.length / base;
        int extraBlocks;
        // Padding needs the 0x80 marker byte and 8 length bytes after the tail. A 60-byte tail
        // gives 60+1+8=69 > 64, so two blocks are added; a 10-byte tail gives 19, so one block is
        // enough.
        if ((rem + 1) + 8 > base) {
            extraBlocks = 2;
        } else {
            extraBlocks = 1;
        }

        // Sixteen ints per 64-byte block. IntBuffer.allocate zero-fills, so any word not written
        // stays zero as padding.
        IntBuffer dataIntSeq = IntBuffer.allocate((count + extraBlocks) * 16); // There's padding

        // compute by 4 bytes
        ByteBuffer bufFromData = ByteBuffer.wrap(data);
        
        int wordIndex = 0;
        int bytelen1 = data.length;
        
        int seedResult = SeedTable.getIntSeed();
        int wordSize = seedResult ^ 0x15CF8590;

        while (wordIndex < bytelen1 / wordSize) {
            dataIntSeq.put(bufFromData.getInt()); // no padding
            wordIndex++;
        }

        // append remaining & padding bits
        ByteBuffer rem_part = ByteBuffer.allocate(wordSize);
        
        // The remaining bytes plus the marker must fit in wordSize bytes, or put throws
        // BufferOverflowException.
        rem_part.put(bufFromData).put((byte) 0x80);

        rem_part.rewind();
        dataIntSeq.put(rem_part.getInt());
        // Jumps to the last two ints, which receive the length in bits. For 10 bytes that is 80
        // bits, written as 0 and then 80.
        dataIntSeq.position(dataIntSeq.capacity() - 2);

        long dataLength = data.length * 8L;

        dataIntSeq.put((int) (dataLength >>> 32)); // upper
        dataIntSeq.put((int) dataLength); // lower

        return dataIntSeq.array();
    }

    @Override
    public Object dispatch(int i, Object... var) {
        return handleHeaders(i, var);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
    	return (Map<String, String>) handleHeaders(449462);
    }
    
}
