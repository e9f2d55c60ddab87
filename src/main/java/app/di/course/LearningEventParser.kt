/*
 * Builds a CourseDetailBean from a JSON object string, returning null whenever a JSONException
 * occurs.
 */
package app.di.course

import app.core.JsonParser
import app.model2.CourseDetailBean
import org.json.JSONException
import org.json.JSONObject

class LearningEventParser : JsonParser<CourseDetailBean> {
    override fun parse(json: String): CourseDetailBean? =
        try {
            CourseDetailBean(JSONObject(json))
        } catch (e: JSONException) {
            null
        }
}
