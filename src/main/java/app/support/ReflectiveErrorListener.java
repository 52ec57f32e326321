package app.support;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveErrorListener implements Response.ErrorListener {
    public final IntroActivity activity;

    public ReflectiveErrorListener(final IntroActivity activity) {
        this.activity = activity;
    }

    // Reads a static Context by reflection; when it is unset, obtains an object
    // reflectively and passes it to a static method of another class.
    public static void ensureContext() throws Throwable {
        synchronized (Sentinel.class) {
            short key = (short) (PepperSource.value() ^ 0x4dd7);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                GlyphCodec codec = GlyphCodec.of(cp);
                int value = codec.toValue(cp);
                short mask = KeyTable.values[n % KeyTable.values.length];
                int doubled = key + key;
                codes[n] = codec.fromValue((mask ^ (doubled + n)) + value);
                n++;
            }
            String containerId = new String(codes, 0, n);

            short base = (short) (MaskSource.value() ^ 0x6ca0);
            short step = (short) (MaskSource.value() ^ 0x3b0e);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int n1 = 0;
            while (reader1.hasNext()) {
                int cp = reader1.next();
                GlyphCodec codec = GlyphCodec.of(cp);
                int value = codec.toValue(cp);
                codes1[n1] = codec.fromValue(value - (base ^ (n1 * step)));
                n1++;
            }
            String fieldName = new String(codes1, 0, n1);

            Object ctx = null;
            try {
                Class<?> container = Class.forName(containerId);
                Field field;
                if (0 != 0)
                    field = container.getField(fieldName);
                else field = container.getDeclaredField(fieldName);
                field.setAccessible(true);
                ctx = field.get(null);
            } catch (Throwable t) {
            }
            if ((Context) ctx == null) {
                try {
                    short key2 = (short) (PcgRandom.seedInt() ^ 0xffffbb02);
                    int[] codes2 = new int["".length()];
                    CodePointReader reader2 = new CodePointReader("");
                    int n2 = 0;
                    while (reader2.hasNext()) {
                        int cp = reader2.next();
                        GlyphCodec codec = GlyphCodec.of(cp);
                        int value = codec.toValue(cp);
                        codes2[n2] = codec.fromValue(value - (key2 + key2 + key2 + n2));
                        n2++;
                    }
                    Class<?> containerClass = Class.forName(new String(codes2, 0, n2));
                    Object instance = containerClass.getMethod(OffsetDecoder.decode("",
                            (short) (TweakSource.value() ^ 0xfffff443))).invoke(null);

                    short key3 = (short) (BiasSource.value() ^ 0x5c7f);
                    int[] codes3 = new int["".length()];
                    CodePointReader reader3 = new CodePointReader("");
                    int n3 = 0;
                    while (reader3.hasNext()) {
                        int cp = reader3.next();
                        GlyphCodec codec = GlyphCodec.of(cp);
                        codes3[n3] = codec.fromValue(codec.toValue(cp) - (n3 ^ key3));
                        n3++;
                    }
                    Object state = containerClass.getMethod(new String(codes3, 0, n3)).invoke(instance);
                    if (state != null) {
                        Class stateClass = state.getClass();
                        short key4 = (short) (StrideSource.value() ^ 0x6647);
                        short offset4 = (short) (StrideSource.value() ^ 0x7c91);
                        int[] codes4 = new int["".length()];
                        CodePointReader reader4 = new CodePointReader("");
                        int n4 = 0;
                        while (reader4.hasNext()) {
                            int cp = reader4.next();
                            GlyphCodec codec = GlyphCodec.of(cp);
                            int value = codec.toValue(cp);
                            codes4[n4] = codec.fromValue(key4 + n4 + value - offset4);
                            n4++;
                        }
                        Object contextValue = stateClass.getMethod(new String(codes4, 0, n4)).invoke(state);

                        short key5 = (short) (OffsetSource.value() ^ 0xfffffe0e);
                        short step5 = (short) (OffsetSource.value() ^ 0xffffd179);
                        int[] codes5 = new int["".length()];
                        CodePointReader reader5 = new CodePointReader("");
                        int n5 = 0;
                        while (reader5.hasNext()) {
                            int cp = reader5.next();
                            GlyphCodec codec = GlyphCodec.of(cp);
                            int value = codec.toValue(cp);
                            short mask = KeyTable.values[n5 % KeyTable.values.length];
                            codes5[n5] = codec.fromValue((mask ^ (key5 + key5 + n5 * step5)) + value);
                            n5++;
                        }
                        Class<?> targetClass = Class.forName(new String(codes5, 0, n5));

                        Class<?>[] paramTypes = new Class<?>[1];
                        short key6 = (short) (StrideSource.value() ^ 0x6908);
                        short step6 = (short) (StrideSource.value() ^ 0x7c5a);
                        int[] codes6 = new int["".length()];
                        CodePointReader reader6 = new CodePointReader("");
                        int n6 = 0;
                        while (reader6.hasNext()) {
                            int cp = reader6.next();
                            GlyphCodec codec = GlyphCodec.of(cp);
                            int value = codec.toValue(cp);
                            codes6[n6] = codec.fromValue(((n6 * step6) ^ key6) + value);
                            n6++;
                        }
                        paramTypes[0] = Class.forName(new String(codes6, 0, n6));
                        Object[] argList = new Object[1];
                        argList[0] = contextValue;

                        short key7 = (short) (BiasSource.value() ^ 0x0c94);
                        int[] codes7 = new int["".length()];
                        CodePointReader reader7 = new CodePointReader("");
                        int n7 = 0;
                        while (reader7.hasNext()) {
                            int cp = reader7.next();
                            GlyphCodec codec = GlyphCodec.of(cp);
                            codes7[n7] = codec.fromValue(codec.toValue(cp) - (key7 + n7));
                            n7++;
                        }
                        Method targetMethod = targetClass.getDeclaredMethod(
                                new String(codes7, 0, n7), paramTypes);
                        try {
                            targetMethod.setAccessible(true);
                            targetMethod.invoke(null, argList);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private Object dispatch(int i, Object... os) {
        switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3247:
                {
                    VolleyError e = (VolleyError) os[0];
                    e.printStackTrace();
                    activity.showStatus(101);
                    break;
                }
        }
        return null;
    }

    public Object handleCall(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    // 요청을 실패하였을때 호출
    public void onErrorResponse(VolleyError error) {
        dispatch(181051, error);
    }
}
