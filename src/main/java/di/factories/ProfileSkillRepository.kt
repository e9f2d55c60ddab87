/*
 * Wraps each skill call of ProfileSkillService in a cold Flow that, once collected, emits a
 * loading ApiResource with no value and then the ApiResource that safeApiCall builds from the
 * service response. No request is sent until a collector starts, and each new collection repeats
 * it.
 */
package di.factories

import app.core.ApiResource
import app.core.BaseRepository
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileSkillRepository(
    private val profileSkillService: ProfileSkillService,
) : BaseRepository() {

    /**
     * Passes the one graph id on unchanged; the service wraps it in the list payload.
     */
    suspend fun fetchSkillId(skillGraphId: String): Flow<ApiResource<List<String>>> {
        return flow {
            emit(ApiResource.loading(value = null))

            emit(safeApiCall {
                profileSkillService.fetchSkillIds(skillGraphId)
            })
        }
    }

    suspend fun getSkills(userId: String): Flow<ApiResource<ProfileSkillsBean>> {
        return flow {
            emit(ApiResource.loading(value = null))
            emit(safeApiCall { profileSkillService.getSkills(userId) })
        }
    }

    suspend fun removeSkill(
        skillId: String,
        userId: String,
        context: String,
    ): Flow<ApiResource<ProfileSkillsBean>> {
        return flow {
            emit(ApiResource.loading(value = null))
            emit(safeApiCall { profileSkillService.removeSkill(skillId, userId, context) })
        }
    }

    /**
     * Sends all ids in a single request rather than one call per id.
     */
    suspend fun skillDonTWantToDevelop(
        skillIds: List<String>,
        userId: String,
    ): Flow<ApiResource<ProfileSkillsBean>> {
        return flow {
            emit(ApiResource.loading(value = null))
            emit(safeApiCall { profileSkillService.skillDontWantToDevelop(skillIds, userId) })
        }
    }
}
