/*
 * Shows attachments as thumbnail rows labelled with each attachment's first upload file name and
 * forwards taps to a caller-supplied handler. ListAdapter diffs each submitted list with
 * AttachmentDiffCallback, treating the first file name as identity and equals as content equality.
 * Each view holder receives the handler when it is created and rewires its listeners on every
 * bind. A delete tap reports the item captured at bind time together with the position looked up
 * at click time, while an open tap reports only the item.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.ThumbnailItemBinding
import app.course.models.MultipleAttachmentModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

class AttachmentAdapter (private val clickHandler: AttachmentClickHandler)
    : ListAdapter<MultipleAttachmentModel,AttachmentAdapter.AttachmentViewHolder>(AttachmentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = DataBindingUtil.inflate<ThumbnailItemBinding>(
            LayoutInflater.from(parent.context), R.layout.thumbnail_item, parent, false)
        return AttachmentViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,position)
    }

    class AttachmentViewHolder(
        private val binding: ThumbnailItemBinding,
        private val clickHandler: AttachmentClickHandler
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MultipleAttachmentModel,position: Int) {
            // Every item must have at least one entry in uploadFileName, or indexing throws here
            // and in the diff callback.
            binding.label.text = item.uploadFileName[0]

            binding.badge.imageTintList = ThemeUtil.primaryTint

            // Set up click listeners
            binding.imageViewDelete.setOnClickListener {
                // Looks up the current adapter position when the click happens.
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is no longer tied to an adapter row, for example
                // just after removal, so the tap is ignored rather than reporting -1.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickHandler.onDelete(item,currentPosition)
            }

            // Tapping anywhere on the row except the delete icon opens the item bound at the last
            // bind.
            binding.root.setOnClickListener {
                clickHandler.onOpen(item)
            }

            // Accessibility: make delete button talkback-friendly
            binding.imageViewDelete.apply {
                AccessibilityUtil.enlargeTouchTarget(this)
                AccessibilityUtil.setRoleDescription(this, "button")
                // The description comes from the application-wide context, not the view's context.
                contentDescription = AppContext.getContext().getString(R.string.btn_delete_attachment)
            }
        }

    }

    private class AttachmentDiffCallback : DiffUtil.ItemCallback<MultipleAttachmentModel>() {
        override fun areItemsTheSame(
            oldItem: MultipleAttachmentModel,
            newItem: MultipleAttachmentModel
        ): Boolean {
            // Two attachments with the same first file name count as the same row, so DiffUtil
            // updates that row in place instead of inserting a new one.
            return oldItem.uploadFileName[0] == newItem.uploadFileName[0]
        }

        override fun areContentsTheSame(
            oldItem: MultipleAttachmentModel,
            newItem: MultipleAttachmentModel
        ): Boolean {
            // Depends on MultipleAttachmentModel's equals; a changed item rebinds its row only
            // when equals reports a difference.
            return oldItem == newItem
        }
    }

    interface AttachmentClickHandler {
        fun onDelete(item: MultipleAttachmentModel, position: Int)
        fun onOpen(item: MultipleAttachmentModel)
    }

}
