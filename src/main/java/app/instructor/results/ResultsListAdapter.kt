/*
 * Shows a fixed list of results as rows with the learner's name, an optional selection checkbox
 * and a dimmed, disabled look for cancelled results. Rows are read by index from the list given at
 * construction. selectable and query are read on each bind, so changes to them show only once rows
 * are rebound. Selection lives in each result's checked field, which taps update and later binds
 * read back.
 */
package app.instructor.results

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ResultsListItemBinding
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil

class ResultsListAdapter(
    private val results: List<ResultsListBean.Result>,
    private val resultsItemClickListener: ResultClickListener
) : RecyclerView.Adapter<ResultsListAdapter.ResultViewHolder>() {

    /**
     * Shows the checkbox and lets taps toggle it; false hides it.
     */
    var selectable = false
    /**
     * Text to highlight in the name; empty turns highlighting off.
     */
    var query = ""

    interface ResultClickListener {
        fun onItemClick(position: Int, result: ResultsListBean.Result)
        fun onCheckChanged(position: Int, result: ResultsListBean.Result)
    }

    class ResultViewHolder(val resultsListItemInstDeskBinding: ResultsListItemBinding) :
        RecyclerView.ViewHolder(resultsListItemInstDeskBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResultViewHolder {
        val binding = DataBindingUtil.inflate<ResultsListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.results_list_item_inst_desk,
            parent,
            false
        )

        /**
         * Tinted once per created holder rather than on every bind.
         */
        binding.selectCheckBox.buttonTintList = ThemeUtil.primaryTint;

        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val result = results[position]
        // Sets the binding's result variable so layout expressions can read this result's fields.
        holder.resultsListItemInstDeskBinding.setResult(result)
        var name = String.format(
            AppContext.getResources().getString(R.string.learner_name_format),
            result.learnerFirstName,
            result.learnerLastName
        );
        if (!query.isEmpty()) {
            // Matches ignore case, but each is replaced by the query as typed: query "ann" on
            // "Anna Lee" yields "anna Lee" with "ann" coloured.
            name = name.replace(query, "<font color='${ThemeUtil.primaryColor}'>" + query + "</font>", true);
            holder.resultsListItemInstDeskBinding.statusText.text = Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY)
        } else holder.resultsListItemInstDeskBinding.statusText.text = name;
        // Checkbox state is reset from result.checked on every bind, since a recycled holder still
        // carries the previous row's state.
        holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked = result.checked
        holder.resultsListItemInstDeskBinding.root.isEnabled = !result.cancelled
        holder.resultsListItemInstDeskBinding.root.alpha = if (result.cancelled) .6f else 1f
        holder.resultsListItemInstDeskBinding.selectCheckBox.visibility = if (selectable) View.VISIBLE else View.GONE
        // The box is enabled only when selection is on and the result is not cancelled, so a
        // cancelled row in selectable mode shows a disabled box.
        holder.resultsListItemInstDeskBinding.selectCheckBox.isEnabled = !result.cancelled && selectable

        // Avatar and row clicks both flip the checkbox and copy its state into result.checked,
        // so the next bind shows the same state. They differ only in the callback, which fires
        // even when no toggle happened.
        holder.resultsListItemInstDeskBinding.avatarImage.setOnClickListener {
            if (selectable && !result.cancelled) {
                holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked =
                    !holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked
                result.checked = holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked
            }
            // position is the value captured at bind time, handed back with the result.
            resultsItemClickListener.onItemClick(position, result)
        }

        holder.resultsListItemInstDeskBinding.root.setOnClickListener {
            if (selectable && !result.cancelled) {
                holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked =
                    !holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked
                result.checked = holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked
            }
            resultsItemClickListener.onCheckChanged(position, result)
        }

        // A tap on the box itself has already flipped it; its state is copied the same way.
        holder.resultsListItemInstDeskBinding.selectCheckBox.setOnClickListener {
            result.checked = holder.resultsListItemInstDeskBinding.selectCheckBox.isChecked
            resultsItemClickListener.onCheckChanged(position, result)
        }
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun getItemId(position: Int): Long {
        return (results.size * position).toLong()
    }
}
