/*
 * Null-safe equality with the same rules as EqualityUtils: identical references match, and a null
 * first argument never matches a non-null second.
 */
package measurement;

public final class ObjectUtils
{
    public static boolean objectsEqual(Object firstObject, Object secondObject)
    {
        boolean equal = true;
        if (firstObject != secondObject) {
            if (firstObject != null) {
                equal = firstObject.equals(secondObject);
            } else {
                equal = false;
            }
        }
        return equal;
    }
}
