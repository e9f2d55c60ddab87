/*
 * Converts the delivery-type search body into a list of AddCompletedCourseDeliveryTypeBean through
 * JsonUtils.fromJsonList after stripping marker text. Returns null for blank input or any
 * exception.
 */
package app.injection.singletons

import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseDeliveryTypeBean
import app.core.JsonParser
import app.json2.JsonParser as JsonUtils

/** Parses the delivery-type search response. */
class DeliveryTypeParser() : JsonParser<List<AddCompletedCourseDeliveryTypeBean?>?> {
    override fun parse(json: String): List<AddCompletedCourseDeliveryTypeBean?>? {
        var list: List<AddCompletedCourseDeliveryTypeBean?>? = null
        try {
            if (json.isNullOrBlank()) return null
            // The tag with a trailing comma is removed before the bare tag, so
            // {"@type":"map","a":1} becomes {"a":1} rather than {,"a":1}. The bare pass then
            // clears a tag standing alone, as in {"@type":"map"}.
            val cleanJson = json.replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
                .replace("\"@type\":\"map\"", "")
            list = JsonUtils.fromJsonList(AddCompletedCourseDeliveryTypeBean::class, cleanJson)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return list
    }
}
