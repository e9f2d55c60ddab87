/*
 * Lists a checklist item's attachments as icon rows with a leading type icon, a caption, an
 * optional delete icon and a trailing status icon. Each bind picks the type icon from the URL flag
 * or the file extension, then picks the trailing icon from the sync status and from whether the
 * file exists under folderPath, and builds one spoken description for the row as it goes. Row taps
 * go to callback, and delete taps go to deleteCallBack with the bound position. The diff callback
 * treats a changed sync status as a different item, so such a change replaces the row instead of
 * updating it in place.
 */
package checklist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.addClickAction
import app.accessibility.setRoleDescription
import app.checklist.mapping.getIconRes
import app.checklist.mapping.getStatusDescriptionRes
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.IconRowBinding
import checklist.util.ChecklistHelper
import com.garrinix.spc.R
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel
import com.garrinix.util.AppContext
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.ThemeUtil
import java.io.File

internal class ChecklistAttachmentAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: (ChecklistAttachmentModel) -> Unit,
    private val deleteCallBack: (ChecklistAttachmentModel, Int) -> Unit,
    private val shouldShowDeleteButton: Boolean,
    private val folderPath: File?,
) : BaseBindingAdapter<ChecklistAttachmentModel, IconRowBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<ChecklistAttachmentModel>() {
        override fun areItemsTheSame(
            oldItem: ChecklistAttachmentModel,
            newItem: ChecklistAttachmentModel
        ): Boolean {
            return oldItem.attachmentId == newItem.attachmentId && oldItem.attachmentSyncStatus == newItem.attachmentSyncStatus
        }

        override fun areContentsTheSame(
            oldItem: ChecklistAttachmentModel,
            newItem: ChecklistAttachmentModel
        ): Boolean {
            // Full equality, so any changed field, the name included, triggers a rebind of an item
            // that is kept in place.
            return oldItem == newItem
        }
    }
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<IconRowBinding> {
        val binding = DataBindingUtil
            .inflate<IconRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_checklist_attachment_child,
                parent, false, dataBindingComponent
            )
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: IconRowBinding, item: ChecklistAttachmentModel, position: Int) {

        binding.caption.text = item.name
        binding.container.setRoleDescription("button")
        binding.iconThird.setRoleDescription("button")

        if (item.isUrlAttachment) {
            binding.iconFirst.setImageResource(R.drawable.ic_url)
            binding.iconThird.setImageResource(R.drawable.ic_arrow_forward)
            // URL rows put no separator between the view text and the name, and they skip the
            // extension and sync-status checks below.
            binding.container.contentDescription =
                AppContext.getContext().getString(R.string.view_file_button_desc) + item.name
        } else {
            val extension = item.extension
            // Checked in the order video, audio, image, archive; the first set that contains the
            // extension wins, and anything unmatched gets the generic file icon.
            if (EncryptedFileManager.videoExtensions.contains(extension)) {
                binding.iconFirst.setImageResource(R.drawable.ic_video)
                setStatusDescription(AppContext.getContext().getString(R.string.video_label),item.name,binding.container,binding.iconThird)
            } else if (EncryptedFileManager.audioExtensions.contains(extension)) {
                binding.iconFirst.setImageResource(R.drawable.ic_audio)
                setStatusDescription(AppContext.getContext().getString(R.string.audio_label),item.name,binding.container,binding.iconThird)
            } else if (EncryptedFileManager.imageExtensions.contains(extension)) {
                binding.iconFirst.setImageResource(R.drawable.ic_image)
                setStatusDescription(AppContext.getContext().getString(R.string.image_label),item.name,binding.container,binding.iconThird)
            } else if (EncryptedFileManager.archiveExtensions.contains(extension)) {
                binding.iconFirst.setImageResource(R.drawable.ic_zip)
                setStatusDescription(AppContext.getContext().getString(R.string.zip_label),item.name,binding.container,binding.iconThird)
            } else {
                binding.iconFirst.setImageResource(R.drawable.ic_file)
                setStatusDescription(AppContext.getContext().getString(R.string.file_label),item.name,binding.container,binding.iconThird)
            }

            // If folderPath is null, File treats the name alone as the path; toString turns a null
            // name into the text null.
            val file = File(folderPath, item.name.toString())
            // The appends below rely on setStatusDescription having just reset the container
            // description; without that reset, a recycled row would keep adding to its old text.
            if (ChecklistHelper.defaultStatuses.contains(item.attachmentSyncStatus)) {
                // For default statuses the local copy decides the action: if the file is present
                // the action is view, and if it is absent the action is download.
                if(file.exists()){
                    binding.iconThird.setImageResource(R.drawable.ic_done)
                    binding.iconThird.addClickAction(AppContext.getContext().getString(R.string.view_file_button_desc))
                    binding.container.contentDescription = binding.container.contentDescription.toString()+ AppContext.getContext().getString(R.string.view_file_button_desc)
                }else{
                    binding.iconThird.setImageResource(R.drawable.ic_offline_file)
                    binding.iconThird.addClickAction(AppContext.getContext().getString(R.string.download_file_button_desc))
                    binding.container.contentDescription = binding.container.contentDescription.toString()+ AppContext.getContext().getString(R.string.download_file_button_desc)
                }
            } else {
                // Other statuses take both the icon and the spoken status from the status mapping
                // and add no click action.
                binding.iconThird.setImageResource(item.attachmentSyncStatus.getIconRes())
                binding.container.contentDescription =
                    binding.container.contentDescription.toString() + AppContext.getContext().getString(item.attachmentSyncStatus.getStatusDescriptionRes())
            }
        }
        // Tints are set after every branch, so each recycled row gets them again.
        binding.iconThird.imageTintList = ThemeUtil.primaryTint
        binding.iconFirst.imageTintList = ThemeUtil.primaryTint

        // shouldShowDeleteButton is fixed for the adapter, so all rows take the same branch and
        // the margin change below never has to be undone.
        if (shouldShowDeleteButton) {
            binding.iconSecond.contentDescription =
                AppContext.getContext().getString(R.string.remove_attachment) + item.name
            // The position captured here is the one at bind time.
            binding.iconSecond.setOnClickListener { deleteCallBack(item,position) }
            binding.iconSecond.visibility = View.VISIBLE
        } else {
            binding.iconSecond.visibility = View.GONE
            // With the delete icon gone, the end margin of the trailing icon is set to 4 dp.
            binding.iconThird.resetMargins()
        }
        binding.container.setOnClickListener { callback(item) }
    }

    private fun setStatusDescription(type: String, name: String?,rootView : ConstraintLayout , imageViewStatus: AppCompatImageView)
    {
        // Joined with no separator, so any spacing has to come from the label string itself; the
        // status icon gets the same text.
        rootView.contentDescription = type+name
        imageViewStatus.contentDescription = type+name
    }

    private fun AppCompatImageView.resetMargins(margin: Int = 4) {
        // The cast requires the icon's parent to be a ConstraintLayout; assigning layoutParams
        // again makes the view request a new layout.
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = AppContext.dpToPx(margin).toInt()
        layoutParams = params
    }

}
