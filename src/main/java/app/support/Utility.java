package app.support;

public final class Utility {
    private Utility() {
        // Prevent instance creation
    }
}
