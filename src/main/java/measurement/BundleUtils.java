/*
 * Helpers for reading typed values from a Bundle and for storing a single value under the key
 * "value".
 */
package measurement;

import android.os.Bundle;

public final class BundleUtils
{
    public static Object getBundleValue(Bundle bundle, String key, Class classType, Object defaultValue)
    {
        Object value = bundle.get(key);
        // A missing key or a null value returns defaultValue.
        if (value == null)
            return defaultValue;
        // isAssignableFrom accepts subclasses; a mismatch, such as a String where Long was
        // expected, throws IllegalStateException naming the key and both types.
        if (!classType.isAssignableFrom(value.getClass()))
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, classType.getCanonicalName(), value.getClass().getCanonicalName()));
        return value;
    }

    public static void putBundleValue(Bundle bundle, Object value)
    {
        // Only Double and Long keep a numeric type: an Integer 5 is stored as the string "5", and
        // a null value throws NullPointerException from toString.
        if (value instanceof Double)
            bundle.putDouble("value", ((Double)value).doubleValue());
        else if (value instanceof Long)
            bundle.putLong("value", ((Long)value).longValue());
        else
            bundle.putString("value", value.toString());
    }
}
