package app.support;

/** The settings answer's reading: as {@link Deserializer#parse}. */
public final class JsonParser {

    private JsonParser() {
    }

    public static Object parse(XmlHandlerBase<?> handler, String text) {
        return Deserializer.parse(handler, text);
    }
}
