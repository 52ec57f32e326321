package com.melvivio.nfilter;

/**
 * The PIN keypad's layout modes, named in its configuration (the keypad type name): {@link #M} keeps the digits
 * in order (1 to 9, then 0); any other name shuffles them.
 */
public enum KeypadMode {
    M
}
