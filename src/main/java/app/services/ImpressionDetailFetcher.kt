/*
 * Background task that returns the MediaTrack from ImpressionRepository.getPerson2 for the given
 * string parameter.
 */
package app.services

import app.async.BackgroundTask
import app.model2.MediaTrack
import di.factory.ImpressionRepository

class ImpressionDetailFetcher : BackgroundTask<String, MediaTrack>() {

    override fun compute(parameters: String): MediaTrack {
        return ImpressionRepository.getPerson2(parameters)
    }
}
