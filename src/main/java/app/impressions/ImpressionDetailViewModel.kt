/*
 * Loads one impression's details. The normal fetch and the refreshed fetch both pass the same
 * impressionDetail LiveData to their fetcher, so a single observer receives the result of either
 * call.
 */
package app.impressions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.async.Result
import app.services.ImpressionBeanFetcher
import app.services.ImpressionRefreshFetcher
import com.garrinix.screens.impression.data.ImpressionBean

class ImpressionDetailViewModel(
        private val fetchImpressionDetailUseCase: ImpressionBeanFetcher,
        private val fetchRefreshedImpressionDetailUseCase: ImpressionRefreshFetcher
) : ViewModel() {

    val impressionDetail = MutableLiveData<Result<ImpressionBean>>()

    fun fetchImpressionDetail(impressionId: String) {
        fetchImpressionDetailUseCase.execute(false, impressionId, impressionDetail)
    }

    fun fetchRefreshedImpressionDetail(impressionId: String) {
        fetchRefreshedImpressionDetailUseCase.execute(false, impressionId, impressionDetail)
    }
}
