package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DialogController implements DialogCallback
{
    public final MainActivity activity;

    public DialogController(final MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Calls a reflectively resolved static int method with a masked, shifted argument.
     */
    public static int invokeStaticInt(int value, long shift)
    {
        try {
            int classSeed = RandomSource.nextInt2();
            int classMix = ~-1246256690 & 0x138f517c | ~328159612 & 0xb5b7a1ce;
            int firstClassMask = ~classMix & classSeed | ~classSeed & classMix;
            int tableSeed = SeedTable.getIntSeed();
            int secondClassMask = (tableSeed | 0x15cf8dd0) & (~tableSeed | ~365923792);
            int firstPoolSeed = SeedPool.getSeed();
            int secondPoolSeed = SeedPool.getSeed();
            Class<?> targetClass = Class.forName(TwoKeyDecoder.decode("", (short) (~firstClassMask & firstPoolSeed | ~firstPoolSeed & firstClassMask),
                    (short) (~secondClassMask & secondPoolSeed | ~secondPoolSeed & secondClassMask)));
            Class[] paramTypes = {int.class};
            Object[] args = {value ^ ((~1420154959 & 0x142b289d | ~338372765 & 0x54a5d84f) ^ 0x408ef04e)
                    << (byte) (int) (-1L - (-1L - (0x2458ad336e0a4cd1L ^ 0x2458ad336e0a4cdeL) | -1L - shift))};
            int nameMask = SeedRing.getSeed() ^ (0x26848d2a ^ 0xde5a45f2);
            int nameSeed = SeedTable.getIntSeed();
            Method targetMethod = targetClass.getDeclaredMethod(OneKeyDecoder.decode("", (short) (~nameMask & nameSeed | ~nameSeed & nameMask)), paramTypes);
            Object result;
            try {
                targetMethod.setAccessible(true);
                result = targetMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (Integer) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Object handle(final int id, Object... args)
    {
        switch (id % (0xf5e88ddb ^ MixedRandomSource.nextInt3())) {
            case 2298:
            {
                DialogFragment df = (DialogFragment) args[0];
                df.dismiss();
                break;
            }
            case 3734:
            {
                DialogFragment df = (DialogFragment) args[0];
                df.dismiss();
                activity.showFragment(new SettingFragment());
                break;
            }
            default:
                return null;
        }
        return null;
    }

    public Object dispatch(final int id, Object... args)
    {
        return handle(id, args);
    }

    @Override
    public void onDialogShown(DialogFragment fragment)
    {
        handle(343089, fragment);
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment)
    {
        handle(413671, fragment);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
