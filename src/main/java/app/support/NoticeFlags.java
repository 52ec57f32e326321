package app.support;

public class NoticeFlags {
    public static int counter = 0;
}
