package app.classdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.Resource2

//view model for Pin entry for an online class.
class PinViewModel(private val repository: ClassDetailRepository) : ViewModel() {

    /**
     * enrollResult follows this via switchMap. Each new value starts a new verification and drops
     * the previous one.
     */
    val query = MutableLiveData<String>()
    var instructorId = ""
    var classId = ""
    var sessionId = ""
    var assignmentId = ""

    // subscribe to result
    val enrollResult: LiveData<Resource2<Boolean>> = query.switchMap(this::enrollLearner)

    /**
     * Validates the pin with the web service
     *
     * @param code The user entered pin
     */
    private fun enrollLearner(code: String): LiveData<Resource2<Boolean>> {
        // Only the code, classId and sessionId are sent. instructorId and assignmentId are not
        // used.
        return repository.verifyOtp(code,classId, sessionId)
    }

}
