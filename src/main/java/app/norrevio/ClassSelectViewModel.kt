/*
 * Gives the class-selection screens access to CertificationRegisterRepository. Each call passes
 * its argument straight to the repository and returns the repository's LiveData of Resource2, so
 * observers can follow loading, success and error.
 */
package app.norrevio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import com.garrinix.screens.learning.certification_curriculam.register.data.CertificationRegisterRepository
import com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel
import com.garrinix.screens.learning.certification_curriculam.register.data.SessionDetailResponseModel
import javax.inject.Inject

class ClassSelectViewModel @Inject constructor(
    private val registrationRepository: CertificationRegisterRepository
) : ViewModel() {

    /**
     * apiPostBody is JSON search text, such as the query ClassSelectFragment builds from its ids.
     */
    fun fetchClasses(apiPostBody: String): LiveData<Resource2<ClassListForSelectClassModel>>
    = registrationRepository.getClassListForSelect(apiPostBody)

    /**
     * Looks up session details for one class id through the same repository.
     */
    fun fetchSessionDetails(classId: String): LiveData<app.core.Resource2<SessionDetailResponseModel>> =
        registrationRepository.getSessionDetail(classId)

}
