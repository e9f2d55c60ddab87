/*
 * Fetches the learners of one class as LiveData. fetchLearners starts a LearnersSearchTask, whose
 * compute builds a JSON search query for the class id and posts it with sendRequest. A callback
 * writes the parsed outcome into a shared Ref, and compute returns that Ref's value. Parsing is
 * delegated to the supplied JsonParser, which is why the callback can call request.parse.
 */
package app.results.api

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref

class LearnersSearchRequest<O>(
        private val executors: AppExecutors,
        private val parser: JsonParser<O?>) : SabaMobileRequest(), JsonParser<O?> by parser {

    /**
     * A single page with count 3000 is requested, so at most the first 3000 learners are returned.
     */
    private val searchUrl: String = "/Saba/api/learning/offering/offeringLearners/search" +
            "?startPage=1" +
            "&count=3000" +
            "&searchContext=instructorDesk"

    class LearnersSearchTask<O>(
            private val classId: String,
            private val request: LearnersSearchRequest<O>,
            executors: AppExecutors) : ComputableLiveData<Resource<O>>(executors) {

        override fun compute(): Resource<O>? {
            // Preset so that compute returns this error if neither callback has written a result
            // by the time sendRequest returns.
            val result = Ref.ObjectRef<Resource<O>>().apply {
                element = Resource.ResourceFactory.error(Throwable("errorMessage"))
            }

            // Escaped so the id cannot break out of the JSON string value
            val escapedClassId = classId.replace("\\", "\\\\").replace("\"", "\\\"")

            // The query has one required condition, class_id == the escaped id. The condition list
            // is written in the typed form ["java.util.ArrayList", [ ... ]].
            val postData = "{" +
                    "\"@type\": \"com.garrinix.rest.find.SearchQuery\", " +
                    "\"logicalOperator\": \";\", " +
                    "\"conditions\": [ " +
                    "\"java.util.ArrayList\", [ " +
                    "{ " +
                    "\"@type\": \"com.garrinix.rest.find.SearchQuery\", " +
                    "\"name\": \"class_id\", " +
                    "\"datatype\": \"String\", " +
                    "\"operator\": \"==\", " +
                    "\"value\": \"" + escapedClassId + "\", " +
                    "\"weight\": 1, " +
                    "\"required\": true " +
                    "} " +
                    "] " +
                    "] " +
                    "}"

            // The request is a POST of postData with content type application/json, using the
            // fixed search URL.
            request.sendRequest(
                    request.getSearchUrl(),
                    "POST",
                    postData,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null, false, true, LearnersSearchCallback(request, result))

            return result.element
        }

        private class LearnersSearchCallback<O>(
                private val request: LearnersSearchRequest<O>,
                private val result: Ref.ObjectRef<Resource<O>>
        ) : ApiCallback {
            override fun onSuccess(response: String) {
                // If the parser returns null, the result is empty rather than an error.
                result.element = request.parse(response)?.let { Resource.ResourceFactory.success(it) }
                        ?: Resource.ResourceFactory.empty()
            }

            override fun onError(t: Throwable) {
                result.element = Resource.ResourceFactory.error(t)
            }
        }
    }

    /**
     * Each call creates a new task with its own request body and result holder.
     */
    fun fetchLearners(classId: String): LiveData<Resource<O>> = LearnersSearchTask(classId, this, executors).getLiveData()

    fun getSearchUrl(): String = searchUrl
}
