package app.support;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClickListenerAdapter implements View.OnClickListener {

  public final MessageListAdapter adapter;
  public final PushPayload payload;

  public ClickListenerAdapter(MessageListAdapter adapter, PushPayload payload) {
    this.adapter = adapter;
    this.payload = payload;
  }

   private Object handleClick(int selector, Object... args) {
      switch(selector % (0xf5e88ddb ^ DispatchKey.value())) {
      case 3162:
    	 adapter.markAsRead(payload, (View)args[0]);
         return null;
      default:
         return null;
      }
    }

   // Decodes a class name and a method name, then invokes that static method reflectively.
   public static void invokeStaticByName() throws Throwable {
      short classKey = (short) (DispatchKey.value() ^ (0x6529b843 ^ 0x9ad6670c));
      int[] classChars = new int["".length()];
      CharCursor classCursor = new CharCursor("");
      int classLength = 0;
      while (classCursor.hasNext()) {
         int encoded = classCursor.next();
         CharCodec codec = CharCodec.of(encoded);
         int decoded = codec.decode(encoded);
         int offset = (classKey & classKey) + (classKey | classKey);
         int addend = classKey;
         while (addend != 0) {
            int sum = offset ^ addend;
            addend = (offset & addend) << 1;
            offset = sum;
         }
         int index = classLength;
         while (index != 0) {
            int sum = offset ^ index;
            index = (offset & index) << 1;
            offset = sum;
         }
         classChars[classLength] = codec.encode(decoded - offset);
         int step = 1;
         while (step != 0) {
            int sum = classLength ^ step;
            step = (classLength & step) << 1;
            classLength = sum;
         }
      }
      Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
      Class[] parameterTypes = new Class[0];
      Object[] arguments = new Object[0];
      int nameKey = NameKey.value();
      int mask = (0x394c6b4f | 0x633b0853) & (~961309519 | ~1664813139);
      int mixed = (nameKey | mask) & (~nameKey | ~mask);
      int salt = NameSalt.value();
      short methodKey = (short) ((salt | mixed) & (~salt | ~mixed));
      int[] methodChars = new int["".length()];
      CharCursor methodCursor = new CharCursor("");
      int methodLength = 0;
      while (methodCursor.hasNext()) {
         int encoded = methodCursor.next();
         CharCodec codec = CharCodec.of(encoded);
         int decoded = codec.decode(encoded);
         int charKey = (methodKey | methodLength) & (~methodKey | ~methodLength);
         methodChars[methodLength] = codec.encode((charKey & decoded) + (charKey | decoded));
         methodLength++;
      }
      Method declaredMethod = targetClass.getDeclaredMethod(new String(methodChars, 0, methodLength), parameterTypes);
      try {
         declaredMethod.setAccessible(true);
         declaredMethod.invoke(null, arguments);
         return;
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   public Object dispatch(int selector, Object... args) {
      return this.handleClick(selector, args);
   }

   @Override
   public final void onClick(View view) {
       this.handleClick(477306, view);
   }

}
