/*
 * Background task that searches through ImpressionRepository.searchPersons, passing its own
 * impressions list, which starts empty and can be reassigned only inside this class, together with
 * the query string.
 */
package app.services

import app.async.BackgroundTask
import app.model2.MediaTrack
import di.factory.ImpressionRepository

class ImpressionListFetcher(
) : BackgroundTask<String, ArrayList<MediaTrack>>() {

    var impressions = ArrayList<MediaTrack>()
        private set

    override fun compute(parameters: String): ArrayList<MediaTrack> {
        return ImpressionRepository.searchPersons(impressions, parameters)
    }
}
