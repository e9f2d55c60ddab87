/*
 * Fetches one learning event over HTTP and exposes it as LiveData of Resource, using
 * ComputableLiveData on the given executors. compute sends a GET request with a
 * LearningEventCallback, and the callback writes success, empty or error into a shared Ref that
 * compute then returns.
 */
package app.certification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.CertCurrDetail
import kotlin.jvm.internal.Ref

class LearningEventRepository(
    private val appExecutors: AppExecutors,
    private val parser : JsonParser<CertCurrDetail>)
    : SabaMobileRequest(), JsonParser<CertCurrDetail> {

    /**
     * The first placeholder takes the event id and the second takes the learner id.
     */
    val eventUrlFormat = "/Saba/api/learning/learningevents/%s?learnerId=%s&populateChildren=true"

    fun loadEventLiveData(certId: String, empId: String) : LiveData<Resource<CertCurrDetail>> {
        return object : ComputableLiveData<Resource<CertCurrDetail>>(appExecutors) {
            override fun compute(): Resource<CertCurrDetail> {
                val result = Ref.ObjectRef<Resource<CertCurrDetail>>()
                // Preset so that compute still returns an error if no callback has set a result by
                // the time sendRequest returns.
                result.element = Resource.error(Throwable("errorMessage"))
                sendRequest(String.format(eventUrlFormat, certId, empId),
                    "GET", null, null, null,
                    null,
                    "application/json", true, null, null,
                    false, true,
                    LearningEventCallback(this@LearningEventRepository,result)
                )
                return result.element
            }
        }.liveData
    }

    /**
     * Delegates to the injected parser, which lets the callback parse through the repository.
     */
    override fun parse(json: String): CertCurrDetail? {
        return parser.parse(json)
    }

    class LearningEventCallback (
        private val repository: LearningEventRepository,
        private val result: Ref.ObjectRef<Resource<CertCurrDetail>>
    ) :ApiCallback{

        override fun onSuccess(response: String) {
            val cert = repository.parse(response)

            // A null parse result becomes Resource.empty() rather than an error.
            result.element=if (cert != null) Resource.success(cert)
            else
                Resource.empty()
        }

        override fun onError(t: Throwable) {
            result.element = Resource.error(t)
        }
    }
}
