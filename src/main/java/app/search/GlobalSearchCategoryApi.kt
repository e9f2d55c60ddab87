/*
 * Issues a GET for the global search category and exposes the parsed bean as LiveData.
 * getCategories wraps the request in a ComputableLiveData run through the app executors, and
 * compute returns what CategoryCallback wrote into a shared Ref holder once sendRequest returns.
 * The holder starts as an error, so that is the outcome when no callback writes.
 */
package app.search

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.search.data.GlobalSearchCategoryBean
import kotlin.jvm.internal.Ref

/**
 * @description : fetch search category
 */
class GlobalSearchCategoryApi(private val appExecutors: AppExecutors,
                              private val parser: JsonParser<GlobalSearchCategoryBean?>)
    : SabaMobileRequest(), JsonParser<GlobalSearchCategoryBean> {

    /**
     * Sent as is, with no query parameters and no body.
     */
    val categoryUrl = "/Portal/api/platform/globalsearch/category"

    class CategoryCallback(private val api: GlobalSearchCategoryApi,
                                 private val result: Ref.ObjectRef<Resource<GlobalSearchCategoryBean>>) : ApiCallback {
        /**
         * Success with the parsed bean, empty when parsing gives null, error with the thrown
         * cause.
         */
        override fun onSuccess(response: String) {
            val data = api.parse(response)
            result.element = if (data != null) Resource.success(data) else Resource.empty()
        }

        override fun onError(t: Throwable) {
            result.element = Resource.error(t)
        }
    }

    fun getCategories(): LiveData<Resource<GlobalSearchCategoryBean>> {
        return object : ComputableLiveData<Resource<GlobalSearchCategoryBean>>(appExecutors) {
            override fun compute(): Resource<GlobalSearchCategoryBean> {
                val result = Ref.ObjectRef<Resource<GlobalSearchCategoryBean>>()
                result.element = Resource.error(Throwable("errorMessage"))

                sendRequest(categoryUrl,
                        "GET",
                        null, null, null, null,
                        "application/json",
                        true, null, null, false,
                        true, CategoryCallback(this@GlobalSearchCategoryApi, result))

                return result.element
            }
        }.liveData
    }

    /**
     * The injected parser is typed to return a nullable bean, so a response it cannot map comes
     * back null and the callback turns it into empty.
     */
    override fun parse(json: String): GlobalSearchCategoryBean? {
        return parser.parse(json)
    }

}
