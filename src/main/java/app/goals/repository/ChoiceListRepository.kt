/*
 * Fetches a choice list with a GET request and hands it out as LiveData holding a Resource. The
 * request runs inside a ComputableLiveData built on the injected executors. Its callback
 * overwrites a local result that starts as an error. The class is also a JsonParser itself, and it
 * hands parsing to the injected parser.
 */
package app.goals.repository

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.goals.createGoal.ChoiceList

class ChoiceListRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<ChoiceList>
) : SabaMobileRequest(), JsonParser<ChoiceList> {

    /**
     * The returned LiveData is filled by compute(). What it returns is whatever the callback last
     * assigned.
     */
    fun fetchChoiceList(url: String): LiveData<Resource<ChoiceList>> {
        val liveData = object : ComputableLiveData<Resource<ChoiceList>>(appExecutors) {
            override fun compute(): Resource<ChoiceList>? {
                // The placeholder error stays as the result unless sendRequest calls back before
                // it returns.
                var response: Resource<ChoiceList> =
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
                        override fun onSuccess(response1: String) {
                            val json = parse(response1)
                            // A body that the parser turns into null becomes Resource.empty, not
                            // an error.
                            response = json?.let { Resource.success(it) }
                                ?: Resource.empty<ChoiceList>()
                        }

                        override fun onError(throwable: Throwable) {
                            response = Resource.error<ChoiceList>(throwable)
                        }
                    }
                )

                // This is read right after sendRequest returns, so only a callback made during
                // that call changes it.
                return response
            }
        }

        return liveData.liveData
    }

    /**
     * Parsing is delegated, so the JSON format is set entirely by the injected parser.
     */
    override fun parse(json: String): ChoiceList? = parser.parse(json)
}
