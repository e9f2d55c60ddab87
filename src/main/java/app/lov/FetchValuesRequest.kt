/*
 * Fetches the values of one list with a GET request and parses them into Lov objects. compute
 * sends the request with a callback that holds this request and the result ObjectRef. On success
 * the callback calls parse, which hands the JSON to the injected parser, and the stored Resource
 * is read back after sendRequest.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.JsonParser
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField.ListOfVals.Lov
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Implements JsonParser by delegating to the constructor parser, so the callback can parse through
 * the request object.
 */
class FetchValuesRequest(
        private val appExecutors: AppExecutors,
        private val parser: JsonParser<List<Lov>>
) : SabaMobileRequest(), JsonParser<List<Lov>> {

    val valuesUrl = "/Saba/api/list/%s/values"

    fun fetchValues(id: String): LiveData<Resource<List<Lov>>> {
        return object : ComputableLiveData<Resource<List<Lov>>>(appExecutors) {
            override fun compute(): Resource<List<Lov>> {
                val result = ObjectRef<Resource<List<Lov>>>()
                result.element = app.core.Resource.error(t = Throwable("errorMessage"))
                val url = String.format(valuesUrl, id)
                sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, FetchValuesCallback(this@FetchValuesRequest, result))

                return result.element!!
            }
        }.liveData
    }

    override fun parse(json: String): List<Lov>? {
        return parser.parse(json)
    }

    private class FetchValuesCallback(
            private val request: FetchValuesRequest,
            private val result: ObjectRef<Resource<List<Lov>>>
    ) : ApiCallback {

        override fun onSuccess(response: String) {
            val output = request.parse(response)
            // A null parse result yields Resource.empty(); a non-null list, even one with zero
            // entries, yields success.
            this.result.element = output?.let {
                app.core.Resource.success(it)
            } ?: kotlin.run {
                app.core.Resource.empty()
            }
        }

        override fun onError(throwable: Throwable) {
            this.result.element = app.core.Resource.error(throwable)
        }
    }

}
