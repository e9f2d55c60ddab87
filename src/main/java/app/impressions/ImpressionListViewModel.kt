/*
 * Pages through sent and received impressions using two independent counters that both start at 1.
 * Each load passes its counter to its own fetcher, which delivers into the matching LiveData.
 */
package app.impressions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.async.Result
import app.services.ReceivedImpressionFetcher
import app.services.SentImpressionFetcher
import com.garrinix.util.LogUtil
import di.factory.ImpressionListState

class ImpressionListViewModel(
        private val impressionSentListRetrieveUseCase: SentImpressionFetcher,
        private val impressionReceivedListRetrieveUseCase: ReceivedImpressionFetcher
) : ViewModel() {
    val sentListLiveData = MutableLiveData<Result<ImpressionListState>>()
    val receivedListLiveData = MutableLiveData<Result<ImpressionListState>>()

    private var sentPage = 1
    private var receivedPage = 1

    private val tag = ImpressionListViewModel::class.java.simpleName

    /**
     * Asking for a refresh and a next page together throws. A refresh resets to page 1, and every
     * other call advances by one, even when nextPage is false. From the start, a first call that
     * is not a refresh requests page 2.
     */
    fun loadReceivedPage(refreshed: Boolean, nextPage: Boolean) {
        if (refreshed && nextPage) {
            throw Exception("Refreshing and next page cannot be called at same time")
        }
        if (refreshed) {
            receivedPage = 1
        } else {
            receivedPage++
        }
        LogUtil.logLong(tag, "RECEIVED PAGE: $receivedPage")
        impressionReceivedListRetrieveUseCase.execute(
                sync = false,
                parameters = receivedPage,
                result = receivedListLiveData
        )
    }

    /**
     * Follows the same rules as loadReceivedPage but changes only sentPage.
     */
    fun loadSentPage(refreshed: Boolean, nextPage: Boolean) {
        if (refreshed && nextPage) {
            throw Exception("Refreshing and next page cannot be called at same time")
        }
        if (refreshed) {
            sentPage = 1
        } else {
            sentPage++
        }
        LogUtil.logLong(tag, "SENT PAGE: $sentPage")

        impressionSentListRetrieveUseCase.execute(
                sync = false,
                parameters = sentPage,
                result = sentListLiveData
        )
    }
}
