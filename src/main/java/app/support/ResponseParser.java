package app.support;

/** The login answer's reading: as {@link Deserializer#parse}. */
public final class ResponseParser {

    private ResponseParser() {
    }

    public static Object parse(XmlHandlerBase<?> handler, String text) {
        return Deserializer.parse(handler, text);
    }
}
