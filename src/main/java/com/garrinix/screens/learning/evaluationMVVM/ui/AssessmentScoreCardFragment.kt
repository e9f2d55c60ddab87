package com.garrinix.screens.learning.evaluationMVVM.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.AssessmentBinding2
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import assessment.ui.AssessmentUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.spc.R
import javax.inject.Inject

/**
 * The analysis screen after an attempt is submitted: the score card the view model holds, with one
 * table row per topic.
 */
class AssessmentScoreCardFragment : SensorOrientationFragment(true), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var assessmentFactory: AppExecutors

    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    private lateinit var binding: AssessmentBinding2

    /**
     * The same view model as the assessment screen, under the shared key; null when none is stored.
     */
    private val viewModel: AssessmentMVVMViewModel? by lazy {
        SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as? AssessmentMVVMViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_analysis, container, false, dataBindingComponent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key there is no score card to show.
        val viewModel = viewModel ?: return
        val localeUtil = viewModel.getLocaleUtil()
        binding.setViewModel(viewModel)
        binding.setLocaleUtil(localeUtil)
        AssessmentUtil.populateScoreTable(binding.scoreTable, viewModel.mAssessmentScoreCardBean, requireActivity(), localeUtil)
    }
}
