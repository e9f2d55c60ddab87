/*
 * Displays check-in conversation beans in a RecyclerView and keeps one row highlighted. Each row
 * binds its bean through CheckInConversationBinding. A click reports the bean and the holder's
 * adapter position to the ItemClickListener. The click does not change the selection itself, so
 * the caller calls selectPosition, which moves the selected flag and redraws the old and the new
 * row.
 */
package app.checkins2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckInConversationBinding
import com.garrinix.screens.checkins.data.CheckInConversationBean

/**
 * Selection is stored as selected on the beans of mList itself, so anyone holding that same list
 * sees the change.
 */
class CheckInHistoryAdapter(private val clickHandler: ItemClickListener,
                            private val mList: ArrayList<CheckInConversationBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the row last marked selected, or -1 (RecyclerView.NO_POSITION) before any
     * selection.
     */
    private var selectedPosition = -1

    interface ItemClickListener {
        /**
         * Item click listener from [CheckInHistoryAdapter] for [ViewHolder].
         *
         * @param pastCheckInBean    - Past checkin bean
         * @param clickedItemPosition - Item positon
         */
        fun onItemClick(pastCheckInBean: CheckInConversationBean, clickedItemPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(CheckInConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(clickHandler, mList[position])
    }

    fun selectPosition(position: Int) {
        // The old row is cleared only while its index still fits the list; for example, with index
        // 5 and 3 items it is skipped rather than read out of range.
        if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition < mList.size) {
            mList[selectedPosition].selected = false
            notifyItemChanged(selectedPosition)
        }
        if (position == 0) {
            selectedPosition = RecyclerView.NO_POSITION
        }
        selectedPosition = position
        // position must be a valid index into mList, because no range check is made before it is
        // read.
        mList[position].selected = true
        notifyItemChanged(position)
    }

    class ViewHolder(private val binding: CheckInConversationBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(clickHandler: ItemClickListener, pastCheckInBean: CheckInConversationBean) {
            binding.setConversation(pastCheckInBean)
            // The bean is captured in the listener, so a rebind replaces both the bean and the
            // listener for the holder.
            binding.root.setOnClickListener { view -> handleItemClick(clickHandler, pastCheckInBean, view) }
        }

        private fun handleItemClick(clickHandler: ItemClickListener,
                                    pastCheckInBean: CheckInConversationBean, view: View) {
            // adapterPosition can be NO_POSITION (-1) if the click arrives while the holder is
            // being removed.
            clickHandler.onItemClick(pastCheckInBean, this.adapterPosition)
        }
    }
}
