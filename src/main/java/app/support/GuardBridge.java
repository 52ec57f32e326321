/*
 * Adapts a GuardService to the Dispatcher interface: both dispatch case 281 and bind forward their
 * two arguments to handleEvent. loadGuardHandle separately reads a static field by reflection,
 * using a class and field name computed at run time, and returns it as AppConfig2.
 */
package app.support;

import com.ixdedor.ohpoint.arxan.GuardService;

import java.lang.reflect.Field;

public final class GuardBridge implements Dispatcher {

    public final GuardService guardService;

    public GuardBridge(GuardService guardService) {
        this.guardService = guardService;
    }

    @Override
    public Object dispatch(int id, Object... args) {
        // Only the id that reduces to 281 under the seed-derived modulus reaches the service.
        // Every other id returns null with no effect.
        switch (id % (0xf5e88ddb ^ DispatchSeed.seed())) {
            case 281:
                this.guardService.handleEvent(args[0], args[1]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void bind(Object arg1, Object arg2) {
        this.guardService.handleEvent(arg1, arg2);
    }

    public static AppConfig2 loadGuardHandle() {
        int classKey = DispatchSeed.seed() ^ 0xa1777f2;
        int classSeed = DispatchSeed.seed();
        String className = KeyedDecoder.decode("", (short) (classSeed ^ classKey), (short) (DispatchSeed.seed() ^ (0x3da19df3 ^ 0xc25e374c)));
        String fieldName = FieldDecoder.decode("", (short) (RandomSource.seed() ^ (0x33cf8479 ^ 0xcc303f5c)));

        Object handle = null;
        try {
            Class<?> klass = Class.forName(className);
            Field field;
            boolean isPublic = false;
            // With isPublic false, getDeclaredField is used. It finds fields declared on klass
            // itself, including private ones, but not inherited ones. setAccessible then allows
            // reading a non-public field.
            if (isPublic) field = klass.getField(fieldName);
            else field = klass.getDeclaredField(fieldName);
            field.setAccessible(true);
            handle = field.get(null);
        }
        catch (Throwable t) {
            // lookup failures leave the handle null
        }
        // The cast sits outside the try. A lookup failure yields null here, but a field of another
        // type would throw ClassCastException to the caller.
        return (AppConfig2) handle;
    }

}
