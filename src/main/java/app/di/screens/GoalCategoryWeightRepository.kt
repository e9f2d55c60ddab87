/*
 * Fetches the goal category weight list from one fixed GET endpoint and exposes it as LiveData of
 * a Resource. fetchWeights wraps the request in a ComputableLiveData whose compute runs on
 * appExecutors and calls sendRequest with an ApiCallback. The callback parses the body through
 * parse, which hands it to the injected parser, and writes the outcome into a local result that
 * compute then returns.
 */
package app.di.screens

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import androidx.lifecycle.LiveData
import app.model2.CategoryList

class GoalCategoryWeightRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<CategoryList>
) : SabaMobileRequest(), JsonParser<CategoryList> {

    private val url = "/Acme/api/performance/goals/category/weight"

    /**
     * Implementing JsonParser lets the repository stand in as its own parser; a null from the
     * injected parser means the body held no usable list.
     */
    override fun parse(json: String): CategoryList? {
        return parser.parse(json)
    }

    fun fetchWeights(): LiveData<Resource<CategoryList>> {
        val fetchLiveData: ComputableLiveData<Resource<CategoryList>> =
            object : ComputableLiveData<Resource<CategoryList>>(appExecutors) {
                override fun compute(): Resource<CategoryList> {
                    // Stays an error unless the callback delivers a result
                    var result: Resource<CategoryList> =
                        Resource.error(Throwable("errorMessage"))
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
                                // A null parse maps to Resource.empty and a non-null one to
                                // success, so an unparseable body is reported as empty rather than
                                // as an error.
                                val data = this@GoalCategoryWeightRepository.parse(response)
                                if (data != null) {
                                    result = Resource.success(data)
                                } else result = Resource.empty()
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.error(t)
                            }
                        }
                    )
                    // Returns whatever result holds once sendRequest returns, so the callback must
                    // have run by then for its outcome to be delivered.
                    return result
                }
            }
        return fetchLiveData.liveData
    }
}
