/*
 * Lists every question of the shared assessment view model in a vertical list and passes the
 * position of a tapped row back to the view model. onCreateView inflates the binding.
 * onViewCreated then binds the view model, tints the count label and builds the list adapter from
 * mAssessmentBeanMVVM.playerExam.questions. The view model is looked up lazily under a shared key,
 * and onViewCreated checks that key before the first access.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.AssessmentFragmentBinding2
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SpacingItemDecoration
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import assessment.ui.QuestionListAdapter
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import com.garrinix.spc.R

class AssessmentFragment : SensorOrientationFragment(true), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private val logTag: String = AssessmentFragment::class.java.simpleName
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    private lateinit var binding: AssessmentFragmentBinding2
    private lateinit var adapter: QuestionListAdapter

    /**
     * This is a hard cast, so reading it when the key holds no view model throws. The hasViewModel
     * check in onViewCreated guards the first read.
     */
    private val viewModel: AssessmentMVVMViewModel by lazy {
        SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as AssessmentMVVMViewModel
    }

    companion object

    /**
     * The position comes from QuestionListAdapter's click callback and is passed on unchanged.
     */
    private fun selectItem(position: Int) {
        viewModel.onQuestionPositionSelected(position)
    }

    private fun setupContent() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        // The list runs vertically, so the first row also gets the top spacing.
        binding.itemList.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.assessment_item_spacing).toInt(),
                isOrientationVertical = true
            )
        )

        // appExecutors is lateinit, so injection must happen before onViewCreated reaches this
        // point or the access throws.
        adapter =
            QuestionListAdapter(appExecutors, { position -> selectItem(position) })

        binding.itemList.adapter = adapter

        // The questions are submitted once, during setup. Showing a different list takes another
        // submitList call.
        adapter.submitList(viewModel.mAssessmentBeanMVVM.playerExam.questions)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key there is nothing to bind.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return

        binding.setViewModel(viewModel)

        ThemeUtil.applyCompoundDrawableTint(binding.tevItemListCount)

        setupContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the superclass is ignored; the data-binding root becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_assessment_all_questions_list_with_actions,
            container,
            false,
            dataBindingComponent
        )

        return binding.root
    }
}
