/*
 * Serves two kinds of check-in questions to observers: starter questions, and AI-generated
 * questions for a conversation. loadAiQuestions marks the view model as generating, collects the
 * repository flow and posts each result. finishGenerating switches to idle, after which any
 * further results from that collection are posted as a canceled error. attemptCount is passed to
 * the repository and grows with each accepted emission.
 */
package app.checkins2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkins.repository.CheckInsRepository
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInGenerateAIQuestionBean
import com.garrinix.screens.checkins.data.CheckInStarterQuestionBeanForRetro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CheckInStarterQuestionViewModel(private val checkInsRepository: CheckInsRepository) : ViewModel() {
    /**
     * Incremented once per accepted emission, loading ones included, so a flow that emits loading
     * and then success adds two.
     */
    var attemptCount = 0
    private var generatingFlag = MutableLiveData(false)
    private var idleFlag = MutableLiveData(false)
    private val starterQuestionsLiveData = MutableLiveData(
        Resource2.loading<CheckInStarterQuestionBeanForRetro?>(null)
    )
    private val aiQuestionsLiveData = MutableLiveData(
        Resource2.loading<CheckInGenerateAIQuestionBean?>(null)
    )

    fun getGeneratingFlag() = generatingFlag

    fun getIdleFlag() = idleFlag

    /**
     * The cast only changes the declared type; until the first post, observers see a loading
     * resource holding null.
     */
    fun getStarterQuestions() = starterQuestionsLiveData as LiveData<Resource2<CheckInStarterQuestionBeanForRetro>>

    fun getAiQuestions() = aiQuestionsLiveData as LiveData<Resource2<CheckInGenerateAIQuestionBean>>

    fun finishGenerating() {
        generatingFlag.value = false
        idleFlag.value = true
    }

    fun loadAiQuestions(conversationId: String, message: String? = null) {
        generatingFlag.value = true
        idleFlag.value = false

        viewModelScope.launch {
            // Each call starts its own collection, and earlier ones are not cancelled, so results
            // from several calls can interleave.
            checkInsRepository.getGenAiQuestions(conversationId, message, attemptCount).collectLatest {
                // Results arriving after generation was stopped are reported as canceled.
                if (idleFlag.value == true) {
                    aiQuestionsLiveData.postValue(Resource2.error("Canceled", null))
                } else {
                    attemptCount += 1
                    aiQuestionsLiveData.postValue(it)
                    if (it.status != Status.LOADING) {
                        // Only a non-loading result ends generating; idleFlag stays false.
                        generatingFlag.value = false
                    }
                }
            }
        }
    }

    fun loadStarterQuestions() {
        viewModelScope.launch(Dispatchers.IO) {
            checkInsRepository.getStarterQuestion().collectLatest {
                starterQuestionsLiveData.postValue(it)
            }
        }
    }
}
