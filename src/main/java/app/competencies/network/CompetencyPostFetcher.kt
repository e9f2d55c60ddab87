/*
 * Posts a JSON body for one person's competency and publishes the result as LiveData, computed on
 * the executors from AppExecutors. For example, userId "u1" and skillId "s9" post to
 * /Saba/api/people/u1/competencies/s9. The caller sees only the value that the callbacks assign to
 * the local that compute returns.
 */
package app.competencies.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class CompetencyPostFetcher(private val appExecutors: AppExecutors) : SabaMobileRequest() {
  val urlTemplate = "/Saba/api/people/%s/competencies/%s"
  fun postCompetency(userId: String, skillId: String, postData: String): LiveData<Resource<String>> {
    return object : ComputableLiveData<Resource<String>>(appExecutors) {
      protected override fun compute(): Resource<String>? {
        // Starts as an error, so that an error resource is published if neither callback has run
        // by the time sendRequest returns.
        var res: Resource<String> = Resource.ResourceFactory.error(Throwable(errorMessage))
        val url: String = java.lang.String.format(urlTemplate, userId, skillId)
        this@CompetencyPostFetcher.sendRequest(url, "POST", postData, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
          override fun onSuccess(response: String) {
            res = Resource.ResourceFactory.success(response)
          }

          override fun onError(t: Throwable) {
            res = Resource.ResourceFactory.error(t)
          }

        })
        return res
      }
    }.getLiveData()
  }

  companion object {
    private const val errorMessage = "errorMessage"
  }
}
