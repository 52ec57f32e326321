package app.support;

/** The segment length the login answer's token check allows beyond two. */
public final class SegmentLimit {

    private SegmentLimit() {
    }

    public static int value;
}
