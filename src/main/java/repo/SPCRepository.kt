/*
 * Repository for the LXP auth and playlist-config endpoints. Each method forwards to SpcApiService
 * inside safeApiCall, so callers get an ApiResource rather than a raw response.
 */
package repo

import api.SpcApiService
import app.core.ApiResource
import app.core.BaseRepository
import com.garrinix.screens.dashboard.dashboardRebuild.models.LXPAuthBeanResponse
import com.garrinix.screens.dashboard.dashboardRebuild.models.LXPAuthSession

class SPCRepository(private val spcApiService: SpcApiService) : BaseRepository() {

    suspend fun getLXPAuthInfo(): ApiResource<LXPAuthBeanResponse> = safeApiCall {
        spcApiService.fetchLxpAuthInfo()
    }

    /**
     * authID and params are passed through unchanged, nulls included.
     */
    suspend fun getLXPAuthSessionInfo(authID: String?, params: Map<String, String>?): ApiResource<LXPAuthSession> = safeApiCall {
        spcApiService.fetchLxpAuthSessionInfo(authID, params)
    }

    suspend fun getPlaylistConfig(): ApiResource<Boolean> = safeApiCall {
        spcApiService.fetchPlaylistConfig()
    }
}
