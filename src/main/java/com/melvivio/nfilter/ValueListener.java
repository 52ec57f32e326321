/*
 * Callback interface reporting a selected item, a changed item, and changed text.
 */
package com.melvivio.nfilter;

public interface ValueListener {
    void onSelected(ValueItem item);
    void onChanged(ValueItem item);
    void onTextChanged(String text);
}
