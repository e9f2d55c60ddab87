/*
 * Fetches one task's detail over HTTP and exposes it as LiveData of a Resource. getTaskDetail
 * wraps a ComputableLiveData whose compute runs a GET through the inherited sendRequest. The
 * response body is parsed through this class's parse, which forwards to the injected
 * TaskDetailParser. compute returns whatever result holds right after sendRequest, so if the
 * callback has not run by then, observers get the initial error resource.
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
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil

/**
 * Acts as its own JsonParser by delegating to TaskDetailParser.
 */
class TaskDetailRepository(private val appExecutors: AppExecutors,
                           private val detailsParser: TaskDetailParser
) : SabaMobileRequest(), JsonParser<TaskDetailBean> {

    /**
     * The %s is filled with the task id as given, so id "t1" yields
     * /Saba/api/learning/task/t1?get=detail.
     */
    private val detailUrlTemplate = "/Saba/api/learning/task/%s?get=detail"

    /**
     * This satisfies JsonParser by forwarding to the injected parser, which returns null for blank
     * or unparsable bodies.
     */
    override fun parse(json: String): TaskDetailBean? = detailsParser.parse(json)


    fun getTaskDetail(
        taskId: String
    ): LiveData<Resource<TaskDetailBean>> {
        return object : ComputableLiveData<Resource<TaskDetailBean>>(
            appExecutors
        ) {
            override fun compute(): Resource<TaskDetailBean> {
                // This default error stays unless a callback assigns result before sendRequest
                // returns.
                var result: Resource<TaskDetailBean> = Resource.error(Throwable("errorMessage"))

                // Only the URL, the method and the "application/json" value are spelled out. The
                // other positions are nulls or fixed flags handed unchanged to SabaMobileRequest.
                sendRequest(
                    String.format(detailUrlTemplate, taskId),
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
                            // A null parse, from a blank or malformed body, becomes the same
                            // localized error as a transport failure.
                            val r = parse(response)
                            result = r?.let {
                                Resource.success(it)
                            } ?: run {
                                Resource.error(Throwable(AppContext.getContext().getString(R.string.error_message)))
                            }

                        }

                        // The incoming throwable is dropped, so observers only get the generic
                        // localized message.
                        override fun onError(t: Throwable) {
                            result =
                                Resource.error(Throwable(AppContext.getContext().getString(R.string.error_message)))
                        }
                    }
                )

                LogUtil.logLong("result--------------", result.toString())


                return result

            }
        }.liveData
    }

}
