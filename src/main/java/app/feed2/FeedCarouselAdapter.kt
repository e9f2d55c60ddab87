/*
 * Shows each feed carousel as a row. Each row's holder gets the item, the callbacks for item taps,
 * view-all taps and carousel removal, and the shimmer handler. Rows are diffed by
 * CarouselDiffCallback, so rows match by their feed label.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.accessibility.enlargeTouchTarget
import app.accessibility.setHeading
import app.binding2.LearningListBinding
import app.feed.model.FeedItemUiModel
import app.feed3.Feeds
import app.feed3.LxpRootItemModel
import app.lxp.feeds.LxpRootItemViewHolder
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

class FeedCarouselAdapter(
    private val onItemClickedCallback: (FeedItemUiModel, String) -> Unit,
    private val removeCarouselFromList: (Feeds, Int) -> Unit,
    private val onViewAllClickedCallback: (FeedType, String, String) -> Unit,
    private val iNowShouldHandleShimmerView: ShimmerHandler,
) :
    ListAdapter<LxpRootItemModel, RecyclerView.ViewHolder>(CarouselDiffCallback()) {
    /**
     * While this is null, bind receives a null lifecycle.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates LxpRootItemViewHolder.
        val rootHolder = holder as LxpRootItemViewHolder
        rootHolder.bind(lifecycleOwner?.lifecycle, item, onItemClickedCallback, onViewAllClickedCallback, iNowShouldHandleShimmerView, removeCarouselFromList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding= LearningListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Each created holder is set up once, not on every bind. It gets its empty text, the theme
        // colour, a larger touch target and a heading title, and its inner list gets no change
        // animations, so updated items do not cross-fade.
        val holder = LxpRootItemViewHolder(binding)
        binding.emptyText.text = AppContext.context.getString(R.string.recognition_title)
        binding.emptyText.setTextColor(ThemeUtil.primaryColor)
        binding.emptyText.enlargeTouchTarget()
        binding.titleText.setHeading()
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        return holder
    }


}
