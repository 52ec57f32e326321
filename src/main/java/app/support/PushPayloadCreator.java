package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public class PushPayloadCreator implements Parcelable.Creator {

    PushPayloadCreator() {
    }

    private Object dispatchCreate(int opCode, Object... args) {
        switch (opCode % (0xf5e88ddb ^ ModulusSource.modulus())) {
                case 2:
                    return new PushPayload[((Integer) args[0])];
                case 815:
                    return this.readFromParcel((Parcel) args[0]);
                case 2955:
                    return this.createArray((Integer) args[0]);

                case 1:
                    return new PushPayload((Parcel) args[0]);
            }
        return null;
    }

    public Object dispatch(int opCode, Object... args) {
        return this.dispatchCreate(opCode, args);
    }

    public PushPayload readFromParcel(final Parcel in) {
        return (PushPayload) this.dispatchCreate(350670, in);
    }


    public PushPayload[] createArray(final int size) {
        return (PushPayload[]) this.dispatchCreate(237074, Integer.valueOf(size));
    }

    @Override
    public Object createFromParcel(final Parcel in) {
        return this.dispatchCreate(474959, in);
    }

    @Override
    public Object[] newArray(final int size) {
        return (Object[]) this.dispatchCreate(12833, size);
    }
}
