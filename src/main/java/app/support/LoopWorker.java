/*
 * Keeps one SecureRandom shared by all workers, created reflectively from a class name rebuilt in
 * the static initializer, and runs subclass work on a thread created by start. start creates a
 * PollingTask thread only when none is held; stop sets the shared stopped flag and drops the
 * thread reference so that a later start can create a new thread.
 */
package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 작업 쓰레드를 관리하는 추상 클래스입니다.
 * start로 쓰레드를 시작하고 stop으로 중지 플래그를 설정합니다.
 */
public abstract class LoopWorker {
	private static final SecureRandom r;

	static {
		try {
			// 난수 생성기 클래스 이름 복호화
			int key1 = 0x39bfbef6 ^ 0x39bfd9ba;
			int seed = MixedRandomSource.nextInt3();
			int mix = (0x5c1e31fc | 0x81acd37) & (~1545482748 | ~135974199);
			int key2 = ~mix & seed | ~seed & mix;
			int seed1 = RandomSource4.randomInt();
			short shift = (short) ((seed1 | key1) & (~seed1 | ~key1));
			int seed2 = RandomSource4.randomInt();
			short offset = (short) ((seed2 | key2) & (~seed2 | ~key2));
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int index = 0;
			while (chars.hasNext()) {
				int ch = chars.nextCodePoint();
				DecodeStep step = DecodeStep.forCodePoint(ch);
				int decoded = step.decodeChar(ch);
				int base = shift + index;
				int sum = (base & decoded) + (base | decoded);
				int addend = offset;
				while (addend != 0) {
					int partial = sum ^ addend;
					addend = (sum & addend) << 1;
					sum = partial;
				}
				// Each code point becomes shift + index + decoded + offset: the (a & b) + (a | b)
				// form adds base and decoded, and the carry loop adds offset.
				codes[index] = step.encodeChar(sum);
				// Equals index + 1.
				index = (index & 1) + (index | 1);
			}
			Class<?> c = Class.forName(new String(codes, 0, index));
			Class[] types = new Class[0];
			Object[] values = new Object[0];
			// getConstructor finds only a public no-argument constructor, and the new instance
			// must be a SecureRandom or the cast below fails.
			Constructor<?> constructor = c.getConstructor(types);
			Object instance;
			try {
				constructor.setAccessible(true);
				instance = constructor.newInstance(values);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			r = (SecureRandom) instance;
		} catch (Throwable t) {
			// The JVM wraps a non-Error thrown from a static initializer in
			// ExceptionInInitializerError, which leaves this class unusable.
			throw rethrowUnchecked(t);
		}
	}

	final int randomScale(int n) {
		SecureRandom random = LoopWorker.r;
		int bound = 0x59eae7be ^ 0x56cca0de;
		float scaled = (random.nextInt(~254166856 & bound | ~bound & 0xf264748) + 80) * n;
		int bits = (0x34ed9e6e | 0x5abc07a7) & (~887987822 | ~1522272167);
		// Draws a random int below a fixed bound, adds 80, multiplies by n in int arithmetic,
		// divides by a float rebuilt from fixed bits and truncates toward zero.
		return (int) (scaled / Float.intBitsToFloat((bits | 0x2c9999c9) & (~bits | ~748263881)));
	}

	private Thread worker;
	final AtomicBoolean stopped = new AtomicBoolean(false);

	/**
	 * 작업 쓰레드를 시작합니다. 이미 실행 중이면 아무것도 하지 않습니다.
	 *
	 * @param initialDelay PollingTask에 전달되는 첫 번째 값
	 * @param period PollingTask에 전달되는 두 번째 값
	 */
	public synchronized void start(int initialDelay, int period) {
		// Guards only against a second start while a thread is held; stop clears the reference.
		if (worker != null) return;
		stopped.set(false);
		worker = new Thread(new PollingTask(this, initialDelay, period));
		worker.start();
	}
	protected abstract void doWork();

	/**
	 * 작업 쓰레드에 중지를 알리는 메소드
	 */
	public synchronized void stop() {
		stopped.set(true);
		// Neither interrupts nor joins the thread, which keeps running until code reading stopped
		// ends it.
		worker = null;
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Erasure makes the cast unchecked, so a checked Throwable escapes without being declared;
		// the RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}
}
