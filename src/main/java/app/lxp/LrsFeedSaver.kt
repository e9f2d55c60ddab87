/*
 * Posts an LRS feed body to a fixed endpoint without waiting for a result.
 */
package app.lxp

import app.constants.SabaMobileRequest
import app.core.AppExecutors

/**
 * Saves LRS feeds.
 */
class LrsFeedSaver(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    private val endpoint = "/Portal/api/content/lrsws/save/feed"

    /**
     * Posts the given LRS feed body.
     */
    fun saveFeed(postBody: String) {
        // Sent on the network executor rather than the caller's thread; no callback is passed, so
        // the outcome is not reported back.
        appExecutors.networkIO().execute {
            sendRequest(endpoint, "POST", postBody, null, null, null, "application/json", true, null, null, false, true,
                    null)
        }
    }
}
