package app.lock

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import app.viewmodel.CounterViewModel
import app.binding2.ToggleItemBinding
import com.garrinix.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import javax.inject.Inject

/**
 * Shows the lock screen and launches the system device-credential prompt. The outcome is posted to
 * viewModel.counter and dispatched by the launch case.
 */
class DeviceCredentialFragment :
    BaseFragment(),
    ScreenContract {

    companion object {

        /**
         * Creates a [DeviceCredentialFragment] with the two-pane flag [mTwoPane] and the
         * launch case [case].
         */
        @JvmStatic
        fun newInstance(mTwoPane: Boolean, case: Int):
            DeviceCredentialFragment {
            val fragment = DeviceCredentialFragment()
            fragment.arguments = Bundle().apply {
                // The key is read from the new instance; it equals the key later used by twoPane.
                putBoolean(fragment.twoPaneKey, mTwoPane)
                putInt("CASE", case)
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ToggleItemBinding

    private lateinit var keyguardManager: KeyguardManager

    private var showLockAfterResume: Boolean = false

    private var needsLock: Boolean = false

    /**
     * KEY to get the boolean flag telling whether to load as login screen or lock screen
     */
    val twoPaneKey: String = "TWO_PANE"

    /**
     * To store class name of the object
     */
    private val tag = DeviceCredentialFragment::class.java.simpleName

    /**
     * These are values posted to viewModel.counter. They are separate from request code 12, which
     * is used for startActivityForResult.
     */
    private val SUCCESS_RESULT: Int = 1000

    private val FAILURE_RESULT: Int = 2000

    private val LOCK_REQUEST: Int = 3000

    // region lifecycle function

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached context. A null service or context makes this cast throw.
        keyguardManager = context?.getSystemService(
            Context.KEYGUARD_SERVICE
        ) as KeyguardManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        LogUtil.logLong("$tag lifecycle------------", "onCreateView")
        // When viewDestroyed is set, the existing binding's root is returned, so binding must
        // already have been inflated once.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_card_simple,
                container,
                false,
                dataBindingComponent
            )
            // Lets LiveData-backed binding expressions follow this fragment's lifecycle.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogUtil.logLong("$tag lifecycle------------", "onActivityCreated")

        if (caseType == 5 ||
            caseType == 6 ||
            caseType == 7
        ) {
            setToolbarTitle(getString(R.string.lock_screen_title), true)
        } else {
            // For cases other than 5, 6 and 7 this flag drives resetActivityView in onDestroyView.
            needsLock = isActivityBusy()
            refreshActivity()
        }
        // Computed here and consumed in onDestroyView, once the lock goes.
        showLockAfterResume = isActivityReady()
        resetToolbar()

        hideProgressDialogOnUi()
        baseActivity.updateUi()

        if (!viewDestroyed) {
            setupViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lock is gone (unlocked): the toolbar and navigation it hid come back, not before.
        if (caseType != 5 &&
            caseType != 6 &&
            caseType != 7 && needsLock
        ) {
            resetActivityView()
        }
        if (showLockAfterResume) {
            resetActivityState()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logLong(tag, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logLong(tag, "onResume")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.logLong(tag, "onStop")
    }

    // endregion

    // region UI Toolkit

    /**
     * To initialise the view based on context type. This is based on the values passed by getArguments.
     */
    private fun setupViews() {

        binding.setChecked(twoPane)

        when (caseType) {
            5, 6, 7 -> {
                // Cases 5, 6 and 7 hide the retry view. The button still relaunches the prompt.
                binding.retryView.visibility = View.INVISIBLE
            }
        }
        binding.button.setOnClickListener { launchCredentialConfirm() }
        ThemeUtil.applyPrimaryButtonStyle(binding.button)
        // The prompt opens immediately; the button only relaunches it.
        launchCredentialConfirm()
        // LiveData delivers the latest value to a newly active observer. A LOCK_REQUEST set
        // synchronously by the launch above is therefore still dispatched.
        viewModel.counter.observe(this, resultObserver)
    }

    // endregion

    // region internal access interface

    /**
     * The two pane flag, read once from the arguments.
     */
    private val twoPane: Boolean by lazy {
        // Requires arguments as set by newInstance. Null arguments make the cast throw, and a
        // missing key yields false.
        arguments?.getBoolean(twoPaneKey) as Boolean
    }

    /**
     * The case type, read once from the arguments.
     */
    private val caseType: Int by lazy {
        // Same precondition. A missing CASE yields 0, which matches no branch below.
        arguments?.getInt("CASE") as Int
    }

    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    override fun shouldHandleBack(): Boolean {
        // Case 13 closes the whole task and consumes back. Cases 5, 6 and 7 defer to the base
        // fragment, and other cases return false.
        return if (caseType == 13) {
            activity?.finishAffinity()
            true
        } else if (caseType == 5 ||
            caseType == 6 ||
            caseType == 7
        ) {
            super.shouldHandleBack()
        } else {
            false
        }
    }

    // endregion

    // region view model

    private val viewModel: CounterViewModel by lazy { createViewModel() }

    private fun createViewModel(): CounterViewModel {
        return SabaViewModelProviders.getViewModel(
            this, viewModelFactory, CounterViewModel::class.java
        )
    }

    private fun popPending() {
        activity?.supportFragmentManager?.let {
            FragmentUtils.executePendingTransactions(it)
        }
    }

    /**
     * Handles the lock result posted to the view model, depending on the case type.
     */
    private val resultObserver = Observer<Int> { result ->
        when (result) {
            // Cases 5 and 6 report result 2 or 4 to the target fragment; 7, 13, 15 and 17 notify
            // the activity with their own case. Other cases do nothing.
            SUCCESS_RESULT -> {
                when (caseType) {
                    5 -> {
                        targetFragment?.onActivityResult(targetRequestCode, 2, null)
                        popPending()
                    }
                    6 -> {
                        targetFragment?.onActivityResult(targetRequestCode, 4, null)
                        popPending()
                    }
                    7 -> {
                        activityNotifier.onEvent(7)
                        popPending()
                    }
                    13 -> {
                        activityNotifier.onEvent(13)
                        popPending()
                    }
                    15 -> {
                        activityNotifier.onEvent(15)
                        popPending()
                    }
                    17 -> {
                        activityNotifier.onEvent(17)
                        popPending()
                    }
                }
            }
            // Cases 13, 15 and 17 keep the lock on screen after a failure, so the user must verify
            // again.
            FAILURE_RESULT -> {
                if (caseType != 13 &&
                    caseType != 15 &&
                    caseType != 17
                ) {
                    popPending()
                }
            }

            // This value is posted when the device has no secure lock. Cases 13 and 17 map to
            // events 19 and 18, while 5 and 6 report 16.
            LOCK_REQUEST -> {
                when (caseType) {
                    5 -> {
                        targetFragment?.onActivityResult(targetRequestCode, 16, null)
                        popPending()
                    }
                    6 -> {
                        targetFragment?.onActivityResult(targetRequestCode, 16, null)
                        popPending()
                    }
                    7 -> {
                        activityNotifier.onEvent(7)
                        popPending()
                    }
                    13 -> {
                        activityNotifier.onEvent(19)
                        popPending()
                    }
                    15 -> {
                        activityNotifier.onEvent(15)
                        popPending()
                    }
                    17 -> {
                        activityNotifier.onEvent(18)
                        popPending()
                    }
                }
            }
        }
    }

    // endregion

    // region app util

    /**
     * This method will check if Current device is secure or not and if not,
     * Correct warning message is shown to user.
     */
    private fun showSecurityWarning() {
        // An unsecured device clears the smart lock configuration, so the lock is not enforced
        // again until it is reconfigured.
        if (!SmartLockManager.isDeviceSecure2(context)) {
            // Clear the smart lock configuration.
            SmartLockManager.clearSmartLockConfig()
            SnackbarHelper.showSnackbar(
                binding.root, getString(R.string.windows_access_require_lockCode)
            )
            viewModel.counter.value = LOCK_REQUEST
        }
    }

    /**
     * Launch Password home prompt screen.
     *
     * @param title : Label for the window
     * @param subTitle : label to describe more about the action required
     * @param lockCode : request for startActivityForResult.
     */
    private fun launchCredentialConfirm(
        title: String = getString(R.string.verify_device_cred),
        subTitle: String = getString(R.string.lock_code_desc),
        lockCode: Int = 12
    ) {
        // The intent is null when no secure lock is set. Starting it then throws, and the catch
        // routes to the security warning.
        val intent = keyguardManager.createConfirmDeviceCredentialIntent(title, subTitle)
        // this will launch the screen only if device is secured.
        try {
            startActivityForResult(intent, lockCode)
        } catch (e: Exception) {

            showSecurityWarning()
        }
    }

    /**
     * Only request code 12 from launchCredentialConfirm is handled; other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12 is the default request code of launchCredentialConfirm
        if (requestCode == 12) {
            // Any result other than RESULT_OK, including cancel, counts as failure.
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.logLong(tag, "lock success")
                viewModel.counter.value = SUCCESS_RESULT
            } else {
                LogUtil.logLong(tag, "lock fail")
                viewModel.counter.value = FAILURE_RESULT
            }
        }
    }
    // endregion
}
