/*
 * Process-wide holder for the shared module's Config and an unauthorized-error state. setConfig
 * must first store a non-blank base URL and token, or getConfig throws. One trailing slash is
 * removed from the stored URL.
 */
package sharedmodule

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ModuleConfig {

    private var config: Config = Config("", "")

    private var configured = false

    private val networkErrorState = MutableStateFlow<NetworkError?>(null)
    private val networkErrorFlow: StateFlow<NetworkError?> = networkErrorState.asStateFlow()

    fun getConfig(): Config {
        if (!configured) {
            throw Exception("Mobile Shared Module is not configured")
        }
        return config
    }

    fun setConfig(config: Config) {
        var baseUrl = config.baseUrl
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length - 1)
        }

        // Recomputed on every call, so a later call with blank values makes the module
        // unconfigured again.
        configured = baseUrl.isNotBlank() && config.jwtToken.isNotBlank()
        this.config = config.copy(baseUrl = baseUrl)
    }

    suspend fun markUnauthorized() {
        // UNAUTHORIZED is emitted only when it is not already the current value; repeated calls do
        // nothing.
        if (networkErrorState.value != NetworkError.UNAUTHORIZED) {
            networkErrorState.emit(NetworkError.UNAUTHORIZED)
        }
    }
}
