package net.melvivio.d3o.li;

import net.melvivio.d3o.callback.LibraryService;

/**
 * Marks a per-package library service.
 */
public interface ServiceMarker extends LibraryService {
}
