/*
 * Loads the transcript actions with a GET request and exposes the outcome as a LiveData of
 * Resource. fetchActions builds a ComputableLiveData whose compute call sends the request. The
 * success callback hands the body to parse, which delegates to the injected ActionsResponseParser.
 * The result, or an error, is stored in a local that compute returns after sendRequest comes back.
 * A request error and a body that parses to null both surface as an error carrying the localized
 * oops_went_wrong text.
 */
package app.injection.singletons

import androidx.lifecycle.LiveData
import com.garrinix.R
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.constants.SabaMobileRequest

/** Fetches the transcript actions. */
class ActionsRepository(
    private val appExecutors: AppExecutors,
    private val parser: ActionsResponseParser
) : SabaMobileRequest(), JsonParser<AddCompletedCourseActionsApiBean> {

    private val actionsPath = "/Acme/api/learning/transcript/actions"

    override fun parse(json: String): AddCompletedCourseActionsApiBean? = parser.parse(json)

    fun fetchActions(): LiveData<Resource<AddCompletedCourseActionsApiBean>> =
        object : ComputableLiveData<Resource<AddCompletedCourseActionsApiBean>>(appExecutors) {
            override fun compute(): Resource<AddCompletedCourseActionsApiBean> {
                // Starts as an error, so if no callback has assigned a result by the time
                // sendRequest returns, compute still hands back an error whose message is
                // "errorMessage".
                var resource: Resource<AddCompletedCourseActionsApiBean> =
                    Resource.error(Throwable("errorMessage"))
                sendRequest(
                    actionsPath, "GET", null, null, null, null,
                    "application/json", true, null, null,
                    false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val bean = parse(response)
                            resource = if (bean != null) Resource.success(bean)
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
