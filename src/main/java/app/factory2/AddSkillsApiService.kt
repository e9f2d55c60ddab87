/*
 * Wraps the AddSkillsApi interface in a repository that builds it from NetworkClient on first use
 * and forwards each call to it. Most methods hand back the raw Response for the caller to wrap.
 * getSkills instead goes through safeApiCall and returns a Resource2, which is the form that
 * SkillsPagingSource reads directly.
 */
package app.factory2

import app.core.BaseRepository
import app.core.Resource2
import app.network.NetworkClient
import com.garrinix.screens.skills.addskills.data.Competency
import com.garrinix.screens.skills.addskills.data.SearchSkillsMetaBean
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import com.garrinix.screens.skills.addskills.data.SkillListBean
import retrofit2.Response
import retrofit2.http.QueryMap

class AddSkillsApiService : BaseRepository() {
  /**
   * Because the interface is lazy, NetworkClient.createService runs only on the first call of any
   * method, and the same instance is reused after that.
   */
  private val api by lazy { createApi() }

  private fun createApi(): AddSkillsApi =
      NetworkClient.createService(AddSkillsApi::class.java)

  suspend fun assignSkill(postData: String): Response<Any> = resolveApi().assignSkill(postData)

  suspend fun bulkAssessSkills(
      postData: String,
      userId: String
  ): Response<Any> = resolveApi().bulkAssessSkills(postData, userId)

  suspend fun fetchSkillGroups(): Response<SkillGroupListBean> = resolveApi().getSkillGroups()

  suspend fun fetchSkillMeta(
      personId: String,
      allQueryParams: MutableMap<String, String>
  ): Response<SearchSkillsMetaBean> = resolveApi().getCompetenciesMetaData(
      personId,
      allQueryParams)

  suspend fun fetchPersonCompDetail(
      postData: String,
      @QueryMap allQueryParams: MutableMap<String, String>
  ): Response<Map<String, Competency>> = resolveApi().getPersonCompDetail(postData, allQueryParams)

  /**
   * This is the only method here that wraps its result. Callers check the Resource2 state, value
   * and info fields rather than an HTTP Response.
   */
  suspend fun getSkills(url: String): Resource2<SkillListBean> = safeApiCall { resolveApi().getSkills(url) }

  /**
   * Every call reaches the API through this accessor, so the lazy instance is created in only one
   * place.
   */
  private fun resolveApi(): AddSkillsApi = api

}
