/*
 * Forwards each checked-state change of a compound button to the service list's
 * onSelectAllChanged, through handleChecked with a fixed selector.
 */
package app.support;

import android.widget.CompoundButton;

import com.ixdedor.ohpoint.droidx.DroidXServiceListDel;

public final class ServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final DroidXServiceListDel serviceList;
	public ServiceCheckListener(DroidXServiceListDel serviceList) {
		this.serviceList = serviceList;
	}

	private Object handleChecked(int i, Object... var) {
		int RANDOM = PcgRandom.seedInt() ^ 0xF5E88DDB;
			// Only case 3145 forwards the change; any other result does nothing and returns null.
			switch (i %RANDOM) {
				case 3145:
					CompoundButton arg0 = (CompoundButton) var[0];
					// The flag arrives boxed in the varargs array and is unboxed here.
					boolean arg1 = (boolean) var[1];
					serviceList.onSelectAllChanged(arg0, arg1);
					return null;
			}
			return null;
	}

	public Object dispatch(int i, Object... var) {
		return handleChecked(i, var);
	}

	@Override
	public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		handleChecked(205644, arg0, arg1);
	}
}
