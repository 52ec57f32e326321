/*
 * Wraps a JSONObject that it reads and writes only through reflection. The constructor resolves a
 * class name and a field name at run time and stores the given object into that field of this
 * instance. ensureKey reads a field back the same way and returns early if that object already has
 * the key. Otherwise it resolves a second field of this instance and puts a new empty JSONObject
 * under the key in that object. Every reflective failure is swallowed.
 */
package app.support;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHolder {
    final ChecksumStore owner;
    private JSONObject json;

    public JsonHolder(ChecksumStore owner, JSONObject json) {
        this.owner = owner;
        // The class name comes from TextDecoder, with a key mixed from the slot seed and
        // constants.
        String className = TextDecoder.decode("", (short) (SlotStore.getSeed() ^ (0x6837baef ^ 0x79f98a0 ^ 0x6fa831bc)));
        short shift = (short) (SeedValue.get() ^ (0x2a7cdf60 ^ 0xd5837bad));
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            DecodeStep step = DecodeStep.select(c);
            // Each field-name character is decoded, reduced by its position XORed with shift, then
            // re-encoded; DecodeStep picks the codec for each character.
            chars[length] = step.encodeChar(step.decodeChar(c) - (length ^ shift));
            length++;
        }
        String fieldName = new String(chars, 0, length);
        try {
            Class<?> clazz = Class.forName(className);
            // The constant false always selects getDeclaredField, so only fields declared directly
            // on the named class match, private ones included; setAccessible is needed to reach
            // those.
            Field field = false ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // If any step fails, the exception is ignored and the field keeps its previous value.
            field.set(this, json);
        } catch (Throwable e) {
            // Ignore
        }
    }

    public void ensureKey(String key) {
        short classShift = (short) (SlotStore.getSeed() ^ (0x505051b9 ^ 0x505017a5));
        int[] classChars = new int["".length()];
        StringCursor classCursor = new StringCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int c = classCursor.nextChar();
            DecodeStep step = DecodeStep.select(c);
            // This rule differs from the constructor's: each character is raised by three times
            // classShift plus its position.
            classChars[classLength] = step.encodeChar(classShift + classShift + classShift + classLength + step.decodeChar(c));
            classLength++;
        }
        String className = new String(classChars, 0, classLength);
        int seed = SlotStore.getSeed();
        String fieldName = LineEnumeration.decodeText("", (short) ((0x6bc19c91 ^ 0x6bc1b590) ^ seed),
                (short) (SlotStore.getSeed() ^ (0x25cd22a8 ^ 0x2437d9b4 ^ 0x1facc9b)));
        Object holder = null;
        try {
            Class<?> clazz = Class.forName(className);
            Field field = false ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The field is read from this instance, so a failed lookup leaves holder null.
            holder = field.get(this);
        } catch (Throwable e) {
            // Ignore
        }
        JSONObject json = (JSONObject) holder;

        // An existing key is left untouched, so its current value is never replaced.
        if (json.has(key)) {
            return;
        }

        short childShift = (short) ((0x63f79a21 ^ 0x9c082f0b) ^ SeedTable.getIntSeed());
        int[] childChars = new int["".length()];
        StringCursor childCursor = new StringCursor("");
        int childLength = 0;
        while (childCursor.hasNext()) {
            int c = childCursor.nextChar();
            DecodeStep step = DecodeStep.select(c);
            // The amount subtracted cycles through KeyTable by position and is XORed with
            // childShift plus position; at position 0 it is values[0] ^ childShift.
            childChars[childLength] = step.encodeChar(step.decodeChar(c) - (KeyTable.values[childLength % KeyTable.values.length] ^ (childShift + childLength)));
            childLength++;
        }
        String childClassName = new String(childChars, 0, childLength);
        String childFieldName = CentralDirectory.decodeString("", (short) (SeedGenerator.nextInt() ^ (0x66fd86b ^ 0x66f9be5)), (short) (SeedGenerator.nextInt() ^ (0x7a05ed7f ^ 0x7a05dbc6)));
        Object childHolder = null;
        try {
            Class<?> clazz = Class.forName(childClassName);
            Field field = false ? clazz.getField(childFieldName) : clazz.getDeclaredField(childFieldName);
            field.setAccessible(true);
            // This field is also read from this instance, not from the first object, so the key
            // check and the insert can target different objects.
            childHolder = field.get(this);
        } catch (Throwable e) {
            // Ignore
        }
        JSONObject child = (JSONObject) childHolder;

        try {
            // If put throws a JSONException it is ignored, and the key stays absent.
            child.put(key, new JSONObject());
        } catch (JSONException e) {
            // Ignore
        }
    }
}
