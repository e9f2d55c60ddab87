/*
 * Runs the past-assessments page request as a LiveData source. getPastAssessmentsLiveData builds
 * the URL. Then compute, run through the executors from AppExecutors, sends a GET, parses the body
 * with the injected parser via parse, and returns the Resource that the LiveData publishes.
 */
package app.competencies.network

import androidx.lifecycle.LiveData
import app.checkins.repository.CursorPageHolder
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class PastAssessmentsLiveDataFetcher(private val appExecutors: AppExecutors, private val parser: JsonParser<CursorPageHolder>) : SabaMobileRequest(), JsonParser<CursorPageHolder> {
  fun getPastAssessmentsLiveData(userId: String, skillId: String, pageNum: kotlin.Int, pageSize: kotlin.Int): LiveData<Resource<CursorPageHolder>> {
    // pageNum and pageSize are interpolated here, before formatting, so format fills only the two
    // %s slots. For example, user "u1", skill "s9", page 2 and size 20 give
    // /Saba/api/people/u1/competencies/s9/assessmentsPast?pageNum=2&pageSize=20.
    val urlTemplate = "/Saba/api/people/%s/competencies/%s/assessmentsPast?pageNum=${pageNum}&pageSize=${pageSize}"
    return object : ComputableLiveData<Resource<CursorPageHolder>>(appExecutors) {
      protected override fun compute(): Resource<CursorPageHolder> {
        var res: Resource<CursorPageHolder> = Resource.ResourceFactory.error(Throwable(errorMessage))
        val url: String = java.lang.String.format(urlTemplate, userId, skillId)
        this@PastAssessmentsLiveDataFetcher.sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
          override fun onSuccess(response: String) {
            val bean = this@PastAssessmentsLiveDataFetcher.parse(response)
            // A null parse result becomes empty rather than error. Only a request failure, or no
            // callback having run before sendRequest returns, yields error.
            res = if (bean != null) {
              Resource.ResourceFactory.success(bean)
            } else {
              Resource.ResourceFactory.empty()
            }
          }

          override fun onError(t: Throwable) {
            res = Resource.ResourceFactory.error(t)
          }
        })
        return res
      }
    }.getLiveData()
  }

  override fun parse(json: String): CursorPageHolder? {
    return this.parser.parse(json)
  }

  companion object {
    private const val errorMessage = "errorMessage"
  }
}
