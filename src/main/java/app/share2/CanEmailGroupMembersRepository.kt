/*
 * Asks the server whether the current user may email group members and exposes the answer as a
 * LiveData Resource. The request is issued inside compute() of a ComputableLiveData built on
 * appExecutors, its callback overwrites a local result, and BooleanParser turns the body into
 * true, false or null. A parsed false is still a success; only an unparseable body or a transport
 * error becomes an error.
 */
package app.share2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.ErrorParser
import com.garrinix.util.LogUtil

class CanEmailGroupMembersRepository(
    private val appExecutors: AppExecutors,
    private val parser: BooleanParser
) : SabaMobileRequest(), JsonParser<Boolean?> {
    private val endpoint = "/Saba/api/sabasocial/share/canEmailGroupMembers"

    fun canEmailGroupMembers(): LiveData<Resource<Boolean?>> {
        return object : ComputableLiveData<Resource<Boolean?>>(appExecutors) {
            override fun compute(): Resource<Boolean?> {
                // Starts as an error, so if neither callback runs before sendRequest returns,
                // observers receive this placeholder error.
                var result: Resource<Boolean?> = Resource.factory.error(Throwable("errorMessage"))
                sendRequest(
                    endpoint,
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
                        override fun onSuccess(responseString: String) {
                            val tempResult = parse(responseString)
                            // A null parse means the Boolean key was missing or the body was
                            // blank; it is reported with the localized
                            // verify_content_operation_failed message.
                            result =
                                tempResult?.let {
                                    Resource.factory.success(
                                        it
                                    )
                                }
                                    ?: Resource.factory.error(
                                        ErrorParser.toThrowable(
                                            AppContext.getContext()
                                                .getString(R.string.verify_content_operation_failed)
                                        )
                                    )
                        }

                        override fun onError(e: Throwable) {
                            result = Resource.factory.error(e)
                        }
                    })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    /**
     * Delegates to the injected BooleanParser.
     */
    override fun parse(json: String): Boolean? {
        return parser.parse(json)
    }
}
