package app.support;

public final class NoticeSenderTask implements Runnable {

    public static int counter = 0;

    public static void sendReport() {
        int base = (0x26fd12ee | 0x3a52b7ec) & (~654119662 | ~978499564);
        int mask = (base | 0x1cafae8b) & (~base | ~481275531);
        int config = ConfigProviderB.config();
        int value = ConfigProviderD.value();
        String target = ResponseListener.decryptString("",
            (short)(~mask & value | ~value & mask),
            (short)(ConfigProviderD.value() ^ (config | 0xa638e7a4) & (~config | ~-1506220124)));
        short key = (short)(ConfigProviderB.config() ^ (0x32c98580 ^ 0xcd366251));
        // 전달할 문자열 복원
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTransform transform = CharTransform.of(ch);
            int code = transform.toCode(ch);
            short tableKey = KeyTable.values[length % KeyTable.values.length];
            chars[length] = transform.fromCode((tableKey ^ (key + key + length)) + code);
            length++;
        }
        EntryRunner.submit(target, new String(chars, 0, length));
    }

    @Override
    public final void run() {
        Launcher.access$13300();
    }
}
