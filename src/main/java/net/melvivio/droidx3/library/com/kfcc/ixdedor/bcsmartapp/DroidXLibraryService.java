/*
 * Reuses the common service unchanged in this package, tagged with ServiceMarker.
 */
package net.melvivio.droidx3.library.com.kfcc.ixdedor.bcsmartapp;

import net.melvivio.d3o.li.ServiceMarker;

public class DroidXLibraryService extends net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService implements ServiceMarker {
}
