/*
 * Null-safe equality: identical references, two nulls included, are equal; a null first argument
 * never equals a non-null second; otherwise first.equals(second) decides.
 */
package measurement;

public final class EqualityUtils
{
    public static boolean objectsEqual(Object first, Object second)
    {
        boolean equals = true;
        if (first != second)
        {
            if (first != null)
                equals = first.equals(second);
            else
                equals = false;
        }
        return equals;
    }
}
