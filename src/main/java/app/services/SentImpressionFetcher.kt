/*
 * Background task that loads the given page of impressions from getImpressionPage with the "sent"
 * key.
 */
package app.services

import app.async.BackgroundTask
import di.factory.ImpressionListState
import di.factory.ImpressionRepository

class SentImpressionFetcher : BackgroundTask<Int, ImpressionListState>() {

    override fun compute(parameters: Int): ImpressionListState {
        return ImpressionRepository.getImpressionPage(parameters, "sent")
    }
}
