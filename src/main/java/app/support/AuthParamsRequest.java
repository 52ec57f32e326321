package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class AuthParamsRequest extends BaseRequest
{
    public final SettingFragment host;
    public final boolean secure;

    public AuthParamsRequest(final SettingFragment paramsFragment, final int method, final String url, final String payload,
        final Response.Listener markerCb, final Response.ErrorListener errorCb, final boolean secure)
    {
        super(method, url, payload, markerCb, errorCb);
        host = paramsFragment;
        this.secure = secure;
    }

    private Object getParams(final int opcode, final Object... argv)
    {
        // The opcode is reduced modulo a runtime key before dispatch.
        int op = opcode % (0xf5e88ddb ^ PcgRandom.seedInt());
        Map dispatcher;
        switch (op) {
        case 13: {
            dispatcher = new HashMap<>();
            String headerValue = ((WebViewFragment) host).store.getHeaderValue();
            dispatcher.put(DualKeyDecoder.decode("", (short) (MaskSource.value() ^ 0xffffbdc6),
                    (short) (MaskSource.value() ^ 0xffff8354)), headerValue);
            break;
        }
        case 15: {
            dispatcher = new HashMap<>();
            dispatcher.put(SingleKeyDecoder.decode("", (short) (SaltSource.value() ^ 0xfffff2f8)),
                    SpreadDecoder.decode("", (short) (OffsetSource.value() ^ 0x327c),
                            (short) (OffsetSource.value() ^ 0x512f)));
            String primary = ((WebViewFragment) host).config.getParamSet().primary;
            short primaryShift = (short) (ShiftSource.value() ^ 0x192b);
            int[] primaryKeyCodes = new int["".length()];
            CodePointReader primaryKeyReader = new CodePointReader("");
            int primaryKeyLength = 0;
            while (primaryKeyReader.hasNext()) {
                int codePoint = primaryKeyReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                primaryKeyCodes[primaryKeyLength] = codec.fromCode(codec.toCode(codePoint)
                        - (primaryShift + primaryShift + primaryKeyLength));
                primaryKeyLength++;
            }
            dispatcher.put(new String(primaryKeyCodes, 0, primaryKeyLength), primary);
            String secondary = ((WebViewFragment) host).config.getParamSet().secondary;
            dispatcher.put(SpanDecoder.decode("", (short) (TweakSource.value() ^ 0x4dd3),
                    (short) (TweakSource.value() ^ 0x550c)), secondary);
            String deviceValue = DeviceInfo.get(host.getActivity());
            short deviceShift = (short) (SaltSource.value() ^ 0xffffeabd);
            int[] deviceKeyCodes = new int["".length()];
            CodePointReader deviceKeyReader = new CodePointReader("");
            int deviceKeyLength = 0;
            while (deviceKeyReader.hasNext()) {
                int codePoint = deviceKeyReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                deviceKeyCodes[deviceKeyLength] = codec.fromCode((KeyTable.values[deviceKeyLength % KeyTable.values.length]
                        ^ deviceShift + deviceShift + deviceKeyLength) + code);
                deviceKeyLength++;
            }
            dispatcher.put(new String(deviceKeyCodes, 0, deviceKeyLength), deviceValue);
            String fixedKey = StepDecoder.decode("", (short) (PepperSource.value() ^ 0xffffb7d6),
                    (short) (PepperSource.value() ^ 0xffff9820));
            short fixedShift = (short) (MaskSource.value() ^ 0xffff8253);
            int[] fixedValueCodes = new int["".length()];
            CodePointReader fixedValueReader = new CodePointReader("");
            int fixedValueLength = 0;
            while (fixedValueReader.hasNext()) {
                int codePoint = fixedValueReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                fixedValueCodes[fixedValueLength] = codec.fromCode(codec.toCode(codePoint)
                        - (fixedShift + fixedShift + fixedShift + fixedValueLength));
                fixedValueLength++;
            }
            dispatcher.put(fixedKey, new String(fixedValueCodes, 0, fixedValueLength));
            String storedValue = host.helper.getStoredValue();
            short storedShift = (short) (OffsetSource.value() ^ 0x7d1c);
            int[] storedKeyCodes = new int["".length()];
            CodePointReader storedKeyReader = new CodePointReader("");
            int storedKeyLength = 0;
            while (storedKeyReader.hasNext()) {
                int codePoint = storedKeyReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                storedKeyCodes[storedKeyLength] = codec.fromCode((storedShift ^ storedKeyLength) + codec.toCode(codePoint));
                storedKeyLength++;
            }
            dispatcher.put(new String(storedKeyCodes, 0, storedKeyLength), storedValue);
            String mode;
            if (secure) {
                short modeShift = (short) (PepperSource.value() ^ 0xffff82d5);
                int[] modeCodes = new int["".length()];
                CodePointReader modeReader = new CodePointReader("");
                int modeLength = 0;
                while (modeReader.hasNext()) {
                    int codePoint = modeReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    modeCodes[modeLength] = codec.fromCode(codec.toCode(codePoint) - (modeShift ^ modeLength));
                    modeLength++;
                }
                mode = new String(modeCodes, 0, modeLength);
            } else {
                short modeShift = (short) (PcgRandom.seedInt() ^ 0xffff8f4c);
                short modeOffset = (short) (PcgRandom.seedInt() ^ 0xffff9514);
                int[] modeCodes = new int["".length()];
                CodePointReader modeReader = new CodePointReader("");
                int modeLength = 0;
                while (modeReader.hasNext()) {
                    int codePoint = modeReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    modeCodes[modeLength] = codec.fromCode(modeShift + modeLength + codec.toCode(codePoint) - modeOffset);
                    modeLength++;
                }
                mode = new String(modeCodes, 0, modeLength);
            }
            short modeKeyShift = (short) (PepperSource.value() ^ 0xffff9dc3);
            short modeKeyStep = (short) (PepperSource.value() ^ 0xffffa888);
            int[] modeKeyCodes = new int["".length()];
            CodePointReader modeKeyReader = new CodePointReader("");
            int modeKeyLength = 0;
            while (modeKeyReader.hasNext()) {
                int codePoint = modeKeyReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                modeKeyCodes[modeKeyLength] = codec.fromCode((KeyTable.values[modeKeyLength % KeyTable.values.length]
                        ^ modeKeyShift + modeKeyShift + modeKeyLength * modeKeyStep) + code);
                modeKeyLength++;
            }
            dispatcher.put(new String(modeKeyCodes, 0, modeKeyLength), mode);
            break;
        }
        default:
            return super.invoke(op, argv);
        }
        return dispatcher;
    }

    @Override
    public Object invoke(int opcode, Object... args)
    {
        return getParams(opcode, args);
    }

    @Override
    public Map<String, String> getHeaders()
            throws AuthFailureError
    {
        return (Map) getParams(44464);
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError
    {
        return (Map) getParams(281538);
    }
}
