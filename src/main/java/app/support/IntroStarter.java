/*
 * A Runnable whose message, when it lands on the logout case, clears the stored credential, the
 * logged-in flag and the auto-login flag, then clears the session. writeInt is a separate
 * little-endian byte writer.
 */
package app.support;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

public class IntroStarter implements Runnable {
	public final IntroActivity activity;

	public IntroStarter(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		handleIntro(13926);
	}

	private Object handleIntro(int message, Object... args) {
		switch (message % (0xf5e88ddb ^ PcgRandom.seedInt())) {
			case 4048:
				((BaseActivity) activity).appConfig.setCredential(null);
				((BaseActivity) activity).appConfig.setLoggedIn(false);
				((BaseActivity) activity).appConfig.setAutoLogin(false);
				IntroActivity.clearSession(activity);
				break;
		}
		return null;
	}

	public Object dispatch(int i, Object... args) {
		return handleIntro(i, args);
	}

	public static void writeInt(int v, byte[] data, int offset, int length) {
		// Both masks cover the whole word, so count equals length; zero or a negative length
		// writes nothing.
		int count = length & ~0xffffffff | 0xffffffff & length;
		while (count > 0) {
			data[offset] = (byte) v;
			v >>= 8;
			int index = 1;
			int indexOffset = offset;
			// Adds one to offset with XOR and carry; v=0x0102 with length 2 at offset 0 stores
			// 0x02, then 0x01.
			do {
				int sum = indexOffset ^ index;
				int carry = (indexOffset & index) << 1;
				indexOffset = sum;
				index = carry;
			} while (index != 0);
			offset = indexOffset;
			--count;
		}
	}
}
