/*
 * Holds the current end point and turns it into a stream of paged content: the fragment sets
 * endPointFlow and collects paginatedResult, whose pager comes from the repository.
 */
package app.recommendation.lxp

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import recommendation.remote.RecommendationRepository

class LxpContentListViewModel @Inject constructor(private val repository: RecommendationRepository) : ViewModel() {

    /**
     * Starts empty; each new value replaces the active pager through flatMapLatest in
     * paginatedResult.
     */
    val endPointFlow: MutableStateFlow<String> = MutableStateFlow("")

    // A new pager flow is built on each access and restarts whenever the end point changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val paginatedResult: Flow<PagingData<LxpContentModel>>
        get() = endPointFlow.flatMapLatest { _filter ->
            repository.createLxpContentPager(_filter)
        }

}
