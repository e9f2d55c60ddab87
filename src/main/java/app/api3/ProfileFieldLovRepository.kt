/*
 * Fetches a list-of-values model for a profile field with a GET request and exposes the outcome as
 * LiveData of Resource. The call runs inside a ComputableLiveData whose compute sends the request
 * through the inherited sendRequest. The ApiCallback stores the outcome in a local result, which
 * compute then returns. Parsing goes to the injected parser.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.profile.data.ProfileFieldLovModel

class ProfileFieldLovRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<ProfileFieldLovModel>
) : SabaMobileRequest(), JsonParser<ProfileFieldLovModel> {

    override fun parse(json: String): ProfileFieldLovModel? = parser.parse(json)

    fun loadFieldLov(
        urlEndpoint: String,
        query: String
    ): LiveData<Resource<ProfileFieldLovModel>> {
        return object : ComputableLiveData<Resource<ProfileFieldLovModel>>(appExecutors) {
            override fun compute(): Resource<ProfileFieldLovModel> {
                var result: Resource<ProfileFieldLovModel> = Resource.error(
                    Throwable("errorMessage")
                )
                // urlEndpoint is a format pattern with query as its only argument. For example,
                // "/x/%s" with query "abc" gives "/x/abc". A pattern that needs more arguments
                // makes String.format throw.
                sendRequest(
                    String.format(urlEndpoint, query),
                    "GET", null, null, null, null,
                    "application/json", true, null, null,
                    false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val data = parse(response)
                            // A body the parser cannot turn into a model gives an empty Resource,
                            // not an error.
                            result = if (data != null) {
                                Resource.success(data)
                            } else {
                                Resource.empty()
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // If no callback has run by the time sendRequest returns, the default error
                // Resource is what is returned.
                return result
            }
        }.liveData
    }
}
