/*
 * Builds a SearchResults3 from a JSON object string, returning null whenever a JSONException
 * occurs.
 */
package app.di.course

import app.core.JsonParser
import app.model2.SearchResults3
import org.json.JSONException
import org.json.JSONObject

class CourseDetailsParser : JsonParser<SearchResults3> {
    override fun parse(json: String): SearchResults3? =
        try {
            SearchResults3(JSONObject(json))
        } catch (e: JSONException) {
            null
        }
}
