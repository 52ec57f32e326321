/*
 * Reads a public static Integer field by reflection, with the class name and field name both
 * computed at run time from seed-keyed decoders. A missing class, missing field, failed access or
 * non-Integer value makes it return null instead of throwing.
 */
package app.support;

public class FieldReader {

    public static void logError(String tag, String message, Throwable t) {
    }

    public static Integer readStaticInteger() {
        int classKey = 0x3bc08521 ^ 0x3bc0a71b;
        int mask = 0x4707fcbe ^ 0x75ee4874;
        int classStep = mask ^ 0x32e9e501;
        int classSeed = SeedTable.seed();
        int stepSeed = SeedTable.seed();
        String className = TextCipher.decode("", (short) (classKey ^ classSeed), (short) (classStep ^ stepSeed));
        Class<?> target;
        try {
            target = Class.forName(className);
        }
        catch (Exception e) {
            return null;
        }
        int fieldMask = 0x5e566c18 ^ 0x7718a4bd;
        int fieldKey = fieldMask ^ 0x294ebe50;
        String fieldName = StringDecoder.decode("", (short) (fieldKey ^ SeedTable.seed()));
        try {
            // get(null) reads a static field. A ClassCastException from a non-Integer value is an
            // Exception, so it is caught below and also yields null.
            return (Integer) target.getField(fieldName).get(null);
        }
        catch (Exception e) {
            return null;
        }
    }

}
