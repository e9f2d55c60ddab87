/*
 * Fetches the recommendations for one user and competency with a GET and exposes them as LiveData
 * of a Resource holding a list of RecommendationBean. getRecommendations runs sendRequest inside a
 * ComputableLiveData on the given executors. Its callback fills a local result that compute then
 * returns. The response goes through this class's parse, which hands it to the injected
 * RecommendationParser. Unlike the attendance requests, this one catches any exception thrown
 * while parsing and reports it as an error resource.
 */
package app.skills2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean
import com.garrinix.screens.checkins.checkindetail.skillDetail.data.RecommendationParser

class RecommendationRequest(private val appExecutors: AppExecutors, private val parser: RecommendationParser):
    SabaMobileRequest(), JsonParser<ArrayList<RecommendationBean>> {

    /**
     * The first placeholder takes userId and the second takes skillId; String.format inserts both
     * unencoded.
     */
    private val urlFormat = "/Saba/api/people/%s/competencies/%s/recommendations"

    fun getRecommendations(userId: String, skillId: String) : LiveData<Resource<ArrayList<RecommendationBean>>> {
        return object : ComputableLiveData<Resource<ArrayList<RecommendationBean>>>(appExecutors){
            override fun compute(): Resource<ArrayList<RecommendationBean>> {

                var result: Resource<ArrayList<RecommendationBean>> = Resource.error(Throwable("errorMessage"))

                val url = String.format(urlFormat, userId, skillId)
                sendRequest(url,
                    "GET",
                    null, null, null, null,
                    "application/json",
                    true, null, null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }

                        override fun onSuccess(response: String) {
                            try {
                                val data = parse(response)
                                // A null list from the parser gives an empty resource, while an
                                // empty but non-null list still counts as success.
                                result = if (data != null) Resource.success(data) else Resource.empty()
                            } catch (e: Exception) {

                                // onError sets an error result, and the next line keeps it,
                                // so a parse failure ends as an error resource.
                                onError(e)
                                result = Resource.error(e)
                            }
                        }

                    })
                return result
            }
        }.getLiveData()
    }


    override fun parse(json: String): ArrayList<RecommendationBean>? {
        return parser.parse(json)
    }
}
