/*
 * A Runnable that carries a NullPointerException and, when run, hands it to a static Launcher
 * method. It also has a reflection helper that reads the key set of a Map held in a declared field
 * of a given class.
 */
package app.support;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ExceptionReporter implements Runnable {
    public final NullPointerException throwable;

    public ExceptionReporter(NullPointerException throwable) {
        this.throwable = throwable;
    }

    public static Set collectFieldKeys(Class cls) throws IllegalAccessException {
        Field field = null;
        // Two candidate field names are decoded from runtime seeds mixed with constants by XOR.
        String[] names = new String[2];
        int mask = 0x6285b382 ^ 0xb0f3c16;
        int mask2 = (mask | 0x96753d91) & (~mask | ~-1770701423);
        short key = (short) (MixSeed.get() ^ (0x5dbce766 ^ 0xa24306d4));
        int seed = MixSeed.get();
        names[0] = SymbolDecoder.decode("", key, (short) ((seed | mask2) & (~seed | ~mask2)));
        int seed2 = XorSeed.get();
        int mask3 = (seed2 | 0xabfb1433) & (~seed2 | ~-1409608653);
        int seed3 = MixSeed.get();
        names[1] = IdentifierDecoder.decode("", (short) ((seed3 | mask3) & (~seed3 | ~mask3)));
        // the first declared field among the candidates is used
        for (String str : Arrays.asList(names)) {
            try {
                field = cls.getDeclaredField(str);
            } catch (NoSuchFieldException e) {
                continue;
            }
            break;
        }
        if (field != null) {
            // Access checks are turned off so that a private field can still be read.
            field.setAccessible(true);
            Map map = (Map) field.get(field);
            // A null map value gives a new empty HashSet, so a found field never produces a null
            // result.
            return map != null ? map.keySet() : new HashSet<>();
        }
        // Reached only when the class declares neither candidate name.
        throw new IllegalArgumentException();
    }

    @Override
    public final void run() {
        // Runs the stored exception through Launcher each time the runnable executes.
        Launcher.access$21000(this.throwable);
    }
}
