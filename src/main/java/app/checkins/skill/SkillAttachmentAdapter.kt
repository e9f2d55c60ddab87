/*
 * Lists skill attachments, each with a name, an icon, an optional size line and click handlers
 * that pass the attachment to the callback. Each row is checked against a local file whose name is
 * the attachment's id followed by its attachmentName, inside SkillProgressUtils.directory. URL
 * attachments get a link icon. A file that exists locally gets a done icon, its size and the
 * available color. Any other attachment gets a download icon and the unavailable color.
 */
package app.checkins.skill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.SkillAttachmentBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.skills.filter.SkillProgressUtils
import com.garrinix.screens.checkins.data.SkillAttachmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import app.accessibility.AccessibilityUtil
import java.io.File

class SkillAttachmentAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: (SkillAttachmentBean) -> Unit
) :
    BaseBindingAdapter<SkillAttachmentBean, SkillAttachmentBinding>
        (appExecutors, object : DiffUtil.ItemCallback<SkillAttachmentBean>() {
        /**
         * Identity and contents both use full equality, so a bean with any changed field is
         * treated as a removed row plus an added one, not as an update.
         */
        override fun areItemsTheSame(oldItem: SkillAttachmentBean, newItem: SkillAttachmentBean): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: SkillAttachmentBean, newItem: SkillAttachmentBean): Boolean = oldItem == newItem
    }) {

    // Both colors are read once, when the adapter is constructed, and are reused for every row
    // bound afterwards.
    private val availableTextColor = ThemeUtil.primaryColor
    private val unavailableTextColor = AppContext.getContext().getColor(R.color.appshell_white_disabled_text)
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SkillAttachmentBinding> {
        val dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.skill_attachment,
            parent,
            false,
            bindingComponent
        ) as SkillAttachmentBinding
        return BindingViewHolder(dataBinding)
    }

    override fun bindItem(binding: SkillAttachmentBinding, item: SkillAttachmentBean, position: Int) {
        binding.setAttachment(item)
        AccessibilityUtil.setRoleDescription(binding.rootView, "button")
        AccessibilityUtil.setRoleDescription(binding.downloadIcon, "button")
        // The size line is hidden first because holders are reused; only the local-file branch
        // shows it again, so a recycled row never keeps another file's size.
        binding.type.visibility = View.GONE

        binding.size.setOnClickListener { onActionClick(item, it) }
        // The file branches below overwrite this color, so it only remains in effect for URL
        // attachments.
        binding.name.setTextColor(
            if (SkillProgressUtils
                    .fileExists(File(SkillProgressUtils.directory, item.id + item.attachmentName))
            ) availableTextColor else unavailableTextColor
        )
        binding.name.setOnClickListener { onTextClick(item, it) }
        binding.downloadIcon.setOnClickListener { onIconClick(item, it) }

        // This is the same path used for the color check above. For example, id "42" and
        // attachmentName "notes.pdf" give the file "42notes.pdf" in that directory.
        val localFile = File(SkillProgressUtils.directory, item.id + item.attachmentName)
        // URL attachments are checked first, so a local file with a matching name does not change
        // their icon or description.
        if (item.isUrlAttachment) {
            binding.downloadIcon.setImageResource(R.drawable.ic_filetype_link_24px)
            // Here the description is replaced, as in the two branches below.
            binding.rootView.contentDescription = AppContext.getContext()
                .getString(R.string.a11y_title_action_button) + item.attachmentName
        } else
            if (SkillProgressUtils.fileExists(localFile)) {
                binding.downloadIcon.setImageResource(R.drawable.ic_download_done_24px)
                AccessibilityUtil.addClickAction(
                    binding.downloadIcon,
                    AppContext.getContext().getString(R.string.a11y_title_action_button)
                )
                binding.rootView.contentDescription = AppContext.getContext()
                    .getString(R.string.a11y_title_action_button) + item.attachmentName

                binding.name.setTextColor(availableTextColor)
                // The byte length of the local file is passed to formatFileSize as a Float.
                binding.type.text = AppshellConfiguration.instance.formatFileSize(localFile.length().toFloat())
                binding.type.visibility = View.VISIBLE
            } else {
                binding.downloadIcon.setImageResource(R.drawable.ic_download_24px)
                AccessibilityUtil.addClickAction(
                    binding.downloadIcon,
                    AppContext.getContext().getString(R.string.download_title)
                )
                binding.rootView.contentDescription = AppContext.getContext()
                    .getString(R.string.download_title) + item.attachmentName

                binding.name.setTextColor(unavailableTextColor)
            }
    }

    // Taps on the size, the name and the icon each pass the bound bean to the callback.
    private fun onActionClick(
        item: SkillAttachmentBean,
        view: View
    ) {
        item.let { callback.invoke(it) }
    }

    private fun onTextClick(
        item: SkillAttachmentBean,
        v: View
    ) {
        item.let { callback.invoke(it) }
    }

    private fun onIconClick(
        item: SkillAttachmentBean,
        v: View
    ) {
        item.let { callback.invoke(it) }
    }

}
