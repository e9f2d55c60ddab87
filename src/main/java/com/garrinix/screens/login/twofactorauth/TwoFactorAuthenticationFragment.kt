/*
 * Drives a two-factor sign-in step that is either email-based or authenticator-app-based, picking
 * the starting screen from flags in SecurePrefs. A single LiveData of ViewEnum in the view model
 * holds the shared state. onViewCreated seeds it, viewEnumObserver redraws the one layout for each
 * value, and the response observers move it forward. Button listeners call view-model requests and
 * observe their results with observers held as fields, which show progress, errors or the next
 * state. A correct code ends in completeAndExit, which sends result codes 7/7 to the target
 * fragment and pops the back stack; cancelling or backing out goes through the logout request and
 * sends 8/8.
 */
package com.garrinix.screens.login.twofactorauth

import app.accessibility.AccessibilityUtil
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.login.LoginActivity
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.binding2.SettingsDialogBinding
import qrcode.QrCodeEncoder
import app.tracking.ScreenContract
import java.net.URLEncoder

/**
 * binding is inflated in onCreateView and viewModel is created in onViewCreated, so every observer
 * and listener below assumes both have already run.
 */
@SuppressLint("FragmentLiveDataObserve")
class TwoFactorAuthenticationFragment : BaseFragment(), ScreenContract {

    /**
     * TNC string array from the arguments set by newInstanceWithTnc; it is null when the fragment
     * comes from newInstance. completeAndExit passes it on unchanged to the target fragment.
     */
    private val tncParams: Array<String>? by lazy { arguments?.getStringArray("TNC") } // not null if from tnc

    /**
     * These flags and the email are read from SecurePrefs once, on first access, and cached for
     * the life of the fragment instance; later writes to the same keys are not seen through these
     * properties.
     */
    private val isMailIdPresent: Boolean by lazy {
        SecurePrefs.getInstance().getBoolean("IS_MAIL_ID_PRESENT")
    }
    private val isSecretKeyGenerated: Boolean by lazy {
        SecurePrefs.getInstance().getBoolean("IS_SECRET_KEY_GENERATED")
    }
    private val isMailBased: Boolean by lazy {
        SecurePrefs.getInstance().getBoolean("IS_MAIL_BASED")
    }
    private val isMobileBased: Boolean by lazy {
        SecurePrefs.getInstance().getBoolean("IS_MOBILE_BASED")
    }
    /**
     * Only the STEP_1 branch reads this, and that state is only set by profileEmailObserver after
     * it has stored the fetched address under this key, so the first read in an instance sees that
     * address.
     */
    private val profileEmail: String by lazy {
        SecurePrefs.getInstance().getString("profileEmail")
    }

    /**
     * True until a result has been sent; while true, back runs the logout request instead of
     * leaving directly. completeAndExit and logoutObserver set it to false, so a later
     * shouldHandleBack reports 8/8 and pops instead.
     */
    private var verifyOnBack = true

    /**
     * Must be assigned before onViewCreated passes it to SabaViewModelProviders; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: TwoFactorAuthViewModel
    private lateinit var binding: SettingsDialogBinding

    /**
     * Keeps the first and last characters, puts '*' in every position between them, and keeps the
     * length. The Array call is used only for its initializer, which stars indices 1 to length-1;
     * the last index is then restored. Example: "user1" becomes "u***1", "ab" stays "ab" and "a"
     * stays "a". An empty string throws at index 0.
     */
    private fun maskString(value: String): String {
        val charArray = CharArray(value.length)
        charArray[0] = value[0]
        Array(value.length - 1) {
            charArray[it + 1] = '*'
        }
        charArray[value.length - 1] = value[value.length - 1]
        return String(charArray)
    }

    private fun applyColors() {
        ThemeUtil.applyPrimaryButtonStyle(binding.buttonThree)
        ThemeUtil.applyPrimaryButtonStyle(binding.buttonTwo)
        binding.buttonFour.setTextColor(ThemeUtil.primaryTint)
        binding.buttonFive.setTextColor(ThemeUtil.primaryTint)
        binding.inputLayout.boxStrokeColor = ThemeUtil.primaryColor
        binding.inputLayout.setHintTextColor(ThemeUtil.primaryTint)
    }

