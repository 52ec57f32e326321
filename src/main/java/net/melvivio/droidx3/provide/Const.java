package net.melvivio.droidx3.provide;

public final class Const {

    /** 검사 하던지 루트 탐지되었을 경우 Flag */
    public static final int FLAG_ROOTING_SCAN_DETECTED = 0x2403;

    /** 로컬 로그 기록 */
    public static final int FLAG_ROOTING_SCAN_LOG_WRITE_SUCCESS = 0x4000;

    public static String decode(String text) { return text; }

}
