/*
 * Searches an offering's learners by class and registration. searchLearners posts the query built
 * by getJson and exposes the parsed result as LiveData computed on the given executors. The class
 * is a JsonParser only by delegating to the injected parser, which fixes the result type O. A body
 * that parses gives Resource.success, a body that parses to null gives Resource.empty, and a
 * failed call gives Resource.error.
 */
package app.learning5

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class OfferingLearnersSearch<O>(private val executors: AppExecutors, private val parser: JsonParser<O>) : SabaMobileRequest(),
        JsonParser<O> {

    val offeringLearnersSearchUrl: String = "/Saba/api/learning/offering/offeringLearners/search?searchContext=forMobileView"

    /**
     * The callback calls this parse, so the injected parser alone decides how a body becomes O.
     */
    override fun parse(json: String): O? = parser.parse(json)

    fun searchLearners(classId: String, regId: String): LiveData<Resource<O>> {
        return object : ComputableLiveData<Resource<O>>(executors) {
            override fun compute(): Resource<O> {
                var response: Resource<O> = Resource.error(
                        Throwable("errorMessage")
                )

                val postData = getJson(classId, regId)
                sendRequest(
                        offeringLearnersSearchUrl,
                        "POST",
                        postData,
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
                            override fun onSuccess(successBody: String) {
                                val resource: Resource<O>
                                val parsedResponse = parse(successBody)
                                // A null parse result becomes empty instead of error, so callers
                                // can tell an unusable body from a failed call.
                                resource = if (parsedResponse != null) {
                                    Resource.success(parsedResponse)
                                } else {
                                    Resource.empty()
                                }
                                response = resource
                            }

                            override fun onError(t: Throwable) {
                                response = Resource.error(t)
                            }
                        }
                )
                // Read right after sendRequest returns. A callback that has not run by then leaves
                // the preset error.
                return response
            }
        }.liveData
    }

    /**
     * classId and regId go into JSON string literals without escaping, so they must not contain
     * quotes or backslashes.
     */
    private fun getJson(classId: String, regId: String): String {
        // Both conditions sit under logicalOperator ";", each required with weight 1. The
        // conditions value is a two-element array: a type name, then the list itself.
        val postData = """{
    "@type": "com.garrinix.rest.find.SearchQuery",
    "logicalOperator": ";",
    "conditions": [
        "java.util.ArrayList",
        [
            {
                "@type": "com.garrinix.rest.find.SearchQuery",
                "name": "class_id",
                "datatype": "String",
                "operator": "==",
                "value": "$classId",
                "weight": 1,
                "required": true
            },
            {
                "@type": "com.garrinix.rest.find.SearchQuery",
                "name": "registration_id",
                "datatype": "String",
                "operator": "==",
                "value": "$regId",
                "weight": 1,
                "required": true
            }
        ]
    ]
}"""
        return postData;
    }
}
