package app.support;

/** Where the notice web client's URL check leaves a length (nothing reads it). */
public final class LengthSink {

    private LengthSink() {
    }

    public static int value;
}
