package app.support;

/** The notice sender's report: it goes out as one of the app's analytics events. */
public final class EntryRunner {

    private EntryRunner() {
    }

    public static void submit(String operationId, String typeId) {
        MessageCallback.sendEvent(operationId, typeId);
    }
}
