package app.support;

public final class UtilityHolder3 {

    private UtilityHolder3() {
    }
}
