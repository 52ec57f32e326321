package app.support;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

   public class BitmapLruCache extends LruCache implements ImageLoader.ImageCache {
      public static double sharedDouble = 0.0D;
      public static int lastKnownSize = 0;

      public BitmapLruCache() {
         this(ZipEntryFilter.memoryCacheSize());
      }

      public BitmapLruCache(int maxSize) {
         super(maxSize);
      }

      private Object handleCache(int selector, Object... args) {
         Object result;
         switch(selector % (0xf5e88ddb ^ DispatchKey.value())) {
         case 1:
            String key = (String)args[0];
            Bitmap bitmap = (Bitmap)args[1];
            // Entry size in kilobytes.
            result = Integer.valueOf(bitmap.getRowBytes() * bitmap.getHeight() / 1024);
            break;
         case 5:
            Object keyArg = args[0];
            Object bitmapArg = args[1];
            result = Integer.valueOf(this.computeEntrySize((String)keyArg, (Bitmap)bitmapArg));
            break;
         case 1229:
            result = (Bitmap)this.get((String)args[0]);
            break;
         case 3716:
            String putKey = (String)args[0];
            Bitmap putBitmap = (Bitmap)args[1];
            this.put(putKey, putBitmap);
            result = null;
            break;
         default:
            result = null;
         }

         return result;
      }

    public Object dispatch(int selector, Object... args){
      return this.handleCache(selector, args);
   }

      protected int computeEntrySize(String key, Bitmap bitmap) {
         return ((Integer)this.handleCache(271646, key, bitmap)).intValue();
      }

   @Override
   public Bitmap getBitmap(String key) {
      return (Bitmap)this.handleCache(455617, key);
   }

   @Override
   public void putBitmap(String key, Bitmap bitmap) {
       this.handleCache(43228, key, bitmap);
   }

   @Override
   protected int sizeOf(Object key, Object value) {
      return ((Integer)this.handleCache(444515, key, value)).intValue();
   }
   }
