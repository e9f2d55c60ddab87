package app.classstatus

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

/**
 * <p>
 * API request to fetch the list of learners who have incomplete sessions within a given classroom.
 *<p>
 * ==Input==
 * Offering ID **is required**
 * ==Output==
 * Returns a List of [String] for the learners
 * ==See separate documentation for==
 * [StringListParser] for parsing a JSON conforming to backend list format
 */
class IncompleteSessionLearnersRequest(private val executors: AppExecutors, private val parser: StringListParser)
    : SabaMobileRequest(), JsonParser<ArrayList<String>> {

    /**
     * The %s is the offering id, placed as the last path segment.
     */
    val urlTemplate = "/Saba/api/learning/enrollments/getIncompleteSessionLearner/%s"

    fun fetchIncompleteLearners(classId: String): LiveData<Resource<ArrayList<String>>> =
            object : ComputableLiveData<Resource<ArrayList<String>>>(executors) {
                override fun compute(): Resource<ArrayList<String>> {
                    // This error is returned unless a callback replaces it before sendRequest
                    // returns.
                    var result: Resource<ArrayList<String>> = Resource.ResourceFactory
                            .error(Throwable("errorMessage"))

                    val urlWithClassId = String.format(urlTemplate, classId)
                    sendRequest(urlWithClassId, "GET", null, null, null, null, "application/json", true,
                            null, null, false, true,
                            object : ApiCallback {
                                override fun onSuccess(response: String) {
                                    // Parsing goes through the injected parser. A null result
                                    // means the body could not be read as the expected list.
                                    val emailIdList = this@IncompleteSessionLearnersRequest.parse(response)
                                    result = if (emailIdList != null)
                                        // An empty but well-formed list still counts as success.
                                        // Only a parse failure yields an empty resource.
                                        Resource.ResourceFactory.success(emailIdList)
                                    else
                                        Resource.ResourceFactory.empty()
                                }

                                override fun onError(e: Throwable) {
                                    result = Resource.ResourceFactory.error(e)
                                }
                            })
                    return result
                }
            }.liveData

    /**
     * This delegates to the constructor-supplied parser, so tests can swap the parsing rule.
     */
    override fun parse(json: String): ArrayList<String>? {
        return parser.parse(json)
    }

}
