/*
 * Fetches the suggested offerings for one learner, certificate and path, optionally narrowed to a
 * program, and exposes them as LiveData of Resource. loadSuggestedOfferings builds the URL once.
 * Its compute then issues a GET with no body and a callback that parses through this class's
 * parse. That parse hands the text to the injected SuggestedOfferingsParser.
 */
package app.certification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import kotlin.jvm.internal.Ref

class SuggestedOfferingsRequest(
    private val appExecutors: AppExecutors,
    private val parser: SuggestedOfferingsParser
) : SabaMobileRequest(), JsonParser<Map<String, SuggestedOfferingModel>> {

    fun loadSuggestedOfferings(
        userId: String,
        certificateId: String,
        pathId: String,
        programId: String?
    ): LiveData<Resource<Map<String, SuggestedOfferingModel>>> {
        // All ids are inserted into the path as given, without encoding. A null programId omits
        // the query; otherwise, for example, programId P7 appends ?programId=P7.
        val url = if (programId == null) {
            "/Saba/api/learning/learningevents/$certificateId/path/$pathId/learner/$userId/suggestedOfferings"
        } else {
            "/Saba/api/learning/learningevents/$certificateId/path/$pathId/learner/$userId/suggestedOfferings?programId=$programId"
        }
        return object :
            ComputableLiveData<Resource<Map<String, SuggestedOfferingModel>>>(appExecutors) {

            private inner class SuggestedOfferingsCallback(
                private val result: Ref.ObjectRef<Resource<Map<String, SuggestedOfferingModel>>>
            ) : ApiCallback {
                override fun onSuccess(response: String) {
                    val data = parse(response)
                    // The parser returns null when the text fails to decode, so bad JSON becomes
                    // an empty resource rather than an error, while an empty map still counts as
                    // success.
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

            override fun compute(): Resource<Map<String, SuggestedOfferingModel>> {
                val result: Ref.ObjectRef<Resource<Map<String, SuggestedOfferingModel>>> = Ref.ObjectRef()
                // This error stays the result if no callback runs before sendRequest returns,
                // which keeps the non-null assertion on return from failing.
                result.element = Resource.ResourceFactory.error(Throwable("errorMessage"))
                sendRequest(
                    url,
                    "GET",
                    null,
                    null, null, null,
                    "application/json",
                    true, null, null, false, true,
                    SuggestedOfferingsCallback(result)
                )
                return result.element!!
            }
        }.liveData
    }

    override fun parse(json: String): Map<String, SuggestedOfferingModel>? {
        return parser.parse(json)
    }
}
