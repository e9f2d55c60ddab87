/*
 * Binds a list of SuggestedImpressionsBean to title-only rows and reports each tap to an
 * ItemClickListener along with the row's position and item. onCreateViewHolder always builds a
 * SuggestedImpressionViewHolder around a TitleOnlyItemBinding, which is what lets onBindViewHolder
 * cast both the holder and its binding back. onBindViewHolder sets the text and then rebinds the
 * click handler for that row.
 */
package com.garrinix.screens.impression.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrinix.screens.impression.data.SuggestedImpressionsBean
import app.binding2.TitleOnlyItemBinding

class SuggestedImpressionsAdapter(mList: ArrayList<SuggestedImpressionsBean>,
                                  listener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Holds the same ArrayList reference it was given, not a copy, and the item count always
     * follows that list's size.
     */
    private var impressionList = mList
    private val impressionListener = listener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = impressionList[position]
        // Both casts rely on onCreateViewHolder creating only this holder type with this binding
        // type.
        val viewHolder = (holder as SuggestedImpressionViewHolder).binding as TitleOnlyItemBinding

        viewHolder.titles.text = model.suggestedImpressionText

        // Rebinding replaces the click listener on each bind, so a recycled row reports its
        // current item and not the one it showed before.
        holder.bind(model, impressionListener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding: TitleOnlyItemBinding = TitleOnlyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestedImpressionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return impressionList.size
    }

    /**
     * View Holder class which keeps the binding of the items in RecyclerView
     * and sets up the click listener
     *
     */
    class SuggestedImpressionViewHolder(viewBinding: ViewBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Kept as a general ViewBinding, so callers cast it to the concrete binding they need.
         */
        val binding = viewBinding

        private fun onItemClick(
            listener: ItemClickListener,
            position: Int,
            item: SuggestedImpressionsBean,
            view: View
        ) {
            listener.onItemSelected(position, item)
        }

        /**
         * This method sets a click listener that passes the item and its
         * position to the given listener.
         *
         */
        fun bind(item: SuggestedImpressionsBean, listener: ItemClickListener,
                 position: Int) {
            // The position is captured when the row is bound, so a tap reports that bound position
            // even if the list has shifted since.
            itemView.setOnClickListener { view ->
                onItemClick(
                    listener,
                    position,
                    item,
                    view
                )
            }
        }
    }

    /**
     * Implemented by the owner of the adapter to receive the tapped row's position and item.
     */
    interface ItemClickListener {
        fun onItemSelected(position: Int, item: SuggestedImpressionsBean)
    }
}
