package app.support;

public final class UtilityHolder2 {
    /**
     * This class should not be instantiated.
     */
    private UtilityHolder2() {
    }
}
