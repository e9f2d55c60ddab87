/*
 * Checks that each Resource factory returns the subtype callers branch on: success and empty give
 * Success, error gives Error, and loading gives Loading. Also checks that ApiCallback's onFailure
 * hands its throwable to onError.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceStatesTest {

    // Screens and paging sources tell the states apart with `is Success/Error/Loading`.
    @Test
    fun factoryResultsAreTheStatesCallersTestFor() {
        val success = Resource.success("page")
        assertTrue(success is Success)
        assertEquals("page", (success as Success).data)
        assertTrue(Resource.error<String>(Throwable("down")) is Error)
        assertTrue(Resource.loading<String>() is Loading)
        assertTrue(Resource.empty<String>() is Success)
    }

    // SabaMobileRequest reports failures as onFailure; the callbacks override onError.
    @Test
    fun failureReportedByTheRequestReachesOnError() {
        var seen: Throwable? = null
        val callback: ApiCallback = object : ApiCallback {
            override fun onSuccess(response: String) {}
            override fun onError(t: Throwable) { seen = t }
        }
        val failure = Throwable("{\"errorCode\":123}")
        // Only onSuccess and onError are overridden, so this runs the interface's own onFailure;
        // the assert then finds the very same throwable in onError.
        callback.onFailure(failure)
        assertEquals(failure, seen)
    }
}
