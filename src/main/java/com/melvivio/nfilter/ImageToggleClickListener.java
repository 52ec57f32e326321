/*
 * Steps a state kept by ToggleHost when an image button is clicked. For one key type, the state
 * moves between fixed values and the button image is replaced by a resource looked up by name in
 * the owner's package. For any other key type, only the state is set, and the image is left alone.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.ImageButton;

public class ImageToggleClickListener implements View.OnClickListener {
    public final ToggleHost owner;

    public ImageToggleClickListener(ToggleHost toggleHost) {
        this.owner = toggleHost;
    }

    @Override
    public void onClick(View view) {
        if (ToggleHost.getKeyType(this.owner) == 4634733121445232331L) {
            // From the first state it moves to another, and from either of two other states it
            // returns to the first, swapping the image each time.
            if (ToggleHost.getState(this.owner) == -7938207085153043026L) {
                ((ImageButton) view).setImageResource(this.owner.resources.getIdentifier(DeviceInfoCollector.decodeName(""), LiteralDecoderAlt.decodeType(""), this.owner.packageName));
                ToggleHost.setState(this.owner, -8357371130264045198L);
            } else if (ToggleHost.getState(this.owner) == -4249568308525616876L || ToggleHost.getState(this.owner) == -6247240307665525874L) {
                ((ImageButton) view).setImageResource(this.owner.resources.getIdentifier(DeviceInfoCollector.decodeName(""), LiteralDecoderAlt.decodeType(""), this.owner.packageName));
                ToggleHost.setState(this.owner, -7938207085153043026L);
            }
        } else if (ToggleHost.getState(this.owner) != -7938207085153043026L) {
            ToggleHost.setState(this.owner, -7938207085153043026L);
        }
    }
}
