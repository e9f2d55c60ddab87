package goals.json

import app.core.JsonParser
import app.goal.GoalConfig
import app.goal.GoalConfig.VisibilityPolicy
import org.json.JSONObject

class GoalConfigParser : JsonParser<GoalConfig?> {
    override fun parse(json: String): GoalConfig? {
        try {
            val root = JSONObject(json)
            // Only index 1 of goalVisibilityPoliciesList is read. That element must itself be an
            // array of policy objects, or parsing fails.
            val policies = root.getJSONObject("GoalConfigurationPolicyDTO")
                .getJSONArray("goalVisibilityPoliciesList").getJSONArray(1)
            val visibilityList = ArrayList<VisibilityPolicy>()
            val length = policies.length()
            for (i in 0 until length) {
                val policy = policies.getJSONObject(i)
                visibilityList.add(
                    VisibilityPolicy(
                        id = policy.getString("gVizId"),
                        name = policy.getString("gVizName"),
                        visibilityDescSeq = policy.getInt("gVizPolicyDescSeq"),
                        isDisabled = policy.getBoolean("gVizEnable")
                    )
                )
            }
            return GoalConfig(
                description = root.getJSONObject("GoalConfigurationPolicyDTO")
                    .getBoolean("description"),
                defaultVisibilitySeq = root.getJSONObject("GoalConfigurationPolicyDTO")
                    .getInt("defaultVisibilitySeq"),
                visibilityList = visibilityList
            )
        } catch (e: Exception) {
            return null
        }
    }
}
