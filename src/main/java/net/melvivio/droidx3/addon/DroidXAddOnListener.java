package net.melvivio.droidx3.addon;

/**
 * What the add-on reports to the app.
 */
public interface DroidXAddOnListener {

    void onCheckedConnection(String result);

    void onCompleteInit(int status);
}
