package di.factories

import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Skills of a profile: the skill ids of a skill graph, the profile's skill lists, removing a
 * skill and marking skills as not to develop. Bodies are the ["list", [id, ...]] payloads
 * ProfileSkillService builds.
 */
interface SkillApi {

    @POST("/Saba/api/common/competency/skillGraphCompetencies")
    suspend fun fetchSkillIds(@Body postData: String): Response<List<String>>

    @GET("/Saba/api/common/competency/profileSkills/{userId}")
    suspend fun getSkills(@Path("userId") userId: String): Response<ProfileSkillsBean>

    @POST("/Saba/api/common/competency/removeSkills/{userId}")
    suspend fun removeSkill(
        @Path("userId") userId: String,
        @Query("context") context: String,
        @Body postData: String
    ): Response<ProfileSkillsBean>

    @POST("/Saba/api/common/competency/ignoreSkills/{userId}")
    suspend fun skillDontWantToDevelop(
        @Path("userId") userId: String,
        @Body postData: String
    ): Response<ProfileSkillsBean>
}
