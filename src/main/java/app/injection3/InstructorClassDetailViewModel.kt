/*
 * Holds an instructor class-detail screen's state, keyed by the selected class id. selectClass
 * sets the id, and classDetail follows it through switchMap: it loads from the class repository,
 * or yields AbsentLiveData for null. The later calls read the current id, so a non-null class must
 * be selected before them.
 */
package app.injection3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.AbsentLiveData
import app.core.Resource2
import app.core.isBlend
import app.core.isVirtc
import app.di.basic.InstructorClassRepository
import app.model2.LocalizedDate
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import repo.UrlRepository

class InstructorClassDetailViewModel(private val instructorRepository: InstructorClassRepository, private val sabaMeetingRepository: UrlRepository) : ViewModel() {
  private val _classId = MutableLiveData<String>()
  val classId: LiveData<String>
    get() = _classId
  val classDetail: LiveData<Resource2<InstructorClassDetailBean>>
  val dateLiveData = MutableLiveData<LocalizedDate>()
  var isNewStatus: Boolean = false
  var isStatusUpdated: Boolean = false

  init {
    classDetail = classId.switchMap { id ->
      if (id == null) {
        AbsentLiveData.create()
      } else {
        instructorRepository.getClassDetail(id)
      }
    }
  }

  /**
   * The first matching check picks the pair of codes. Action 1 takes the first code of the pair
   * and any other action takes the second, so action 2 for an id that is neither isVirtc nor
   * isBlend returns 555.
   */
  fun getActionCode(action: Int): Short =
      when {
        classId.value.isVirtc ->  if (action == 1) 666.toShort() else 777.toShort()
        classId.value.isBlend -> if (action == 1) 888.toShort() else 999.toShort()
        else -> if (action == 1) 444.toShort() else 555.toShort()
      }

  fun getVleLaunch(vleExtId: String, vleProvID: String, learnerId: String, offeringId: String): LiveData<Resource2<String>> = instructorRepository.getVleStatus(vleExtId, vleProvID, learnerId, offeringId)

  fun checkClassStatus(): LiveData<Resource2<Boolean>> {
    // classId.value!! throws NullPointerException if no non-null id is selected. The same holds
    // for the three calls below.
    return instructorRepository.checkClassCompleted(classId.value!!)
  }

  fun fetchSessionNames(): LiveData<Resource2<ArrayList<String>>> {
    return instructorRepository.getClassIds(classId.value!!)
  }

  fun fetchClassSummary(): LiveData<Resource2<Any>> {
    return instructorRepository.getClassRawStatus(classId.value!!)
  }

  fun submitStatus(statusType: String, date: LocalizedDate?, customValues: HashMap<String, String>?): LiveData<Resource2<Int>> {
    return instructorRepository.updateDeliveryStatus(classId.value!!, statusType, date, customValues)
  }

  fun isWebUrl(url: String): LiveData<Resource2<String>> {
    return sabaMeetingRepository.loadUrl(url)
  }

  fun applyNewStatus(isNewStatus: Boolean) {
    this.isNewStatus = isNewStatus
    isStatusUpdated = true
    // Setting the same id again makes switchMap re-run and reload the detail. A null id is left
    // alone.
    _classId.value?.let { _classId.value = it }
  }

  fun refreshClassDetail() {
    _classId.value?.let { _classId.value = it }
  }

  fun selectClass(classId: String?) {
    // Skips an identical id, so that choosing the current class again triggers no reload.
    if (_classId.value != classId) _classId.value = classId
  }
}
