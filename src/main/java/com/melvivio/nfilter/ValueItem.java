package com.melvivio.nfilter;

/**
 * An item that a {@link ValueListener} is told about.
 */
public class ValueItem {
}
