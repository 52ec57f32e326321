package app.support;

final public class Helpers {

    private Helpers() { }

    public static int nextInt() {
        return PcgRandom.seedInt();
    }
}
