package app.support;

public final class ConstantsHolder {

    private ConstantsHolder(){}
}
