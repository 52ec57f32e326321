/*
 * Passes nFilter keypad clicks to the handler's fragment through dispatch, which forwards the
 * input only when the opcode modulo a PcgRandom-derived divisor is 3338. decodeText maps each
 * character through DecodeStep, adding a key mixed with the character's index.
 */
package app.support;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;

public class NFilterClickListener implements NFilterOnClickListener {
  public final LoginResponseListener3 handler;

  public NFilterClickListener(LoginResponseListener3 loginResponseListener3) {
    this.handler = loginResponseListener3;
  }

  @Override
  public void onNFilterClick(NFilterTO nFilterTO) {
    dispatch(467604, nFilterTO);
  }

  public Object invoke(int opcode, Object... args) {
    return dispatch(opcode, args);
  }

  private Object dispatch(int opcode, Object... args) {
    switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 3338:
        this.handler.fragment.onNFilterInput((NFilterTO) args[0]);
        return null;
      default:
        return null;
    }
  }

  public static String decodeText(String encodedText, short shiftKey) {
    int[] chars = new int[encodedText.length()];
    StringCursor cursor = new StringCursor(encodedText);
    int index = 0;
    while (cursor.hasNext()) {
      int nextChar = cursor.nextChar();
      DecodeStep step = DecodeStep.select(nextChar);
      // The added amount is index XOR shiftKey, so key 5 at index 2 adds 7.
      chars[index] = step.encodeChar(step.decodeChar(nextChar) + (~index & shiftKey | ~shiftKey & index));
      // This carry loop adds one to index without using the plus operator.
      int carry = 1;
      while (carry != 0) {
        int sum = index ^ carry;
        carry = (index & carry) << 1;
        index = sum;
      }
    }
    return new String(chars, 0, index);
  }

  /**
   * Returns PcgRandom.seedInt() unchanged.
   */
  public static int letterIndex() {
    return PcgRandom.seedInt();
  }
}
