package calrolix

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.FeedDetailUIModel

/** The card detail screen: the card once loaded, the loading flag and the last load error. */
data class LxpDetailUiState(
    val card: FeedDetailUIModel? = null,
    val isLoading: Boolean = false,
    val error: NetworkError? = null
)
