/*
 * Shows attachments in titled groups, where each group row holds its own nested list of attachment
 * rows. Each entry is a pair of a heading and its attachments. Binding sets the heading, marks it
 * as an accessibility heading, and hands the attachments to a fresh AttachmentAdapter built with
 * the same click handler and folder.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.RecyclerTitleBinding
import com.garrinix.R
import com.garrinix.screens.learning.course.data.AttachmentModel.AttachmentModelItem
import java.io.File

class AttachmentGroupAdapter(
    private val clickHandler: AttachmentAdapter.ClickHandler,
    private val folderPath: File?,
) : ListAdapter<Pair<String?, List<AttachmentModelItem>?>, AttachmentGroupAdapter.GroupViewHolder>(
    AttachmentGroupAdapter.GroupDiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_course_class_attachment_parent, parent, false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bindGroup(getItem(position), clickHandler, folderPath)
    }

    class GroupViewHolder(private val binding: RecyclerTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindGroup(
            data: Pair<String?, List<AttachmentModelItem>?>,
            clickHandler: AttachmentAdapter.ClickHandler,
            folderPath: File?,
        ) {
            // A null title leaves the heading text empty.
            binding.titleView.text = data.first
            AccessibilityUtil.setHeading(binding.titleView)
            // A new inner adapter is built on every bind, so a recycled group row drops the
            // previous group's rows rather than reusing them.
            val adapter = AttachmentAdapter(clickHandler, folderPath)
            binding.recyclerView.apply { this.adapter = adapter }
            // A null attachment list reaches submitList as null, which ListAdapter treats as an
            // empty list, leaving a heading with no rows.
            adapter.submitList(data.second)
        }
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<Pair<String?, List<AttachmentModelItem>?>>() {
        override fun areItemsTheSame(
            oldItem: Pair<String?, List<AttachmentModelItem>?>,
            newItem: Pair<String?, List<AttachmentModelItem>?>,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Pair<String?, List<AttachmentModelItem>?>,
            newItem: Pair<String?, List<AttachmentModelItem>?>,
        ): Boolean {
            return oldItem.first == newItem.first
        }
    }
}
