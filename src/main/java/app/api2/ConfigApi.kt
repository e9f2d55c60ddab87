/*
 * Declares suspend calls that fetch configuration for a given base URL, plus server and session
 * info. Each call returns its model or a NetworkError.
 */
package app.api2

import app.feed3.OrganizationDetailApiModel
import app.feed3.SuperAdminApiModel
import app.feed3.UserInfoApiModel
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

interface ConfigApi {
    /**
     * Only this call takes a base URL; the other two take no arguments.
     */
    suspend fun fetchConfig(
        baseUrl: String
    ) : NetworkResult<SuperAdminApiModel, NetworkError>

    suspend fun getServerInfo() : NetworkResult<OrganizationDetailApiModel, NetworkError>
    suspend fun getSessionInfo() : NetworkResult<UserInfoApiModel, NetworkError>
}
