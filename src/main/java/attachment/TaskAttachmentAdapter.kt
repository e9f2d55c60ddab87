/*
 * Shows task attachments as icon rows. Each row's icons come from whether the item is a URL or
 * from its file extension, and from whether a file with the item's name exists under folderPath.
 * Tapping a row or its delete icon sends the item to one of two constructor lambdas. Diffing runs
 * through the DiffUtil callback passed up to BaseBindingAdapter.
 */
package attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluationAttachmentBean
import com.garrinix.spc.R
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.core.AppExecutors
import app.binding2.IconRowBinding
import java.io.File

/**
 * shouldShowDeleteButton is fixed for the adapter's lifetime, so every row takes the same
 * visibility and margin branch in bindItem. The local-copy check builds File(folderPath, name),
 * and a null folderPath makes the name resolve as a relative path on its own.
 */
class TaskAttachmentAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors:AppExecutors,
    private val callback: (TaskEvaluationAttachmentBean) -> Unit,
    private val deleteCallBack : (TaskEvaluationAttachmentBean, Int) -> Unit,
    private val shouldShowDeleteButton: Boolean,
    private val folderPath: File?
) :
    BaseBindingAdapter<TaskEvaluationAttachmentBean, IconRowBinding>(
        appExecutors, object : DiffUtil.ItemCallback<TaskEvaluationAttachmentBean>() {
            override fun areItemsTheSame(
                oldItem: TaskEvaluationAttachmentBean,
                newItem: TaskEvaluationAttachmentBean
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TaskEvaluationAttachmentBean,
                newItem: TaskEvaluationAttachmentBean
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    ) {

    private fun onItemClick(item: TaskEvaluationAttachmentBean, view: View) {
        callback(item)
    }

    // The position is the one captured when the row was last bound, not one looked up at click
    // time.
    private fun onDeleteClick(item: TaskEvaluationAttachmentBean, position: Int , view: View) {
        deleteCallBack(item,position)
    }

    // marginDp is in dp and is converted to pixels before it becomes the end margin. The cast throws
    // unless the view sits in a ConstraintLayout.
    private fun setStatusMargin(imageStatus: AppCompatImageView, marginDp: Int) {
        imageStatus.layoutParams =
            (imageStatus.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = AppContext.dpToPx(marginDp).toInt()
            }
    }

    // The row is inflated with attachToParent false because RecyclerView attaches item views
    // itself, and the component supplies the custom binding adapters.
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<IconRowBinding> {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.icon_row,
                parent,
                false,
                dataBindingComponent
            )
        )
    }

    override fun bindItem(
        binding: IconRowBinding,
        item: TaskEvaluationAttachmentBean,
        position: Int
    ) {

        binding.caption.text = item.name

        // URL attachments skip both the extension match and the local-file check and always get
        // the laptop and external-link icons.
        if (item.isUrlAttachment) {
            binding.iconFirst.setImageResource(R.drawable.ic_ico_laptopcode)
            binding.iconThird.setImageResource(R.drawable.ic_ico_external_link)
        } else {
            val extension = item.extension
            // The extension lists are checked in order and the first match wins, so an extension
            // in both videoExtensions and imageExtensions gets ic_video; an extension in no list
            // gets ic_docs.
            when {
                EncryptedFileManager.videoExtensions.contains(extension) -> binding.iconFirst.setImageResource(
                    R.drawable.ic_video
                )
                EncryptedFileManager.audioExtensions.contains(extension) -> binding.iconFirst.setImageResource(
                    R.drawable.ic_audio
                )
                EncryptedFileManager.imageExtensions.contains(extension) -> binding.iconFirst.setImageResource(
                    R.drawable.ic_image
                )
                EncryptedFileManager.archiveExtensions.contains(extension) -> binding.iconFirst.setImageResource(
                    R.drawable.ic_rar
                )
                else -> binding.iconFirst.setImageResource(R.drawable.ic_docs)
            }
            // The saved-card icon appears only when a file with the item's name already exists
            // inside folderPath; otherwise the arrow icon shows.
            val vaultFile = File(folderPath, item.name.toString())
            if (vaultFile.exists()) {
                binding.iconThird.setImageResource(R.drawable.ic_ico_savecard)
            } else binding.iconThird.setImageResource(R.drawable.ic_ico_circlerightarrow)
        }
        // The tint is applied after both branches so that URL and file icons share the primary
        // tint.
        binding.iconThird.setImageTintList(ThemeUtil.primaryTint)
        binding.iconFirst.setImageTintList(ThemeUtil.primaryTint)

        // Visibility is set in both branches because a recycled row would otherwise keep its
        // previous state.
        if (shouldShowDeleteButton) {
            binding.iconSecond.visibility = View.VISIBLE
        } else {
            binding.iconSecond.visibility = View.GONE
            // With the delete icon gone, the third icon gets a 4 dp end margin, converted to
            // pixels in setStatusMargin.
            setStatusMargin(binding.iconThird, 4)
        }
        // Listeners are reassigned on every bind so that a recycled row reports its current item
        // rather than the one it showed before.
        binding.container.setOnClickListener { view -> onItemClick(item, view) }
        binding.iconSecond.setOnClickListener { view ->
            onDeleteClick(
                item,
                position,
                view
            )
        }
    }
}
