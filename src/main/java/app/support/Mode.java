package app.support;

/** The three modes whose switch table ModeSwitchMap holds. */
public enum Mode {
    PRIMARY, SECONDARY, TERTIARY
}
