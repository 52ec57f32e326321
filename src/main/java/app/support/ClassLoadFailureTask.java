package app.support;

public final class ClassLoadFailureTask
        implements Runnable
{
    public final ClassNotFoundException cause;

    public ClassLoadFailureTask(final ClassNotFoundException ex)
    {
        cause = ex;
    }

    // Returns whether any non-zero stored value lies within [lo, hi].
    public static boolean anyInRange(final long lo, final long hi)
    {
        if (Dimens.values == null) {
            return false;
        }
        long[] dimensArr = Dimens.values;
        int length = dimensArr.length;
        int index = 0;
        while (index < length) {
            long v = dimensArr[index];
            if (v != 0L && v >= lo && v <= hi) {
                return true;
            }
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        return false;
    }

    @Override
    public final void run()
    {
        Launcher.onClassLoadFailure(cause);
    }
}
