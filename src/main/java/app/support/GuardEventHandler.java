/*
 * Adapts a GuardService to the Dispatchable2 callback shape by binding one service to one fixed
 * key. Both invoke and handleEvent route through a private dispatch, which picks its action from
 * an operation code reduced by a seeded modulus; the matching case forwards the first argument to
 * the service under the stored key. Static formatLog builds a log line from a caller location and
 * a message, and logError reaches it through the same code-selection scheme.
 */
package app.support;

import com.ixdedor.ohpoint.arxan.GuardService;

public final class GuardEventHandler implements Dispatchable2 {
    public final GuardService guardService;
    public final String key;

    public GuardEventHandler(GuardService guardService, String key) {
        this.guardService = guardService;
        this.key = key;
    }

    private Object dispatch(int operation, Object... delegatedArgs) {
        try {
            // The modulus mixes a constant with PcgRandom.seedInt(), so the case that runs depends
            // on that seed as well as the code. A code that matches no case does nothing and
            // returns null.
            switch (operation % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 4936:
                    Object payload = delegatedArgs[0];
                    this.guardService.sendPayload(this.key, payload);
                    break;
            }
            return null;
        } catch (Throwable e) {
            // Anything the service throws, checked or not, leaves unwrapped rather than being
            // wrapped in another exception.
            throw rethrowUnchecked(e);
        }
    }

    public static Object formatLog(int operation, Object... delegatedArgs) {
        switch (operation % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2:
                String tag = (String) delegatedArgs[0];
                String message = (String) delegatedArgs[1];
                Throwable error = (Throwable) delegatedArgs[2];
                StringBuilder builder = new StringBuilder();
                Object[] formatArgs = new Object[]{IntroResetTask.callerLine()};
                short formatKey = (short) (Globals.nextInt() ^ 0xffffd321);
                int[] decodingArray = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int i = 0;
                while (stringCursor.hasNext()) {
                    int encodedChar = stringCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(encodedChar);
                    // Each output char is the decoded input plus twice the key plus its index, so
                    // a repeated input char maps differently at each position.
                    decodingArray[i] = decodeStep.encodeChar(formatKey + formatKey + i + decodeStep.decodeChar(encodedChar));
                    i += 1;
                }
                // The built string is discarded, and formatLog returns null.
                builder.append(String.format(new String(decodingArray, 0, i), formatArgs)).append(message).toString();
                break;
        }
        return null;
    }

    public static void logError(String tag, String message, Throwable error) {
        // A fixed code is used, so whether case 2 runs depends on the seeded modulus in formatLog.
        formatLog(88904, tag, message, error);
    }

    @Override
    public Object invoke(int operation, Object... delegatedArgs) {
        return this.dispatch(operation, delegatedArgs);
    }

    @Override
    public final void handleEvent(Object payload) {
        this.dispatch(291398, payload);
    }

    /**
     * Generic throw: the unchecked cast lets any Throwable leave without a throws clause. The
     * RuntimeException return type exists only so callers can write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
