/*
 * Empty subclass that gives this package its own shared library service class.
 */
package net.melvivio.droidx3.library.com.ixdedor.mcardapp;

import net.melvivio.d3o.callback.LibraryService;

public class DroidXLibraryService
  extends net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService
  implements LibraryService
{}
