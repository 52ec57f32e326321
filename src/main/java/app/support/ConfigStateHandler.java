package app.support;

import com.ixdedor.ohpoint.common.AppConfig;

public class ConfigStateHandler implements Dispatchable {

    final AppConfig config;

    public ConfigStateHandler(final AppConfig config) {
          this.config = config;
    }

    private Object handle(int key, Object... params) {
        switch (key % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 283: {
                    short offset = (short) (SeedTable.getIntSeed() ^ 0xfffffc69);
                    int[] tagChars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                            int c = reader.next();
                            CharShifter shifter = CharShifter.forChar(c);
                            tagChars[length] = shifter.fromIndex(offset + offset + length + shifter.toIndex(c));
                            length++;
                    }
                    DateSelectListener.report(new String(tagChars, 0, length), MessageDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffd380)));
                    AppConfig.enabled=false;
                    return null;
            }
            case 286: {
                    String tag = TagDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffc642), (short) (PcgRandom.seedInt() ^ 0xffffc7d3));
                    short offset = (short) (SeedTable.getIntSeed() ^ 0xffffc765);
                    int[] messageChars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                            int c = reader.next();
                            CharShifter shifter = CharShifter.forChar(c);
                            messageChars[length] = shifter.fromIndex(offset + length + shifter.toIndex(c));
                            length++;
                    }
                    DateSelectListener.report(tag, new String(messageChars, 0, length));
                    AppConfig.enabled=true;
                    return null;
            }
            default:
                return null;
        }
    }

    @Override
    public Object invokeDispatch(int key, Object... params) {
        return handle(key, params);
    }

    @Override
    public void onStart() {
        handle(331196);
    }

    @Override
    public void onStop() {
        handle(39798);
    }
}
