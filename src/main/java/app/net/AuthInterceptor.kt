package app.net

import app.network.NetworkClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that lets [NetworkClient] add its headers
 * to every outbound request.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request().newBuilder()
        // Headers are added to a rebuilt copy; the chain's own request stays unchanged.
        NetworkClient.addAuthHeaders(req)
        return chain.proceed(req.build())
    }
}
