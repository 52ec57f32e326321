package com.melvivio.nfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the keypad screens that are open, so that NFilter can close them all ({@link #finish(String)}).
 */
public class SessionManager {
    private static SessionManager instance;
    private final List<EventReceiver> receivers = new ArrayList<EventReceiver>();

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized void register(EventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void attach(EventReceiver receiver) {
        register(receiver);
    }

    public synchronized void unregister(EventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void detach(EventReceiver receiver) {
        unregister(receiver);
    }

    /** Sends the event to every open screen; a screen may unregister itself while it is told. */
    public void finish(String event) {
        List<EventReceiver> open;
        synchronized (this) {
            open = new ArrayList<EventReceiver>(receivers);
        }
        for (EventReceiver receiver : open) {
            receiver.receiveEvent(event);
        }
    }
}
