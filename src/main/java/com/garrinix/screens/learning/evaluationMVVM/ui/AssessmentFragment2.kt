/*
 * Shows an assessment summary screen bound to a view model that is fetched by key from a shared
 * registry. onCreateView inflates the data-binding layout. onViewCreated then checks that the view
 * model exists, puts it, its selected index and its locale helper into the binding, sets the
 * toggle from that index, starts watching the timer status and styles the buttons. The status
 * observer switches the layout to its list once the status reads "FINISHED". Configuration changes
 * move two guidelines according to orientation. The binding must be inflated before onViewCreated,
 * onConfigurationChanged or the observer touch it.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.AssessmentFragmentBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import javax.inject.Inject

class AssessmentFragment2 : SensorOrientationFragment(false), ScreenContract {
    private val TAG: String = AssessmentFragment2::class.java.getSimpleName()

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var localeUtil: AssessmentLocaleUtil
    private lateinit var binding: AssessmentFragmentBinding
    /**
     * Built once per fragment instance from this fragment and passed to the inflate call in
     * onCreateView, so the layout's binding adapters are created through it.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Resolved lazily on first use; null when no view model is stored under the key.
     */
    private val viewModel: AssessmentMVVMViewModel? by lazy {
        // The view model is looked up by the key it was registered under
        SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as? AssessmentMVVMViewModel
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeStatus() {
        // Bound to the view lifecycle with the single statusObserver instance, so each new view
        // gets the current status and the registration ends with that view.
        viewModel?.timerStatusLiveDataMutable?.observe(viewLifecycleOwner, statusObserver)
    }

    /**
     * Hides the cancel button and the header and shows the list once the status is "FINISHED".
     */
    private val statusObserver: Observer<String> = Observer { status ->
        if (status == "FINISHED") {
            binding.cancelButton.setVisibility(View.GONE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.listLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Called only from onViewCreated after the binding holds the view model, because observeStatus
     * uses viewLifecycleOwner and the observer writes to the binding's views.
     */
    private fun startObserving() {
        observeStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the base class reports the view as destroyed, nothing below runs, so no view model,
        // toggle state or observer is attached to this view.
        if (viewDestroyed) {
            return
        }
        // With no view model under the shared key there is nothing to bind.
        val viewModel = viewModel ?: return
        binding.setViewModel(viewModel)
        binding.setSelectedIndex(viewModel.selectedIndex)
        localeUtil = viewModel.getLocaleUtil()
        binding.setLocaleUtil(localeUtil)
        val selectedIndex: Int = viewModel.selectedIndex
        // Index 0 checks the toggle and uses the locale helper's on-text. Index 1 unchecks it with
        // R.string.text_off. Any other value, such as 2 or -1, unchecks it with
        // R.string.assessment_text_off.
        when (selectedIndex) {
            0 -> {
                binding.secondToggle.setTextOn(localeUtil.toggleOnText)
                binding.secondToggle.setChecked(true)
            }
            1 -> {
                binding.secondToggle.setTextOff(getString(R.string.text_off))
                binding.secondToggle.setChecked(false)
            }
            else -> {
                binding.secondToggle.setTextOff(getString(R.string.assessment_text_off))
                binding.secondToggle.setChecked(false)
            }
        }
        // LiveData hands an already set status to a new observer once the lifecycle is started, so
        // a "FINISHED" value switches the layout as soon as the view is shown.
        startObserving()
        ThemeUtil.applyPrimaryButtonStyle(binding.cancelButton)
        ThemeUtil.applyPrimaryButtonStyle(binding.saveButton)
        ThemeUtil.applyTextAndTint(binding.assessButton)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation: Int = newConfig.orientation
        // Guideline values are fractions of the parent. Portrait puts the bottom guideline at 0
        // and the top one at 1. Any other orientation, landscape included, puts them at 0.2 and
        // 0.8.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.bottomGuideline.setGuidelinePercent(0.0f)
            binding.topGuideline.setGuidelinePercent(1.0f)
        } else {
            binding.bottomGuideline.setGuidelinePercent(0.2f)
            binding.topGuideline.setGuidelinePercent(0.8f)
        }
    }

    /**
     * The result of super.onCreateView is discarded. The layout is inflated with attachToRoot
     * false, and setLifecycleOwner lets LiveData used in binding expressions follow this
     * fragment's lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_summary, container, false, dataBindingComponent)
            binding.setLifecycleOwner(this)
        }
        return binding.root
    }

    companion object
}
