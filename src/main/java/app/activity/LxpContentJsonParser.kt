/*
 * Flattens a typed list-and-map JSON payload by text replacement and returns its first element as
 * an LxpContentModel, or null when the parsed list is null or empty.
 */
package app.activity

import app.core.JsonParser
import app.json2.JsonParser as JsonListParser
import com.garrinix.screens.recommendation.data.model.LxpContentModel

class LxpContentJsonParser : JsonParser<LxpContentModel> {
    override fun parse(json: String): LxpContentModel? {
        // strip the list and map type wrappers so the payload parses as a plain list
        var json = json
        json = json.replace("\"list\",", "")
        json = json.replace("[[", "[")
        json = json.replace("]]", "]")
        // The form with the trailing comma is removed first; for example
        // ["list",[{"@type":"map","a":1}]] ends as [{"a":1}].
        json = json.replace("\"@type\":\"map\",", "")
        json = json.replace("\"@type\":\"map\"", "")

        val lxpContentModels = JsonListParser
        .fromJsonList(
            LxpContentModel::class,
            json
        )
        if (lxpContentModels != null && !lxpContentModels.isEmpty()) {
            return lxpContentModels[0]
        }
        return null
    }
}
