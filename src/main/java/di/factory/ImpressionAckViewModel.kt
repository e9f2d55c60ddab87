/*
 * Passes an acknowledgement to the ImpressionSaver use case and exposes its outcome through the
 * result LiveData, which the use case is given to fill.
 */
package di.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.async.Result
import app.services.ImpressionSaver

class ImpressionAckViewModel(
    private val impressionScreenAcknowledgeUseCase: ImpressionSaver
) : ViewModel() {

    val result = MutableLiveData<Result<Any>>()

    fun acknowledge(impId: String, comment: String) {

        // The use case receives the impression id at index 0 and the comment at index 1.
        val list = ArrayList<String>()
        list.add(impId)
        list.add(comment)

        impressionScreenAcknowledgeUseCase.execute(
            false,
            list,
            result
        )
    }
}
