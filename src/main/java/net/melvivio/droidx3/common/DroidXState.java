package net.melvivio.droidx3.common;

/**
 * State of the scan engine, shared by the engine helpers, their threads and handlers.
 */
public final class DroidXState {

    public enum EngineState {
        ENGINE_STATE_IDLE,
        ENGINE_STATE_INIT,
        ENGINE_STATE_SCAN,
        ENGINE_STATE_UPDATE,
        ENGINE_STATE_ROOT_CHECK,
        ENGINE_STATE_ROOT_SCAN
    }

    private static volatile EngineState engineState = EngineState.ENGINE_STATE_IDLE;

    public static void SetEngineState(EngineState state) {
        engineState = state;
    }

    public static EngineState getEngineState() {
        return engineState;
    }

    /** True while the engine does anything but wait. */
    public static boolean IsRunning() {
        return engineState != EngineState.ENGINE_STATE_IDLE;
    }

    /** String-hiding helper: returns the text it is given. */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }
}
