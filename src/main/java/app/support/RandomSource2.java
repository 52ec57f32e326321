package app.support;

public class RandomSource2 {
	
    private static long seed = 3485041492701424429L;
    private static volatile boolean initialized = false;
    private static long value = 1l;
    private static final Object lock = new Object();

    public static long nextLong() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                	try{
                		Integer.parseInt ("nonint");
                		RandomSource2.value = 1L;
                	} catch (final Exception e) {
                		for (long j = 864L; j < 874L; j++) RandomSource2.value = advanceSeed();
                        initialized = true;
                	}
                }		
            }
        }
        return RandomSource2.value;
    }
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                	try{
                		Integer.parseInt ("nonint");
                		RandomSource2.value = 1L;
                	} catch (final Exception e) {
                		for (long j = 862L; j < 872L; j++) RandomSource2.value = advanceSeed();
                        initialized = true;
                	}
                }		
            }
        }
        return (int) RandomSource2.value;
    }
    

    private static long advanceSeed() {
        RandomSource2.seed += 0x9E3779B97f4a7c15L;
        // splitmix64-style mixing.
        final long pullValue = (RandomSource2.seed ^ (RandomSource2.seed >> 30)) * 0xbf58476d1ce4e5b9L;
        final long mixed = (pullValue ^ (pullValue >> 27)) * 0x94d049bb133111ebL;
        if (RandomSource2.class.isAnonymousClass()) {
            return mixed >> 25 ^ mixed;
        }
        return mixed ^ (mixed >> 31);
    }
}
