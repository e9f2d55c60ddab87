/*
 * Parses a goal configuration JSON string into a GoalConfigBean. The visibility policies are read
 * from element 1 of goalVisibilityPoliciesList, and two scalar fields come from
 * GoalConfigurationPolicyDTO. Malformed JSON, a missing key or a wrong type is caught and yields
 * null, never a partial bean.
 */
package goals.json

import app.core.JsonParser
import app.goal.GoalConfigBean
import app.goal.GoalConfigBean.VisibilityPolicy
import org.json.JSONObject

class GoalConfigParser : JsonParser<GoalConfigBean?> {
    override fun parse(json: String): GoalConfigBean? {
        try {
            val root = JSONObject(json)
            // The policies are the second array inside goalVisibilityPoliciesList; for [a, [{...},
            // {...}]] two policies are read.
            val policies = root.getJSONObject("GoalConfigurationPolicyDTO")
                .getJSONArray("goalVisibilityPoliciesList").getJSONArray(1)
            val visibilityList = ArrayList<VisibilityPolicy>()
            val length = policies.length()
            for (i in 0 until length) {
                // Every element must carry all four keys with these types; one bad entry makes the
                // whole parse return null.
                val policy = policies.getJSONObject(i)
                visibilityList.add(
                    VisibilityPolicy(
                        gVizId = policy.getString("gVizId"),
                        gVizName = policy.getString("gVizName"),
                        gVizPolicyDescSeq = policy.getInt("gVizPolicyDescSeq"),
                        gVizEnable = policy.getBoolean("gVizEnable")
                    )
                )
            }
            return GoalConfigBean(
                description = root.getJSONObject("GoalConfigurationPolicyDTO")
                    .getBoolean("description"),
                defaultVisibilitySeq = root.getJSONObject("GoalConfigurationPolicyDTO")
                    .getInt("defaultVisibilitySeq"),
                goalVisibilityPoliciesList = visibilityList
            )
        } catch (e: Exception) {
            return null
        }
    }
}
