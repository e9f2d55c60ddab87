/*
 * Loads the last assessment detail for one person and competency as LiveData of a caller-chosen
 * type T. Inside compute, which runs on the executors from AppExecutors, the injected parser turns
 * the response body into T.
 */
package app.competencies.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class SkillAssessmentDetailFetcher<T>(private val appExecutors: AppExecutors, private val parser: JsonParser<T>) : SabaMobileRequest(), JsonParser<T> {
  val urlTemplate = "/Saba/api/people/%s/competencies/%s/lastassessmentsdetail"
  fun getSkillDetailLiveData(userId: String, skillId: String): LiveData<Resource<T>> {
    return object : ComputableLiveData<Resource<T>>(appExecutors) {
      protected override fun compute(): Resource<T>? {
        var res: Resource<T> = Resource.ResourceFactory.error(Throwable(errorMessage))
        // For example, user "u1" and skill "s9" request
        // /Saba/api/people/u1/competencies/s9/lastassessmentsdetail.
        val url: String = java.lang.String.format(urlTemplate, userId, skillId)
        this@SkillAssessmentDetailFetcher.sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
          override fun onSuccess(response: String) {
            val bean = this@SkillAssessmentDetailFetcher.parse(response)
            res = if (bean != null) {
              Resource.ResourceFactory.success(bean)
            } else {
              Resource.ResourceFactory.empty()
            }
          }

          // A request failure is published as empty, not as an error, exactly like an unparsable
          // body. An error appears only if no callback runs before sendRequest returns.
          override fun onError(t: Throwable) {
            res = Resource.ResourceFactory.empty()
          }
        })
        return res
      }
    }.getLiveData()
  }

  override fun parse(json: String): T? {
    return this.parser.parse(json)
  }

  companion object {
    private const val errorMessage = "errorMessage"
  }
}
