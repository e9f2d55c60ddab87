/*
 * Renders the dashboard learnings block as up to three stacked section ribbons, with each row's
 * view type being a CellType ordinal derived from its position. onCreateViewHolder inflates the
 * same ribbon layout for all three sections and wires View All to report that ordinal to
 * LearningsItemsListener. onBindViewHolder takes the matching list entry, shows or hides the
 * heading by whether that section has cards, and calls LearningsViewHolder.bind. bind picks the
 * section title and card list, caps the list and hands it to a fresh LearningsRibbonAdapter that
 * shares the same listener, so View All and card taps reach one listener.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.enlargeTouchTarget
import app.accessibility.setHeading
import app.accessibility.setRoleDescription
import app.binding2.LearningListBinding
import app.binding2.PlainBinding
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
/**
 * Adapter for the Learnings section in the dashboard.
 * Displays three sections: Priority, In Progress, Not Started.
 * Each section contains a nested list of learning cards.
 */
class LearningsAdapter(
    private val learningsItemsListener: LearningsItemsListener
) : ListAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED, RecyclerView.ViewHolder>(LearningsDiffCallback()) {

    /**
     * Ordinals double as view types and as the value passed to onViewAllClick: PRIORITY is 0,
     * IN_PROGRESS 1 and NOT_STARTED 2, matching the positions getItemViewType maps and the list
     * indices onBindViewHolder reads.
     */
    enum class CellType {
        PRIORITY, IN_PROGRESS, NOT_STARTED
    }

    /**
     * All three section branches inflate and set up the ribbon the same way, and only bind tells
     * them apart. The click lambda captures viewType when the holder is created, and holders are
     * reused only for the same view type, so View All always reports its own section's ordinal.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CellType.PRIORITY.ordinal -> {
                val binding: LearningListBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.learnings_dashboard_ribbon, parent, false
                )
                LearningsViewHolder(binding, learningsItemsListener).apply {
                    binding.txtViewAll.setOnClickListener { view ->
                        onViewAllClicked(viewType, view)
                    }
                    binding.txtViewAll.setTextColor(ThemeUtil.primaryColor)
                    binding.txtViewAll.enlargeTouchTarget()
                    binding.txtRibbonName.setHeading()
                }
            }

            CellType.IN_PROGRESS.ordinal -> {
                val binding: LearningListBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.learnings_dashboard_ribbon, parent, false
                )
                LearningsViewHolder(binding, learningsItemsListener).apply {
                    binding.txtViewAll.setOnClickListener { view ->
                        onViewAllClicked(viewType, view)
                    }
                    binding.txtViewAll.setTextColor(ThemeUtil.primaryColor)
                    binding.txtViewAll.enlargeTouchTarget()
                    binding.txtRibbonName.setHeading()
                }
            }

            CellType.NOT_STARTED.ordinal -> {
                val binding: LearningListBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.learnings_dashboard_ribbon, parent, false
                )
                LearningsViewHolder(binding, learningsItemsListener).apply {
                    binding.txtViewAll.setOnClickListener { view ->
                        onViewAllClicked(viewType, view)
                    }
                    binding.txtViewAll.setTextColor(ThemeUtil.primaryColor)
                    binding.txtViewAll.enlargeTouchTarget()
                    binding.txtRibbonName.setHeading()
                }
            }

            else -> {
                // Any other view type uses a plain binding
                val binding: PlainBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.main_indicator_item, parent, false
                )
                // View type -1, which getItemViewType returns for any position past 2, lands here,
                // and onBindViewHolder leaves these holders untouched.
                CatalogRibbonAdapter.EmptyViewHolder(binding)
            }
        }
    }

    /**
     * The unchecked cast to LearningsViewHolder holds because only the three section view types
     * reach these branches, and onCreateViewHolder built those holders as LearningsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when (viewType) {
            CellType.PRIORITY.ordinal -> {
                // Each section reads a fixed list entry: index 0 for priority, 1 for in progress
                // and 2 for not started, so the submitted list must keep that order. If the
                // section's list is null or empty, its cards are cleared and its heading and
                // View All hidden, so a reused holder keeps nothing of an earlier list.
                getItem(0)?.let { item ->
                    (holder as LearningsViewHolder).apply {
                        // With cards, both views are made visible here and bind then hides View
                        // All, so the priority ribbon shows its heading but never View All.
                        setRibbonVisible(!item.pRIORITY.isNullOrEmpty())
                        bind(item, CellType.PRIORITY)
                    }
                }
            }

            CellType.IN_PROGRESS.ordinal -> {
                getItem(1)?.let { item ->
                    (holder as LearningsViewHolder).apply {
                        bind(item, CellType.IN_PROGRESS)
                        setRibbonVisible(!item.iNPROGRESS.isNullOrEmpty())
                    }
                }
            }

            CellType.NOT_STARTED.ordinal -> {
                getItem(2)?.let { item ->
                    (holder as LearningsViewHolder).apply {
                        bind(item, CellType.NOT_STARTED)
                        setRibbonVisible(!item.nOTSTARTED.isNullOrEmpty())
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Maps position straight to section, so a submitted list of five entries shows three ribbons
     * followed by two empty rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> CellType.PRIORITY.ordinal
            1 -> CellType.IN_PROGRESS.ordinal
            2 -> CellType.NOT_STARTED.ordinal
            else -> -1
        }
    }

    /**
     * The position argument is the CellType ordinal captured in onCreateViewHolder, not an adapter
     * position, and it is forwarded unchanged.
     */
    private fun onViewAllClicked(position: Int, view: View) {
        learningsItemsListener.onViewAllClick(position)
    }

    /**
     * Holds one section ribbon: a heading, a View All link and a nested card list.
     * MAX_VISIBLE_ITEMS is read from the guest-mode flag once, when the holder is built, so each
     * holder keeps its cap of 5 or 10 for its whole life.
     */
    class LearningsViewHolder(
        private val binding: LearningListBinding,
        private val learningsItemsListener: LearningsItemsListener
    ) : RecyclerView.ViewHolder(binding.root) {

        // Number of cards shown per section
        private val MAX_VISIBLE_ITEMS = if (AppshellConfiguration.getInstance().isGuestMode) 5 else 10

        /**
         * Each call builds a new LearningsRibbonAdapter and sets it on listView, so the nested
         * list is rebuilt rather than diffed against the earlier cards. Null cards are dropped
         * before the cap: 14 cards with two nulls, outside guest mode, show the first 10 of the
         * remaining 12. A null list is submitted as null, which empties the ribbon.
         */
        fun bind(
            item: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED,
            cellType: CellType
        ) {

            // Initialize adapter for the nested list
            val learningsRibbonAdapter = LearningsRibbonAdapter(cellType, learningsItemsListener)

            binding.txtViewAll.setRoleDescription("button")


            when (cellType) {
                CellType.PRIORITY -> {
                    binding.txtRibbonName.text =
                        AppContext.getResources().getString(R.string.title_priority)

                    // Only the priority section hides View All in this method; the other two
                    // sections leave its visibility to setRibbonVisible.
                    binding.txtViewAll.visibility = View.GONE

                    binding.listView.adapter = learningsRibbonAdapter
                    learningsRibbonAdapter.submitList(
                        item.pRIORITY?.filterNotNull()?.take(MAX_VISIBLE_ITEMS.toInt())
                    )
                }

                CellType.IN_PROGRESS -> {
                    binding.txtRibbonName.text =
                        AppContext.getResources().getString(R.string.learnings_in_progress)
                    binding.txtViewAll.text =
                        AppContext.getResources().getString(R.string.dashboard_viewall_text)

                    binding.listView.adapter = learningsRibbonAdapter
                    learningsRibbonAdapter.submitList(
                        item.iNPROGRESS?.let { it.filterNotNull().take(MAX_VISIBLE_ITEMS.toInt()) }
                    )
                }

                CellType.NOT_STARTED -> {
                    binding.txtRibbonName.text = AppContext.getResources().getString(R.string.learnings_not_started)
                    binding.txtViewAll.text =
                        AppContext.getResources().getString(R.string.dashboard_viewall_text)

                    binding.listView.adapter = learningsRibbonAdapter
                    learningsRibbonAdapter.submitList(
                        item.nOTSTARTED?.filterNotNull()?.take(MAX_VISIBLE_ITEMS.toInt())
                    )
                }
            }
            // These descriptions are set after the when so that they read the title just chosen.
            // The View All description puts that title into a11y_view_all_custom_desc, so each
            // link is announced with its section name.
            binding.txtRibbonName.contentDescription = binding.txtRibbonName.text.toString()
            binding.txtRibbonName.setHeading()
            binding.txtViewAll.contentDescription = AppContext.getResources().getString(R.string.a11y_view_all_custom_desc, binding.txtRibbonName.text.toString())


        }

        /**
         * Shows or hides the heading and View All together. onBindViewHolder calls it with whether
         * the section has learnings, after bind, but before it for the priority section, whose bind
         * hides View All.
         */
        fun setRibbonVisible(isVisible: Boolean = true) {
            binding.txtRibbonName.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.txtViewAll.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Items are paired without any identity check, and a paired section item is rebound only when
     * equals reports a difference.
     */
    private class LearningsDiffCallback : DiffUtil.ItemCallback<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED>() {
        override fun areItemsTheSame(
            oldItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED,
            newItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED
        ): Boolean = true

        override fun areContentsTheSame(
            oldItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED,
            newItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED
        ): Boolean = oldItem == newItem
    }
}
