/*
 * Runs two GET calls for an instructor's class on the executors through ComputableLiveData: one
 * for the class detail, parsed by InstructorClassDetailParser, and one for a session launch URL.
 * Each compute presets an error, lets the ApiCallback replace it, and returns whatever result
 * holds once sendRequest returns. If neither callback has run by then, the preset error is what
 * observers get.
 */
package app.classstatus

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.R
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.ErrorParser

class InstructorClassDetailRequest(private val executors: AppExecutors, private val parser: InstructorClassDetailParser)
    : SabaMobileRequest(), JsonParser<InstructorClassDetailBean> {

    /**
     * The single %s takes the class ID. The sections list asks for learning assignments, access
     * code, all prices and assignment actions, which the parser reads.
     */
    val classDetailUrlTemplate = "/Saba/api/learning/offering/mobileGet/%s/sections:learningassignments,accesscode,allprices,learningassignmentsactions"
    /**
     * The placeholders are filled in order: vleExtId, vleProvID, learnerId, offeringId.
     * launchSessionAction is always LEAD.
     */
    val launchUrlTemplate = "/Saba/api/learning/learningevents/vlelaunchurl/%s?vleProvId=%s&launchSessionAction=LEAD&learnerId=%s&offeringId=%s"

    fun fetchLaunchUrl(vleExtId: String, vleProvID: String, learnerId: String, offeringId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                var result: Resource<String> = Resource.ResourceFactory.error(Throwable("errorMessage"))
                // Example: ("e1", "p2", "u3", "o4") gives
                // /Saba/api/learning/learningevents/vlelaunchurl/e1?vleProvId=p2&launchSessionAction=LEAD&learnerId=u3&offeringId=o4.
                val urlWithClassId = String.format(launchUrlTemplate, vleExtId, vleProvID, learnerId, offeringId)
                sendRequest(urlWithClassId, "GET", null, null, null, null, "application/json", true, null, null, false, true,

                        object : ApiCallback {
                            override fun onSuccess(body: String) {
                                // Any successful body becomes a success, with the quotes
                                // around the JSON string taken off.
                                val parsedText = body.removeSurrounding("\"")
                                result = Resource.ResourceFactory.success(parsedText)
                            }

                            override fun onError(throwable: Throwable) {
                                // The server message is extracted by ErrorParser. When it yields
                                // null, the localized common_error text is used instead.
                                var message = ErrorParser.getErrorMessage(throwable.message)

                                if (message == null)
                                    message = AppContext.getContext().getString(R.string.common_error)

                                result = Resource.ResourceFactory.error(Throwable(message))
                            }
                        })
                return result
            }
        }.liveData
    }


    fun fetchClassDetail(classId: String): LiveData<Resource<InstructorClassDetailBean>> =
        object : ComputableLiveData<Resource<InstructorClassDetailBean>>(executors) {
            override fun compute(): Resource<InstructorClassDetailBean> {
                var result: Resource<InstructorClassDetailBean> = Resource.ResourceFactory.error(Throwable("errorMessage"))
                val urlWithClassId = String.format(classDetailUrlTemplate, classId)
                sendRequest(urlWithClassId, "GET", null, null, null, null, "application/json", true, null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(body: String) {
                                val courseCatalog = this@InstructorClassDetailRequest.parse(body)
                                // A body the parser cannot read gives an empty resource, not an
                                // error.
                                result = if (courseCatalog != null)
                                    Resource.ResourceFactory.success(courseCatalog)
                                else
                                    Resource.ResourceFactory.empty()
                            }

                            override fun onError(e: Throwable) {
                                var message = ErrorParser.getErrorMessage(e.message)
                                if(message == null)
                                    message = AppContext.getContext().getString(R.string.common_error)

                                result = Resource.ResourceFactory.error(Throwable(message))
                            }
                        })
                return result
            }

        }.liveData

    /**
     * Delegates to the injected parser, which returns null on any parse failure.
     */
    override fun parse(json: String): InstructorClassDetailBean? {
        return parser.parse(json)
    }

}
