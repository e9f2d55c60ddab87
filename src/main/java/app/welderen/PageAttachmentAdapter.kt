/*
 * Lists a page's attachments as workspace_attachment_item rows, each marked as a link, a file
 * already present under WorkspaceFiles.directory, or one not stored locally. Taps on the date
 * text, the name or the icon all pass the attachment to the same callback. Local presence is
 * checked on every bind, using a file name built from the attachment's id and name.
 */
package app.welderen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.PageAttachmentBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.workspace.ui.WorkspaceFiles
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import java.io.File

class PageAttachmentAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: (PageDetailBeanResponse.PageDetailBean.PageAttachment) -> Unit
) : BaseBindingAdapter<PageDetailBeanResponse.PageDetailBean.PageAttachment, PageAttachmentBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<PageDetailBeanResponse.PageDetailBean.PageAttachment>() {
        override fun areItemsTheSame(
            oldItem: PageDetailBeanResponse.PageDetailBean.PageAttachment,
            newItem: PageDetailBeanResponse.PageDetailBean.PageAttachment
        ): Boolean {
            // Both checks use equals, so an attachment whose fields change counts as a different
            // item and is removed and inserted rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PageDetailBeanResponse.PageDetailBean.PageAttachment,
            newItem: PageDetailBeanResponse.PageDetailBean.PageAttachment
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    // Read once when the adapter is created, whereas dateText reads the theme color again on every
    // bind.
    private val primaryColor = ThemeUtil.primaryColor
    private val secondaryColor = AppContext.resources().getColor(R.color.colorTextSecondary)

    private fun onActionClick(
        adapter: PageAttachmentAdapter,
        attachment: PageDetailBeanResponse.PageDetailBean.PageAttachment,
        view: View
    ) {
        adapter.callback(attachment)
    }

    private fun onTitleClick(
        adapter: PageAttachmentAdapter,
        attachment: PageDetailBeanResponse.PageDetailBean.PageAttachment,
        view: View
    ) {
        adapter.callback(attachment)
    }

    private fun onIconClick(
        adapter: PageAttachmentAdapter,
        attachment: PageDetailBeanResponse.PageDetailBean.PageAttachment,
        view: View
    ) {
        adapter.callback(attachment)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PageAttachmentBinding> {
        val binding = DataBindingUtil.inflate<PageAttachmentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.workspace_attachment_item,
            parent,
            false,
            bindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: PageAttachmentBinding,
        item: PageDetailBeanResponse.PageDetailBean.PageAttachment,
        position: Int
    ) {
        binding.setPageAttachment(item.customMap)
        // Hidden on each bind so a recycled row does not keep an earlier attachment's size; only
        // the local-file branch shows it again.
        binding.sizeText.visibility = View.GONE
        binding.dateText.setTextColor(ThemeUtil.primaryColor)
        binding.dateText.setOnClickListener { v -> onActionClick(this, item, v) }
        // Initial color by local file presence. The branches below set it again, except for link
        // attachments, which keep this value.
        binding.nameText.setTextColor(
            if (WorkspaceFiles.fileExists(
                    File(
                        WorkspaceFiles.directory,
                        "${item.customMap?.id}${item.customMap?.attachmentName}"
                    )
                )
            )
                primaryColor
            else
                secondaryColor
        )
        binding.nameText.setOnClickListener { v -> onTitleClick(this, item, v) }
        binding.icon.setOnClickListener { v -> onIconClick(this, item, v) }

        // The local name is the id followed directly by attachmentName, so id 42 and report.pdf
        // give 42report.pdf.
        val attachment = File(
            WorkspaceFiles.directory,
            "${item.customMap?.id}${item.customMap?.attachmentName}"
        )


        // Link attachments are checked first, so they never show a size even if a file with the
        // matching name exists.
        if (item.customMap != null && item.customMap!!.isUrlAttachment) {
            binding.icon.setImageResource(R.drawable.ic_link_black_24dp)
        } else if (WorkspaceFiles.fileExists(attachment)) {
            binding.icon.setImageResource(R.drawable.ic_attachment_black_24dp)
            binding.nameText.setTextColor(primaryColor)
            // Size is the file's byte length as a float, formatted by AppshellConfiguration.
            binding.sizeText.text = AppshellConfiguration.instance.formatFileSize(attachment.length().toFloat())
            binding.sizeText.visibility = View.VISIBLE
        } else {
            binding.icon.setImageResource(R.drawable.ic_cloud_black_24dp)
            binding.nameText.setTextColor(secondaryColor)
        }


        // Names get two lines on tablets and one elsewhere.
        binding.nameText.maxLines =
            if (AppshellConfiguration.instance.isTablet) 2 else 1

    }
}
