/*
 * When a touch ends (action 1, ACTION_UP), removes any pending message 0 from the grid
 * controller's handler; returning false lets the view still process the touch.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchUpCancelListener implements View.OnTouchListener {
	public final GridController controller;
	
	public TouchUpCancelListener(GridController controller) {
		this.controller = controller;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == 1) {
			this.controller.handler.removeMessages(0);
		}
		return false;
	}
}
