/*
 * Fetches the certificate templates for one transcript entry and learner, and exposes the outcome
 * as a LiveData Resource. ComputableLiveData runs compute on appExecutors, and compute sends a GET
 * whose callback sets resource. Parsing goes through this class's own parse, which forwards to the
 * injected parser. compute returns whatever value resource holds when sendRequest returns, so if
 * neither callback has run by then, observers get the initial error.
 */
package app.learning3

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.class_detail.request.CertificateTemplateReferenceModel
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.constants.SabaMobileRequest

/**
 * Repository for certificate templates
 */
class CertificateTemplateRepository(
        private val appExecutors: AppExecutors,
        private val parser: JsonParser<CertificateTemplateReferenceModel>
) : SabaMobileRequest(), JsonParser<CertificateTemplateReferenceModel> {

    fun getCertificateTemplates(offeringActionId: String, learnerId: String): LiveData<Resource<CertificateTemplateReferenceModel>> {
        return object : ComputableLiveData<Resource<CertificateTemplateReferenceModel>>(appExecutors) {
            override fun compute(): Resource<CertificateTemplateReferenceModel> {
                var resource: Resource<CertificateTemplateReferenceModel> = Resource.error(Throwable("errorMessage"))

                // Both ids are concatenated into the path and query without any encoding.
                sendRequest(
                        "/Acme/api/learning/transcript/" + offeringActionId + "/getCertTemplates?&learnerId=" + learnerId,
                        "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val parsed = parse(response)
                        // A body that parses to null becomes empty rather than error, so observers
                        // can tell an unusable body apart from a failed request.
                        resource = if (parsed != null)
                            Resource.success(parsed)
                        else
                            Resource.empty()
                    }

                    override fun onError(t: Throwable) {
                        resource = Resource.error(t)
                    }
                })

                return resource
            }
        }.liveData
    }

    /**
     * The repository is itself a JsonParser by delegation, so callers can swap the parsing
     * behavior by injecting a different parser.
     */
    override fun parse(json: String): CertificateTemplateReferenceModel? {
        return parser.parse(json)
    }
}
