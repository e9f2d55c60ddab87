package api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * Ends the session on the server: the device's push registration, then the session certificate.
 */
interface LogoutApiService {

    @DELETE("/Saba/api/platform/pushnotification/{fcmToken}")
    suspend fun deRegisterFcmToken(@Path("fcmToken") fcmToken: String?): Response<String>

    @DELETE("/Saba/api/login/logout")
    suspend fun logoutUser(): Response<String>
}
