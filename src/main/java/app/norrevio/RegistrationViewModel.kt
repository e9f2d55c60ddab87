/*
 * Holds the user and certificate ids for a certification registration screen and forwards every
 * request to the repository with them. Setting idTrigger restarts two observed streams, path
 * progress and blended programs, both keyed by the same id. userId and certificateId are lateinit,
 * so they must be assigned before any trigger fires or any method that reads them runs. Otherwise
 * reading them throws.
 */
package app.norrevio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garrinix.screens.learning.certification_curriculam.register.data.BlendedProgramModel
import com.garrinix.screens.learning.certification_curriculam.register.data.CertificationRegisterRepository
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel
import com.garrinix.spc.bean.LearningInterventions
import app.core.Resource2
import app.model2.CertCurrDetail
import app.model2.CertRegistration
import app.model2.MenuSection

class RegistrationViewModel(private val repository: CertificationRegisterRepository) : ViewModel() {
    lateinit var userId: String
    lateinit var certificateId: String

    /**
     * Each value set here goes to loadCertificate as the program id and to loadPrograms as the
     * path id, so one id restarts both requests. switchMap drops the previous source LiveData when
     * a new id arrives.
     */
    val idTrigger = MutableLiveData<String>()

    val refreshTrigger = MutableLiveData<String>()
    val regState = idTrigger.switchMap(::loadCertificate)
    val blendedPrograms = idTrigger.switchMap(::loadPrograms)

    /**
     * A null id returns null without calling the repository. The trigger value is passed between
     * certificateId and userId in getPathProgress.
     */
    private fun loadCertificate(programId: String?): LiveData<Resource2<CertRegistration>>? {
        return programId?.let {
            repository.getPathProgress(certificateId, it, userId)
        }
    }

    private fun loadPrograms(pathId: String?): LiveData<Resource2<List<BlendedProgramModel>>>? {
        return pathId?.let {
            repository.getBlendedPrograms(it)
        }
    }

    /**
     * The order is built from the stored userId and certificateId plus the caller's selections.
     * customValues may be null.
     */
    fun placeOrder(
        pathBean: MenuSection,
        selectedItems: Map<String, LearningInterventions>,
        customValues: List<OrderDetailRequestModel.CustomValue>?
    ) = repository.placeOrder(
        userId,
        certificateId,
        pathBean,
        selectedItems,
        customValues
    )

    fun checkSelections(data: Map<String, LearningInterventions>) = repository.submitInterventions(data)

    fun getSuggestedOfferingStatus(): LiveData<Resource2<CertCurrDetail>> {
        return repository.getCertificateDetails(userId, certificateId)
    }

    fun getCertificateList() = repository.getCurriculumSummary()

    fun getCertificateStatus() = repository.getCertificateStatus(userId, certificateId)

    fun getSuggestedOfferings(pathId: String, programId: String?) = repository.getSuggestedOfferings(userId, certificateId, pathId, programId)
}
