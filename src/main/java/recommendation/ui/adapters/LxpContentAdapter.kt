/*
 * Displays paged content cards and routes taps to a ContentClickHandler. On each bind the holder
 * picks, from the item's contentFormat, a placeholder image, a fallback drawable stored on the
 * item, a subtitle string and a subtitle icon placed by layout direction. It then sets the button
 * label, hands the changed item to the binding and wires both click listeners. Diffing uses model
 * equality for both identity and content.
 */
package recommendation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LxpContentItemBinding
import paging.BasePagingAdapter
import com.garrinix.R
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import java.util.Locale

class LxpContentAdapter(private val clickHandler: ContentClickHandler) :
    BasePagingAdapter<LxpContentModel, LxpContentAdapter.ContentViewHolder>(ContentDiffCallback()) {

    /**
     * Card taps go to onItemClicked and button taps go to onActionClicked, each with the item
     * bound at that moment.
     */
    interface ContentClickHandler {
        fun onItemClicked(item: LxpContentModel)
        fun onActionClicked(item: LxpContentModel)
    }

    private class ContentDiffCallback : DiffUtil.ItemCallback<LxpContentModel>() {
        override fun areItemsTheSame(oldItem: LxpContentModel, newItem: LxpContentModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: LxpContentModel, newItem: LxpContentModel) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // A null item from getItem skips binding, so the holder keeps whatever it last showed.
        getItem(position)?.let { holder.bind(it, clickHandler) }
    }

    /**
     * The view is not attached here because RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.lxp_cell, parent, false))

    class ContentViewHolder(
        private val binding: LxpContentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Each format branch assigns imageURLErrorDrawable before the binding gets the model at the end,
        // so the binding sees the fallback drawable for this format.
        fun bind(item: LxpContentModel, clickHandler: ContentClickHandler) {
            // 1 means a right-to-left layout; the label drawable then goes on the right
            val langDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
            // Strings come from the application context, while placeholder drawables use the
            // card's own context.
            val context = AppContext.getContext()
            // Matching is exact and case-sensitive, so for example "file" or "Video" falls through
            // to the else branch with the default icon and the web subtitle.
            when (item.contentFormat){
                "VIDEOCONTENT" ->{
                    // The placeholder is set only when there is no image URL; when a URL is
                    // present, the image view is left untouched here.
                    if (item.imageURL.isNullOrBlank())
                        binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lxp_video))
                    item.imageURLErrorDrawable = R.drawable.ic_lxp_video
                    binding.subtitleView.text = context.getString(R.string.recommendation_item_content)
                    if (langDirection == 1){
                        // The four arguments are left, top, right and bottom, and resource id 0
                        // leaves that side without a drawable.
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_lxp_subcategory,0)
                    } else {
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lxp_subcategory,0, 0,0)
                    }
                }
                "FILE" ->{
                    if (item.imageURL.isNullOrBlank())
                        binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lxp_file))
                    item.imageURLErrorDrawable = R.drawable.ic_lxp_file
                    binding.subtitleView.text = context.getString(R.string.recommendation_item_file)
                    if (langDirection == 1){
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_lxp_status,0)
                    } else {
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lxp_status,0, 0,0)
                    }
                }
                "URL" ->{
                    if (item.imageURL.isNullOrBlank())
                        binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lxp_url))
                    item.imageURLErrorDrawable = R.drawable.ic_lxp_url
                    binding.subtitleView.text = context.getString(R.string.recommendation_item_url)
                    if (langDirection == 1){
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_lxp_rating,0)
                    } else {
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lxp_rating,0, 0,0)
                    }
                }
                else ->{
                    // Any unmatched format lands here and takes the same steps as the other
                    // branches, using the default drawables and the web label.
                    if (item.imageURL.isNullOrBlank())
                        binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lxp_default))
                    item.imageURLErrorDrawable = R.drawable.ic_lxp_default
                    binding.subtitleView.text = context.getString(R.string.recommendation_item_web)
                    if (langDirection == 1){
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_lxp_desc,0)
                    } else {
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lxp_desc,0, 0,0)
                    }
                }
            }
            // Relaunch is shown only when learnerStatus is exactly "completed" and actions is
            // present and contains "LAUNCH"; for example, a completed item with null actions still
            // shows start.
            if (item.learnerStatus == "completed" && item.actions?.contains("LAUNCH") == true)
                binding.button.text = context.getString(R.string.recommendation_action_relaunch)
            else
                binding.button.text = context.getString(R.string.recommendation_action_start)

            binding.setContentModel(item)
            // Listeners are replaced on every bind, so a recycled holder's lambdas capture the
            // current item rather than a previous one.
            binding.cardView.setOnClickListener { clickHandler.onItemClicked(item) }
            binding.button.setOnClickListener { clickHandler.onActionClicked(item) }
            ThemeUtil.applyTextPrimary(binding.button)
        }


    }

}
