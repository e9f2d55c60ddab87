/*
 * Wraps one task_comment_item row. create inflates the binding and builds the holder. bind sets
 * the comment and installs a root click listener that hands the item to the callback.
 * updateTaskComment swaps only the bound comment, so the listener keeps the item captured by the
 * last bind call.
 */
package attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean
import com.garrinix.spc.R
import app.binding2.TaskCommentItemBinding

class TaskCommentViewHolder(
    private val binding: TaskCommentItemBinding
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * The clicked view is ignored, and a null item is passed on to the callback unchanged.
     */
    private fun onClick(
        callback: (TaskCommentsBean?) -> Unit,
        item: TaskCommentsBean?,
        view: View?
    ) {
        callback(item)
    }

    fun bind(
        item: TaskCommentsBean?,
        callback: (TaskCommentsBean?) -> Unit
    ) {
        binding.taskComment = item
        binding.root.setOnClickListener {view ->
            onClick(callback,item,view)
        }
    }

    /**
     * This is used for payload-only rebinds; it touches the binding's comment and nothing else.
     */
    fun updateTaskComment(taskComment: TaskCommentsBean?) {
        binding.taskComment = taskComment
    }


    companion object {

        /**
         * The return type is the base ViewHolder so the adapter's onCreateViewHolder can return it
         * directly. The layout is inflated with attachToParent false.
         */
        fun create(
            parent: ViewGroup,
            dataBindingComponent: DataBindingComponent,
        ): RecyclerView.ViewHolder {

            val taskCommentItemBinding = DataBindingUtil.inflate<TaskCommentItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.task_comment_item,
                parent,
                false,
                dataBindingComponent
            ) as TaskCommentItemBinding

            return TaskCommentViewHolder(taskCommentItemBinding)
        }
    }
}
