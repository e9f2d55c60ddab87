/*
 * Helpers for client engines: a header check before sending, and the building of a coroutine
 * context for each call. checkHeaders passes to checkForbiddenHeaders, which throws if any header
 * name is in Ktor's unsafe header list. createCallContext makes a Job that is a child of parentJob
 * and adds it to the engine's context with a fixed name. It also links that Job to the caller's
 * Job, so cancelling the request cancels the call.
 */
package network.client

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpHeaders
import io.ktor.http.UnsafeHeaderException
import io.ktor.util.AttributeKey
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

private val callContextKey: CoroutineName = CoroutineName("call-context")
public val clientConfigKey: AttributeKey<HttpClientConfig<*>> = AttributeKey("client-config")

public fun checkHeaders(request: HttpRequestData) {
    checkForbiddenHeaders(request)
}

/**
 * Creates the call context for the client engine.
 */
@OptIn(InternalCoroutinesApi::class)
public suspend fun HttpClientEngine.createCallContext(parentJob: Job): CoroutineContext {
    val callJob: Job = Job(parentJob)
    val callContext = this.coroutineContext + callJob + callContextKey

    val requestJob: Job? = kotlin.coroutines.coroutineContext[Job]
    if (requestJob != null) {
        // Cancel the call job when the request job is cancelled
        val parentHandle = requestJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) {
                callJob.cancel(CancellationException(cause.message))
            }
        }
        // Removes the cancel listener from the request job once the call job ends, so the request
        // job stops holding the call.
        callJob.invokeOnCompletion { parentHandle.dispose() }
    }

    return callContext
}

private fun checkForbiddenHeaders(requestData: HttpRequestData) {
    val forbiddenHeaders = requestData.headers.names().filter { key -> key in HttpHeaders.UnsafeHeadersList }

    if (forbiddenHeaders.isNotEmpty()) {
        throw UnsafeHeaderException(forbiddenHeaders.toString())
    }
}
