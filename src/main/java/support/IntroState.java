package support;

/**
 * The intro's state, reset when the notice can't be read, before the intro hands on to the main screen. The
 * intro keeps nothing between its steps beyond what AppConfig holds, so there is nothing to clear.
 */
public final class IntroState {

    private static final IntroState INSTANCE = new IntroState();

    private IntroState() {
    }

    public static IntroState getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
