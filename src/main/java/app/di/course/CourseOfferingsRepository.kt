/*
 * Searches the available offerings of a course for the current learner and exposes the result as a
 * LiveData Resource. getOfferings POSTs a SearchQuery JSON document, built by string concatenation
 * in buildSearchQuery, to the offerings search path with the requested count in the URL.
 * OfferingsFetchCallback parses the reply through the injected parser. Nothing is cached, so
 * offline calls report an empty Resource, and a null parse is reported as empty too.
 */
package app.di.course

import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.SearchResults3
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs

class CourseOfferingsRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<SearchResults3>
) : SabaMobileRequest(), JsonParser<SearchResults3> {

    /**
     * count is filled in by String.format; paging starts at page 1 and sorts by relevance.
     */
    val offeringsPath =
        "/Saba/api/learning/offering/availableOfferingsNew/search?count=%s&startPage=1&f=relevance&sort_asc=relevance&searchContext=registrationsActions"

    /**
     * Returns the request body: a SearchQuery whose conditions value is a two-element array
     * holding the Java list type name and then the list of conditions, each compared with ==.
     */
    private fun buildSearchQuery(courseId: String?, count: Short): String {
        // Uses the configured user id first and the saved one second, throwing if the saved one is
        // null.
        val userId =
            if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().userId))
                AppshellConfiguration.getInstance().userId!!
            else
                SecurePrefs.getInstance().getString("userId")!!
        val screenClass = AppshellConfiguration.getInstance().screenSizeClass
        // Large and extra-large screen classes collapse into one value, so androidXLarge becomes
        // androidLargeAndAbove; any other class is sent unchanged.
        val compatibilityValue =
            if (screenClass == "androidLarge" || screenClass == "androidXLarge")
                "androidLargeAndAbove"
            else
                screenClass

        // base leaves both the inner condition list and the conditions array open, so that one
        // more condition can be appended before they are closed.
        val base = ("{  \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                "  \"logicalOperator\": \";\",  \"conditions\": [    \"java.util.ArrayList\",    [      {" +
                "        \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                "        \"name\": \"offrgTempId\",        \"datatype\": \"String\"," +
                "        \"operator\": \"==\",        \"value\": \"" + courseId + "\"," +
                "        \"weight\": 1,        \"required\": true      },      {" +
                "        \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                "        \"name\": \"learnerId\",        \"datatype\": \"String\"," +
                "        \"operator\": \"==\",        \"value\": \"" + userId + "\"," +
                "        \"weight\": 1,        \"required\": true      },      {" +
                "        \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                "        \"name\": \"getFirstSessionDetails\",        \"datatype\": \"String\"," +
                "        \"operator\": \"==\",        \"value\": \"false\"," +
                "        \"weight\": 1,        \"required\": false      },      {" +
                "        \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                "        \"name\": \"studcert_id\",        \"datatype\": \"String\"," +
                "        \"operator\": \"==\",        \"value\": \"\"," +
                "        \"weight\": 1,        \"required\": true      },      {" +
                "                \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                "                \"name\": \"ios_compatibilityForActions\"," +
                "                \"datatype\": \"String\"," +
                "                \"operator\": \"==\"," +
                "                \"value\": \"$compatibilityValue\"," +
                "                \"weight\": 1," +
                "                \"required\": true       }")

        // Count 1 closes base at once with ]]}. Any other count, for example 10, first appends a
        // getContentInfo condition set to true, then closes the inner list, the conditions array
        // and the root object.
        return if (count != 1.toShort()) {
            "$base,{\t    \"@type\": \"com.garrinix.rest.find.SearchQuery\"," +
                    "\t    \"name\": \"getContentInfo\",\t    \"datatype\": \"String\"," +
                    "\t    \"operator\": \"==\",\t    \"value\": \"true\",\t    \"weight\": 1," +
                    "\t    \"required\": true\t   }    ]  ]}"
        } else {
            "$base]]}"
        }
    }

    fun getOfferings(courseId: String, count: Short): LiveData<Resource<SearchResults3>> =
        object : ComputableLiveData<Resource<SearchResults3>>(appExecutors) {
            override fun compute(): Resource<SearchResults3> {
                // Returned unchanged if the callback has not replaced it before sendRequest
                // returns.
                var result: Resource<SearchResults3> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    // The same count sets both the page size in the URL and whether the body
                    // carries the getContentInfo condition.
                    sendRequest(
                        String.format(offeringsPath, count),
                        "POST",
                        buildSearchQuery(courseId, count),
                        null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        OfferingsFetchCallback(this@CourseOfferingsRepository) { result = it }
                    )
                } else {
                    result = Resource.ResourceFactory.empty<SearchResults3>()
                }
                return result
            }
        }.getLiveData()

    override fun parse(json: String): SearchResults3? = parser.parse(json)

    class OfferingsFetchCallback(
        private val repository: CourseOfferingsRepository,
        private val onResult: (Resource<SearchResults3>) -> Unit
    ) : ApiCallback {
        override fun onSuccess(response: String) {
            val parsed = repository.parse(response)
            val result = if (parsed != null)
                Resource.ResourceFactory.success<SearchResults3>(parsed)
            else
                Resource.ResourceFactory.empty<SearchResults3>()
            onResult(result)
        }

        override fun onError(t: Throwable) {
            onResult(Resource.ResourceFactory.error<SearchResults3>(t))
        }
    }
}
