/*
 * Loads a skill's assessment data, expanded with proficiency levels, assessment model and
 * behavioural indicators, and publishes it as LiveData of a list of string–integer pairs. compute
 * runs through the executors from AppExecutors, issues the GET and hands parsing to the injected
 * BehavioralIndicatorParser through parse.
 */
package app.competencies.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.performance.BehavioralIndicatorParser

class SkillProficiencyFetcher(private val appExecutors: AppExecutors, private val parser: BehavioralIndicatorParser) : SabaMobileRequest(), JsonParser<ArrayList<Pair<String,Int>>> {
  /**
   * Only the skill id is substituted, and no user id appears. For example, skill "s9" gives
   * /Saba/api/competencies/assessSkill/s9 with the expand query unchanged.
   */
  val urlTemplate = "/Saba/api/competencies/assessSkill/%s?expand=proficiencylevels,assessmentmodel,behavioralindicators"
  fun getSkillProficiencyLiveData(skillId: String): LiveData<Resource<ArrayList<Pair<String,Int>>>> {
    return object : ComputableLiveData<Resource<ArrayList<Pair<String,Int>>>>(appExecutors) {
      protected override fun compute(): Resource<ArrayList<Pair<String, Int>>>? {
        var res: Resource<ArrayList<Pair<String, Int>>> = Resource.ResourceFactory.error(Throwable(errorMessage))
        val url: String = java.lang.String.format(urlTemplate, skillId)
        this@SkillProficiencyFetcher.sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
          override fun onSuccess(response: String) {
            val bean = this@SkillProficiencyFetcher.parse(response)
            // A null list from the parser publishes empty. A request failure publishes an error
            // with its cause.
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

  override fun parse(json: String): ArrayList<Pair<String,Int>>? {
    return this.parser.parse(json)
  }

  companion object {
    private const val errorMessage = "errorMessage"
  }
}
