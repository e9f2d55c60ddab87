/*
 * Shows one error card per count section, choosing its title, message and icon from the section's
 * CountType and from whether the error can be retried. createViewHolder styles the button once per
 * holder. bindItem fills in the texts, shows the button only for retry or action cards, and routes
 * its tap to ErrorActionListener. Diffing keys rows by countType and compares their toString
 * output.
 */
package dashboard.counts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.AccessibilityUtil
import app.binding2.CardItemBinding6
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.util.AppContext
import com.garrinix.util.ErrorParser
import com.garrinix.util.ThemeUtil

class ErrorItemAdapter(
    appExecutors: AppExecutors,
    private val listener: ErrorActionListener
) : BaseBindingAdapter<ErrorModel, CardItemBinding6>(
    appExecutors,
    object : DiffUtil.ItemCallback<ErrorModel>() {
        /**
         * Keyed on countType, so two error cards for the same section count as one row.
         */
        override fun areItemsTheSame(oldItem: ErrorModel, newItem: ErrorModel): Boolean {
            return oldItem.countType == newItem.countType
        }

        override fun areContentsTheSame(oldItem: ErrorModel, newItem: ErrorModel): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }
) {

    // Returns the title, the message and a drawable id. A retryable error takes the section's
    // plain heading, such as the goals string, and action items take error_retry_actions. A
    // non-retryable error takes the section's no-data string, such as error_no_goals.
    private fun getErrorContent(item: ErrorModel): Triple<String, String, Int> {
        // Use the parsed error message, with fallback
        val errorMessage = ErrorParser.getErrorMessage(item.errorMessage)
            ?: AppContext.getContext().getString(R.string.error_no_object_found)
        return when (item.countType) {
            CountType.ACTION_ITEMS -> Triple(
                if (item.isRetry) AppContext.getContext().getString(R.string.error_retry_actions)
                else AppContext.getContext().getString(R.string.error_no_actions),
                errorMessage,
                R.drawable.ic_dashboard
            )
            CountType.GOALS -> Triple(
                if (item.isRetry) AppContext.getContext().getString(R.string.goals)
                else AppContext.getContext().getString(R.string.error_no_goals),
                errorMessage,
                R.drawable.ic_goal
            )
            CountType.SKILLS -> Triple(
                if (item.isRetry) AppContext.getContext().getString(R.string.skills)
                else AppContext.getContext().getString(R.string.error_no_skills),
                errorMessage,
                R.drawable.ic_django
            )
            CountType.LEARNINGS -> Triple(
                if (item.isRetry) AppContext.getContext().getString(R.string.learnings)
                else AppContext.getContext().getString(R.string.error_no_learnings),
                errorMessage,
                R.drawable.top_leaning_activity
            )
        }
    }


    // isRetry is checked first, so a model with both isRetry and isAction set calls only onRetry2.
    private fun onErrorButtonClick(item: ErrorModel, view: View) {
        // Retry loads the section again; the other state's button is the section's own action.
        if (item.isRetry) listener.onRetry2() else listener.onAction()
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CardItemBinding6> {
        val holder = BindingViewHolder(
            CardItemBinding6.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        ThemeUtil.applyOutlinedButtonStyle(holder.binding.emptyActionBtn)
        AccessibilityUtil.enlargeTouchTarget(holder.binding.emptyActionBtn)
        AccessibilityUtil.setHeading(holder.binding.txtEmptyTitle)

        return holder
    }


    override fun bindItem(binding: CardItemBinding6, item: ErrorModel, position: Int) {
        // Reads the model again from the adapter by position, shadowing the parameter; the !!
        // throws if getItem returns null.
        val item = getItem(position)!!
        val content = getErrorContent(item)
        binding.txtEmptyTitle.text = content.first
        binding.titleView.text = content.second
        binding.iconView.setImageResource(content.third)
        // The button is hidden when neither flag is set, for example on a plain no-data card with
        // isRetry and isAction both false.
        binding.emptyActionBtn.visibility = if (item.isAction || item.isRetry) View.VISIBLE else View.GONE
        // Non-retry cards show actionString, which defaults to empty, so an action card built
        // without one shows a blank button.
        binding.emptyActionBtn.text = if (item.isRetry) AppContext.getContext().getString(R.string.retry) else item.actionString
        // Reassigned on every bind so the listener captures this item; a recycled button drops the
        // previous card's handler.
        binding.emptyActionBtn.setOnClickListener{
            onErrorButtonClick(item, it)
        }
    }
}
