/*
 * Builds a RequirerList from JSON text together with the course id given at construction, and
 * returns null on any JSONException.
 */
package app.di.course

import app.core.JsonParser
import app.model2.RequirerList
import org.json.JSONException
import org.json.JSONObject

class CourseWithIdParser(private val courseId: String) : JsonParser<RequirerList> {
    override fun parse(json: String): RequirerList? =
        try {
            RequirerList(JSONObject(json), courseId)
        } catch (e: JSONException) {
            null
        }
}
