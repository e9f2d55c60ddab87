/*
 * Shows LearningActivity attachments as list rows, each with a file-type icon, a caption and an
 * optional select image. BaseBindingAdapter diffs items with the callback below and calls
 * createViewHolder and bindItem for each row. All three tap targets report to the single
 * constructor callback: true for the right-hand select image, false for the icon or caption. The
 * select image is shown only when the adapter is built with isEditMode set.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.ImageTextItemBinding
import com.garrinix.R
import com.garrinix.util.ThemeUtil
import app.core.AppExecutors
import java.util.Locale
import app.model2.LearningActivity
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.resources.StatusResources

class AttachmentAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: ((item: LearningActivity, isSelect: Boolean) -> Unit),
    private val isEditMode: Boolean
) : BaseBindingAdapter<LearningActivity, ImageTextItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<LearningActivity>() {
        /**
         * Both identity and content compare only note, so an item whose name or kind changes while
         * its note stays the same counts as unchanged and its row is not rebound.
         */
        override fun areItemsTheSame(oldItem: LearningActivity, newItem: LearningActivity): Boolean = oldItem.note == newItem.note

        override fun areContentsTheSame(oldItem: LearningActivity, newItem: LearningActivity): Boolean = oldItem.note == newItem.note
    }
) {

    private fun onSelectClicked(item: LearningActivity, view: View) = callback.invoke(item, true)

    private fun onPreviewClicked(item: LearningActivity, view: View) = callback.invoke(item, false)

    private fun onNameClicked(item: LearningActivity, view: View) = callback.invoke(item, false)

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ImageTextItemBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.task_attachment_item,
            parent,
            false, dataBindingComponent
        ) as ImageTextItemBinding
        // The tint is applied once per holder at inflation; bindItem later swaps only the image
        // resource, so every icon this holder shows keeps the primary tint.
        binding.leftImage.setImageTintList(ThemeUtil.primaryTint)
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: ImageTextItemBinding, item: LearningActivity, position: Int) {

        binding.setItem(item)
        binding.captionText.text = item.name
        // Listeners are set again on each bind so that a recycled holder reports the item now
        // bound to it, not the one it showed before.
        binding.rightImage.setOnClickListener { onSelectClicked(item, it) }
        binding.leftImage.setOnClickListener { onPreviewClicked(item, it) }
        binding.captionText.setOnClickListener { onNameClicked(item, it) }
        binding.rightImage.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Every dot is removed and the result lowercased with Locale.ROOT, so ".PDF" becomes "pdf"
        // whatever the device locale, before it is mapped to an icon.
        binding.leftImage.setImageResource(StatusResources.getFileIcon(item.kind.replace(".", "").lowercase(Locale.ROOT)))
    }
}
