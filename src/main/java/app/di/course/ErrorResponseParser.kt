/*
 * Converts a server reply into a SabaMessage. arg1 is set to 18 when the reply is the literal
 * ErrorMessage or lists entries, and what and arg1 are set to 17 otherwise. Any listed id and
 * display-name pairs are attached as obj.
 */
package app.di.course

import app.core.JsonParser
import app.model2.JsonUtils
import attachments.SabaMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ErrorResponseParser : JsonParser<SabaMessage> {

    /**
     * Produces one [id, displayName] pair per entry; an entry without errWarnObj keeps two nulls.
     */
    private fun parseErrorEntries(errWarnObjs: JSONArray): Array<Array<String?>> {
        val result = Array(errWarnObjs.length()) { arrayOfNulls<String>(2) }
        for (index in result.indices) {
            val entry = JsonUtils.getObject("errWarnObj", errWarnObjs.getJSONObject(index))
            if (entry != null) {
                val entryObject = entry as JSONObject
                result[index][0] = JsonUtils.getObject("id", entryObject) as String
                result[index][1] = JsonUtils.getObject("displayName", entryObject) as String
            }
        }
        return result
    }

    override fun parse(json: String): SabaMessage =
        if (json == "ErrorMessage") {
            SabaMessage().apply {
                what = 18
                arg1 = 18
                obj = null
            }
        } else {
            SabaMessage().apply {
                try {
                    // errors is read as an array whose element 1 holds the entries. When there are
                    // entries, only arg1 is set, and what keeps the SabaMessage default.
                    val errors = JsonUtils.getObject("errors", JSONObject(json)) as JSONArray?
                    if (errors != null) {
                        val warnings = errors.getJSONArray(1)
                        if (warnings.length() > 0) {
                            arg1 = 18
                            obj = parseErrorEntries(warnings)
                            return@apply  // 'return@apply' tells Kotlin we're returning from the 'apply' block
                        }
                    }
                    what = 17
                    arg1 = 17
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
}
