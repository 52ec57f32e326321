package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class VolleyErrorHandler2 implements Response.ErrorListener {
   public final SettingFragment fragment;

   VolleyErrorHandler2(SettingFragment fragment) {
      this.fragment = fragment;
   }

   public static int xorInts(int first, int second) {
      return first ^ second;
   }

   private Object handleError(int event, Object... args) {
      switch(event % (0xf5e88ddb ^ ModulusSource.value())) {
      case 3247:
         VolleyError error = (VolleyError)args[0];
         error.printStackTrace();
         BaseActivity activity = (BaseActivity)this.fragment.getActivity();
         if (activity != null) {
            activity.showStatus(401);
         }
         return null;
      default:
         return null;
      }
   }

   public static long mixLong(long value) {
      long low = IntMixer.mix((int) value);
      int shift = 0x17e93a86 ^ 0x6d4496fa ^ 0x7aadac5c;
      long high = IntMixer.mix((int) (value >>> shift));
      long salt = SaltProvider.longValue();
      long mask = ~-794731438480510895L & salt | ~salt & 0xf4f88bf7a588b051L;
      // combines the mixed upper half with the masked mixed lower half
      return -1L - (-1L - (low << shift) & -1L - (high + mask - (high | mask)));
   }

   public Object dispatchEvent(int event, Object... args) {
      return this.handleError(event, args);
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.handleError(87210, error);
   }
}
