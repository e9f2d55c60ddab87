/*
 * Fetches a learner's progress on one path of a held learning event as a LiveData of
 * Resource<CertRegistration>. fetchProgress wraps a GET in a ComputableLiveData. Its compute
 * builds the URL with buildUrl, sends the request, and maps the callback outcome. A parsed object
 * becomes success, a null parse becomes empty, and a callback error becomes error. The parse calls
 * go to the injected parser through interface delegation.
 */
package learning.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.CertRegistration

class HeldEventProgressRequest constructor(private val appExecutors: AppExecutors,
                                           private val parser: JsonParser<CertRegistration?>):
    SabaMobileRequest(),
    JsonParser<CertRegistration?> by parser {

    private val urlFormat: String = "/Portal/api/learning/heldlearningevent/%s/path/%s/progress"

    /**
     * Example: id "12", pathId "7" and empId "e1" give
     * ".../heldlearningevent/12/path/7/progress?learnerId=e1". A null empId leaves off the query
     * string.
     */
    private fun buildUrl(id: String, pathId: String,empId: String?): String {
        var url: String = ""
        if(empId == null) {
           url = String.format(urlFormat,id,pathId)
        }else {
            url = String.format(urlFormat,id,pathId)+"?learnerId="+empId
        }

        return url
    }

    private val learningDetailType = "LEARNING_DETAIL"
    private val basicDetailType = "LEARNING_BASIC_DETAIL"
    private val registrationDetailType = "REGISTRATION_DETAIL"

    fun fetchProgress(id: String, pathId: String,empId:String?): LiveData<Resource<CertRegistration>> {
        return object : ComputableLiveData<Resource<CertRegistration>>(appExecutors) {
            override fun compute(): Resource<CertRegistration> {
                // Preset to an error, so the caller receives an error Resource if neither callback
                // has assigned a value by the time sendRequest returns.
                var heldCertRegistration: Resource<CertRegistration> = Resource.error(Throwable("errorMessage"))

                sendRequest(
                    buildUrl(id, pathId,empId), "GET", null, null, null, null,
                    "application/json", true, null, null, false, true,object : ApiCallback {

                        override fun onSuccess(data: String) {

                            val certRegistration: CertRegistration? = parse(data)
                            heldCertRegistration = if (certRegistration != null) {
                                Resource.success(certRegistration)

                            } else {
                                Resource.empty()
                            }

                        }

                        override fun onError(error: Throwable) {
                            heldCertRegistration = Resource.error(error)

                        }
                    }
                )
                return heldCertRegistration
            }
        }.liveData
    }
}
