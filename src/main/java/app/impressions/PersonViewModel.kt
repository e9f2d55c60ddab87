/*
 * Holds person-search screen state: the search toggle, the page number starting at 0, the search
 * text and a selection flag.
 */
package app.impressions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.services.ImpressionDetailFetcher
import com.garrinix.util.SingleLiveEvent

class PersonViewModel(
        private val fetchPersonUseCase: ImpressionDetailFetcher
) : ViewModel() {
    val searchEnabled = MutableLiveData<Boolean>()
    val pageNumber = MutableLiveData<Int>()
    val searchText = SingleLiveEvent<String>()
    var personSelected: Boolean = false

    init {
        pageNumber.value = 0
    }
}
