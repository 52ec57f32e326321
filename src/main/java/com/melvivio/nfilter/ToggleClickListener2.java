/*
 * On click, sets the ToggleHost to one fixed state in two cases. The first is when the host's
 * current state equals a specific value. The second is when the controller's mode is not 2 and the
 * state is not a second excluded value. In every other case the state is left as is.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ToggleClickListener2 implements View.OnClickListener {
    public final ToggleHost owner;

    public ToggleClickListener2(ToggleHost owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ToggleHost.getState(this.owner) == -7938207085153043026L) {
            ToggleHost.setState(this.owner, -8357371130264045198L);
        } else if (this.owner.controller.getMode() != 2 && ToggleHost.getState(this.owner) != -4249568308525616876L) {
            ToggleHost.setState(this.owner, -8357371130264045198L);
        }
    }
}
