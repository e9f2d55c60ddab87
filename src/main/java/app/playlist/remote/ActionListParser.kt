/*
 * Turns an action-list response into one ActionListResponse by flattening tagged arrays and then
 * collecting the Action entries stored under each comma-separated key in refIDs. Blank input or
 * any exception gives null. A valid object with no matching keys gives a response with an empty
 * list.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.common.Action
import app.core.JsonParser
import app.json2.MoshiUtils
import app.playlist.action.ActionListResponse
import org.json.JSONObject

class ActionListParser(private val refIDs: String) : JsonParser<ActionListResponse> {
    override fun parse(json: String): ActionListResponse? {
        try {
            if (json.isBlank()) {
                return null
            }
            val actions = mutableListOf<Action>()

            // Turns a tagged array such as ["list",[{...}]] into [{...}], so each key maps
            // directly to a JSON array of actions.
            val jsonData = json.replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")

            JSONObject(jsonData)?.let { jSonObj ->
                val ids = refIDs.split(",")
                if (ids.isNotEmpty()) {
                    for (refId in ids) {
                        // isNull is true both for an absent key and for an explicit JSON null, so
                        // either case is skipped. Actions are appended in refIDs order.
                        if (jSonObj.isNull(refId))
                            continue
                        val actionArray = jSonObj.optJSONArray(refId)
                        actionArray?.run {
                            if (this.length() > 0) {
                                val action = MoshiUtils.fromJsonList(Action::class, this.toString())
                                if (!action.isNullOrEmpty()) {
                                    actions.addAll(action)
                                }
                            }
                        }
                    }
                }
            }
            return ActionListResponse(actions)
        }
        catch (e: Exception) {
            return null
        }
    }
}
