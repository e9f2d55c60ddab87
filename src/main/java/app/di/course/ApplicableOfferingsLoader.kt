/*
 * Fetches, on an executor, the list of offering ids that apply to one party and exposes it as
 * LiveData. loadApplicableOfferings wraps a single GET request in a ComputableLiveData. Its
 * compute step fills the path, sends the request, and lets the callback overwrite a preset error
 * Resource with success, empty or the reported error. Parsing is handed to the injected parser
 * through this class's own parse.
 */
package app.di.course

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class ApplicableOfferingsLoader(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<List<String>>)
    : SabaMobileRequest(), JsonParser<List<String>> {

    /**
     * Two %s slots are filled by String.format in call order, so loadApplicableOfferings("p1",
     * "o1") requests ...?partyId=p1&offeringIds=o1, with both values inserted as given.
     */
    private val path = "/Saba/api/learning/subscription/applicableofferings?partyId=%s&offeringIds=%s"

    fun loadApplicableOfferings(empId: String, offeringsId: String): LiveData<Resource<List<String>>> {
        return object : ComputableLiveData<Resource<List<String>>>(appExecutors) {
            override fun compute(): Resource<List<String>> {

                // Stays this error unless a callback replaces it before sendRequest returns.
                var dataObj = Resource.error<List<String>>(Throwable("errorMessage"))

                sendRequest(String.format(path, empId, offeringsId),
                        "GET",
                        null,
                        null,
                        null,
                        null,
                        "application/json",
                        true,
                        null,
                        null,
                        false,
                        true,
                        object : ApiCallback {

                            override fun onSuccess(response: String) {
                                val result = this@ApplicableOfferingsLoader.parse(response)

                                // A null parse result becomes an empty Resource rather than an
                                // error.
                                dataObj = if (result != null) {
                                    Resource.success(result as List<String>)
                                } else {
                                    Resource.empty()
                                }
                            }

                            override fun onError(t: Throwable) {
                                dataObj = Resource.error(t)
                            }
                        })

                return dataObj
            }
        }.liveData
    }

    override fun parse(json: String): List<String>? {
        return parser.parse(json)
    }
}
