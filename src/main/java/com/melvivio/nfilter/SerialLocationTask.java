package com.melvivio.nfilter;

public class SerialLocationTask implements Runnable {
    public final NFilterSerialNum serialNum;

    @Override
    public void run() {
        int[] loc = new int[2];
        NFilterSerialNum.anchorViewOf(serialNum).getLocationInWindow(loc);
        NFilterSerialNum.keypadViewOf(serialNum).showAt(
                ScreenLayoutHelper.decodeString(""),
                NFilterSerialNum.layoutHelperOf(serialNum).getColumns(),
                loc[1]
        );
    }

    public SerialLocationTask(NFilterSerialNum serial) {
        this.serialNum = serial;
    }
}
