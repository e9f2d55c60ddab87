/*
 * Fetches the evaluations for one learner in one registration and exposes them as LiveData.
 * fetchEvaluations posts a search body built by buildSearchBody to a fixed search endpoint, and
 * the callback turns the response into a Resource through parse, which hands the text to the
 * injected parser. compute returns the value the callback last stored once sendRequest returns, or
 * the initial error if neither callback has run. The class implements JsonParser itself only by
 * delegating to that parser.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.core.Resource.ResourceFactory
import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel
import org.json.JSONObject

class LearnerEvaluationListRequest(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<List<LearnerEvaluationModel>>
) :
    SabaMobileRequest(), JsonParser<List<LearnerEvaluationModel>> {

        /**
         * All results come from a single request for page 1 with up to 1000 rows, and no further
         * page is requested.
         */
        private val endpoint = "/Saba/api/platform/evaluation/search?pageNum=1&pageSize=1000"
    fun fetchEvaluations(
        regId: String,
        userId: String
    ): LiveData<Resource<List<LearnerEvaluationModel>>> {

        return object : ComputableLiveData<Resource<List<LearnerEvaluationModel>>>(appExecutors) {
            override fun compute(): Resource<List<LearnerEvaluationModel>> {
                var responseRes: Resource<List<LearnerEvaluationModel>> =
                    ResourceFactory.error(Throwable("errorMessage"))

                sendRequest(
                    this@LearnerEvaluationListRequest.endpoint,
                    "POST",
                    buildSearchBody(regId, userId),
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
                        override fun onSuccess(value: String) {
                            val evaluations = parse(value)
                            // An unparseable body gives an error.
                            responseRes = when(evaluations != null) {
                                true -> ResourceFactory.success(evaluations)
                                false -> ResourceFactory.error(Throwable("errorMessage"))
                            }
                        }

                        override fun onError(t: Throwable) {
                            // Wrapping t in a new Throwable makes t its cause rather than the
                            // reported error itself.
                            responseRes = ResourceFactory.error(Throwable(t))
                        }

                    },
                )

                return responseRes
            }

        }.liveData
    }

    /**
     * The search joins three conditions with AND: registration_id equal to regId, learner_id equal
     * to userId, and status not equal to 300. The conditions sit in a two-element array whose
     * first entry is the list class name and whose second entry holds the conditions.
     */
    fun buildSearchBody(regId: String, userId: String): String {
        return "{\n" +
                "    \"@type\": \"com.garrinix.rest.find.FindCriteria\",\n" +
                "    \"sortCriteria\": null,\n" +
                "    \"findCondition\": {\n" +
                "        \"@type\": \"com.garrinix.rest.find.FindCondition\",\n" +
                "        \"conditionList\": [\n" +
                "            \"java.util.ArrayList\",\n" +
                "            [\n" +
                "                {\n" +
                "                    \"@type\": \"com.garrinix.rest.find.FindCondition\",\n" +
                "                    \"value\": ${JSONObject.quote(regId)},\n" +
                "                    \"attributeName\": \"registration_id\",\n" +
                "                    \"operator\": \"EQ\",\n" +
                "                    \"conditionList\": null\n" +
                "                },\n" +
                "                {\n" +
                "                    \"@type\": \"com.garrinix.rest.find.FindCondition\",\n" +
                "                    \"value\": ${JSONObject.quote(userId)},\n" +
                "                    \"attributeName\": \"learner_id\",\n" +
                "                    \"operator\": \"EQ\",\n" +
                "                    \"conditionList\": null\n" +
                "                },\n" +
                "                {\n" +
                "                    \"@type\": \"com.garrinix.rest.find.FindCondition\",\n" +
                "                    \"value\": 300,\n" +
                "                    \"attributeName\": \"status\",\n" +
                "                    \"operator\": \"NE\",\n" +
                "                    \"conditionList\": null\n" +
                "                }\n" +
                "            ]\n" +
                "        ],\n" +
                "        \"operator\": \"AND\"\n" +
                "    }\n" +
                "}"
    }

    /**
     * Returns null when the injected parser does, and onSuccess turns that into an error.
     */
    override fun parse(json: String): List<LearnerEvaluationModel>? {
        return parser.parse(json)
    }

}
