/*
 * Handles the confirm and exit buttons of a permission screen and holds two static helpers.
 * readStaticString loads a class whose name is computed at run time, reads a public static String
 * field from it by a second computed name and returns a prefix of at most a computed length, or
 * null if any step fails. logError routes to a dispatch case that reads its arguments but takes no
 * action. Clicks go through dispatchClick, which acts only when the opcode modulo a
 * PcgRandom-derived divisor is 3162.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.PermissionActivity;

public class PermissionClickListener implements View.OnClickListener {
  public final PermissionActivity activity;

  public PermissionClickListener(PermissionActivity permissionActivity) {
    this.activity = permissionActivity;
  }

  public static String readStaticString() {
    int baseKey = ~1103312465 & 0x25268548 | ~623281480 & 0x41c33651;
    int classKey = (baseKey | 0x64e59768) & (~baseKey | ~1692768104);
    int seed = RandomSource4.randomInt();
    String clazzName = DialogClickListener2.decodeString("", (short) ((seed | classKey) & (~seed | ~classKey)));
    Class<?> targetClazz;
    // A class that cannot be loaded ends the method with null.
    try {
      targetClazz = Class.forName(clazzName);
    } catch (Exception e) {
      return null;
    }
    int fieldBase = (0x48ac3d7e | 0x6622200e) & (~1219247486 | ~1713512462);
    int fieldKey = (fieldBase | 0x2e8e0c5b) & (~fieldBase | ~781061211);
    int seed2 = RandomSource4.randomInt();
    short s1 = (short) ((seed2 | fieldKey) & (~seed2 | ~fieldKey));
    short s2 = (short) (RandomSource4.randomInt() ^ (0x776192df ^ 0x7761cc06));
    int[] chars = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int nextChar = cursor.nextChar();
      DecodeStep step = DecodeStep.select(nextChar);
      int decodeChar = step.decodeChar(nextChar);
      int shifted = (s1 & index) + (s1 | index);
      chars[index] = step.encodeChar((shifted & decodeChar) + (shifted | decodeChar) - s2);
      // Adds one to index, since (i & 1) + (i | 1) equals i + 1.
      index = (index & 1) + (index | 1);
    }
    String fieldName = new String(chars, 0, index);
    try {
      // get(null) only works for a static field; a missing, non-static or non-String field is
      // caught and yields null.
      String stringVal = (String) targetClazz.getField(fieldName).get(null);
      // Keeps at most the computed number of leading characters; shorter strings are returned
      // whole.
      return stringVal.substring(0, Math.min(stringVal.length(), (0x16d0c76f | 0x7efdf6ea) & (~382781295 | ~2130573034) ^ 0x682d31a5));
    } catch (Exception e) {
    }
    return null;
  }

  public static void logError(String TAG, Throwable e) {
    dispatch(316099, TAG, e);
  }

  /**
   * Case 3 unpacks the tag and throwable but does nothing with them; both branches return null.
   */
  public static Object dispatch(int opcode, Object... args) {
    switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 3:
        String TAG = (String) args[0];
        Throwable e = (Throwable) args[1];
        return null;
      default:
        return null;
    }
  }

  public Object invoke(int opcode, Object... args) {
    return dispatchClick(opcode, args);
  }

  @Override
  public void onClick(View view) {
    dispatchClick(47613, view);
  }

  private Object dispatchClick(int opcode, Object... args) {
    switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 3162:
        switch (((View) args[0]).getId()) {
          case R.id.permission_button_confirm:
            // Passes the activity's required permission list with request code 10.
            PermissionActivity.requestPermissions(this.activity, PermissionActivity.requiredPermissions, 10);
            break;
          case R.id.permission_button_exit:
            this.activity.restoreState();
            break;
        }
        return null;
      default:
        return null;
    }
  }
}
