/*
 * Fetches one page of a person's past assessments for a competency and hands it to a
 * caller-supplied handler. loadPastAssessments builds the URL and requestPastAssessments sends a
 * GET, parsing the body through the injected parser. The resulting Resource goes to the handler on
 * the calling thread.
 */
package app.competencies.network

import app.checkins.repository.CursorPageHolder
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import app.core.ResponseHandler

class PastAssessmentsFetcher(private val parser: JsonParser<CursorPageHolder>) : SabaMobileRequest(), JsonParser<CursorPageHolder> {
  private val pastAssessmentsUrlTemplate = "/Saba/api/people/%s/competencies/%s/assessmentsPast?pageNum=%s&pageSize=%s"
  private fun requestPastAssessments(url: String): Resource<CursorPageHolder> {
    val errorMessage = "errorMessage"
    // Remains an error unless a callback runs before sendRequest returns. A parsed page gives
    // success, a null parse gives empty, and a failure gives an error carrying its cause.
    var res: Resource<CursorPageHolder> = Resource.ResourceFactory.error(Throwable(errorMessage))
    sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
      override fun onSuccess(response: String) {
        val bean = parse(response)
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
  /**
   * after fills pageNum and limit fills pageSize. For example, after "3", limit 10, user "u1" and
   * skill "s9" give /Saba/api/people/u1/competencies/s9/assessmentsPast?pageNum=3&pageSize=10.
   */
  private fun buildPastAssessmentsUrl(after: String, limit: Int, userId: String, skillId: String): String {
    return String.format(pastAssessmentsUrlTemplate, userId, skillId, after, limit)
  }

  override fun parse(json: String): CursorPageHolder? {
    return parser.parse(json)
  }

    fun loadPastAssessments(
      after: String,
      limit: Int,
      callBack: ResponseHandler<Resource<CursorPageHolder>>,
      userId: String,
      skillId: String
    ) {
      callBack.handle(requestPastAssessments(buildPastAssessmentsUrl(after, limit,userId,skillId)))
    }
}
