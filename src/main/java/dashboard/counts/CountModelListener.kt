/*
 * Callbacks for a count card changing and for an item in it changing, being selected or being
 * clicked.
 */
package dashboard.counts

interface CountModelListener {
    fun onCountModelChanged(countModel: CommonCountModel)
    fun onCountItemChanged(countItem: CommonCountModel.CountItem)
    fun onCountItemSelected(countItem: CommonCountModel.CountItem)
    fun onCountItemClicked(countItem: CommonCountModel.CountItem)
}
