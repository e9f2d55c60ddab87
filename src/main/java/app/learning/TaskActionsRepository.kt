/*
 * Fetches the actions available for one assignment and exposes them as LiveData built on
 * appExecutors. compute sends a GET, parses the body through the injected TaskActionsParser, logs
 * the result, and returns it. Both a null parse and a network error become an error carrying the
 * localized "no records" text, so callers cannot tell the two apart.
 */
package app.learning

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.screens.learning.taskMVVM.data.model.TaskActionsBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

class TaskActionsRepository(private val appExecutors: AppExecutors, private val parser: TaskActionsParser) : SabaMobileRequest(),
    JsonParser<TaskActionsBean?> {

    private val urlFormat = "/Saba/api/learning/enrollments/assignments/%s?getActions=true"

    override fun parse(json: String): TaskActionsBean? {
        return parser.parse(json)
    }

    fun fetchActions(regId: String): LiveData<Resource<TaskActionsBean>> {
        return object : ComputableLiveData<Resource<TaskActionsBean>>(appExecutors) {

            override fun compute(): Resource<TaskActionsBean> {
                // This default is returned if sendRequest does not call a callback before it
                // returns.
                var resource: Resource<TaskActionsBean> = Resource.error(Throwable("errorMessage"))

                sendRequest(String.format(urlFormat, regId), "GET", null, null,
                    null, null, "application/json", true, null, null, false,
                    true, object : ApiCallback {

                        override fun onSuccess(response: String) {
                            var result: TaskActionsBean? = parse(response)
                            resource = if (result != null) {
                                Resource.success(result)
                            } else {
                                Resource.error(Throwable(AppContext.getContext().getString(R.string.noRecordsFound)))
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            // The original throwable is discarded; only the localized string is
                            // kept.
                            resource = Resource.error(Throwable(AppContext.getContext().getString(R.string.noRecordsFound)))
                        }

                    })
                LogUtil.logLong("result--------------", resource.toString())
                return resource
            }
        }.getLiveData()
    }
}
