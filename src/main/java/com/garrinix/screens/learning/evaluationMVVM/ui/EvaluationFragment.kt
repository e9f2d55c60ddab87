/*
 * Shows the assessment welcome screen by inflating its data-bound layout and attaching an
 * assessment view model that is looked up under a shared key rather than created here.
 * onCreateView inflates and stores the binding first. onViewCreated then gives the view model and
 * its locale helper to the binding and applies theme colors to the button and texts, but only when
 * a view model is registered under that key and the inherited viewDestroyed flag is clear.
 * Rotations move two guidelines without rebuilding the view.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.AssessmentBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.util.ThemeUtil

class EvaluationFragment() : SensorOrientationFragment(false),
    ScreenContract {
    private val tag = EvaluationFragment::class.java.simpleName

    lateinit var viewModelFactory: AppExecutors
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access, which happens in onViewCreated after the key has been checked, so
     * the lookup and cast run only when a view model is registered.
     */
    private val viewModel: AssessmentMVVMViewModel by lazy { createViewModel() }

    /**
     * Passed as the data binding component to the inflate call, built around this fragment.
     */
    private val dataBindingCallback: DataBindingComponent = FragmentHolderProvider(this)
    private lateinit var binding: AssessmentBinding

    private lateinit var localeUtil: AssessmentLocaleUtil

    /**
     * Needs the binding to exist; the helper is kept in a field as well as handed to the layout.
     */
    private fun bindLocaleUtil() {
        localeUtil = viewModel.getLocaleUtil()
        binding.setLocaleUtil(localeUtil)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key there is nothing to bind.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return
        if (!viewDestroyed) {

            binding.setViewModel(viewModel)
            ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)
            ThemeUtil.applyTextPrimary(binding.titleView)
            ThemeUtil.applyTextPrimary(binding.subtitleView)
            ThemeUtil.applyTextPrimary(binding.questionText)
            bindLocaleUtil()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait puts the bottom guideline at 0 and the top at 1, on the edges; any other
        // orientation pulls them in to 20% and 80%.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.bottomGuideline.setGuidelinePercent(0F)
                binding.topGuideline.setGuidelinePercent(1F)
            }
            else -> {
                binding.bottomGuideline.setGuidelinePercent(0.2F)
                binding.topGuideline.setGuidelinePercent(0.8F)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned only here, so onViewCreated and onConfigurationChanged depend on
        // this branch having run.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_assessment_welcome,
                container,
                false,
                dataBindingCallback
            )
            // Lets LiveData expressions in the layout follow this fragment's lifecycle.
            binding.lifecycleOwner = this
        }

        return binding.root
    }

    companion object {
        /**
         * Fetches whatever is stored under the same key checked in onViewCreated and casts it to
         * the assessment view model type.
         */
        private fun createViewModel() =
            SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as AssessmentMVVMViewModel
    }
}
