/*
 * Provides null-tolerant readers for org.json objects. Each reader checks the object, the key and
 * JSON null before reading, and falls back to false, null or an empty string.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
    /**
     * The stored value must be a JSON boolean. A string such as "true" fails the cast with a
     * ClassCastException.
     */
    public static boolean getBoolean(String key, JSONObject obj) throws JSONException
    {
        if (obj != null && key != null)
        {
            if (obj.has(key))
            {
                if (obj.isNull(key))
                {
                    return false;
                }
                return (Boolean) obj.get(key);
            }
        }
        return false;
    }
    
    public static String getDisplayName(JSONObject obj, String key)
    {
        return getNestedString(obj, key, "displayName");
    }
    
    /**
     * Returns null for a null object or key, a missing key or JSON null, so callers never receive
     * JSONObject.NULL.
     */
    public static Object getObject(String key, JSONObject obj) throws JSONException
    {
        if (obj != null && key != null)
        {
            if (obj.has(key))
            {
                if (obj.isNull(key))
                {
                    return null;
                }
                return obj.get(key);
            }
        }
        return null;
    }
    
    /**
     * Any JSONException, whether from a missing outer object or a missing inner string, gives
     * null.
     */
    public static String getNestedString(JSONObject obj, String key, String inner)
    {
        try
        {
            JSONObject jArrObj = obj.getJSONObject(key);
            return jArrObj.getString(inner);
        }
        catch (JSONException e)
        {
            return null;
        }
    }
    
    /**
     * Returns null when the key is missing or holds JSON null, like getObject.
     */
    public static String getString(String key, JSONObject obj) throws JSONException
    {
        // Non-string values are turned into text, so 5 gives "5".
        Object value = getObject(key, obj);
        return value == null ? null : value.toString();
    }
    
    /**
     * Makes the same checks as getString but falls back to an empty string. The value must already
     * be a JSON string for the cast to succeed.
     */
    public static String getString2(String key, JSONObject obj) throws JSONException
    {
        if (obj != null && key != null)
        {
            if (obj.has(key))
            {
                if (obj.isNull(key))
                {
                    return "";
                }
                return (String) obj.get(key);
            }
        }
        return "";
    }
    
}
