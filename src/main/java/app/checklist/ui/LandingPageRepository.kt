/*
 * Sends an employee's landing page choice as a network-only request. Each call wraps a new
 * PreferenceRepository.setPreference call in a NetworkOnlyBoundResource and returns its result
 * LiveData for the caller to observe.
 */
package app.checklist.ui

import androidx.lifecycle.LiveData
import app.api.PreferenceRepository
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2

class LandingPageRepository internal constructor (private val appExecutors: AppExecutors) {

    fun updateLandingPage(empId: String, landingPageId: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>(){
            override fun createCall(): LiveData<Resource<String>> {
                    return PreferenceRepository(appExecutors).setPreference(empId, landingPageId)
                }

        }.result
    }

}
