/*
 * Turns a dialog button click into a call on a NoticeDialogPresenter. onClick packs the dialog and
 * button index with a fixed id and sends them through dispatch, whose matching branch unpacks them
 * and calls onDialogCancel. call gives outside callers the same dispatch. lookupConfig separately
 * decodes a class name and a field name, reads that static field by reflection, and returns null
 * if any step fails.
 */
package app.support;

import android.content.DialogInterface;

import java.lang.reflect.Field;

public final class ClickListenerImpl implements DialogInterface.OnClickListener {
	public final NoticeDialogPresenter handler;

	public ClickListenerImpl(NoticeDialogPresenter handler) {
		this.handler = handler;
	}

	private Object dispatch(int id, Object... args) {
		// The id is reduced modulo a value derived from PcgRandom.seedInt(). An id that reduces to
		// no known case returns null and has no effect.
		switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
		case 3161: {
			DialogInterface dialog = (DialogInterface)args[0];
			// The argument is unboxed from Integer, so a null or non-Integer argument throws here.
			int which = (Integer)args[1];
			this.handler.onDialogCancel(dialog, which);
			return null;
		}
		default:
			return null;
		}
	}

	public static AppConfig2 lookupConfig() {
		int key = SaltProvider.get();
		short s = (short)(OffsetProvider.get() ^ (~-1409586948 & key | ~key & 0xabfb68fc));
		int[] is = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int i1 = cursor.nextChar();
			StringDecoder decoder = StringDecoder.select(i1);
			// Each character is shifted down by s XOR its index. For example, with s = 5 at index
			// 2 it drops by 7.
			is[i] = decoder.encodeChar(decoder.decodeChar(i1) - (s ^ i));
			i++;
		}
		String s1 = new String(is, 0, i);
		int i1 = ~1740129090 & 0x41b48948 | ~1102350664 & 0x67b84342;
		int i2 = MaskProvider.get() ^ 0xa638ad75;
		short s2 = (short)(ShiftProvider.get() ^ (i1 | 0x260c8842) & (~i1 | ~638355522));
		int key1 = ShiftProvider.get();
		String s3 = PairKeyDecoder.decode("", s2, (short)(~i2 & key1 | ~key1 & i2));
		Object o = null;

		try {
			Class<?> c = Class.forName(s1);
			Field field;
			// 0 != 0 is always false, so getDeclaredField is always used, which also finds private
			// fields but only those declared on the class itself.
			if(0 != 0) {
				field = c.getField(s3);
			} else {
				field = c.getDeclaredField(s3);
			}

			field.setAccessible(true);
			// Any failure, such as a missing class or field, is swallowed and leaves o null.
			o = field.get(null);
		} catch (Throwable e) {
		}

		// Null means the lookup failed. A value that is not an AppConfig2 throws
		// ClassCastException here.
		return (AppConfig2)o;
	}

	public Object call(int id, Object... args) {
		return this.dispatch(id, args);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dispatch(3161, dialog, which);
	}
}
