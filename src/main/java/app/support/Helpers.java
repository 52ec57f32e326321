package app.support;

final public class Helpers {

    private Helpers() { }
}
