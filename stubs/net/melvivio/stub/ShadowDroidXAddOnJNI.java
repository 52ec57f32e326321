package net.melvivio.stub;

import android.content.Context;

import net.melvivio.droidx3.addon.DroidXAddOnJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the add-on's native library behind DroidXAddOnJNI's native methods (it can't be had), put in
 * their place by Robolectric (robolectric.properties names it): hands back the configuration it is given.
 */
@Implements(DroidXAddOnJNI.class)
public class ShadowDroidXAddOnJNI {

    @Implementation
    public static String char_(String data, Context context) {
        return data;
    }
}
