/*
 * Adds a value to a list by posting to a list endpoint on the executors and exposing the outcome
 * as LiveData. compute builds the URL and calls sendRequest with a private callback. It then
 * returns whatever Resource the callback stored in the shared ObjectRef by the time sendRequest
 * returns.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref.ObjectRef
import java.net.URLEncoder

class AddValueRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    private val addValueUrl = "/Saba/api/list/%s/addvalue?name=%s&displayName=%s"

    fun addValue(lovId: String, name: String, displayName: String, postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                // Default result, replaced by the callback
                val result = ObjectRef<Resource<String>>()
                result.element = app.core.Resource.error(IllegalStateException("No response received"))
                // Only name and displayName are URL-encoded; lovId goes in as given. Example: a
                // name of "Red Car" becomes "Red+Car".
                val url = String.format(addValueUrl, lovId, URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(displayName, "UTF-8"))
                sendRequest(url, "POST", postData, null, null, null, "application/json", true, null, null, false, true, AddValueCallback(result))

                // If neither callback method has run by now, this returns the default error set
                // above.
                return result.element!!;
            }
        }.getLiveData()
    }

    private class AddValueCallback constructor(private val result: ObjectRef<Resource<String>>) : ApiCallback {

        override fun onSuccess(response: String) {
            this.result.element = app.core.Resource.success(response)
        }

        override fun onError(throwable: Throwable) {
            this.result.element = app.core.Resource.error(throwable)
        }
    }

}
