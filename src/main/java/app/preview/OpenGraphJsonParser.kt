/*
 * Reads OpenGraphDetail.imageThumbnailDetail.smallImageURL from a JSON string; malformed JSON or a
 * missing level throws JSONException, which is printed and turned into a null return.
 */
package app.preview

import app.core.JsonParser
import org.json.JSONException
import org.json.JSONObject

class OpenGraphJsonParser : JsonParser<String> {



    override fun parse(json: String): String? {

        try {
            return JSONObject(json)
                    .getJSONObject("OpenGraphDetail")
                    .getJSONObject("imageThumbnailDetail")
                    .getString("smallImageURL");
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null;
    }
}
