/*
 * The factory writes the title and action list into the fragment arguments, and lazy properties
 * read them back when first used. onViewCreated passes the list straight to
 * GenericBottomSheetWithIconCompose, with no view model or selection type involved. A tap posts
 * the action under ACTION_REQUEST_WITH_ICON on the activity's fragment manager and then dismisses
 * the sheet.
 */
package app.genericmenu

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import app.compose.CommonComposeViewUtil
import com.garrinix.R
import com.garrinix.screens.generic.IGenericMenuWithIcon
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext

/**
 * A bottom sheet fragment listing [IGenericMenuWithIcon] actions; the chosen action is sent back as a fragment result.
 */
class GenericMenuWithIconBottomSheetFragment : ComposeBottomSheetFragment(
    DialogConstraint()
) {
    /**
     * Both values are lazy, so the arguments are read only when first accessed, after newInstance
     * has set them.
     */
    private val title: String by lazy { loadTitle() }
    private val actions: List<IGenericMenuWithIcon> by lazy { loadActions() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonComposeViewUtil.setComposeContent(composeView) {
            // remember keeps one lambda instance across recompositions while the key is unchanged.
            val onActionClick: (IGenericMenuWithIcon) -> Unit = remember(this) {
                { action ->
                    sendResultToParent(action)
                    dismiss()
                }
            }

            val onDismiss: () -> Unit = remember(this) {
                {
                    dismiss()
                }
            }

            GenericBottomSheetWithIconCompose(
                actions = actions.toList(),
                toolbarTitle = title,
                onActionClick = onActionClick,
                onCloseClick = onDismiss
            )
        }
    }

    private fun sendResultToParent(action: IGenericMenuWithIcon) {
        val result = Bundle().apply {
            putParcelable(SELECTED_ACTION, action)
        }
        // Listeners must register on the activity's fragment manager with this request key. If
        // there is no activity, the result is dropped.
        activity?.supportFragmentManager?.setFragmentResult(ACTION_REQUEST_WITH_ICON, result)
    }

    /**
     * On API 33 and later the typed overload is used, and older versions use the deprecated
     * untyped call. Absent arguments or an absent key yield an empty list.
     */
    private fun loadActions() = if (AndroidVersionChecks.isAndroid13OrLater()) {
        arguments?.getParcelableArrayList(ACTIONS, IGenericMenuWithIcon::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList(ACTIONS)
    } ?: emptyList()

    /**
     * When no title argument is present, the generic actions string resource is shown instead.
     */
    private fun loadTitle(): String = arguments?.getString(TOOLBAR_TITLE) ?: AppContext.get().getString(R.string.generic_actions)

    companion object {
        const val ACTION_REQUEST_WITH_ICON: String = "ACTION_REQUEST_WITH_ICON"
        // The bundle key for the chosen action is the same text as in the plain list sheet, so
        // listeners tell the two sheets apart only by request key.
        const val SELECTED_ACTION: String = "SELECTED_ACTION"

        private const val ACTIONS: String = "ACTIONS"
        private const val TOOLBAR_TITLE: String = "TOOLBAR_TITLE"

        fun newInstance(
            title: String,
            actions: List<IGenericMenuWithIcon>,
        ): GenericMenuWithIconBottomSheetFragment = GenericMenuWithIconBottomSheetFragment().apply {
            val args = Bundle().apply {
                // The list is copied into an ArrayList, the only type that putParcelableArrayList
                // accepts.
                putParcelableArrayList(ACTIONS, ArrayList(actions))
                putString(TOOLBAR_TITLE, title)
            }
            arguments = args
        }
    }
}
