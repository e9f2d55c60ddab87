/*
 * Forwards each organization lookup to one call on the config API and returns its NetworkResult
 * unchanged.
 */
package app.feed.repository

import app.api2.ConfigApi
import app.feed3.OrganizationDetailApiModel
import app.feed3.SuperAdminApiModel
import app.feed3.UserInfoApiModel
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

class OrganizationRepositoryImpl(
    private val organizationDetailsAndUserInfoApi: ConfigApi,
) : OrganizationRepository {
    /**
     * The base URL is passed through untouched; nothing here validates or normalises it.
     */
    override suspend fun getOrganizationDetails(baseUrl: String): NetworkResult<SuperAdminApiModel, NetworkError> =
        organizationDetailsAndUserInfoApi.fetchConfig(baseUrl)

    /**
     * User info comes from getServerInfo typed as OrganizationDetailApiModel, while settings come
     * from getSessionInfo typed as UserInfoApiModel.
     */
    override suspend fun getUserInfo(): NetworkResult<OrganizationDetailApiModel, NetworkError> =
        organizationDetailsAndUserInfoApi.getServerInfo()

    override suspend fun getOrganizationSettings(): NetworkResult<UserInfoApiModel, NetworkError> =
        organizationDetailsAndUserInfoApi.getSessionInfo()
}
