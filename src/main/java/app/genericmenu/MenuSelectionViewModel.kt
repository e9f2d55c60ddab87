/*
 * Holds menu selection state: an observable selected id, the selection mode, and a menu list that
 * initMenus fills only on its first call.
 */
package app.genericmenu

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.garrinix.screens.generic.IGenericMenu
import com.garrinix.screens.generic.SelectionType

class MenuSelectionViewModel : ViewModel() {

    val selectedId = mutableStateOf("")
    var selectionType = SelectionType.Standard
        private set

    val menus = mutableListOf<IGenericMenu>()

    fun setSelectedId(newId: String) {
        selectedId.value = newId
    }

    fun initMenus(list: List<IGenericMenu>, selType: SelectionType) {
        // Later calls are ignored once menus has items.
        if (menus.isNotEmpty()) return

        selectionType = selType
        menus.addAll(list)
        if (selectionType == SelectionType.Single) {
            // In Single mode at least one menu must have isSelected set, or first throws.
            setSelectedId(menus.first { it.isSelected }.id)
        }

    }

}
