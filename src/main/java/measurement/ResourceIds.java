/*
 * Maps a value through parallel key and value arrays, and reads the "google_app_id" string
 * resource from a chosen package.
 */
package measurement;

import android.content.Context;
import android.text.TextUtils;

import common.Checks;

public final class ResourceIds
{
    public static String mapValue(String value, String[] keysArray, String[] valuesArray)
    {
        Checks.checkNotNull(keysArray);
        Checks.checkNotNull(valuesArray);
        // Only indexes below the shorter array's length are scanned. A null value matches a null
        // key, and the first match wins: value "b" with keys {"a","b"} and values {"1","2"} gives
        // "2", while no match gives null.
        for (int index = 0, length = Math.min(keysArray.length, valuesArray.length); index < length; index++)
        {
            String key = keysArray[index];
            if ((value == null && key == null) || (value != null && value.equals(key)))
                return valuesArray[index];
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String string, String packageName)
    {
        Checks.checkNotNull(context);
        // A null or empty packageName falls back to ResourceUtils.getAppPackageName, and the
        // result is null when the resource is absent.
        return ResourceUtils.getStringResource("google_app_id", context.getResources(), TextUtils.isEmpty(packageName) ? ResourceUtils.getAppPackageName(context) : packageName);
    }
}