    /**
     * Sizes the code to three quarters of the smaller screen side and encodes an otpauth TOTP key
     * URI built from the stored customer, the URL-encoded user name and the secret. Example: a
     * 1080x2340 screen gives a minimum of 1080 and a size of 3*1080/4 = 810. Any exception returns
     * null, including the failed cast when there is no activity. The caller treats null as a
     * service failure.
     */
    private fun generateQrCode(secretKey: String): Bitmap? {
        try {
            val manager =
                activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = manager.defaultDisplay

            val point = Point()
            display.getSize(point)

            val width = point.x
            val height = point.y
            // Find smallest dimension to stay within screen
            val smallerDimension = if (height > width) width else height
            // The customer value appears twice, as the prefix of the account label and as the
            // issuer parameter; only the user name is URL-encoded.
            val customer = SecurePrefs.getInstance().getString("customer")
            val encoder = QrCodeEncoder(
                "otpauth://totp/${customer}.tenant.example:${
                    URLEncoder
                        .encode(
                            SecurePrefs.getInstance().getStringSafe("user"),
                            "UTF-8"
                        )
                }?secret=${secretKey}&issuer=${customer}.tenant.example",
                null,
                "TEXT_TYPE",
                3 * smallerDimension / 4
            )
            return encoder.encode()
        } catch (e: Exception) {
            // the QR code could not be created
        }
        return null
    }

    /**
     * Renders one ViewEnum by setting the text, visibility and input state of the widgets on the
     * shared layout. Each branch therefore sets every widget it depends on rather than relying on
     * what the previous state left. The keyboard is hidden first, and any failure there is ignored
     * so the redraw still happens.
     */
    private val viewEnumObserver = Observer<ViewEnum> { viewEnum ->
        try {
            SnackbarHelper.hideKeyboard(binding.root)
        } catch (e: Exception) {

        }

        when (viewEnum) {
            // Email flow before a code is requested: the input is shown but disabled and
            // unfocusable until generateCodeObserver enables it, and buttonFour is the way to
            // request the emailed code.
            ViewEnum.SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE -> {
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewTitle.text = getString(R.string.setup_otp_for_this_device)
                binding.textThree.visibility = View.GONE
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = getString(R.string.click_on_verify)
                binding.textOne.visibility = View.GONE
                binding.buttonSix.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                with(binding.inputLayout) {
                    editText?.setText("")
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isEnabled = false
                    visibility = View.VISIBLE
                    hint = getString(R.string.enter_security_code)
                }
                binding.buttonFive.visibility = View.GONE
                binding.buttonFour.visibility = View.VISIBLE
                binding.buttonFour.isEnabled = true
                binding.buttonOne.visibility = View.VISIBLE
                binding.buttonThree.visibility = View.VISIBLE
                binding.frameOne?.visibility = View.GONE
                binding.frameTwo?.visibility = View.GONE
                binding.buttonTwo.visibility = View.GONE
                binding.dividerOne?.visibility = View.VISIBLE
                binding.dividerTwo?.visibility = View.VISIBLE
                AccessibilityUtil.announce(
                    binding.textViewTitle,
                    AppContext.getResources().getString(R.string.click_on_verify)
                )
            }
            // Shows the secret key and its QR code for the authenticator app. Each time either
            // state is drawn, a new generateOtpSecretKey request is started and observed. A blank
            // key or a QR failure shows service_failed and clicks buttonOne, which starts the
            // logout request.
            ViewEnum.SHOW_MOBILE_INITIAL_SETUP_WITH_SECURITY_CODE,
            ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_2 -> {
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewTitle.text =
                    if (viewEnum == ViewEnum.SHOW_MOBILE_INITIAL_SETUP_WITH_SECURITY_CODE) getString(
                        R.string.setup_otp_for_this_device
                    ) else getString(
                        R.string.restart_otp
                    )
                // Only the regenerate step shows the extra textThree instruction; the initial
                // setup hides it.
                if (viewEnum == ViewEnum.SHOW_MOBILE_INITIAL_SETUP_WITH_SECURITY_CODE)
                    binding.textThree.visibility = View.GONE
                else {
                    binding.textThree.visibility = View.VISIBLE
                    binding.textThree.text =
                        getString(R.string.on_your_authenticator_app_add_a_profile)
                }
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = getString(R.string.open_your_authenticator_app)
                binding.textOne.visibility = View.VISIBLE
                binding.buttonSix.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                with(binding.inputLayout) {
                    editText?.setText("")
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isEnabled = true
                    visibility = View.VISIBLE
                    hint = getString(R.string.enter_security_code)
                }
                binding.buttonFive.visibility = View.GONE
                binding.buttonFour.visibility = View.INVISIBLE
                binding.buttonOne.visibility = View.VISIBLE
                binding.buttonThree.visibility = View.VISIBLE
                binding.frameOne?.visibility = View.VISIBLE
                binding.frameTwo?.visibility = View.VISIBLE
                // The fragment is the lifecycle owner here, so the result is delivered only while
                // the fragment is at least started.
                viewModel.generateOtpSecretKey().observe(this) { resource ->
                    when (resource.state) {
                        Status.LOADING -> {
                            showDefaultProgress()
                        }
                        Status.SUCCESS -> {
                            hideProgressDialogOnUi()
                            if (resource.value.isNullOrBlank()) {
                                SnackbarHelper.showSnackbar(
                                    binding.root,
                                    AppContext.getResources().getString(R.string.service_failed)
                                )
                                binding.buttonOne.performClick()
                                return@observe
                            }
                            // The raw key goes into textOne so that onCopyClick can copy it for
                            // manual entry.
                            binding.textOne.text = resource.value
                            val imageQrCode = generateQrCode(resource.value)
                            if (imageQrCode != null)
                                binding.imageView.setImageBitmap(imageQrCode)
                            else {
                                SnackbarHelper.showSnackbar(
                                    binding.root,
                                    AppContext.getResources().getString(R.string.service_failed)
                                )
                                binding.buttonOne.performClick()
                            }
                        }
                        Status.ERROR -> {
                            hideProgressDialogOnUi()
                            SnackbarHelper.showSnackbar(
                                binding.root,
                                AppContext.getResources().getString(R.string.service_failed)
                            )
                        }
                    }
                }
                binding.buttonTwo.visibility = View.GONE
                binding.dividerOne?.visibility = View.VISIBLE
                binding.dividerTwo?.visibility = View.VISIBLE
                // The announcement is queued on the input field with a 2000 ms delay rather than
                // spoken at once.
                binding.inputLayout.editText?.let {
                    AccessibilityUtil.announceDelayed(
                        it,
                        AppContext.getResources().getString(R.string.open_your_authenticator_app),
                        2000
                    )
                }
            }
            // Code entry for an app that already holds the key. The error variant is the same
            // screen with verification_code_error on the input, reached from
            // verificationCodeObserver after a wrong code during setup. buttonFive, shown only
            // here, starts the regenerate flow.
            ViewEnum.SHOW_MOBILE_VERIFICATION_SECURITY_CODE_ERROR,
            ViewEnum.SHOW_MOBILE_VERIFICATION_SECURITY_CODE -> {
                AccessibilityUtil.announce(
                    binding.textViewTitle,
                    AppContext.getResources().getString(R.string.enter_otp_for_this_device)
                )
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewTitle.text = getString(R.string.setup_otp_for_this_device)
                binding.textThree.visibility = View.GONE
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = getString(R.string.enter_otp_for_this_device)
                binding.textOne.visibility = View.GONE
                binding.buttonSix.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                with(binding.inputLayout) {
                    // The text must be cleared before the error below is set: setText fires the
                    // text watcher from setupListeners, which resets the error.
                    editText?.setText("")
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isEnabled = true
                    visibility = View.VISIBLE
                    hint = getString(R.string.enter_security_code)
                    error =
                        if (viewEnum == ViewEnum.SHOW_MOBILE_VERIFICATION_SECURITY_CODE_ERROR) AppContext.getResources().getString(R.string.verification_code_error) else ""
                }
                binding.buttonFive.visibility = View.VISIBLE
                binding.buttonFour.visibility = View.INVISIBLE
                binding.buttonOne.visibility = View.VISIBLE
                binding.buttonThree.visibility = View.VISIBLE
                binding.frameOne?.visibility = View.GONE
                binding.frameTwo?.visibility = View.GONE
                binding.buttonTwo.visibility = View.GONE
                binding.dividerOne?.visibility = View.VISIBLE
                binding.dividerTwo?.visibility = View.VISIBLE
            }
            // First step of regenerating the app key. A code sent by email must be entered, and
            // the masked profile email is put into the resend_otp text by replacing "%s"
            // literally, not with string formatting.
            ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1 -> {
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewTitle.text = getString(R.string.restart_otp)
                binding.textThree.visibility = View.VISIBLE
                binding.textThree.text = getString(R.string.re_generate_step_1)
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = getString(R.string.resend_otp).replace(
                    "%s",
                    maskEmail(profileEmail)
                )
                binding.textOne.visibility = View.GONE
                binding.buttonSix.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                with(binding.inputLayout) {
                    editText?.setText("")
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isEnabled = true
                    visibility = View.VISIBLE
                    hint = getString(R.string.enter_code_recieved_to_email)
                }
                binding.buttonFive.visibility = View.GONE
                binding.buttonFour.visibility = View.INVISIBLE
                binding.buttonOne.visibility = View.VISIBLE
                binding.buttonThree.visibility = View.VISIBLE
                binding.frameOne?.visibility = View.GONE
                binding.frameTwo?.visibility = View.GONE
                binding.buttonTwo.visibility = View.GONE
                binding.dividerOne?.visibility = View.VISIBLE
                binding.dividerTwo?.visibility = View.VISIBLE
                AccessibilityUtil.focusForAccessibility(
                    binding.textViewTitle,
                    AppContext.getResources().getString(R.string.resend_otp).replace(
                        "%s", maskEmail(profileEmail)
                    )
                )
            }
        }
    }

    private fun maskEmail(email: String): String {
        val emailArray = email.split("@")
        val domainArray = emailArray[1].split(".")
        return "${maskString(emailArray[0])}@${maskString(domainArray[0])}" +
            domainArray.drop(1).joinToString("") { ".$it" }
    }

    /**
     * Handles the key generation that onViewCreated starts for email-based accounts with no key
     * yet. The key value is not used here; only success moves to the email state. An error shows
     * service_failed and clicks buttonOne, which ends in the logout request.
     */
    private val emailVerificationObserver = Observer<Resource2<String>> {
        when (it.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                viewModel.screenState.value = ViewEnum.SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                SnackbarHelper.showSnackbar(
                    binding.root,
                    AppContext.getResources().getString(R.string.service_failed)
                )
                binding.buttonOne.performClick()
            }
        }
    }

    /**
     * Records the verification time in milliseconds when skipping is enabled, then reports success
     * to the log-in screen that opened it with codes 7/7, forwarding the TNC parameters if present.
     */
    private fun completeAndExit() {
        if (SecurePrefs.getInstance().getBoolean("IS_SKIP_TWO_FACTOR_AUTHENTICATION_ENABLED"))
            SecurePrefs.getInstance().putLong(
                "TWO_FACTOR_AUTHENTICATION_VERIFICATION_TIMESTAMP",
                System.currentTimeMillis()
            )
        // Cleared before popping so that later back handling does not send the logout request.
        verifyOnBack = false
        Intent().apply {
            if (tncParams != null) this.putExtra("TNC", tncParams)
            // onActivityResult is called directly on the target fragment rather than through the
            // activity result system, so nothing is delivered if no target fragment was set.
            targetFragment?.onActivityResult(7, 7, this)
        }
        activity?.supportFragmentManager?.let { FragmentUtils.popBackStack(it) }
    }

    /**
     * Handles the verifyOtp results started by onSubmitCodeClick. A true value in STEP_1 only
     * proves the emailed code and advances to STEP_2 to issue a new key; in any other state it
     * finishes the flow. A false value or an error clears the input and shows an error whose
     * wording depends on whether the state is STEP_1.
     */
    private val verificationCodeObserver = Observer<Resource2<Boolean>> {

        when (it.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                if (it.value == true) {
                    if (viewModel.screenState.value == ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1) {
                        viewModel.screenState.value =
                            ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_2
                    } else
                        completeAndExit()
                } else {
                    // Cleared before the error is set, because the text watcher resets the error
                    // on every change.
                    binding.inputLayout.editText?.setText("")
                    if (viewModel.screenState.value == null
                        || viewModel.screenState.value !=
                        ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1
                    ) {
                        binding.inputLayout.error =
                            AppContext.getResources().getString(R.string.verification_code_error)
                    } else {
                        binding.inputLayout.error =
                            AppContext.getResources().getString(R.string.verification_code_generate_error)
                    }

                    // In the email state the layout stays as it is. buttonFour is re-enabled and
                    // recoloured because generateCodeObserver disabled and greyed it while the
                    // code was being sent.
                    if (viewModel.screenState.value == ViewEnum.SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE) {
                        binding.buttonFour.isEnabled = true
                        binding.buttonFour.setTextColor(ThemeUtil.primaryTint)
                        return@Observer
                    }

                    // Only the two setup states switch to the error state, which hides the key and
                    // QR code and shows plain code entry with verification_code_error. In other
                    // states the screen stays as it is, with the error set above.
                    if (viewModel.screenState.value == ViewEnum.SHOW_MOBILE_INITIAL_SETUP_WITH_SECURITY_CODE
                        || viewModel.screenState.value == ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_2
                    )
                        viewModel.screenState.value =
                            ViewEnum.SHOW_MOBILE_VERIFICATION_SECURITY_CODE_ERROR

                }
            }
            // A failed request also shows the code error on the input, besides the snackbar, and
            // in the email state returns buttonFour to its usable look.
            Status.ERROR -> {
                hideProgressDialogOnUi()
                binding.inputLayout.editText?.setText("")
                binding.inputLayout.error =
                    AppContext.getResources().getString(R.string.verification_code_error)
                SnackbarHelper.showSnackbar(
                    binding.root,
                    AppContext.getResources().getString(R.string.service_failed)
                )
                if (viewModel.screenState.value == ViewEnum.SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE) {
                    binding.buttonFour.isEnabled = true
                    binding.buttonFour.setTextColor(ThemeUtil.primaryTint)
                }
            }
        }
    }

    /**
     * Starts the view model's logout request; on success logoutObserver reports 8/8 and leaves.
     * Cancel, buttonOne, back while verifyOnBack is true, and the failure paths that click
     * buttonOne all end here.
     */
    private fun requestVerification() {
        viewModel.logout().observe(this@TwoFactorAuthenticationFragment, logoutObserver)
    }

    /**
     * On success the stored certificate and password are cleared and the log-in screen gets codes 8/8;
     * verifyOnBack is reset first so the pop that follows does not log out again.
     */
    private val logoutObserver = Observer<Resource2<Boolean>> {
        when (it.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                (activity as BaseActivity?)?.toggleKeyboard()
                verifyOnBack = false
                SecurePrefs.getInstance().apply {
                    putString("SabaCertificate", null)
                    putString("password", null)
                }
                targetFragment?.onActivityResult(8, 8, null)
                activity?.supportFragmentManager?.let { FragmentUtils.popBackStack(it) }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                SnackbarHelper.showSnackbar(
                    binding.root,
                    AppContext.getResources().getString(R.string.service_failed)
                )
            }
        }
    }

    /**
     * Any edit to the code field clears the input error, which is why code elsewhere clears the
     * text before setting an error. buttonSix copies the key, buttonOne and buttonTwo log out,
     * buttonThree submits the code, buttonFour requests an emailed code, and buttonFive starts key
     * regeneration.
     */
    private fun setupListeners() {
        binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLayout.error = ""
            }
        })
        binding.buttonSix.setOnClickListener { onCopyClick(it) }
        binding.buttonOne.setOnClickListener { onNextClick(it) }
        binding.buttonThree.setOnClickListener { onSubmitCodeClick(it) }
        binding.buttonFour.setOnClickListener { onVerifyClick(it) }
        binding.buttonFive.setOnClickListener { onResendClick(it) }
        binding.buttonTwo.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Acts only in the email state; in every other state the click does nothing. Without an email
     * on the account it shows generate_code_error instead of sending a request.
     */
    private fun onVerifyClick(it: View?) {
        viewModel.screenState.value.let { state ->
            if (state == ViewEnum.SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE) {
                if (isMailIdPresent)
                    with(binding.inputLayout) {
                        editText?.setText("")
                        error = ""
                        viewModel.generateCodeByEmail()
                            .observe(this@TwoFactorAuthenticationFragment, generateCodeObserver)
                    }
                else
                    showMessage(
                        getString(R.string.generate_code_error)
                    )
            }
        }
    }

    /**
     * Starts key regeneration by fetching the profile email, so that STEP_1 can show it masked. It
     * requires an email on the account; otherwise it shows resend_generate_code_error.
     */
    private fun onResendClick(it: View?) {
        if (isMailIdPresent) {
            viewModel.fetchProfileEmail()
                .observe(this@TwoFactorAuthenticationFragment, profileEmailObserver)
        } else
            showMessage(
                getString(R.string.resend_generate_code_error)
            )
    }

    /**
     * Tracks the request for an emailed code. While loading, buttonFour is disabled and greyed so
     * it cannot be pressed again during the request. Success unlocks the input field that the
     * email state drew disabled, and an error restores buttonFour.
     */
    private val generateCodeObserver = Observer<Resource2<String>> {
        when (it.state) {
            Status.LOADING -> {
                showDefaultProgress()
                binding.buttonFour.isEnabled = false
                binding.buttonFour.setTextColor(
                    AppContext.getResources().getColor(
                        R.color.ux_color_gray_600, null
                    )
                )
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                binding.textTwo.text = getString(R.string.enter_code_received_to_email)
                AccessibilityUtil.focusForAccessibility(binding.textViewTitle)
                AccessibilityUtil.announce(
                    binding.textViewTitle,
                    AppContext.getResources().getString(R.string.enter_code_received_to_email)
                )
                with(binding.inputLayout) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isEnabled = true
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                binding.buttonFour.isEnabled = true
                binding.buttonFour.setTextColor(ThemeUtil.primaryTint)
                SnackbarHelper.showSnackbar(
                    binding.root,
                    AppContext.getResources().getString(R.string.service_failed)
                )
            }
        }
    }

    /**
     * Stores the fetched address under profileEmail before switching state, because the STEP_1
     * branch reads it through the lazy profileEmail property while drawing.
     */
    private val profileEmailObserver = Observer<Resource2<String>> {
        when (it.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                SecurePrefs.getInstance().putString("profileEmail", it.value)
                viewModel.screenState.value =
                    ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                SnackbarHelper.showSnackbar(
                    binding.root,
                    AppContext.getResources().getString(R.string.service_failed)
                )
            }
        }
    }

    /**
     * Asks the activity to check its app lock, then starts the logout request; the non-null cast
     * throws if the fragment is not attached to a BaseActivity.
     */
    private fun onCancelClick(it: View?) {
        (activity as BaseActivity).checkAppLock()
        requestVerification()
    }

    /**
     * Copies the secret key shown in textOne to the clipboard, labelled with the
     * enter_security_code text; if there is no clipboard service, it shows copy_failed.
     */
    private fun onCopyClick(it: View?) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(
            AppContext.getResources().getString(R.string.enter_security_code),
            binding.textOne.text
        )
        clipboard?.let {
            if (clip != null) {
                clipboard.setPrimaryClip(clip)
                showToastOnUi(AppContext.getResources().getString(R.string.copied), false)
            } else {
                SnackbarHelper.showSnackbar(
                    binding.root,
                    getString(R.string.copy_failed)
                )
            }
        } ?: SnackbarHelper.showSnackbar(
            binding.root,
            getString(R.string.copy_failed)
        )

    }

    /**
     * Handler for buttonOne; the failure paths elsewhere click buttonOne in code, so they also end
     * here and in the logout request.
     */
    private fun onNextClick(it: View?) {
        requestVerification()
    }

    /**
     * A blank entry is rejected locally, with the same state-dependent error as a wrong code and
     * no request. In STEP_1 the code is the one sent by email and is verified with isRegenerate =
     * true; every other state verifies the entered code normally.
     */
    private fun onSubmitCodeClick(it: View?) {
        SnackbarHelper.hideKeyboard(binding.root)
        if (binding.inputLayout.editText?.text.isNullOrBlank()) {
            binding.inputLayout.editText?.setText("")
            if (viewModel.screenState.value == null
                || viewModel.screenState.value != ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1
            ) {
                binding.inputLayout.error =
                    AppContext.getResources().getString(R.string.verification_code_error)
            } else {
                binding.inputLayout.error =
                    AppContext.getResources().getString(R.string.verification_code_generate_error)
            }
            return
        }
        if (viewModel.screenState.value == ViewEnum.SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1)
            viewModel.verifyOtp(otp = binding.inputLayout.editText?.text.toString(), isRegenerate = true)
                .observe(this@TwoFactorAuthenticationFragment, verificationCodeObserver)
        else
            viewModel.verifyOtp(otp = binding.inputLayout.editText?.text.toString())
                .observe(this@TwoFactorAuthenticationFragment, verificationCodeObserver)
    }

    /**
     * Order matters here: the view model must exist before screenState is written. The initial
     * state is set before observing, and the observer then receives it once the lifecycle allows.
     * If neither isMailBased nor isMobileBased is set, no state is chosen here, and the layout is
     * redrawn only if screenState already holds a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as LoginActivity).setToolbarVisible(false)

        AccessibilityUtil.setHeading(binding.textViewTitle)

        AccessibilityUtil.focusForAccessibility(binding.textViewTitle)

        viewModel = SabaViewModelProviders.getViewModel(
            this@TwoFactorAuthenticationFragment,
            viewModelFactory,
            TwoFactorAuthViewModel::class.java
        )


        applyColors()

        setupListeners()

        // Email accounts without a key first generate one and reach the email state through
        // emailVerificationObserver; accounts with a key go straight there. App accounts go to
        // plain code entry if a key exists, and otherwise to initial setup, which generates and
        // shows the key.
        if (isMailBased) {
            if (isSecretKeyGenerated)
                viewModel.screenState.value =
                    ViewEnum.SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE
            else
                viewModel.generateOtpSecretKey()
                    .observe(
                        this@TwoFactorAuthenticationFragment,
                        emailVerificationObserver
                    )
        } else if (isMobileBased) {
            if (isSecretKeyGenerated)
                viewModel.screenState.value = ViewEnum.SHOW_MOBILE_VERIFICATION_SECURITY_CODE
            else
                viewModel.screenState.value =
                    ViewEnum.SHOW_MOBILE_INITIAL_SETUP_WITH_SECURITY_CODE
        }
        // Uses the fragment itself as lifecycle owner, as the request observers do; the
        // SuppressLint on the class covers this.
        viewModel.screenState.observe(this, viewEnumObserver)

    }

    /**
     * While verifyOnBack is true, back starts the logout request and leaving waits for
     * logoutObserver; after that it reports 8/8 and pops directly. It returns false in both cases.
     */
    override fun shouldHandleBack(): Boolean {
        if (verifyOnBack)
            requestVerification()
        else {
            targetFragment?.onActivityResult(8, 8, null)
            activity?.supportFragmentManager?.let { FragmentUtils.popBackStack(it) }
        }
        return false
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            TwoFactorAuthenticationFragment()

        /**
         * Stores the array under the TNC key that tncParams reads, so a successful verification
         * forwards it with the 7/7 result.
         */
        @JvmStatic
        fun newInstanceWithTnc(tncParams: Array<String>): TwoFactorAuthenticationFragment {
            val params = Bundle()
            params.putStringArray("TNC", tncParams)
            val tncTwoFactorFragment =
                TwoFactorAuthenticationFragment()
            tncTwoFactorFragment.arguments = params
            return tncTwoFactorFragment
        }

        /**
         * The six screen states drawn by viewEnumObserver. In the mobile regenerate flow, STEP_1
         * takes the emailed code and STEP_2 shows the new key.
         */
        enum class ViewEnum {
            SHOW_EMAIL_VERIFICATION_GENERATE_SECURITY_CODE,
            SHOW_MOBILE_INITIAL_SETUP_WITH_SECURITY_CODE,
            SHOW_MOBILE_VERIFICATION_SECURITY_CODE_ERROR,
            SHOW_MOBILE_VERIFICATION_SECURITY_CODE,
            SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_1,
            SHOW_MOBILE_REGENERATE_SECRET_KEY_STEP_2
        }
    }

    /**
     * Inflates the layout with data binding and stores the binding that every other method uses;
     * Android runs this before onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.two_factor_authentication_fragment, container, false
        )
        return binding.root
    }
}
