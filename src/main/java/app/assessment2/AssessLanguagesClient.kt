/*
 * Requests the available assessment languages and turns the JSON reply into an
 * AssessLanguagesModel, delivered as LiveData of Resource. fetchLanguages wraps one sendRequest
 * call in a ComputableLiveData run on the given executors. The callback overwrites a local result
 * that compute then returns, and parsing is delegated to the injected AssessLanguagesParser.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLanguagesModel
import com.garrinix.util.AppContext

class AssessLanguagesClient(
    private val executors: AppExecutors,
    private val parser: AssessLanguagesParser
) : SabaMobileRequest(), JsonParser<AssessLanguagesModel> {

    override fun parse(json: String): AssessLanguagesModel? = parser.parse(json)

    fun fetchLanguages(postData: String?, methodType: String): LiveData<Resource<AssessLanguagesModel>> {
        return object : ComputableLiveData<Resource<AssessLanguagesModel>>(executors) {
            override fun compute(): Resource<AssessLanguagesModel> {
                // This error stays as the returned value if neither callback has assigned result
                // by the time sendRequest returns.
                var result: Resource<AssessLanguagesModel> = Resource.error(Throwable("errorMessage"))
                sendRequest(languageUrl, methodType, postData, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val model = parse(response)
                        result = if (model != null) {
                            Resource.success(model)
                        } else {
                            // A null parse, whether from a blank or unreadable body, becomes an
                            // error carrying the R.string.finish text. Any request failure below
                            // is treated the same way, so the original cause is dropped.
                            Resource.error(Throwable(AppContext.getContext().getString(com.garrinix.mobile.R.string.finish)))
                        }
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(Throwable(AppContext.getContext().getString(com.garrinix.mobile.R.string.finish)))
                    }
                })
                return result
            }
        }.liveData
    }

    private val languageUrl = "/Saba/api/content/attempt/language/"
}
