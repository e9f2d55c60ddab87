package app.interests

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.LogUtil

/**
 * This class is responsible for making the network call that updates the tags of the user.
 */
class TagUpdateRepository<O : Any?>(
    private val executors: AppExecutors,
    private val parser: JsonParser<O>
) : SabaMobileRequest(), JsonParser<O> {

    val endpoint = "/Saba/api/common/lxp/tag/updateTagFromUserAccount"

    /**
     * This method takes the list of strings selected by the user and posts it to server.
     * The list is sent in string format of the form ["value_1","value_2"] where "value_1"
     * and "value_2" are the topics which user has chosen. We use the TagListFormatter to do that.
     */
    fun updateTags(list: List<String>): LiveData<Resource<O>> {
        return object : ComputableLiveData<Resource<O>>(executors) {
            override fun compute(): Resource<O> {
                // Only a callback that runs before sendRequest returns can replace this
                // placeholder error, since compute returns result right after the call.
                var result: Resource<O> = Resource.factory.error(Throwable("errorMessage"))
                sendRequest(
                    endpoint,
                    "POST",
                    TagListFormatter.toJsonArray(list),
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
                        override fun onSuccess(responseString: String) {
                            val tempResult = parse(responseString)
                            result = if (tempResult != null) {
                                Resource.factory.success(tempResult)
                            } else {
                                // A null parse result is reported as loading, not as an error.
                                Resource.factory.loading()
                            }
                        }

                        override fun onError(e: Throwable) {
                            result = Resource.factory.error(e)
                        }
                    })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    /**
     * Delegates to the injected parser; onSuccess calls this with the raw response body.
     */
    override fun parse(json: String): O? {
        return parser.parse(json)
    }

    companion object TagListFormatter {
        /**
         * Builds a JSON array of strings; for example, values a and b"c give ["a","b\"c"], and an
         * empty list gives [].
         */
        fun toJsonArray(values: List<String>): String {
            val builder = StringBuilder()
            builder.append("[")
            // Every value except the last is followed by a comma, so the array never has a
            // trailing comma.
            for ((i, value) in values.withIndex()) {
                // escape backslashes and quotes so a value cannot break out of its JSON string
                builder.append("\"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append(
                    if (i != values.size - 1) "\"," else "\""
                )
            }
            builder.append("]")
            return builder.toString()
        }
    }

}
