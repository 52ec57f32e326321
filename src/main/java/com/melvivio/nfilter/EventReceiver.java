package com.melvivio.nfilter;

/**
 * A keypad screen that {@link SessionManager} tells about session events (the close request, say).
 */
public interface EventReceiver {
    void receiveEvent(String event);
}
