/*
 * Fills one avatar list row from a feed item: HTML-stripped title, a meta line, provider or
 * author, and the card image resolved through resolveFileStackUrl.
 */
package app.lxp.feeds

import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionItemsUiHelper
import app.feed.model.FeedItemUiModel
import app.feed.model.buildMetaLine
import app.binding2.AvatarListItemBinding
import app.core.loadImage
import security.resolveFileStackUrl
import com.garrinix.R
import com.garrinix.util.AppshellConfiguration
class LxpFeedItemViewHolder(val binding: AvatarListItemBinding) : RecyclerView.ViewHolder(binding.root){
    fun bind(feedItem: FeedItemUiModel) {
        binding.dateText.text =
            AppshellConfiguration.getInstance().stripHtml(feedItem.title)
        // Reading from the stripped text keeps markup out of what screen readers speak.
        binding.dateText.contentDescription = binding.dateText.text.toString()

        val subtitle = feedItem.buildMetaLine(2)
        binding.secondTitleText.text = subtitle

        ActionItemsUiHelper.bindProviderOrAuthor(binding, feedItem)

        // An unresolved URL becomes an empty string, passed along with R.drawable.template1 to
        // loadImage.
        val resolvedImageUrl: String = resolveFileStackUrl(binding.root.context, feedItem.cardImage) ?: ""
        binding.statusIcon.loadImage(
            resolvedImageUrl,
            R.drawable.template1,
            shouldResize = true,
        )

    }
}
