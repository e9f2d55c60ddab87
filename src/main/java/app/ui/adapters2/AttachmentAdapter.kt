/*
 * Shows course attachments as list rows, picking a start icon from the link flag or the file
 * extension and an end icon from whether a copy already exists in the given folder.
 * onBindViewHolder hands the item at that position, the shared click handler and the folder to the
 * holder's bind. The holder also builds the spoken descriptions for accessibility. Taps on a row
 * go back to the caller through ClickHandler, carrying that row's model.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.ListItemBinding3
import com.garrinix.R
import com.garrinix.screens.learning.course.data.AttachmentModel.AttachmentModelItem
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import java.io.File

/**
 * The folder is only read to look for copies that are already saved, and null is passed on to File
 * as it is.
 */
class AttachmentAdapter(
    private val clickHandler: ClickHandler,
    private val folderPath: File?,
) :
    ListAdapter<AttachmentModelItem, AttachmentAdapter.AttachmentViewHolder>(
        AttachmentAdapter.AttachmentDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ListItemBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.item_course_class_attachment_child,
            parent,
            false
        )
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(getItem(position), clickHandler, folderPath)
    }

    class AttachmentViewHolder(private val binding: ListItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch sets both icon images, so a recycled holder never keeps the previous row's
         * icons.
         */
        fun bind(data: AttachmentModelItem, clickHandler: ClickHandler, folderPath: File?) {
            binding.apply {
                titleText.text = data.attachmentName
                AccessibilityUtil.setRoleDescription(container, "button")
                AccessibilityUtil.setRoleDescription(iconEnd, "button")

                // isUrl is nullable, and null counts as not a link, so the item takes the file
                // branch.
                if (data.isUrl == true) {
                    iconStart.setImageResource(R.drawable.ic_icon_link)
                    iconEnd.setImageResource(R.drawable.ic_icon_chevron)
                    container.contentDescription = AppContext.get().getString(R.string.accessibility_open_file) + data.attachmentName
                } else {
                    // Extensions are matched with the leading dot and case-sensitively, so ".JPG"
                    // gets the generic file icon, while an empty extension shows the archive icon.
                    when (data.fileExtension) {
                        ".mp3", ".aac" -> {
                            iconStart.setImageResource(R.drawable.ic_icon_audio)
                            setDescriptions(AppContext.get().getString(R.string.accessibility_audio), data.attachmentName, container, iconEnd)
                        }
                        ".7z", ".zip", ".tar", "" -> {
                            iconStart.setImageResource(R.drawable.ic_icon_archive)
                            setDescriptions(AppContext.get().getString(R.string.accessibility_archive), data.attachmentName, container, iconEnd)
                        }
                        ".mp4", ".mov", ".avi", ".mpg", ".mkv", ".flv", ".wmv", ".mpeg", ".webm" -> {
                            iconStart.setImageResource(R.drawable.ic_icon_video)
                            setDescriptions(AppContext.get().getString(R.string.accessibility_video), data.attachmentName, container, iconEnd)
                        }
                        ".png", ".jpg", ".gif", ".jpeg" -> {
                            iconStart.setImageResource(R.drawable.ic_icon_picture)
                            setDescriptions(AppContext.get().getString(R.string.accessibility_picture), data.attachmentName, container, iconEnd)
                        }
                        else -> {
                            iconStart.setImageResource(R.drawable.ic_icon_file)
                            setDescriptions(AppContext.get().getString(R.string.accessibility_file), data.attachmentName, container, iconEnd)
                        }
                    }

                    // Looks for the name plus the extension inside folderPath: "notes" and ".pdf"
                    // give folderPath/notes.pdf. With a null folder, java.io.File treats the name
                    // as a relative path.
                    val file = File(folderPath, data.attachmentName + data.fileExtension)
                    // The check runs on each bind, so a file saved later shows the check icon only
                    // after its row is bound again.
                    if (file.exists()) {
                        iconEnd.setImageResource(R.drawable.ic_icon_check)
                        AccessibilityUtil.addClickAction(iconEnd, AppContext.get().getString(R.string.accessibility_open_file))
                        // Appends the action text to the description setDescriptions just wrote,
                        // so the row reads type, name, then action.
                        container.contentDescription = "${container.contentDescription}${AppContext.get().getString(R.string.accessibility_open_file)}"
                    } else {
                        iconEnd.setImageResource(R.drawable.ic_icon_download)
                        AccessibilityUtil.addClickAction(iconEnd, AppContext.get().getString(R.string.accessibility_download_attachment))
                        container.contentDescription = "${container.contentDescription}${AppContext.get().getString(R.string.accessibility_download_attachment)}"
                    }
                }

                // The tints are applied after both branches, so link icons take the theme's
                // primary colour too.
                iconEnd.setImageTintList(ThemeUtil.primaryTint)
                iconStart.setImageTintList(ThemeUtil.primaryTint)
                // The listener captures this row's model, so rebinding replaces it and a click
                // reports the item currently shown.
                container.setOnClickListener { clickHandler.onClick(data) }
            }
        }

        /**
         * Writes the same text, the type followed directly by the name, to both the row and its
         * end icon.
         */
        private fun setDescriptions(
            type: String?, name: String?,
            container: ConstraintLayout, iconEnd: AppCompatImageView
        ) {
            container.contentDescription = "$type$name"
            iconEnd.contentDescription = "$type$name"
        }
    }

    class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentModelItem>() {
        override fun areItemsTheSame(
            oldItem: AttachmentModelItem,
            newItem: AttachmentModelItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AttachmentModelItem,
            newItem: AttachmentModelItem
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Receives the tapped model. The same instance reaches every row and, through
     * AttachmentGroupAdapter, every nested list.
     */
    interface ClickHandler {
        fun onClick(item: AttachmentModelItem)
    }
}
