/*
 * Offers suspend calls to the skill endpoints of a SkillApi that NetworkClient creates on first
 * use and then reuses. Calls that send skill ids first turn them into one JSON array string
 * through serializeSkillIds, wrapping a single id in a one-element list; getSkills passes the user
 * id through unchanged.
 */
package di.factories

import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import org.json.JSONArray
import retrofit2.Response

class ProfileSkillService : BaseRepository() {
    /**
     * Kotlin's default lazy is synchronized, so the service is created once, on first access to
     * api.
     */
    private val lazyApi: Lazy<SkillApi> = lazy {
        createApi()
    }

    private val api: SkillApi
        get() = lazyApi.value

    private fun createApi() = NetworkClient.createService(SkillApi::class.java)

    // Builds the payload ["list", [id, id, ...]]
    private fun serializeSkillIds(skillIds: List<String>): String {
        // Example: ids a and b give ["list",["a","b"]]; an empty list gives ["list",[]].
        val jsonSkillIdsArray = JSONArray().apply {
            put("list")
            put(JSONArray().apply {
                skillIds.forEach {
                    put(it)
                }
            })
        }

        return jsonSkillIdsArray.toString()
    }

    suspend fun fetchSkillIds(skillGraphId: String): Response<List<String>> {
        val skillId = listOf(skillGraphId)
        return api.fetchSkillIds(serializeSkillIds(skillId))
    }

    suspend fun getSkills(userId: String): Response<ProfileSkillsBean> {
        return api.getSkills(userId)
    }

    suspend fun removeSkill(
        skillId: String,
        userId: String,
        context: String,
    ): Response<ProfileSkillsBean> {
        // This local shadows the parameter, so the wrapped list is what gets serialized.
        val skillId = listOf(skillId)
        return api.removeSkill(userId, context, serializeSkillIds(skillId))
    }

    suspend fun skillDontWantToDevelop(
        skillIds: List<String>,
        userId: String,
    ): Response<ProfileSkillsBean> {
        return api.skillDontWantToDevelop(userId, serializeSkillIds(skillIds))
    }
}
