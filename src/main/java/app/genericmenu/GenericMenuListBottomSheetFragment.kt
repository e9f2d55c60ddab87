/*
 * Shows a bottom sheet of generic menu actions and reports the action the user taps back to the
 * hosting activity as a fragment result. newInstance packs the title, the action list and the
 * selection type's name into the fragment arguments. Lazy properties read these back on first use,
 * falling back to a string resource, an empty list and "Standard". onViewCreated gives the list
 * and selection type to a MenuSelectionViewModel and then renders GenericBottomSheetCompose. A tap
 * posts the action under ACTION_REQUEST and closes the sheet.
 */
package app.genericmenu

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import app.compose.CommonComposeViewUtil
import app.core.SabaViewModelProviders
import com.garrinix.R
import com.garrinix.screens.generic.IGenericMenu
import com.garrinix.screens.generic.SelectionType
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext

class GenericMenuListBottomSheetFragment : ComposeBottomSheetFragment(
    DialogConstraint()
) {
    private val title: String by lazy { loadTitle() }
    private val selectionType: SelectionType by lazy { loadSelectionType() }
    private val viewModel: MenuSelectionViewModel by lazy { loadViewModel() }
    private val actions: List<IGenericMenu> by lazy { loadActions() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonComposeViewUtil.setComposeContent(composeView) {
            // toList() passes the view model a new list, so it never holds the lazily loaded list
            // itself.
            viewModel.initMenus(list = actions.toList(), selType = selectionType)

            // remember keeps the same lambda instance across recompositions while its key stays
            // unchanged.
            val onActionClick: (IGenericMenu) -> Unit = remember(this) {
                { action ->
                    sendResultToParent(action)
                    // Dismissal comes after the result is posted, so the listener receives the
                    // selection even though the sheet then closes.
                    dismiss()
                }
            }

            val onDismiss: () -> Unit = remember(this) {
                {
                    dismiss()
                }
            }

            GenericBottomSheetCompose(
                viewModel = viewModel,
                title = title,
                onActionClick = onActionClick,
                onCloseClick = onDismiss,
            )
        }
    }

    private fun sendResultToParent(action: IGenericMenu) {
        val result = Bundle().apply {
            putParcelable(SELECTED_ACTION, action)
        }
        // The result goes to the activity's fragment manager, so listeners must register there
        // under ACTION_REQUEST. If the fragment has no activity, nothing is sent.
        activity?.supportFragmentManager?.setFragmentResult(ACTION_REQUEST, result)
    }

    /**
     * On API 33 and later the typed overload is used, and older versions fall back to the
     * deprecated untyped call. Missing arguments or a missing key give an empty list.
     */
    private fun loadActions() = if (AndroidVersionChecks.isAndroid13OrLater()) {
        arguments?.getParcelableArrayList(ACTIONS, IGenericMenu::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList(ACTIONS)
    } ?: emptyList()

    private fun loadSelectionType(): SelectionType {
        // A missing key defaults to "Standard". valueOf throws IllegalArgumentException for any
        // name that matches no SelectionType constant.
        val name = arguments?.getString(SELECTION_TYPE, null) ?: "Standard"
        return SelectionType.valueOf(name)
    }

    private fun loadTitle(): String = arguments?.getString(TOOLBAR_TITLE) ?: AppContext.get().getString(R.string.generic_actions)

    private fun loadViewModel(): MenuSelectionViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, MenuSelectionViewModel::class.java)

    companion object {
        // Callers use these public keys to listen for the result and to read the chosen action
        // from its bundle.
        const val ACTION_REQUEST: String = "ACTION_REQUEST"
        const val SELECTED_ACTION: String = "SELECTED_ACTION"

        private const val ACTIONS: String = "ACTIONS"
        private const val TOOLBAR_TITLE: String = "TOOLBAR_TITLE"
        private const val SELECTION_TYPE: String = "selection_type"

        fun newInstance(
            title: String,
            actions: List<IGenericMenu>,
            selectionType: SelectionType = SelectionType.Standard,
        ): GenericMenuListBottomSheetFragment = GenericMenuListBottomSheetFragment().apply {
            val args = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(ACTIONS, ArrayList(actions))
                putString(TOOLBAR_TITLE, title)
                // The type is stored by its enum name, which loadSelectionType turns back into a
                // constant with valueOf.
                putString(SELECTION_TYPE, selectionType.name)
            }
            arguments = args
        }
    }
}
