/*
 * Posts an instructor, class and session to the generate-access-code endpoint and publishes the
 * outcome as LiveData of a Resource. generateAccessCode wraps sendRequest in a ComputableLiveData
 * built on the given executors. Its callback writes a local result that compute returns
 * afterwards, so the code needs sendRequest to call back before it returns. The response text goes
 * through this class's own parse, which hands it to the injected parser.
 */
package app.attendance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class AccessCodeRequest<O>(private val executors: AppExecutors, private val parser: JsonParser<O>): SabaMobileRequest(), JsonParser<O> {

    companion object{
        /**
         * The classId is sent under the offeringId key.
         */
        fun buildBody (instructorId: String, classId: String, sessionId: String):String {
            return "{\"@type\": \"map\",\"offeringId\":\"$classId\",\"instructorId\":\"$instructorId\",\"sessionId\":\"$sessionId\"}"
        }
    }

    val url = "/Saba/api/learning/offering/generateAccessCode"

    fun generateAccessCode(instructorId: String, classId: String, sessionId: String): LiveData<Resource<O>> {
        return object: ComputableLiveData<Resource<O>>(executors){
            override fun compute(): Resource<O> {
                // This error stays the result if no callback runs.
                var result: Resource<O> = Resource.error<O>(Throwable("errorMessage"))

                sendRequest(url,
                    "POST",
                    buildBody(instructorId, classId, sessionId),
                    null, null, null,
                    "application/json",
                    true, null,
                    null,
                    false,
                    true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val data = parse(response)
                            // A null from the parser becomes an empty resource, not an error.
                            result = if (data != null) Resource.success(data) else Resource.empty<O>()
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    })

                return result
            }

        }.getLiveData()
    }

    /**
     * The success callback converts the response through this method.
     */
    override fun parse(json: String): O? {
        return parser.parse(json)
    }

}
