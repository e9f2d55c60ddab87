/*
 * Fetches a goal's configuration policies as observable data. fetchGoalConfigPolicies builds a
 * ComputableLiveData whose compute fills in the id, sends a GET request and turns the callback
 * result into a Resource. parse, from the JsonParser contract, hands the response body to the
 * injected GoalConfigParser.
 */
package data.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.goal.GoalConfigBean
import goals.json.GoalConfigParser

class GoalConfigPoliciesRepository(
    private val appExecutors: AppExecutors,
    private val parser: GoalConfigParser
) : SabaMobileRequest(), JsonParser<GoalConfigBean> {

    private val urlTemplate = "/Saba/api/performance/goals/%s/getGoalConfigPolicies"

    fun fetchGoalConfigPolicies(dId: String): LiveData<Resource<GoalConfigBean?>> {

        return object : ComputableLiveData<Resource<GoalConfigBean?>>(appExecutors) {
            override fun compute(): Resource<GoalConfigBean?> {
                // Starts as an error and stays the returned value unless a callback replaces it
                // before sendRequest returns.
                var result: Resource<GoalConfigBean?> = Resource.error(Throwable("errorMessage"))

                // The id replaces the single %s in the path; for example, an id of "d1" puts d1 in
                // the goals segment.
                val url = String.format(urlTemplate, dId)

                sendRequest(
                    url,
                    "GET",
                    null,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val target = parse(response)
                                        // A parsed bean gives success; a null from the parser
                                        // gives an empty Resource rather than an error.
                                        result = when {
                                            target != null -> Resource.success(data = target)
                                            else -> Resource.empty()
                                        }
                            }

                        override fun onError(throwable: Throwable) {
                                    result = Resource.error(throwable)
                                }
                            })
                return result
            }
        }.liveData
    }

    override fun parse(json: String): GoalConfigBean? {
        return parser.parse(json)
    }
}
