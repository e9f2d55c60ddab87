/*
 * Shows the current question of a shared assessment view model in a bottom sheet that opens fully
 * expanded, with a countdown label whose color and text follow the view model's timer status.
 * onCreateView inflates the binding, then onViewCreated binds the view model and question,
 * observes the timer and wires the optional area picker. onDismiss flags the question as
 * pendingGraded and clears currentQuestion on the view model. The view model and question are each
 * read lazily once, so the question captured on first access stays in use even after the view
 * model's reference changes.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding2.HotspotQuestionBinding
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import assessment.ui.AssessmentUtil
import com.garrinix.spc.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import javax.inject.Inject

class AssessmentBottomSheetFragment : BottomSheetDialogFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val dataBindingComponent: FragmentHolderProvider by lazy { FragmentHolderProvider(this) }

    /**
     * Read once, on first access. Because onDismiss touches this before it clears currentQuestion,
     * the question is captured even if nothing read it earlier.
     */
    private val question: AssessmentBeanMVVM.PlayerExam.QuestionBean? by lazy { viewModel?.currentQuestion }

    /** Null when no view model is stored under the shared key. */
    private val viewModel: AssessmentMVVMViewModel? by lazy {
        SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as? AssessmentMVVMViewModel
    }

    private var binding: HotspotQuestionBinding? = null

    companion object {

        fun newInstance(): AssessmentBottomSheetFragment {
            return AssessmentBottomSheetFragment()
        }
    }

    /**
     * Only these three status strings change the label; any other value leaves it as it is. The
     * observer is registered with viewLifecycleOwner, so it runs only while the view and binding
     * exist.
     */
    private val statusObserver = Observer<String> { status ->
        when (status) {
            "STARTED" -> {
                binding!!.counterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.assessment_bottom_sheet_text_color))
            }

            "WARNING" -> {
                binding!!.counterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.assessment_bottom_sheet_text_color_2))
            }

            "FINISHED_PER_Q" -> {
                // Shows a zero duration when the per-question time runs out, in addition to
                // switching the color.
                binding!!.counterText.text = AssessmentUtil.formatDuration(0L, true)
                binding!!.counterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.assessment_binding_adapters_text_color))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key there is no question to show.
        val viewModel = viewModel ?: return

        // onCreateView has already set binding by this point, so the non-null assertion holds.
        binding!!.setViewModel(viewModel)

        binding!!.setQuestion(question)

        viewModel.timerStatusLiveDataMutable.observe(viewLifecycleOwner, statusObserver)

        binding!!.closeIcon.setOnClickListener { dismiss() }

        // The picker appears only when forceAreaName is exactly true; a null value counts as
        // false.
        binding!!.spinner.visibility =
            if (question != null && question!!.forceAreaName == true) View.VISIBLE else View.GONE

        if (question != null && question!!.forceAreaName == true) {
            binding!!.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    question?.also {
                        // The spinner position indexes straight into choices, so the spinner
                        // entries must be in the same order as question.choices.
                        it.lastChoice = question?.choices?.get(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } else {
            // Without the picker, any lastChoice left from an earlier pick is cleared.
            question?.also {
                it.lastChoice = null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view can only be found once the dialog is showing, so its state is set in the
        // show listener. STATE_EXPANDED opens it at full height instead of peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This must run before the next line: the question has to be flagged while it is still
        // reachable.
        question?.pendingGraded = true
        viewModel?.currentQuestion = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog that uses it.
        setStyle(
            STYLE_NORMAL, R.style.BottomSheetDialogTheme_Compose
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_hotspot_bottom_sheet, container, false, dataBindingComponent)

        // Ties LiveData used in the layout's binding expressions to the view's lifecycle, not the
        // fragment's.
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        return binding!!.root
    }
}
