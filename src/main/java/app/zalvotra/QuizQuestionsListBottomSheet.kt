/*
 * Shows a question list in a bottom sheet and passes the chosen question back through a view model
 * shared with the hosting activity. onCreateView stores a new ComposeView in composeView, and
 * onViewCreated fills it, so that order must hold. The list redraws from the player UI state, and
 * picking an item calls selectQuestion and then dismisses the sheet.
 */
package app.zalvotra

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import app.compose.CommonComposeViewUtil
import app.zalvotra.ui.QuestionList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrinix.util.AppContext
import calrolix.ZalvoTraCardViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QuizQuestionsListBottomSheet : ComposeBottomSheetFragment(
    dialogConstraint = DialogConstraint(),
) {
    companion object {
        /**
         * A null title is still stored under the key, so the title property falls back to the
         * default resource string.
         */
        fun create(title: String? = null): QuizQuestionsListBottomSheet =
            QuizQuestionsListBottomSheet().apply {
                arguments =
                    Bundle().apply {
                        putString("TOOLBAR_TITLE", title)
                    }
            }

        /**
         * BottomSheetBehavior.from requires that the view found by design_bottom_sheet carries a
         * bottom sheet behavior.
         */
        private fun expandSheet(dialog: Dialog) {
            val bottomSheet =
                dialog.findViewById<View>(
                    R.id.design_bottom_sheet,
                )
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private val readyState by lazy {
        viewModel.zalvoTraPlayerUiState.value.isInReviewMode
    }

    // Shared with the hosting activity so the selection reaches the quiz player.
    private val viewModel by lazy {
        requireActivity().getViewModel<ZalvoTraCardViewModel>()
    }

    /**
     * Resolved once, on first access; a missing argument and a stored null both yield the
     * lxp_question_list_title string.
     */
    private val title by lazy {
        arguments?.getString("TOOLBAR_TITLE") ?: AppContext.getContext().getString(
            R.string.lxp_question_list_title,
        )
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        CommonComposeViewUtil.setComposeContent(composeView) {
            // Collection runs only while the lifecycle is at least started, so updates pause when
            // the sheet is in the background.
            val uiState by viewModel.zalvoTraPlayerUiState.collectAsStateWithLifecycle()
            QuestionList(
                nestedScrollConnection = rememberNestedScrollInteropConnection(),
                questionsList = uiState,
                onQuestionItemSelected = {
                    viewModel.selectQuestion(it)
                    dismiss()
                },
                title = title,
                onTryAgainButtonClick = { dismiss() },
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Re-applies the expanded state every time this dialog is shown.
        dialog.setOnShowListener {
            expandSheet(dialog)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        val view = ComposeView(requireContext())
        composeView = view
        return view
    }
}
