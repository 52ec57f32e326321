package com.melvivio.nfilter.command.view;

/**
 * Marks the object that a keypad reports its errors to (set on NFilter or taken from the keypad's context).
 */
public interface NFilterExceptionListener {
}
