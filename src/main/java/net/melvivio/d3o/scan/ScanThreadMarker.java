package net.melvivio.d3o.scan;

/**
 * Marks the public constructor of {@link ScanThread}; callers pass null.
 */
public interface ScanThreadMarker {
}
