/*
 * Declares three organization-level lookups, each resolving to a NetworkResult. Only
 * getOrganizationDetails takes an argument, a base URL for the request.
 */
package app.feed.repository

import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.feed3.OrganizationDetailApiModel
import app.feed3.SuperAdminApiModel
import app.feed3.UserInfoApiModel

interface OrganizationRepository {
    suspend fun getOrganizationDetails(baseUrl: String): NetworkResult<SuperAdminApiModel, NetworkError>

    suspend fun getUserInfo(): NetworkResult<OrganizationDetailApiModel, NetworkError>

    suspend fun getOrganizationSettings(): NetworkResult<UserInfoApiModel, NetworkError>
}
