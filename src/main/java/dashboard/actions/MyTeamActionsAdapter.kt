/*
 * Builds the team actions ribbons on the dashboard. Each item carries overdue and pending activity
 * lists, shown in two nested RecyclerViews, each with a heading and a view-all link.
 * onCreateViewHolder sets up accessibility, colors and the view-all clicks once per holder, while
 * bind sets the titles and gives both nested recyclers fresh ActionItemsListAdapter instances.
 * Taps on items and on view-all links all go to the one MyTeamActionsClickListener, and each
 * view-all link names the list it belongs to.
 */
package dashboard.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.DashboardLearningsBinding
import app.dashboard.DashboardRebuildViewModel
import com.garrinix.screens.dashboard.dashboardRebuild.models.MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil

class MyTeamActionsAdapter (
    private val myTeamActionsClickListener: MyTeamActionsClickListener,
    private val viewmodel: DashboardRebuildViewModel
) : ListAdapter<MyTeamActionsCountAndRibbonDataInternalApiBean,
    MyTeamActionsAdapter.RibbonViewHolder>(RibbonDiffCallback()) {

    override fun onBindViewHolder(holder: RibbonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RibbonViewHolder {
        val binding: DashboardLearningsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.my_team_actions_ribbon_section_item_view,
                parent,
                false
            )

        // Both ribbon titles are marked as headings so screen readers can move between them.
        AccessibilityUtil.setHeading(binding.txtRibbonName)
        binding.txtRibbonName.contentDescription =
            AppContext.get().getString(R.string.accessibility_heading)
        AccessibilityUtil.setHeading(binding.txtRibbonNameBottom)
        binding.txtRibbonNameBottom.contentDescription =
            AppContext.get().getString(R.string.accessibility_heading)

        // View-all links get a larger touch target and announce themselves with the button role.
        AccessibilityUtil.enlargeTouchTarget(binding.txtViewAll)
        AccessibilityUtil.setRoleDescription(binding.txtViewAll, "button")
        binding.txtViewAll.setTextColor(ThemeUtil.primaryColor)

        AccessibilityUtil.enlargeTouchTarget(binding.txtViewAllBottom)
        AccessibilityUtil.setRoleDescription(binding.txtViewAllBottom, "button")
        binding.txtViewAllBottom.setTextColor(ThemeUtil.primaryColor)

        // The description joins the view_all and team title strings with the link's text as it is
        // at inflation time; it is not rebuilt on bind.
        binding.txtViewAll.contentDescription =
            AppContext.get().getString(R.string.view_all) + " " +
                AppContext.get().getString(R.string.teamDashboardTitleText) + binding.txtViewAll.text
        binding.txtViewAllBottom.contentDescription =
            AppContext.get().getString(R.string.view_all) + " " +
                    AppContext.get().getString(R.string.teamDashboardTitleText) + binding.txtViewAll.text

        // Set once per holder because they do not depend on the item: the top link reports
        // overdueActivities and the bottom one pendingActivities.
        binding.txtViewAll.setOnClickListener {
            onViewAllOverdueClick(it)
        }
        binding.txtViewAllBottom.setOnClickListener {
            onViewAllPendingClick(it)
        }

        return RibbonViewHolder(binding, viewmodel, myTeamActionsClickListener)
    }

    private class RibbonDiffCallback : DiffUtil.ItemCallback<MyTeamActionsCountAndRibbonDataInternalApiBean>() {
        override fun areItemsTheSame(oldItem: MyTeamActionsCountAndRibbonDataInternalApiBean, newItem: MyTeamActionsCountAndRibbonDataInternalApiBean): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MyTeamActionsCountAndRibbonDataInternalApiBean,
                                        newItem: MyTeamActionsCountAndRibbonDataInternalApiBean
        ): Boolean =
            oldItem == newItem

    }

    class RibbonViewHolder(
        private val binding: DashboardLearningsBinding,
        private val viewmodel: DashboardRebuildViewModel,
        private val myTeamActionsClickListener: MyTeamActionsClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyTeamActionsCountAndRibbonDataInternalApiBean) {
            binding.txtRibbonName.text =
                AppContext.get().getString(R.string.teamDashboardActionsTabTitleText)

            binding.txtRibbonNameBottom.text =
                AppContext.get().getString(R.string.carousalTitle)

            // A new adapter is created on every bind, so the nested list never diffs against a
            // previously bound item.
            val learningsListAdapter = ActionItemsListAdapter(viewmodel, myTeamActionsClickListener)
            binding.learningsRecycler.adapter = learningsListAdapter

            // Reset to VISIBLE first because a recycled holder may still have the container GONE.
            // For example, an item with no overdue activities hides the first container and
            // submits nothing to it.
            binding.firstRibbonViewContainer.visibility = View.VISIBLE
            if (item.overdueActivities.isNotEmpty())
                learningsListAdapter.submitList(item.overdueActivities)
            else
                binding.firstRibbonViewContainer.visibility = View.GONE

            val secondaryListAdapter = ActionItemsListAdapter(viewmodel, myTeamActionsClickListener)
            binding.secondaryRecycler.adapter = secondaryListAdapter

            // The pending list follows the same show-then-hide rule with the second container.
            binding.secondRibbonViewContainer.visibility = View.VISIBLE
            if (item.pendingActivities.isNotEmpty())
                secondaryListAdapter.submitList(item.pendingActivities)
            else
                binding.secondRibbonViewContainer.visibility = View.GONE
        }
    }

    /**
     * The view argument is not read; the string passed on is the key that tells the listener which
     * list to open.
     */
    private fun onViewAllOverdueClick(view: View) {
        myTeamActionsClickListener.onViewAllClick("overdueActivities")
    }
    private fun onViewAllPendingClick(view: View) {
        myTeamActionsClickListener.onViewAllClick("pendingActivities")
    }
}
