package app.support;

public class AngleScaler {

    public static void scaleAngle(float angle) {
        float scale = DefaultSettings.scale;
        double cos = Math.cos(scale);
        long bits = ConfigProviderB.nextBits();
        if (cos < Double.longBitsToDouble(~357155348386711377L & bits | ~bits & 0x4f4dee5a6388751L)) {
            if (Math.min(DefaultSettings.scale, DefaultSettings.scale) == 0.0F) {
                long shiftBits;
                int newValue = (new Float(Math.cos(scale) * Double.longBitsToDouble(((shiftBits = ShiftSource2.nextBits()) | 0x3862b9b3072160ddL) & (~shiftBits | ~4063013992411521245L)))).intValue();
                SecondaryCounter.value = newValue;
                ApiJsonRequest.wrapFloat(scale);
            }
        }
    }

}
