/*
 * Shows LOV entries in a RecyclerView, where each row has a name line, a display-name line and two
 * tappable icons. ListAdapter supplies the list handling. LovDiffCallback matches rows by id and
 * then compares whole items, so only rows that changed are rebound. onCreateViewHolder inflates a
 * ScoreCardBinding2 for each row. onBindViewHolder hands the item and the one shared listener to
 * LovViewHolder.bind, which sends icon taps back to that listener.
 */
package registerdrop.ui.lov

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ScoreCardBinding2
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.util.AppContext
import app.core.boldPrefixSpan
import com.garrinix.spc.R

class LovListAdapter(
    private val listener: LovActionListener
) : ListAdapter<RegistrationQuestionsModel.CustomField.ListOfVals.Lov, LovListAdapter.LovViewHolder>(
    LovDiffCallback()
) {

    interface LovActionListener {
        fun onPrimaryClick(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, position: Int)
        fun onSecondaryClick(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, position: Int)
    }

    /**
     * Each holder is reused across items, so bind resets both texts and both click listeners every
     * time.
     */
    class LovViewHolder(private val binding: ScoreCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov,
            listener: LovActionListener,
            position: Int
        ) {
            val keyName = AppContext.getContext().getString(R.string.key_name)
            // Builds the label, then the colon string, then a space, and applies boldPrefixSpan to
            // it with the item's name. A null name is passed as an empty string.
            binding.valueText.text = "$keyName${AppContext.getContext().getString(R.string.colon)} ".boldPrefixSpan(
                item.name ?: ""
            )
            val keyDisplayName = AppContext.getContext().getString(R.string.display_name)
            // Follows the same pattern as the name line, using the display-name label and
            // item.displayName.
            binding.detailText.text = "$keyDisplayName${AppContext.getContext().getString(R.string.colon)} ".boldPrefixSpan(
                item.displayName ?: ""
            )

            binding.statusIcon.setOnClickListener {
                // Reads adapterPosition at tap time rather than the bound position, so moves since
                // binding are reflected. While the row is being removed, it can be
                // RecyclerView.NO_POSITION (-1).
                listener.onPrimaryClick(item, adapterPosition)
            }
            binding.iconView.setOnClickListener {
                // This is the second tap target, handled in the same way but routed to
                // onSecondaryClick.
                listener.onSecondaryClick(item, adapterPosition)
            }
        }
    }

    private class LovDiffCallback : DiffUtil.ItemCallback<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>() {
        override fun areItemsTheSame(oldItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, newItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov): Boolean {
            // Identity depends only on id, so two entries with the same id but a new name count as
            // the same row and are checked again below.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, newItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov): Boolean {
            // Lov's equals decides whether a row with a matching id must be rebound.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LovViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ScoreCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LovViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LovViewHolder, position: Int) {
        // getItem reads from the list most recently given to the adapter.
        holder.bind(getItem(position), listener, position)
    }
}
