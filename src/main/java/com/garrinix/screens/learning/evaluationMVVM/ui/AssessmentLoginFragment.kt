/*
 * Shows an assessment login form that collects a username and password, checks that both are
 * non-blank and hands them to a shared view model's subscription check. The three ids arrive as
 * arguments set by newInstance and are read lazily. The view model comes from a shared registry
 * key, and its locale helper supplies the title, loading and invalid-login texts. The credentials
 * are staged on the AppshellConfiguration singleton before the check starts and are cleared when
 * the check reports SUCCESS or ERROR. The outcome goes to the target fragment through
 * onActivityResult: request code 2 after a passed check, and 1 when the user backs out.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.LocaleFormBinding
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

class AssessmentLoginFragment : SensorOrientationFragment(true),
    ScreenContract {
    /**
     * Passed to DataBindingUtil.inflate as the binding component for the layout's generated
     * binding.
     */
    private val dataBindingComponent: DataBindingComponent =
        FragmentHolderProvider(this)
    private lateinit var binding: LocaleFormBinding
    lateinit var dataFactory: AppExecutors
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val logTag = AssessmentLoginFragment::class.java.simpleName

    /**
     * The as String cast throws when the argument is absent, so instances must be created through
     * newInstance, which puts all three keys.
     */
    private val subsId by lazy {
        arguments?.getString(SUBS_ID) as String
    }
    private val contextId by lazy {
        arguments?.getString(CONTEXT_ID) as String
    }
    private val assessmentName by lazy {
        arguments?.getString(ASSESSMENT_NAME) as String
    }

    /**
     * The cast throws if the registry lookup yields null, so this is first touched only after
     * onViewCreated has confirmed hasViewModel for the same key.
     */
    private val assessmentViewModel : AssessmentMVVMViewModel by lazy {
        SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as AssessmentMVVMViewModel
       }
        /**
         * Assigned only in setupViews, so code that runs without the view model present must check
         * isInitialized before reading it.
         */
        private lateinit var localeUtil : AssessmentLocaleUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_proctor_mvvm,
                container,
                false, dataBindingComponent
            )
            // Makes LiveData used in the layout's binding expressions follow this fragment's
            // lifecycle.
            binding.setLifecycleOwner(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model under the shared key the form cannot be submitted.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return

        // The tints are applied to both input layouts here; the edit texts themselves are only
        // configured after setupViews has hooked up their listeners.
        if (!viewDestroyed) {
            binding.setTitle(assessmentName)
            setupViews()
            ThemeUtil.applyPrimaryButtonStyle(binding.saveButton)
            binding.secondInputLayout.defaultHintTextColor =  ThemeUtil.primaryTint
            binding.secondInputLayout.setErrorTextColor(ThemeUtil.primaryTint)
            ThemeUtil.applyEditTextTint(binding.secondEdit,true)
            binding.firstInputLayout.defaultHintTextColor =  ThemeUtil.primaryTint
            binding.firstInputLayout.setErrorTextColor(ThemeUtil.primaryTint)
            binding.firstInputLayout.setEndIconTintList(ThemeUtil.primaryTint)
            ThemeUtil.applyEditTextTint(binding.firstEdit,true)
        }
        // Skipped when setupViews never ran, for example when the view model key was missing.
        if(::localeUtil.isInitialized)
        showSnackbarMessage(localeUtil.screenTitle, true)
        selectMenuItem(R.id.menu_item_assessment)

    }

    /**
     * Handles the result of checkSubscription. SUCCESS and ERROR both wipe the staged credentials
     * and hide the progress dialog. SUCCESS with true flushes pending fragment transactions and
     * then reports code 2. SUCCESS with false or null shows the invalid-login text. LOADING leaves
     * the progress dialog up.
     */
    private val statusObserver: Observer<Resource2<Boolean>> = Observer {
        when (it.state) {
            Status.SUCCESS -> {
                AppshellConfiguration.getInstance().assessmentUsername = null
                AppshellConfiguration.getInstance().assessmentPassword = null
                hideProgressDialogOnUi()
                if (it.value == true) {
                    activity?.let {
                        FragmentUtils.executePendingTransactions(it.supportFragmentManager)
                    }
                    // Request code 2 separates a passed login from the back-out path in
                    // closeWithResult, which reports 1.
                    targetFragment?.onActivityResult(2, Activity.RESULT_OK, null)
                } else {
                    SnackbarHelper.show(binding.root, localeUtil.invalidLoginMessage)
                }
            }
            Status.ERROR -> {
                AppshellConfiguration.getInstance().assessmentUsername = null
                AppshellConfiguration.getInstance().assessmentPassword = null
                hideProgressDialogOnUi()
                // Falls back to the generic load-failure string when the error carries no info
                // text.
                SnackbarHelper.show(binding.root, it.info ?: getString(R.string.content_load_failed))
            }
            Status.LOADING -> {

            }
        }
    }


    /**
     * Unlike the success path, this path notifies the target first and then executes the pending
     * transactions.
     */
    private fun closeWithResult() {
        targetFragment?.onActivityResult(1, Activity.RESULT_OK, null)
        activity?.let {
            FragmentUtils.executePendingTransactions(it.supportFragmentManager)
        }
    }

    /**
     * The second field holds the username and the first holds the password. Checks stop at the
     * first blank field, so if both are blank, only the username error is shown until the next
     * save.
     */
    private fun validateInputs(): Boolean {
        val secondInputLayout = binding.secondInputLayout
        val firstInputLayout = binding.firstInputLayout
        val username = secondInputLayout.editText?.text
        if (username.isNullOrBlank()) {
            secondInputLayout.error = getString(R.string.username_cannot_be_empty)
            return false
        }
        val password = firstInputLayout.editText?.text
        if (password.isNullOrBlank()) {
            firstInputLayout.error = getString(R.string.password_cannot_be_empty)
            return false
        }

        return true
    }

    private fun setupViews() {
        localeUtil = assessmentViewModel.getLocaleUtil()
        binding.setLocaleUtil(localeUtil)
        // Clearing both fields means a recreated view never shows previously typed credentials.
        binding.secondEdit.text.clear()
        binding.firstEdit.text.clear()
        // The watchers only clear an error once text is present. Errors are set only by
        // validateInputs when save is pressed.
        binding.secondEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    binding.secondInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.firstEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    binding.firstInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        // Pressing the keyboard's done action on the password field goes through the save button,
        // so it gets the same validation as a tap.
        binding.firstInputLayout.editText
            ?.setOnEditorActionListener { _, actionId: Int, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.saveButton.performClick()
                    return@setOnEditorActionListener true
                }
                false
            }
        binding.saveButton.setOnClickListener {
            if (validateInputs()) {
                saveObjectives()
            }
        }



    }

    /**
     * The lint suppression covers observing with the fragment instead of the view lifecycle owner.
     * Each valid save calls checkSubscription again and observes whatever LiveData it returns.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun saveObjectives() {
        SnackbarHelper.dismissSnackbar(binding.root)
        showProgress(localeUtil.loadingMessage)
        // Only username and password are reset by statusObserver; the requested flag stays true
        // after the check ends.
        AppshellConfiguration.getInstance().assessmentLoginRequested = true
        AppshellConfiguration.getInstance().assessmentUsername = binding.secondEdit.text.toString()
        AppshellConfiguration.getInstance().assessmentPassword = binding.firstEdit.text.toString()

        assessmentViewModel.checkSubscription(
            contextId,
            subsId
        ).observe(this, statusObserver)
    }


    /**
     * Only configuration changes this fragment receives adjust the guidelines: landscape places
     * them at 0.2 and 0.8, portrait at 0.0 and 1.0. The first layout comes from the XML.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.endGuide.setGuidelinePercent(0.0f)
            binding.startGuide.setGuidelinePercent(1f)

        } else {
            binding.endGuide.setGuidelinePercent(0.2f)
            binding.startGuide.setGuidelinePercent(0.8f)

        }
    }


    override fun onResume() {
        super.onResume()
        resetActivityView()
        resetToolbar()
    }

    /**
     * The target is told code 1 before the base class's back handling proceeds, since this returns
     * false.
     */
    override fun shouldHandleBack(): Boolean {
        closeWithResult()
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu before calling super removes any items already in it from this screen.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
    }


    companion object {
        /*
        Creation of new instance with Arguments if required for passing any arguments to this
         */
        private const val SUBS_ID = "SUBS_ID"
        private const val CONTEXT_ID = "CONTEXT_ID"
        private const val ASSESSMENT_NAME = "ASSESSMENT_NAME"
        /**
         * Puts all three arguments that the lazy properties require; an empty string is stored as
         * given and not rejected.
         */
        fun newInstance(subsId: String, contextId: String, name: String): AssessmentLoginFragment {
            val paymentFragment = AssessmentLoginFragment()
            val args = Bundle()
            args.putString(SUBS_ID, subsId)
            args.putString(CONTEXT_ID, contextId)
            args.putString(ASSESSMENT_NAME, name)
            paymentFragment.arguments = args
            return paymentFragment

        }


    }
}
