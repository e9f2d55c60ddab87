/*
 * Sends a task update as a JSON PUT to a fixed URL, inside compute() of a ComputableLiveData on
 * appExecutors. TaskUpdateCallback fills the ObjectRef that compute returns once sendRequest comes
 * back. With no callback, the preset error is returned.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref

class TaskUpdateRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    val url = "/Saba/api/performance/brilalor/task"
    fun updateTask(postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // Filled in by the callback while the request runs
                val ec = Ref.ObjectRef<Resource<String>>()
                ec.element = Resource.error(Throwable("errorMessage"))
                // url goes out without String.format because it has no placeholder.
                sendRequest(url, "PUT", postData, null, null, null, "application/json", true, null, null, false, true, TaskUpdateCallback(ec))
                return ec.element
            }
        }.liveData
    }
}
