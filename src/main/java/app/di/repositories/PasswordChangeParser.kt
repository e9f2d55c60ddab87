/*
 * Maps a login response to an Int code. It returns 138 when needChangePassword is present and
 * true, and 139 when it is false, null or absent. It returns 168 when the text is not valid JSON
 * or the field is not a boolean.
 */
package app.di.repositories

import app.core.JsonParser
import org.json.JSONException
import org.json.JSONObject

internal class PasswordChangeParser : JsonParser<Int> {

    private lateinit var loginObject: JSONObject

    override fun parse(json: String): Int? {
        try {
            loginObject = JSONObject(json)

            val needChangePassword = (!loginObject.isNull("needChangePassword") && loginObject.getBoolean(
                "needChangePassword"
            ))
            return if (needChangePassword) {
                138
            } else {
                139
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 168
    }
}
