/*
 * Wraps the two logout endpoints in safeApiCall, so each returns an ApiResource of String instead
 * of calling the service directly.
 */
package repo

import api.LogoutApiService
import app.core.ApiResource
import app.core.BaseRepository

class LogoutRepository(private val logoutApiService: LogoutApiService) : BaseRepository() {

    suspend fun deRegisterFcmToken(fcmToken: String?): ApiResource<String> = safeApiCall {
        logoutApiService.deRegisterFcmToken(fcmToken)
    }

    suspend fun logoutUser(): ApiResource<String> = safeApiCall {
        logoutApiService.logoutUser()
    }
}
