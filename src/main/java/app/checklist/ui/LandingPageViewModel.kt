/*
 * Passes landing page submissions straight to LandingPageRepository; each call returns a new
 * LiveData, so every save is observed on its own.
 */
package app.checklist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2

class LandingPageViewModel internal constructor(
        private val repository: LandingPageRepository
) : ViewModel() {

        fun submitLandingPage(empId: String, landingPageId: String): LiveData<Resource2<String>> {
            return repository.updateLandingPage(empId, landingPageId)
        }

}
