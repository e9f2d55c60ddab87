/*
 * Wraps a locale fetch in a NetworkOnlyBoundResource and returns that resource's result LiveData
 * to the caller.
 */
package app.subscription

import androidx.lifecycle.LiveData
import app.assessment.AssessLocalesRepository
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import attachments.SabaMessage

class SubscriptionRepositoryHolder(private val appExecutors: AppExecutors) {
    fun fetchSubscription(contextId:String,subscriptionId:String,languageCode: String?, appLanguageCode:String?):LiveData<Resource2<SabaMessage>>
    {
        return object : NetworkOnlyBoundResource<SabaMessage>() {
            override fun createCall(): LiveData<Resource<SabaMessage>> {
                // A new AssessLocalesRepository with its own LocalesJsonParser is built inside
                // createCall. subscriptionId is passed as the second argument of fetchLocales, and
                // both language codes may be null.
                return AssessLocalesRepository(appExecutors,AssessLocalesRepository.LocalesJsonParser()).fetchLocales(contextId,subscriptionId,languageCode,appLanguageCode)
            }
        }.result
    }
}
