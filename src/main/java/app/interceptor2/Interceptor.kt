/*
 * Contract for suspending hooks that see a request and its response and return an InterceptResult.
 */
package app.interceptor2

import r5.HttpResponse
import r5.InterceptResult
import s5.HttpRequest

interface Interceptor {
    interface Chain {
        val request: HttpRequest
        val response: HttpResponse
    }

    suspend fun intercept(chain: Chain): InterceptResult
}
