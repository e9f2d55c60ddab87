/*
 * Pushes a loaded checklist detail into a fragment's view models and view. The bean goes to the
 * checklist view model, the item whose id matches the fragment's item id is selected, and the
 * fragment's details are refreshed on the main thread.
 */
package checklist.detail

import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.observeChecklistDetail(fragment: ChecklistSectionItemDetailFragment, detail: ChecklistDetailBean) {
    // Runs as a child coroutine, so the item search below goes on without waiting for it.
    launch {
        ChecklistSectionItemDetailFragment.getChecklistViewModelOf(fragment).setupChecklistDetailBean(detail)
    }
    // Null section or item lists are skipped. Each section that holds the id selects its first
    // match, so a later section's match overrides an earlier one.
    detail.sectionDetails?.forEach {
        it.itemDetails?.find { it.id == ChecklistSectionItemDetailFragment.getItemIdOf(fragment) }?.let {
            ChecklistSectionItemDetailFragment.setSelectedItem(fragment, it)

            // selectItem sets a LiveData value, which must happen on the main thread.
            withContext(Dispatchers.Main) {
                ChecklistSectionItemDetailFragment.getItemViewModelOf(fragment).selectItem(it)
            }
        }
    }
    withContext(Dispatchers.Main) {
        ChecklistSectionItemDetailFragment.updateDetails(fragment, detail)
    }
}
