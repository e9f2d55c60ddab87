/*
 * Background task that loads an ImpressionBean for the given string through
 * ImpressionRepository.getImpression; if that returns null, !! throws a NullPointerException.
 */
package app.services

import app.async.BackgroundTask
import com.garrinix.screens.impression.data.ImpressionBean
import di.factory.ImpressionRepository

class ImpressionBeanFetcher : BackgroundTask<String, ImpressionBean>() {

    override fun compute(parameters: String): ImpressionBean {
        return ImpressionRepository.getImpression(parameters)!!
    }
}
