/*
 * Loads one skill's detail for a person as LiveData. The ComputableLiveData's compute formats the
 * request path, sends a GET through the inherited sendRequest and turns the callback's outcome
 * into a Resource using the injected SkillDetailParser.
 */
package app.competencies.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.performance.SkillDetailParser
import com.garrinix.screens.checkins.data.SkillDetailBean

class SkillDetailRepository(
  private val appExecutors: AppExecutors,
  private val parser: SkillDetailParser
) : SabaMobileRequest(), JsonParser<SkillDetailBean> {

  /**
   * The first %s is the skill id and the second is the person id, e.g. skillId "s1" and userId
   * "u1" give /Saba/api/competencies/detail/s1?person=u1.
   */
  val urlTemplate = "/Saba/api/competencies/detail/%s?person=%s"

  fun fetchSkillDetail(userId: String, skillId: String) : LiveData<Resource<SkillDetailBean>> {
    return object : ComputableLiveData<Resource<SkillDetailBean>>(appExecutors) {

      override fun compute(): Resource<SkillDetailBean> {
        // compute reads result right after sendRequest, so this error is returned if neither
        // callback has run by then.
        var result = Resource.error<SkillDetailBean>(Throwable("errorMessage"))

        sendRequest(
          String.format(urlTemplate, skillId, userId),
          "GET", null, null, null, null, "application/json", true, null, null, false, true,
          object : ApiCallback {
            override fun onSuccess(response: String) {
              with(parse(response)) {
                // A null parse result becomes Resource.empty rather than an error.
                result = if (this != null) Resource.success(this) else Resource.empty()
              }
            }

            override fun onError(t: Throwable) {
              result = Resource.error(t)
            }
          }
        )

        return result
      }
    }.liveData
  }

  override fun parse(json: String): SkillDetailBean? = parser.parse(json)

}
