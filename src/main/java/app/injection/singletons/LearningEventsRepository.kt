/*
 * Runs a learning-events search by POSTing the caller's postBody and exposes the parsed rows as a
 * LiveData of Resource. searchLearningEvents wraps the request in a ComputableLiveData. Its
 * success callback runs parse, which delegates to the injected LearningEventsParser. A null result
 * becomes an error with the localized oops_went_wrong text, as a request error does in onError.
 */
package app.injection.singletons

import androidx.lifecycle.LiveData
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.constants.SabaMobileRequest
import java.util.HashMap

/** Searches learning events. */
class LearningEventsRepository(
    private val appExecutors: AppExecutors,
    private val parser: LearningEventsParser
) : SabaMobileRequest(), JsonParser<List<HashMap<String, String>?>?> {

    /**
     * The query string fixes the first page, 100 results, an ascending sort on name_sort and the
     * adhocTranscriptLearner context; only postBody varies per call.
     */
    private val searchPath =
        "/Acme/api/learning/learningevents/search?startPage=1&count=100&sort_asc=name_sort&searchContext=adhocTranscriptLearner"

    override fun parse(json: String): List<HashMap<String, String>?>? = parser.parse(json)

    fun searchLearningEvents(
        query: String,
        postBody: String
    ): LiveData<Resource<List<HashMap<String, String>?>?>> =
        object : ComputableLiveData<Resource<List<HashMap<String, String>?>?>>(appExecutors) {
            override fun compute(): Resource<List<HashMap<String, String>?>?> {
                // Remains the "errorMessage" error when no callback has assigned a value before
                // sendRequest returns, and is then returned as it is.
                var resource: Resource<List<HashMap<String, String>?>?> = Resource.error(Throwable("errorMessage"))
                sendRequest(
                    searchPath, "POST", postBody, null, null, null,
                    "application/json", true, null, null,
                    false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val list = parse(response)
                            resource = if (list != null) Resource.success(list)
                            else Resource.error(Throwable(AppContext.getContext().getString(R.string.oops_went_wrong)))
                        }

                        override fun onError(t: Throwable) {
                            resource = Resource.error(Throwable(AppContext.getContext().getString(R.string.oops_went_wrong)))
                        }
                    }
                )
                LogUtil.logLong("result--------------", resource.toString())
                return resource
            }
        }.getLiveData()
}
