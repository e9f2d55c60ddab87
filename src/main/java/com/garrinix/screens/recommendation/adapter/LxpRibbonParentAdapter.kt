/*
 * Shows a list of ribbons, drawing each one as a loading, empty, error or filled cell according to
 * the cellType stored on its RibbonMeta. getItemViewType maps the cellType to an ordinal,
 * onCreateViewHolder inflates a layout for it, and onBindViewHolder casts the holder and binds it.
 * A filled cell creates a child LxpRibbonChildAdapter that holds the ribbon's items. The single
 * ClickHandler given to this adapter is passed down to every child adapter, so item, button and
 * see-all clicks from all ribbons arrive at one place.
 */
package com.garrinix.screens.recommendation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel
import config.ConfigValue
import app.binding2.EmptyItemBinding
import app.binding2.ListContentBinding2
import app.binding2.ResultCardBinding
import app.binding2.ShimmerLoadingBinding
import app.ribbon.RibbonLabels

class LxpRibbonParentAdapter(private val clickHandler: ClickHandler) :
    ListAdapter<RibbonMetaModel.RibbonMeta, RecyclerView.ViewHolder>(RibbonMetaDiffCallback()) {

    /**
     * These ordinals double as the view type ids shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    enum class CellType {
        SHIMMER,

        EMPTY,

        ERROR,

        NORMAL
    }

    /**
     * Called from the child view holders: onItemClick for a content card, onPrimaryClick for its
     * button, and onSeeAllClick for the trailing see-all card.
     */
    interface ClickHandler {
        fun onPrimaryClick(lxpContentModel: LxpContentModel)

        fun onItemClick(lxpContentModel: LxpContentModel)

        fun onSeeAllClick(
            lxpContentModel: LxpContentModel,
            ribbonMetaModel: RibbonMetaModel.RibbonMeta
        )
    }

    /**
     * DiffUtil consults areContentsTheSame only after areItemsTheSame has returned true, and equal
     * ribbons share a ribbonID. So any changed ribbon is handled as a removal plus an insertion.
     */
    private class RibbonMetaDiffCallback : DiffUtil.ItemCallback<RibbonMetaModel.RibbonMeta>() {
        override fun areItemsTheSame(
            oldContent: RibbonMetaModel.RibbonMeta,
            newContent: RibbonMetaModel.RibbonMeta
        ): Boolean {
            return oldContent == newContent
        }

        override fun areContentsTheSame(
            oldContent: RibbonMetaModel.RibbonMeta,
            newContent: RibbonMetaModel.RibbonMeta
        ): Boolean {
            return oldContent.ribbonID == newContent.ribbonID
        }
    }

    /**
     * EMPTY has no branch here, so its layout receives nothing from the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CellType.SHIMMER.ordinal -> {
                val shimmerViewHolder = holder as ShimmerViewHolder
                shimmerViewHolder.bind(getItem(position))
            }

            CellType.NORMAL.ordinal -> {
                val normalViewHolder = holder as NormalViewHolder
                normalViewHolder.bind(getItem(position), clickHandler)
            }

            CellType.ERROR.ordinal -> {
                val errorViewHolder = holder as ErrorViewHolder
                errorViewHolder.bind(getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding
        return when (viewType) {
            CellType.EMPTY.ordinal -> {
                binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.lxp_ribbon_empty,
                    parent,
                    false
                )

                EmptyViewHolder(binding as EmptyItemBinding)
            }

            CellType.ERROR.ordinal -> {
                binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.lxp_ribbon_error,
                    parent,
                    false
                )

                ErrorViewHolder(binding as ResultCardBinding)
            }

            CellType.NORMAL.ordinal -> {
                binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.lxp_ribbon,
                    parent,
                    false
                )

                NormalViewHolder(binding as ListContentBinding2)
            }

            else -> {
                // This branch covers SHIMMER and any type not matched above, which matches the
                // fallback in getItemViewType.
                binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.lxp_ribbon_shimmer,
                    parent,
                    false
                )

                ShimmerViewHolder(binding as ShimmerLoadingBinding)
            }
        }
    }

    /**
     * Any cellType other than EMPTY, ERROR or NORMAL, including SHIMMER, maps to the shimmer cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).cellType) {
            CellType.EMPTY -> CellType.EMPTY.ordinal

            CellType.ERROR -> CellType.ERROR.ordinal

            CellType.NORMAL -> CellType.NORMAL.ordinal

            else -> CellType.SHIMMER.ordinal
        }
    }

    class EmptyViewHolder(binding: EmptyItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ErrorViewHolder constructor(private val binding: ResultCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ribbonMetaModel: RibbonMetaModel.RibbonMeta) {
            // The ribbon label is built from ribbonType and interestName in the same way for the
            // error, loading and filled cells.
            binding.detailText.text = RibbonLabels.getRibbonLabel(
                ribbonMetaModel.ribbonType,
                ribbonMetaModel.interestName,
                binding.root.context
            )
        }
    }

    class NormalViewHolder constructor(private val binding: ListContentBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            ribbonMetaModel: RibbonMetaModel.RibbonMeta,
            clickHandler: ClickHandler
        ) {
            binding.emptyText.text = RibbonLabels.getRibbonLabel(
                ribbonMetaModel.ribbonType,
                ribbonMetaModel.interestName,
                binding.root.context
            )

            // A new child adapter is created on every bind, so a recycled row never shows the
            // items or metadata of the ribbon it showed before.
            val adapter = LxpRibbonChildAdapter(clickHandler, ribbonMetaModel)
            binding.recyclerView.adapter = adapter
            // Suppose the threshold were 5. A ribbon of 5 items would then submit 6 entries with
            // the see-all entry last, while a ribbon of 4 items would be submitted as is with no
            // see-all card.
            if (ribbonMetaModel.lxpItems != null &&
                ribbonMetaModel.lxpItems!!.size >= ConfigValue.RIBBON_ITEM_THRESHOLD.value
            ) {
                // A trailing item without actions or format is shown as the "see all" cell
                adapter.submitList(
                    ribbonMetaModel.lxpItems!! +
                        LxpContentModel(
                            null, null, null, null, "",
                            null, null, null, null, null, null, null, null, null, null, null,
                            0.0,
                            null, null, null, null, null, null, null
                        )
                )
            } else {
                // Null lxpItems is passed through as null, which leaves the child list empty.
                adapter.submitList(ribbonMetaModel.lxpItems)
            }
        }
    }

    class ShimmerViewHolder constructor(private val binding: ShimmerLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ribbonMetaModel: RibbonMetaModel.RibbonMeta) {
            binding.loadingText.text = RibbonLabels.getRibbonLabel(
                ribbonMetaModel.ribbonType,
                ribbonMetaModel.interestName,
                binding.root.context
            )
        }
    }
}
