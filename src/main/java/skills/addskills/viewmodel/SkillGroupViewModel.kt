/*
 * Manages skill-group selection state. The repository's skill-group result is loaded into
 * groupsResult, and each searchQuery value builds filteredGroups from it. toggleGroup and
 * clearSelection maintain selectedGroups. Filtering reads selectedGroups to set each shown group's
 * isChecked flag, but selection changes do not re-run the filter.
 */
package skills.addskills.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.factory2.AddSkillsRepository
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import app.core.Resource2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SkillGroupViewModel(private val addSkillsRepository: AddSkillsRepository) : ViewModel() {
    val groupsResult = MutableStateFlow<Resource2<SkillGroupListBean?>?>(null)
    val filteredGroups = MutableStateFlow<List<SkillGroupListBean.Group>?>(null)
    val searchQuery = MutableStateFlow<String?>(null)
    val selectedGroups = MutableStateFlow<List<SkillGroupListBean.Group>>(mutableListOf())

    init {
        // Both collectors run on Dispatchers.IO in viewModelScope, so they are cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                // Loading is emitted before the repository flow is collected, so observers see it
                // first.
                groupsResult.emit(Resource2.loading(null))
                addSkillsRepository.fetchSkillGroups().collectLatest {
                    groupsResult.emit(it)
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Each query filters whatever groupsResult holds at that moment, matching names
            // case-insensitively, and writes isChecked into the shared group objects.
            searchQuery.collectLatest { query ->
                filteredGroups.emit(
                    groupsResult.value?.value?.results?.filter { it.name.contains(query.toString(), true) }
                        ?.onEach { group ->
                            group.isChecked = selectedGroups.value.any { checkedItem ->
                                checkedItem.id == group.id
                            }
                        }
                        // checked groups first
                        ?.sortedWith(compareBy { !it.isChecked })
                )
            }
        }
    }

    fun toggleGroup(bean: SkillGroupListBean.Group, checked: Boolean) {
        val currentList = selectedGroups.value.toMutableList()
        // Matching is by id, so checking an already-selected id replaces it with the newest bean.
        val earlierAdded: SkillGroupListBean.Group? = currentList.find { it.id == bean.id }
        if (checked) {
            if (earlierAdded != null) {
                currentList.remove(earlierAdded)
                currentList.add(bean)
            } else {
                currentList.add(bean)
            }
        } else {
            earlierAdded?.let { currentList.remove(it) }
        }
        // StateFlow emits this list only if it differs by equals from the current one.
        selectedGroups.value = currentList
    }

    fun clearSelection() {
        // Only groups currently in filteredGroups get their flag reset.
        filteredGroups.value?.forEach { it.isChecked = false }
        selectedGroups.value = listOf<SkillGroupListBean.Group>().toMutableList()
    }
}
