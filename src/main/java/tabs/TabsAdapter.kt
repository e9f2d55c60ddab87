/*
 * Renders a list of tabs in a RecyclerView, with one position marked as selected. Each bind styles
 * a row by whether its adapter position equals selectedPosition, which sets the colours, the click
 * role and the spoken description. Changing selectedPosition redraws the old and new rows. A click
 * on an unselected row moves the selection and then calls the TabListener with the item and its
 * position.
 */
package tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.CardTextBinding4
import com.garrinix.R
import com.garrinix.util.AppContext
import ui.tabs.CustomTabViewDataBean

class TabsAdapter(private val listener: TabListener) : RecyclerView.Adapter<TabsAdapter.TabViewHolder>() {
    /**
     * Holds the caller's list itself, so removeTabById changes that list too. Until setTabs
     * runs, getItemCount throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTabsList: MutableList<CustomTabViewDataBean>
    /**
     * Starts at 0, so the first tab shows as selected once tabs are set. The setter notifies the
     * old row before it stores the value and the new row after. For example, going from 0 to 2
     * redraws rows 0 and 2 so they swap styles, and setting the same value redraws that row twice.
     */
    var selectedPosition: Int = 0
        set(currentPos) {
            notifyItemChanged(field)
            field = currentPos
            notifyItemChanged(field)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {

        val mBinding = CardTextBinding4.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TabViewHolder(mBinding)
    }

    override fun onBindViewHolder(singleViewHolder: TabViewHolder, position: Int) {

        singleViewHolder.bind(currentTabsList[position], listener)
    }

    override fun getItemCount(): Int {
        return currentTabsList.size
    }

    /**
     * Removes only the first tab whose tabId matches; an id that is not found changes nothing.
     * selectedPosition is left as it is.
     */
    fun removeTabById(tabId: Int) {
        val idx = currentTabsList.indexOfFirst { it.tabId == tabId }
        if (idx != -1) {
            currentTabsList.removeAt(idx)
            notifyItemRemoved(idx)
        }
    }

    fun setTabs(tabList: MutableList<CustomTabViewDataBean>) {
        this.currentTabsList = tabList
        // Any earlier rows are replaced, so the whole list is reported changed.
        notifyDataSetChanged()
    }

    inner class TabViewHolder(private val binding: CardTextBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: CustomTabViewDataBean,
            listener: TabListener
        ) {
            with(binding) {
                labelText.text = item.title
                root.id = item.tabId
                // Compares against adapterPosition rather than the bind position argument. The
                // selected row gets the item's selectedColor for both bound colours and loses its
                // click action, so a second tap on it does nothing.
                if (selectedPosition == adapterPosition) {
                    firstCount = item.selectedColor
                    secondCount = item.selectedColor
                    AccessibilityUtil.disableClickable(binding.root)
                    root.contentDescription =
                        AppContext.resources.getString(R.string.selected) + " " +
                                item.title + " " +
                                AppContext.resources.getString(R.string.radio_button)
                } else {
                    // Unselected rows use the accent colour and its 50 variant. They are announced
                    // as a tab that can be selected as a radio button.
                    firstCount = AppContext.resources.getColor(R.color.colorAccent, null)
                    secondCount = AppContext.resources.getColor(R.color.colorAccent_50, null)
                    AccessibilityUtil.setClickActionAndRole(
                        root,
                        AppContext.resources.getString(R.string.select),
                        AppContext.resources.getString(R.string.radio_button)
                    )
                    root.contentDescription =
                        AppContext.resources.getString(R.string.tab) + " " + item.title
                }
            }
            // A new listener is set on every bind and captures this row's item.
            binding.root.setOnClickListener { view ->
                run {
                    // Skips clicks on the row that is already selected. The setter redraws both
                    // rows before the listener is told. The clicked view is then made
                    // non-clickable and relabelled at once, matching what bind sets for the
                    // selected row when that row is redrawn.
                    if (selectedPosition != adapterPosition) {
                        selectedPosition = adapterPosition
                        listener.onTabSelected(item, adapterPosition)
                        binding.root.isClickable = false
                        AccessibilityUtil.disableClickable(binding.root)
                        binding.root.contentDescription =
                            AppContext.resources.getString(R.string.selected) + " " +
                                    item.title + " " +
                                    AppContext.resources.getString(R.string.radio_button)
                    }
                }
            }
        }
    }

}
