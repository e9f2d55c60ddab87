/*
 * Posts a request that adds a course or a curriculum to the current user's learning plan and
 * exposes the outcome as LiveData. addToPlan wraps a ComputableLiveData whose compute builds the
 * JSON body, calls sendRequest from SabaMobileRequest with a callback, and returns whatever result
 * the callback left behind. The body is assembled by hand as a string, with the stored userId used
 * as both source and assignee. Response parsing is passed to the injected parser.
 */
package com.garrinix.screens.learning.course.data

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import attachments.SabaMessage
import com.garrinix.util.SecurePrefs
import java.util.Calendar
import java.util.Date

class AddToPlanRequest(private val appExecutors: AppExecutors, private val parser: JsonParser<SabaMessage>) : SabaMobileRequest(), JsonParser<SabaMessage> {

    private val baseUrl = "/Saba/api/learning/heldlearningevent/"

    /**
     * Selects the reference types used in the body: COURSE uses ClientReference and
     * OfferingTemplateReference, and CURRICULUM uses EmployeeReference and CurriculumReference.
     */
    enum class REQUEST_TYPE {
        COURSE,
        CURRICULUM
    }

    private fun buildRequestBody(identifier: String, dateCompleted: Date?, requestType: REQUEST_TYPE): String {
        val userId = SecurePrefs.getInstance().getString("userId")
        // When there is no date, targetDate is written as a bare JSON null and not as a quoted
        // string.
        val expectedDate = if (dateCompleted != null) {
            // Calendar.getInstance uses the device's default time zone, so the date fields come
            // out in local time.
            val cal = Calendar.getInstance()
            cal.time = dateCompleted
            // Calendar months are zero-based, which is why 1 is added. Month and day are not
            // zero-padded: day 5 of month index 2 becomes year-3-5.
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val year = cal.get(Calendar.YEAR)
            val extactDate = "$year-$month-$day"
            "{\"@type\": \"date\",\"time\": \"$extactDate\"}"
        } else {
            "null"
        }

        // Both branches wrap one LearningRequirement object in the form ["list", [ {...} ]]. They
        // differ only in the @type values.
        return when(requestType){
            REQUEST_TYPE.COURSE -> {
                "[ " +
                        " \"list\", " +
                        " [    {      \"@type\": \"LearningRequirement\",      \"source\": {        \"@type\": \"com.garrinix.party.person.entity.ClientReference\",        \"id\": \"${userId}\"      },      \"required\": true,      \"assignee\": {        \"@type\": \"com.garrinix.party.person.entity.ClientReference\",        \"id\": \"${userId}\"      },      \"learningEvent\": {        \"@type\": \"com.garrinix.offering.entity.OfferingTemplateReference\",        \"id\": \"${identifier}\"      },      \"targetDate\": $expectedDate" +
                        "    }  " +
                        "]" +
                        "]"
            }
            REQUEST_TYPE.CURRICULUM -> {
               "[ " +
                       " \"list\", " +
                       " [    {      \"@type\": \"LearningRequirement\",      \"source\": {        \"@type\": \"com.garrinix.party.person.entity.EmployeeReference\",        \"id\": \"${userId}\"      },      \"required\": true,      \"assignee\": {        \"@type\": \"com.garrinix.party.person.entity.EmployeeReference\",        \"id\": \"${userId}\"      },      \"learningEvent\": {        \"@type\": \"com.garrinix.certification.entity.CurriculumReference\",        \"id\": \"${identifier}\"      },      \"targetDate\": $expectedDate" +
                       "    }  " +
                       "]" +
                       "]"
            }
        }
    }

    fun addToPlan(identifier: String, dateCompleted: Date?, requestType: REQUEST_TYPE): LiveData<Resource<SabaMessage>> {

        val liveData = object : ComputableLiveData<Resource<SabaMessage>>(appExecutors) {
            override fun compute(): Resource<SabaMessage> {
                // compute returns right after sendRequest, so only a callback that has already run
                // changes this value; if none has, the caller gets this default error.
                var result = Resource.error<SabaMessage>(Throwable("errorMessage"))
                sendRequest(baseUrl, "POST", buildRequestBody(identifier, dateCompleted,requestType), null, null, null, "application/json",true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val content = parse(response)
                        // A response the parser cannot turn into a message gives an empty resource
                        // and not an error.
                        result = if (content != null) {
                            Resource.success(content)
                        } else {
                            Resource.empty()
                        }

                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })
                return result
            }
        }.liveData

        return liveData
    }

    /**
     * Meets the JsonParser contract by forwarding to the injected parser.
     */
    override fun parse(json: String): SabaMessage? {
        return parser.parse(json)
    }
}
