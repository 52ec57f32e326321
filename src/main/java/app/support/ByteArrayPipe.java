package app.support;

/** A call the message detail's click handler makes with a hidden text; nothing is read or kept. */
public final class ByteArrayPipe {

    private ByteArrayPipe() {
    }

    public static void readBuffer(String text) {
    }
}
