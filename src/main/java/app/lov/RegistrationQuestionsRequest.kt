/*
 * Posts postData to the registration-questions endpoint and parses the reply into a
 * RegistrationQuestionsModel. compute sends the request with a callback holding this request and
 * the result ObjectRef. The callback parses through this class's parse, which delegates to the
 * injected RegistrationQuestionsParser, and compute returns what the callback stored.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.JsonParser
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import registration.parser.RegistrationQuestionsParser
import kotlin.jvm.internal.Ref.ObjectRef

class RegistrationQuestionsRequest(
        private val appExecutors: AppExecutors,
        private val parser: RegistrationQuestionsParser
) : SabaMobileRequest(), JsonParser<RegistrationQuestionsModel> {
    /**
     * Has no placeholders, so it goes to sendRequest directly with no String.format step.
     */
    val registrationQuestionsUrl = "/Saba/api/learning/ecommerce/registrationquestions"

    fun fetchRegistrationQuestions(postData: String): LiveData<Resource<RegistrationQuestionsModel>> {
        return object : ComputableLiveData<Resource<RegistrationQuestionsModel>>(appExecutors) {
            override fun compute(): Resource<RegistrationQuestionsModel> {
                val result = ObjectRef<Resource<RegistrationQuestionsModel>>()
                // Stays as the returned value when no callback replaced it.
                result.element = app.core.Resource.error(t = Throwable("errorMessage"))
                sendRequest(registrationQuestionsUrl, "POST", postData, null, null, null, "application/json", true, null, null, false, true, RegistrationQuestionsCallback(this@RegistrationQuestionsRequest, result))

                return result.element!!
            }
        }.liveData
    }

    override fun parse(json: String): RegistrationQuestionsModel? {
        return parser.parse(json)
    }

    private class RegistrationQuestionsCallback constructor(
            private val request: RegistrationQuestionsRequest,
            private val result: ObjectRef<Resource<RegistrationQuestionsModel>>
    ) : ApiCallback {

        override fun onSuccess(response: String) {
            val output = request.parse(response)
            // A null parse result gives Resource.empty() instead of an error, so callers must
            // handle an empty result apart from a failure.
            result.element = output?.let {
                app.core.Resource.success(output)
            } ?: kotlin.run {
                app.core.Resource.empty()
            }
        }

        override fun onError(throwable: Throwable) {
            // Any failure passed in is wrapped as is.
            this.result.element = app.core.Resource.error(throwable)
        }
    }

}
