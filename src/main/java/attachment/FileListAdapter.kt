/*
 * Shows task attachments as list cards, each with a type icon, a name, an optional delete icon and
 * a status icon. DiffUtil keys rows by attachmentId and counts a row as unchanged while its id,
 * name and extension stay equal. For a file, the status icon is a check when a file with that name
 * exists in folderPath and a download icon otherwise. Links get link and view icons instead. A tap
 * on the card goes to callback, and a tap on the delete icon goes to deleteCallback.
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
import app.binding2.ThreeIconCardBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import java.io.File

class FileListAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: ((TaskAttachmentModel) -> Unit),
    private val deleteCallback: ((TaskAttachmentModel, Int) -> Unit),
    private val showDeleteButton: Boolean,
    private val folderPath: File?
) : BaseBindingAdapter<TaskAttachmentModel, ThreeIconCardBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<TaskAttachmentModel>() {
        override fun areItemsTheSame(
            oldItem: TaskAttachmentModel,
            newItem: TaskAttachmentModel
        ): Boolean {
            // Identity is attachmentId alone, so a renamed attachment keeps its row and is
            // reported as a content change.
            return oldItem.attachmentId == newItem.attachmentId
        }

        override fun areContentsTheSame(
            oldItem: TaskAttachmentModel,
            newItem: TaskAttachmentModel
        ): Boolean {
            return oldItem.attachmentId == newItem.attachmentId &&
                oldItem.name == newItem.name &&
                oldItem.extension == newItem.extension
        }
    }
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ThreeIconCardBinding> {
        val binding = DataBindingUtil.inflate<ThreeIconCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.three_icon_card, parent, false, bindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: ThreeIconCardBinding,
        data: TaskAttachmentModel,
        position: Int
    ) {
        binding.labelView.text = data.name
        // Link attachments skip both the extension lookup and the local file check.
        if (data.isUrlAttachment) {
            binding.iconOne.setImageResource(R.drawable.ic_link_text)
            binding.iconThree.setImageResource(R.drawable.ic_view_text)
        } else {
            // Pick the file type icon from the extension; unknown or missing extensions fall back
            when (data.extension) {
                "" -> binding.iconOne.setImageResource(R.drawable.unknown)
                ".flv" -> binding.iconOne.setImageResource(R.drawable.video)
                ".gif" -> binding.iconOne.setImageResource(R.drawable.image)
                ".jpg" -> binding.iconOne.setImageResource(R.drawable.image)
                ".jpeg" -> binding.iconOne.setImageResource(R.drawable.image)
                ".png" -> binding.iconOne.setImageResource(R.drawable.image)
                ".aac" -> binding.iconOne.setImageResource(R.drawable.sound)
                ".mp3" -> binding.iconOne.setImageResource(R.drawable.sound)
                ".mkv" -> binding.iconOne.setImageResource(R.drawable.video)
                ".mpg" -> binding.iconOne.setImageResource(R.drawable.video)
                ".avi" -> binding.iconOne.setImageResource(R.drawable.video)
                ".wmv" -> binding.iconOne.setImageResource(R.drawable.video)
                ".mp4" -> binding.iconOne.setImageResource(R.drawable.video)
                ".mpeg" -> binding.iconOne.setImageResource(R.drawable.video)
                ".webm" -> binding.iconOne.setImageResource(R.drawable.video)
                ".mov" -> binding.iconOne.setImageResource(R.drawable.video)
                ".zip" -> binding.iconOne.setImageResource(R.drawable.compressed)
                ".7z" -> binding.iconOne.setImageResource(R.drawable.compressed)
                ".tar" -> binding.iconOne.setImageResource(R.drawable.compressed)
                else -> binding.iconOne.setImageResource(R.drawable.unknown)
            }
            // This checks the file system on every bind. With a null folderPath, File treats the
            // name as a relative path. A null name becomes the text "null".
            if (File(folderPath, data.name.toString()).exists()) {
                binding.iconThree.setImageResource(R.drawable.ic_check)
            } else {
                binding.iconThree.setImageResource(R.drawable.ic_download)
            }
        }
        // The tint is set after the icons in both branches, so every drawable takes the theme's
        // primary color.
        binding.iconThree.imageTintList = ThemeUtil.primaryTint
        binding.iconOne.imageTintList = ThemeUtil.primaryTint

        if (showDeleteButton) {
            binding.iconTwo.visibility = View.VISIBLE
        } else {
            binding.iconTwo.visibility = View.GONE
            // showDeleteButton is fixed for the adapter, so every row takes the same branch and
            // gets the same 4 dp margin.
            binding.iconThree.setStatusMarginEnd(4)
        }

        binding.container.setOnClickListener { callback.invoke(data) }
        // The position passed here is the one captured at this bind and is not read again at click
        // time.
        binding.iconTwo.setOnClickListener { deleteCallback.invoke(data, position) }
    }

    // Converts dp to pixels and assigns layoutParams back so the view applies the change. The cast
    // throws if the view's params are not ConstraintLayout params.
    private fun AppCompatImageView.setStatusMarginEnd(margin: Int) {
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = AppContext.dpToPx(margin).toInt()
        layoutParams = params
    }
}
