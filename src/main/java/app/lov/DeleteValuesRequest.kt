/*
 * Deletes list values through a DELETE request run inside ComputableLiveData and returns a
 * Resource<Boolean>. The private callback writes into the ObjectRef created in compute, which is
 * read right after sendRequest.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref.ObjectRef

class DeleteValuesRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    private val deleteValuesUrl = "/Saba/api/list/%s/deletevalues?entryids=%s"

    fun deleteValues(lovId: String, valueId: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                val result = ObjectRef<Resource<Boolean>>()
                // Fallback kept when neither callback method has run; it carries a fixed message,
                // not a server error.
                result.element = app.core.Resource.error(t = Throwable("errorMessage"))
                // valueId is inserted as given, without URL encoding.
                val url = String.format(deleteValuesUrl, lovId, valueId)
                sendRequest(url, "DELETE", null, null, null, null, "application/json", true, null, null, false, true, DeleteValuesCallback(result))

                return result.element!!
            }
        }.getLiveData()
    }

    private class DeleteValuesCallback constructor(private val result: ObjectRef<Resource<Boolean>>) : ApiCallback {

        override fun onSuccess(response: String) {
            // The response body is ignored; any success maps to true.
            this.result.element = app.core.Resource.success(true)
        }

        override fun onError(throwable: Throwable) {
            this.result.element = app.core.Resource.error(throwable)
        }
    }

}
