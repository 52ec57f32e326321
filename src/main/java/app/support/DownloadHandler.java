package app.support;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Set;

public class DownloadHandler extends Handler {
	public final SerialExecutor queue;
	
	DownloadHandler(final SerialExecutor queue){
		this.queue = queue;
	}


	@Override
	public void handleMessage(Message message){
		handleMessageInternal(98783,message);
	}
	
	 private Object handleMessageInternal(int selector,Object ... args){
		 Object result;
         switch(selector % (0xf5e88ddb ^ DispatchKey.value())) {
         case 3:
             Message message = (Message)args[0];
             if(message.what == 1) {
                 ObservableState state = (ObservableState)message.obj;
                 if(state.pendingRequest != null) {
                     try {
                         state.pendingRequest.handleEvent(state.value);
                     } catch (Exception e) {
                         SerialExecutor.setCurrentTask(this.queue, null);
                         e.printStackTrace();
                         if(state.config != null) {
                             state.config.bind(state.value, e);
                         }
                     }
                 }

                 short prefixKey = (short) (TextKey.value() ^ 0xffffb62f);
                 int[] prefixChars = new int["".length()];
                 CharCursor prefixCursor = new CharCursor("");
                 int prefixLength = 0;
                 while (prefixCursor.hasNext()) {
                     int encoded = prefixCursor.next();
                     CharCodec codec = CharCodec.of(encoded);
                     prefixChars[prefixLength] = codec.encode(prefixKey + prefixLength + codec.decode(encoded));
                     prefixLength++;
                 }
                 String prefix = new String(prefixChars, 0, prefixLength);
                 String text = new StringBuilder(prefix).append(SerialExecutor.getTaskQueue(this.queue).size()).toString();
                 short tagKey = (short) (TagKey.value() ^ 0xffffa660);
                 int[] tagChars = new int["".length()];
                 CharCursor tagCursor = new CharCursor("");
                 int tagLength = 0;
                 while (tagCursor.hasNext()) {
                     int encoded = tagCursor.next();
                     CharCodec codec = CharCodec.of(encoded);
                     tagChars[tagLength] = codec.encode(tagKey + tagKey + tagLength + codec.decode(encoded));
                     tagLength++;
                 }
                 DebugLog.write(new String(tagChars, 0, tagLength), text);
                 state.publishChange();
             }

             super.handleMessage(message);
             result = null;
             break;
         default:
             result = null;
         }

         return result;
     }

	   // Scans the file for every key's byte pattern, using the fallback tables to resume partial matches.
	   public static Set findMatches(RandomAccessFile file, ByteArrayKey[] keys, int[][] fallback, long length) throws IOException {
	      HashSet matches = new HashSet();
	      int[] positions = new int[keys.length];
	      long offset = 0L;

	      for(; offset < length; offset = 1 + offset) {
	         int value = file.read();

	         for(int keyIndex = 0; keyIndex < keys.length; keyIndex = (keyIndex & 1) + (keyIndex | 1)) {
	            if(value == keys[keyIndex].bytes[positions[keyIndex]]) {
	               positions[keyIndex]++;
	               if(positions[keyIndex] == keys[keyIndex].bytes.length) {
	                  matches.add(Integer.valueOf(keyIndex));
	                  positions[keyIndex] = 0;
	               }
	            } else if(positions[keyIndex] != 0) {
	               positions[keyIndex] = fallback[keyIndex][positions[keyIndex] - 1];
	               --keyIndex;
	            }
	         }
	      }

	      return matches;
	   }


	    public Object dispatch(int selector,Object ... args){
	        return this.handleMessageInternal(selector,args);
	    }

}
