/*
 * Declares the Retrofit endpoints for the skills screens: listing skill groups, searching skills,
 * reading competency metadata and a person's competency details, and assigning or bulk-assessing
 * skills. Every call is a suspend function that returns the raw Retrofit Response, so HTTP status
 * and error handling are left to the callers.
 */
package app.factory2

import com.garrinix.screens.skills.addskills.data.Competency
import com.garrinix.screens.skills.addskills.data.SearchSkillsMetaBean
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import com.garrinix.screens.skills.addskills.data.SkillListBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AddSkillsApi {

    /**
     * The query string fixes startPage=1 and count=100, so this call only ever requests that one
     * page of groups.
     */
    @POST("/Saba/api/common/competency/competencyGroup?startPage=1&count=100")
    suspend fun getSkillGroups():
        Response<SkillGroupListBean>

    @GET
    suspend fun getSkills(@Url url: String) : Response<SkillListBean>

    /**
     * The entries of allQueryParams are sent as extra query parameters next to personId.
     */
    @GET("/Saba/api/common/competency/getCompetenciesMetaData")
    suspend fun getCompetenciesMetaData(@Query("personId") personId: String, @QueryMap allQueryParams: Map<String, String>):
        Response<SearchSkillsMetaBean>

    /**
     * The body is sent as the given String rather than a serialized object.
     */
    @POST("/Saba/api/common/competency/getPersonCompDetail?source=me")
    suspend fun getPersonCompDetail(
        @Body postData: String,
        @QueryMap allQueryParams: Map<String, String>
    ): Response<Map<String, Competency>>

    @POST("/Saba/api/common/competency/assignSkill?source=me")
    suspend fun assignSkill(
        @Body postData: String
    ): Response<Any>

    /**
     * userId is placed into the {userID} segment of the path.
     */
    @POST("/Saba/api/common/competency/bulkAssessSkills/{userID}")
    suspend fun bulkAssessSkills(
        @Body postData: String,
        @Path("userID") userId: String
    ): Response<Any>
}
