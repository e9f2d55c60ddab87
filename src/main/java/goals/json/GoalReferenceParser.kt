/*
 * Copies the id of goalAssignment and of goalDefinition, both under GoalReferenceWrapper, into a
 * two-entry map keyed "goalAssignmentId" and "goalDefinitionId"; bad JSON or a missing key returns
 * null instead.
 */
package goals.json

import app.core.JsonParser
import org.json.JSONObject

class GoalReferenceParser : JsonParser<Map<String, String>> {
    override fun parse(json: String): Map<String, String>? {
        try {
            val root = JSONObject(json)
            val goalDefinition =
                root.getJSONObject("GoalReferenceWrapper").getJSONObject("goalDefinition")
            val goalAssignment =
                root.getJSONObject("GoalReferenceWrapper").getJSONObject("goalAssignment")
            val ids = HashMap<String, String>()
            ids["goalAssignmentId"] = goalAssignment.getString("id")
            ids["goalDefinitionId"] = goalDefinition.getString("id")
            return ids
        } catch (e: Exception) {
            return null
        }
    }
}
