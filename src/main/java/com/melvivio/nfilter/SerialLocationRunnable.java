package com.melvivio.nfilter;

public class SerialLocationRunnable implements Runnable {
    public final NFilterSerialNum serialNum;

    @Override
    public void run() {
        int[] loc = new int[2];
        NFilterSerialNum.anchorViewOf(serialNum).getLocationInWindow(loc);
        NFilterSerialNum.keypadViewOf(serialNum).showAt(
                VibratorHelper.decode(""),
                NFilterSerialNum.layoutHelperOf(serialNum).getColumns(),
                loc[1]);
    }

    public SerialLocationRunnable(NFilterSerialNum serial) {
        this.serialNum = serial;
    }
}
