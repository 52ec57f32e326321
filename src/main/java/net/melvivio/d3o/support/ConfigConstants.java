package net.melvivio.d3o.support;

public final class ConfigConstants {
    public static final boolean DEBUG_MODE = false;
    public static final int VERSION = 2;

    public static final String URL_PREFIX = DODStringTable2.get("");
    public static final String URL_SUFFIX = DODStringTable2.get("");
    public static final String DEFAULT_VALUE = DODStringTable2.get("");
    public static final String FALLBACK_VALUE = DODStringTable2.get("");

}
