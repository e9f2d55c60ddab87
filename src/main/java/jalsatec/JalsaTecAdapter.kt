/*
 * Keeps its own list of targets instead of ArrayAdapter's internal one, which stays empty, so
 * getCount, getItem and getView all read targets. replaceItems swaps that list, and the filter
 * only reports it back. getView binds each row through data binding and reports taps to the
 * listener with the target and its position.
 */
package jalsatec

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import app.binding2.ShareTargetBinding
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean
import com.garrinix.spc.R

/**
 * Dropdown of share targets for the share screen's search field. The targets come from the
 * server search (replaceItems), so the filter passes the current list through unchanged.
 */
class JalsaTecAdapter(
    context: Context,
    resource: Int,
    items: ArrayList<ToShareWithApiResponseListBean>,
    private val listener: OnShareClickListener
) : ArrayAdapter<ToShareWithApiResponseListBean>(context, resource) {

    /**
     * A new list, so later changes to the caller's list do not alter what is shown.
     */
    private var targets = ArrayList(items)
    private val targetFilter = TargetFilter()

    interface OnShareClickListener {
        fun onShareSelected(searchAutoSuggestBean: ToShareWithApiResponseListBean, position: Int)
    }

    /**
     * Shows the given targets in place of the current ones.
     */
    fun replaceItems(items: ArrayList<ToShareWithApiResponseListBean>) {
        targets = ArrayList(items)
        // An empty result invalidates the adapter so the dropdown drops its rows; otherwise the
        // rows are refreshed in place.
        if (targets.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
    }

    override fun getCount(): Int = targets.size

    override fun getItem(position: Int): ToShareWithApiResponseListBean = targets[position]

    override fun getFilter(): Filter = targetFilter

    inner class TargetFilter : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            // The text put into the search field when a target is picked. A value that is not a
            // share bean throws ClassCastException.
            return (resultValue as ToShareWithApiResponseListBean).name
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // The constraint is ignored; the current targets are reported as they stand.
            results.values = targets
            results.count = targets.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The same rule as replaceItems: no results invalidates, anything else refreshes.
            if (results != null && results.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            if (convertView == null) {
                DataBindingUtil.inflate<ShareTargetBinding>(
                    LayoutInflater.from(context), R.layout.content_share_dropdown_item, parent, false
                )!!
            } else {
                // Reuses the binding stored on the recycled row by the line below.
                convertView.tag as ShareTargetBinding
            }
        binding.root.tag = binding

        val target = targets[position]
        binding.setItem(target)
        // Applies the item now, so the row shows it before it is measured, rather than on the next
        // frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // Reports the target captured when this row was last bound, together with that
            // position.
            listener.onShareSelected(target, position)
        }
        return binding.root
    }
}
