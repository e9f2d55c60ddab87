package api

import com.garrinix.screens.dashboard.dashboardRebuild.models.LXPAuthBeanResponse
import com.garrinix.screens.dashboard.dashboardRebuild.models.LXPAuthSession
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Calls of the main screen: the LXP sign-in (its access token and url), an LXP session for that
 * sign-in, and whether playlists are on for the site.
 */
interface SpcApiService {

    @GET("/Saba/api/common/lxp/auth")
    suspend fun fetchLxpAuthInfo(): Response<LXPAuthBeanResponse>

    @GET("/Saba/api/common/lxp/auth/{authID}/session")
    suspend fun fetchLxpAuthSessionInfo(
        @Path("authID") authID: String?,
        @QueryMap params: Map<String, String>?
    ): Response<LXPAuthSession>

    @GET("/Saba/api/learning/playlistservice/config")
    suspend fun fetchPlaylistConfig(): Response<Boolean>
}
