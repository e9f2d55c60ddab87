/*
 * Background task that sends a PostImpressionBean to acknowledgeMessage and returns the string
 * that call produces.
 */
package app.services

import app.async.BackgroundTask
import com.garrinix.screens.impression.data.PostImpressionBean
import di.factory.ImpressionRepository

class PostImpressionFetcher : BackgroundTask<PostImpressionBean, String>() {

    override fun compute(parameters: PostImpressionBean): String {
        return ImpressionRepository.acknowledgeMessage(parameters)
    }
}
