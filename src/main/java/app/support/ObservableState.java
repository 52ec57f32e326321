/*
 * Holds a named value with links to a dispatcher and a pending request, and notifies registered
 * java.util.Observer instances when publishChange is called. publishChange and dispatch both go
 * through notifyChanged, which reduces its selector modulo a value from PcgRandom.seedInt(). Only
 * case 4 notifies; every other result returns null.
 */
package app.support;

import java.util.Observable;

public class ObservableState extends Observable {
    public Dispatcher2 owner = null;
    public Dispatchable2 pendingRequest = null;
    public Dispatcher config = null;
    public String name;
    public Object value = null;

    private Object notifyChanged(int i, Object... var) {
        int RANDOM = PcgRandom.seedInt() ^ 0xF5E88DDB;
        switch (i % RANDOM) {
            case 4:
                // Observable notifies only after setChanged. Because deleteObservers runs right
                // after, each observer hears at most one change and must register again to hear
                // the next.
                setChanged();
                notifyObservers();
                deleteObservers();
                return null;
        }
        return null;
    }

    public void publishChange() {
        notifyChanged(29638);
    }

    // Applies swapShortBytes to each 16-bit half and exchanges the two halves.
    public static int mixBits(int code){
        return (LongTriple.swapShortBytes((short) code) << 16)
                | (LongTriple.swapShortBytes((short) (code >>> 16)) & 0xFFFF);
    }
    
    public static Object handleError(int i, Object... var) {
        int RANDOM = PcgRandom.seedInt() ^ 0xF5E88DDB;
        switch (i % RANDOM) {
        case 14:
            String error1 = (String) var[0];
            Throwable error2 = (Throwable) var[1];
            return null;
        }
        return null;
    }

    public static void logError(String error1, Throwable error2 ) {
        handleError(108672, error1, error2  );
    }

    public Object dispatch(int i, Object... var) {
        return notifyChanged(i, var);
    }
}
