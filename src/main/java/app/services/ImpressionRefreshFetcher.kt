/*
 * Like ImpressionBeanFetcher, but it passes true as the second argument to getImpression; a null
 * result throws through !!.
 */
package app.services

import app.async.BackgroundTask
import com.garrinix.screens.impression.data.ImpressionBean
import di.factory.ImpressionRepository

class ImpressionRefreshFetcher : BackgroundTask<String, ImpressionBean>() {

    override fun compute(parameters: String): ImpressionBean {
        return ImpressionRepository.getImpression(parameters, true)!!
    }
}
