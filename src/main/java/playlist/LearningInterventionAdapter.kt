/*
 * Lists learning interventions with data binding and forwards taps on a row or its launch button
 * to a listener. Rows are diffed by id and by toString text. Click handlers are set once, when the
 * row is inflated, and they act on whatever intervention the row holds at tap time. A separate
 * list of actions, replaced through updateActions, sets each item's isLaunch flag. It does this by
 * matching action references against the item's in-progress assignment id.
 */
package playlist

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.garrinix.R
import com.garrinix.screens.playlist.data.model.common.Action
import com.garrinix.screens.playlist.data.model.common.LearningModule.LearningIntervention
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import app.core.AppExecutors
import app.core.loadImage
import app.binding2.LearningInterventionBinding
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder

class LearningInterventionAdapter(
    private val ratingAvailable: Boolean,
    appExecutors: AppExecutors,
    private val listener: LearningInterventionListener,
) : BaseBindingAdapter<LearningIntervention, LearningInterventionBinding>(
    appExecutors, object : DiffUtil.ItemCallback<LearningIntervention>() {
        override fun areItemsTheSame(
            oldItem: LearningIntervention,
            newItem: LearningIntervention
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LearningIntervention,
            newItem: LearningIntervention
        ): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }
) {
    // Only updateActions replaces this list, and hasMatchingAction reads it.
    private val actions = mutableListOf<Action>()

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<LearningInterventionBinding> {
        val binding =
            LearningInterventionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.txtPlayRating.setTextColor(ThemeUtil.primaryColor)
        TextViewCompat.setCompoundDrawableTintList(binding.txtPlayRating, ThemeUtil.primaryTint)
        binding.btnLaunch.setTextColor(ThemeUtil.primaryColor)
        AccessibilityUtil.setRoleDescription(binding.btnLaunch, "button")
        AccessibilityUtil.enlargeTouchTarget(binding.btnLaunch)
        AccessibilityUtil.setRoleDescription(binding.parentItemPlaylist, "button")

        binding.root.setOnClickListener {
            // Reading the bound intervention at click time keeps a recycled row tied to its
            // current item. A row with no intervention yet ignores the tap.
            binding.intervention?.let { listener.openIntervention(it) }
        }
        binding.btnLaunch.setOnClickListener {
            binding.intervention?.let { listener.launchIntervention(it)}
        }
        // The rating flag is fixed for the adapter's lifetime, so hiding the view once per row is
        // enough.
        binding.txtPlayRating.isGone = !ratingAvailable
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: LearningInterventionBinding, item: LearningIntervention, position: Int
    ) {
        binding.intervention = item
        binding.setPosition(position)
        binding.playImg.loadImage(item.imageURL, R.drawable.cp)
        // The class count picks the plural form and also fills the format argument. The result is
        // then wrapped in parentheses.
        binding.subtitleView.text = "(" + AppContext.getResources()
            .getQuantityString(R.plurals.classes, item.classCount, item.classCount) + ")"

        binding.executePendingBindings()
    }

    fun updateActions(actionList: List<Action>) {
        actions.clear()
        actions.addAll(actionList)
        // The flags are changed on the items already in the list rather than by submitting a new
        // list, so the whole list is redrawn afterwards.
        currentList.forEach {
            it.isLaunch = hasMatchingAction(it)
        }
        notifyDataSetChanged()
    }

    // True when an action references the assignment of the intervention's registration
    private fun hasMatchingAction(item: LearningIntervention): Boolean {
        val assignmentId =
            item.learningInterventionInfo?.inProgressRegistrations?.assignmentId ?: return false
        if (actions.isEmpty()) return false
        // Example: with assignment id A1, an action whose reference contains A1 gives true. A null
        // reference never matches.
        return actions.any { action ->
            action.reference?.contains(assignmentId) == true
        }
    }
}
