/*
 * Posts a caller-supplied search body to a fixed offering-search path and exposes the parsed class
 * list as LiveData of Resource. loadClassList wraps the call in a ComputableLiveData. Its compute
 * presets an error, sends the request with a callback that overwrites that result, and returns
 * whatever the holder then contains. Parsing goes through this class's own parse, which delegates
 * to the injected parser.
 */
package app.certification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel
import kotlin.jvm.internal.Ref

class ClassListRequest(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<ClassListForSelectClassModel>
) : SabaMobileRequest(), JsonParser<ClassListForSelectClassModel> {

    /**
     * The query asks for the first page with a count of 10000, so one request covers up to that
     * many results.
     */
    private val searchPath = "/Saba/api/learning/offering/search?count=10000&startPage=1&f=relevance&sort_asc=relevance&searchContext=registrations"

    fun loadClassList(postBody: String): LiveData<Resource<ClassListForSelectClassModel>> {
        return object : ComputableLiveData<Resource<ClassListForSelectClassModel>>(appExecutors) {

            private inner class ClassListCallback(
                private val result: Ref.ObjectRef<Resource<ClassListForSelectClassModel>>
            ) : ApiCallback {
                override fun onSuccess(response: String) {
                    val data = parse(response)
                    // When parse returns null, the result is an empty resource rather than an
                    // error.
                    result.element = if (data != null) {
                        Resource.ResourceFactory.success(data)
                    } else {
                        Resource.ResourceFactory.empty()
                    }
                }

                override fun onError(t: Throwable) {
                    result.element = Resource.ResourceFactory.error(t)
                }
            }

            override fun compute(): Resource<ClassListForSelectClassModel> {
                val result: Ref.ObjectRef<Resource<ClassListForSelectClassModel>> = Ref.ObjectRef()
                // This preset error is what compute returns when neither callback writes a result
                // before sendRequest returns.
                result.element = Resource.ResourceFactory.error(Throwable("errorMessage"))
                sendRequest(
                    searchPath,
                    "POST",
                    postBody,
                    null, null, null,
                    "application/json",
                    true, null, null, false, true,
                    ClassListCallback(result)
                )
                return result.element!!
            }
        }.liveData
    }

    override fun parse(json: String): ClassListForSelectClassModel? = parser.parse(json)
}
