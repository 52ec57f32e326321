package app.support;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final ScanResultAdapter owner;

    public CheckedChangeListener(ScanResultAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    private Object dispatchChange(int opcode, Object... args) {
        switch (opcode % (0xf5e88ddb ^ KeySource.value())) {
            case 3145:
                CompoundButton buttonView = (CompoundButton) args[0];
                boolean isChecked = ((Boolean) args[1]).booleanValue();
                this.owner.onItemChecked(this.index, buttonView, isChecked);
                return null;
            default:
                return null;
        }
    }

    public Object invokeDispatch(int opcode, Object... args) {
        return dispatchChange(opcode, args);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dispatchChange(185888, buttonView, Boolean.valueOf(isChecked));
    }
}
