/*
 * Shows a vertical list of recommendation ribbons, each a localized header above a horizontal list
 * of item cards. The caller submits TimRibbonModel lists, and each bound ribbon row builds its own
 * TimRibbonChildAdapter holding that ribbon and the shared ClickHandler. Item taps, ignore taps
 * and see-all taps all travel up through ClickHandler to whoever created this adapter.
 */
package com.garrinix.screens.recommendation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.AppContext
import app.binding2.ListWithTitleBinding
import app.recommendation.RecommendationFragment

class TimRibbonAdapter(
    private val clickHandler: ClickHandler
) : ListAdapter<TimRibbonModel, RecyclerView.ViewHolder>(RibbonDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListWithTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tim_ribbon,
            parent,
            false
        )
        return RibbonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RibbonViewHolder).bindRibbon(getItem(position), clickHandler)
    }

    /**
     * DiffUtil compares contents only for pairs that pass areItemsTheSame, which here uses == on
     * the whole ribbon; contents are then judged by id alone.
     */
    private class RibbonDiffCallback : DiffUtil.ItemCallback<TimRibbonModel>() {
        override fun areItemsTheSame(
            oldItem: TimRibbonModel,
            newItem: TimRibbonModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TimRibbonModel,
            newItem: TimRibbonModel
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class RibbonViewHolder(
        private val binding: ListWithTitleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The header text comes from a case-insensitive match of the title against known kinds,
         * and the first match wins. Most kinds accept singular or plural, but People, Learning and
         * Skill accept one form only, so "Skills" falls through and is shown as given. Any
         * unmatched title, such as "Trending", is shown unchanged.
         */
        fun bindRibbon(item: TimRibbonModel, clickHandler: ClickHandler) {
            when {
                item.title.equals("People", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.people))
                }
                item.title.equals("Links", true) || item.title.equals("Link", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.links))
                }
                item.title.equals("Pages", true) || item.title.equals("Page", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.pages))
                }
                item.title.equals("Blogs", true) || item.title.equals("Blog", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.blogs))
                }
                item.title.equals("Issues", true) || item.title.equals("Issue", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.issues))
                }
                item.title.equals("Ideas", true) || item.title.equals("Idea", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.ideas))
                }
                item.title.equals("Learning", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.learning))
                }
                item.title.equals("Skill", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.skills))
                }
                item.title.equals("Files", true) || item.title.equals("File", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.files))
                }
                item.title.equals("Groups", true) || item.title.equals("Group", true) -> {
                    binding.emptyText.setText(AppContext.context.getString(R.string.groups))
                }
                item.title.equals("VideoChannels", true) || item.title.equals("VideoChannel", true) ->{
                    binding.emptyText.setText(AppContext.context.getString(R.string.video_channel_name))
                }
                else -> {
                    binding.emptyText.text = item.title
                }
            }
            // A fresh child adapter is made on every bind, so a recycled row never keeps the
            // previous ribbon's model or list.
            val ribbonAdapter = TimRibbonChildAdapter(item, clickHandler)
            binding.recyclerView.adapter = ribbonAdapter
            // Longer ribbons are cut to a page and end with an empty "see all" item.
            item.items?.let { timRibbonItemList ->
                if (timRibbonItemList.size > RecommendationFragment.getPageSize())
                    ribbonAdapter.submitList(timRibbonItemList.take(RecommendationFragment.getPageSize()) + TimRecommendationItem(null, "", "", "", "", null, null, 0))
                else ribbonAdapter.submitList(timRibbonItemList)
            }
        }
    }


    /**
     * Callbacks raised by the child adapter's view holders: onSeeAllClick receives the whole
     * ribbon, and the other two receive the tapped item.
     */
    interface ClickHandler {
        fun onSeeAllClick(item: TimRibbonModel)
        fun onItemClick(item: TimRecommendationItem)
        fun onIgnoreClick(item: TimRecommendationItem)
    }
}
