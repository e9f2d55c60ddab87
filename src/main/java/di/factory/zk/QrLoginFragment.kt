/*
 * Runs a QR-based sign-in screen in one of two modes, chosen by a boolean argument. In scan mode
 * it asks for camera permission and decodes QR codes continuously. Each code is parsed into a
 * QrCodeResponseModel kept in the view model, and the site name is handed back to the target
 * fragment. In auto-login mode it skips the scanner and chains LiveData requests: it fetches an
 * RSA public key, gets an auth token JSON using the stored QR token, encrypts that JSON's
 * authToken field, then posts it to obtain a certificate. Intermediate values are kept in
 * SecurePrefs, and outcomes reach the target fragment through onActivityResult codes.
 */
package di.factory.zk

import app.accessibility.AccessibilityUtil
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.BarcodeScanBinding
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.login.LoginActivity
import com.garrinix.screens.login.qr_login.QrCodeResponseModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.PermissionHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.constants.WebviewCookieHandler
import core.ActivityUtils
import app.core.AppViewModelProviders
import app.core.Resource2
import app.core.dismissSnackbar
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import app.json2.JsonParser
import app.json2.TypeToken
import okio.Buffer
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import app.tracking.ScreenContract

/**
 * Scans a login QR code and completes the QR based sign-in.
 */
@SuppressLint("FragmentLiveDataObserve")
class QrLoginFragment : BaseFragment(), ScreenContract {

    /**
     * Set only when the user taps the enable-camera button, so a later denial may open app
     * settings; any denial result clears it again.
     */
    private var cameraPermissionRequested = false
    private lateinit var binding: BarcodeScanBinding

    /**
     * Must be assigned before viewModel is first read, because the lazy delegate passes it on when
     * it builds QrLoginViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the state shared across this screen's steps: the last parsed QR response, the RSA key,
     * the flag that drives scanner visibility, and the request LiveData.
     */
    private val viewModel: QrLoginViewModel by lazy {
        AppViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            QrLoginViewModel::class.java
        )
    }

    private val permissionHelper by lazy { PermissionHelper(activity) }
    /**
     * Looked up on first vibration; since that happens inside vibrateBriefly's try block, a failed
     * lookup or cast is swallowed there.
     */
    private val vibrator by lazy {
        context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Read from the arguments set by newInstance, and false when no arguments were given.
     */
    private val isAutoLogin by lazy {
        arguments?.getBoolean(AUTO_LOGIN_EXTRA_KEY) ?: false
    }

    private val sessionStore by lazy { SecurePrefs.getInstance() }

    /**
     * Called for every decoded frame while decodeContinuous is active, so this runs repeatedly
     * until the scanner is paused.
     */
    private val scanCallback: BarcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
        }

        override fun barcodeResult(result: BarcodeResult?) {
            try {
                // Frames without text are ignored, and scanning simply goes on.
                if (result == null || result.text == null) {
                    return
                }

                // When offline, pausing stops further callbacks. The error dialog's dismiss
                // handler then resumes scanning, or goes back in auto-login mode.
                if (!AppshellConfiguration.getInstance().isNetworkConnected(context)) {
                    binding.scannerView.pause()
                    val message = AppContext.getContext().getString(R.string.string_not_network_message2)
                    showError(message)
                    return
                }

                // Written as the string "false", not a boolean, on each online scan before the
                // content is parsed.
                sessionStore.putString(SESSION_TIMEOUT_KEY, "false")

                val moshi = JsonParser.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(result.text))
                // A failed or empty parse yields no response instead of resuming the scanner
                val response: QrCodeResponseModel? = try {
                    val type = object : TypeToken<QrCodeResponseModel>() {}.type
                    // When the captured type is parameterized, wildcard arguments such as ?
                    // extends X are replaced by their upper bound X before Moshi builds the
                    // adapter. One or two type arguments are handled, and a plain class gets a
                    // plain adapter.
                    val adapter: JsonAdapter<QrCodeResponseModel> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argument = type.actualTypeArguments.first()
                            if (argument is WildcardType) {
                                argument = argument.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(QrCodeResponseModel::class.java, argument))
                        } else {
                            var firstArgument = type.actualTypeArguments[0]
                            var secondArgument = type.actualTypeArguments[1]
                            if (firstArgument is WildcardType) {
                                firstArgument = firstArgument.upperBounds.first()
                            }
                            if (secondArgument is WildcardType) {
                                secondArgument = secondArgument.upperBounds.first()
                            }
                            moshi.adapter(
                                Types.newParameterizedType(
                                    QrCodeResponseModel::class.java,
                                    firstArgument,
                                    secondArgument
                                )
                            )
                        }
                    } else {
                        moshi.adapter(QrCodeResponseModel::class.java)
                    }
                    // nullSafe maps a JSON null to Kotlin null. That case is turned into
                    // JsonDataException so it gets logged, while other parse failures stay silent.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    // Only JsonDataException, including the one raised for a JSON null, is
                    // printed; in both catch branches the response becomes null.
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }

                // With no response nothing is stored and nothing is paused, so continuous decoding
                // goes on with later frames.
                if (response != null) {

                    // Stored even when siteName is missing, so a later requestAuthToken can read
                    // its qrToken.
                    viewModel.qrCodeResponse.value = response

                    val siteName: String? = response.siteName

                    // A code without a site name is still stored, but it causes no pause and no
                    // result, so scanning continues.
                    siteName?.let {
                        vibrateBriefly()
                        binding.scannerView.pause()
                        // The scanner is paused before the result is sent, so the callback cannot
                        // fire again for the same code while the target fragment reacts.
                        sessionStore.putBoolean(QR_FLOW_FLAG, true)
                        sendSiteNameResult(siteName)
                    }
                }
            } catch (e: Exception) {
                // A failure after one of the pause calls above would otherwise leave the scanner
                // stopped; resuming lets the next code be read.
                binding.scannerView.resume()
            }
        }
    }

    /**
     * Registered in a field initializer, so it exists before the fragment reaches CREATED, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The re-check now finds the permission granted and sets loginSuccess to true,
                // which shows the scanner.
                requestCameraPermission()
            } else {
                // The rationale is offered after an ordinary denial. Setting loginSuccess to false
                // keeps the camera settings view visible instead of the scanner.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    viewModel.loginSuccess.value = false
                    if (cameraPermissionRequested){
                        cameraPermissionRequested = false
                    }

                } else{
                    // When the system no longer offers the rationale, typically after the user
                    // chose not to be asked again, a denial that followed a button tap sends the
                    // user to the app's settings screen.
                    if (cameraPermissionRequested){
                        cameraPermissionRequested = false
                        context?.let { ActivityUtils.openAppSettings(it) }
                    }
                }
            }
        }

    /**
     * Lifecycle hooks
     */
    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not in the foreground; onResume restarts it only
        // if permission is still granted.
        binding.scannerView.pause()
    }

    /**
     * The host activity must be a LoginActivity, or the cast throws. Permission is re-checked on
     * every resume because it may have changed in app settings while the fragment was paused.
     */
    override fun onResume() {
        (activity as LoginActivity).setToolbarVisible(false)
        super.onResume()

        if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            viewModel.loginSuccess.value = true
            binding.scannerView.resume()
        } else {
            viewModel.loginSuccess.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { ActivityUtils.lockOrientation(it) }

        binding.torchEnabled = isAutoLogin

        // Auto-login skips the click handlers, the visibility observer and scanner setup, and
        // starts the token chain at once.
        if (isAutoLogin) {
            proceedToLogin()
        } else {
            binding.cancelButton.setOnClickListener { onEnableCameraClick(it) }
            binding.btnClose.setOnClickListener { onBackClick(it) }
            AccessibilityUtil.enlargeTouchTarget(binding.btnClose)

            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            viewModel.loginSuccess.observe(viewLifecycleOwner, FunctionObserver { loginSuccess ->
                updateScannerVisibility(loginSuccess)
            })

            // Setup comes before the permission request. When permission already exists,
            // requestCameraPermission only flips loginSuccess, and onResume resumes the scanner
            // that is already configured.
            setupScanner()
            requestCameraPermission()

            AccessibilityUtil.announce(
                binding.btnClose,
                AppContext.getContext().getString(R.string.string_qrcode_scanner_title)
            )
            ThemeUtil.applyPrimaryButtonStyle(binding.cancelButton)
        }
    }

    /**
     * Before the default back handling runs, the target fragment receives RESULT_CODE_DEFAULT as
     * both request code and result code, with no data.
     */
    override fun shouldHandleBack(): Boolean {
        binding.root.dismissSnackbar()
        targetFragment?.onActivityResult(
            RESULT_CODE_DEFAULT,
            RESULT_CODE_DEFAULT,
            null
        )
        return super.shouldHandleBack()
    }

    override fun onRetry() {
        binding.scannerView.resume()
        super.onRetry()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every later view access goes through this binding, so those calls require onCreateView
        // to have run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_qr_code, container, false)
        return binding.root
    }

    /**
     * UI actions and state updates
     */
    private fun onEnableCameraClick(view: View) {
        // Marks the request as user-initiated, so a permanent denial can lead to app settings in
        // permissionLauncher.
        cameraPermissionRequested = true
        requestCameraPermission()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * With loginSuccess false, the scanner container and instruction text are hidden and the
     * camera settings view is shown; true does the reverse.
     */
    private fun updateScannerVisibility(loginSuccess: Boolean) {
        binding.barcodeViewContainer.visibility = if (loginSuccess) View.VISIBLE else View.GONE
        binding.qrInstructionText.visibility = if (loginSuccess) View.VISIBLE else View.GONE
        binding.cameraSettingsView.visibility = if (loginSuccess) View.GONE else View.VISIBLE
    }

    private fun setupScanner() {
        // The integrator is used only to build a scan intent with an empty prompt, which
        // configures scannerView; no scan activity is started.
        val intentIntegrator = IntentIntegrator.forSupportFragment(this)
        intentIntegrator.setPrompt("")

        // Restricting the decoder to QR_CODE means other barcode types never reach scanCallback.
        val formatList = listOf(BarcodeFormat.QR_CODE)
        binding.scannerView.barcodeView.decoderFactory = DefaultDecoderFactory(formatList)

        binding.scannerView.initializeFromIntent(intentIntegrator.createScanIntent())
        // In continuous mode, scanCallback is called for every decoded result, not just once.
        binding.scannerView.decodeContinuous(scanCallback)
        binding.scannerView.viewFinder.setMaskColor(0)
    }

    override fun showError(msg: String) {
        hideProgressDialogOnUi()
        // Dismissing the dialog either leaves the screen in auto-login mode or resumes the scanner
        // that was paused before the error.
        showAlertDialog(msg, null) {
            if (isAutoLogin) {
                activity?.onBackPressed()
            } else {
                binding.scannerView.resume()
            }
        }
        binding.root.dismissSnackbar()
    }

    /**
     * Camera permission flow
     */
    private fun requestCameraPermission() {
        // When permission already exists, only the visibility flag is updated; otherwise the
        // result of the system prompt arrives in permissionLauncher.
        if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            viewModel.loginSuccess.value = true
        } else {
            viewModel.loginSuccess.value = false
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun vibrateBriefly() {
        try {
            // A single 200 ms pulse at the device's default amplitude marks an accepted scan.
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (_: Exception) {
            // Ignore device feedback failures
        }
    }

    /**
     * QR login flow
     */
    fun proceedToLogin() {
        // Cookies and the certificate stored under the same key as CERTIFICATE_KEY are cleared
        // first, so each run starts without a previous certificate.
        WebviewCookieHandler.clearAllCookies()
        SecurePrefs.getInstance().putString("SabaCertificate", null)
        val authTokenObjectEncryptedJson = sessionStore.getStringSafe(AUTH_TOKEN_ENCRYPTED_JSON_KEY)
        // A new key and a fresh encryption are needed when XPRESS_KEY_CHANGED_FLAG is set or no
        // encrypted auth JSON exists. Otherwise the stored encrypted JSON is posted directly for a
        // certificate.
        if (sessionStore.getBoolean(XPRESS_KEY_CHANGED_FLAG) || authTokenObjectEncryptedJson.isNullOrEmpty()) {
            fetchPublicKey()
        } else {
            requestCertificate(authTokenObjectEncryptedJson)
        }
    }

    private fun fetchPublicKey() {
        // Each state of deviceToken updates the UI. LOADING shows progress, ERROR shows the
        // mode-specific message, and SUCCESS with a JSON string continues the chain.
        viewModel.deviceToken.observe(viewLifecycleOwner, FunctionObserver { resource ->
            when (resource.state) {
                Status.SUCCESS -> {
                    (resource.value as String?)?.let { responseJson ->
                        try {
                            // Parsing and key building run inside this try block, so malformed key
                            // JSON ends in the mode-specific error message.
                            val keyPair = parsePublicKeyPair(responseJson)
                            val publicKey = buildPublicKey(keyPair)
                            // If no key can be built, encryptionKey keeps its previous value, and
                            // encryptToken returns null when none exists, which leads to an error.
                            publicKey?.let {
                                viewModel.encryptionKey.value = it
                            }

                            val authTokenObjectJson = sessionStore.getStringSafe(AUTH_TOKEN_JSON_KEY)
                            // A stored plain auth JSON is reused; only when none exists is a new
                            // token requested with the scanned QR token.
                            if (authTokenObjectJson.isNullOrEmpty()) {
                                requestAuthToken()
                            } else {
                                storeEncryptedAuth(sessionStore.getStringSafe(AUTH_TOKEN_JSON_KEY))
                            }
                        } catch (ex: Exception) {
                            showError(
                                if (isAutoLogin) {
                                    AppContext.getContext().getString(R.string.error_message_0011)
                                } else {
                                    AppContext.getContext().getString(R.string.generic_error)
                                }
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    showError(
                        if (isAutoLogin) {
                            AppContext.getContext().getString(R.string.error_message_0011)
                        } else {
                            AppContext.getContext().getString(R.string.generic_error)
                        }
                    )
                }

                Status.LOADING -> {
                    showProgress(AppContext.getContext().getString(R.string.string_loading2))
                }
            }
        })
    }

    /**
     * Expects a JWK-set shape like {"keys":[{"n":"...","e":"..."}]}. Only the first key is read,
     * and a missing array, entry or field throws JSONException.
     */
    private fun parsePublicKeyPair(response: String): Pair<String, String> {
        val keys = JSONObject(response)
            .getJSONArray("keys")
            .getJSONObject(0)

        val modulus = keys.getString("n")
        val exponent = keys.getString("e")
        return Pair(modulus, exponent)
    }

    /**
     * Returns null on any decoding or key-spec failure; the caller treats null as no new key.
     */
    private fun buildPublicKey(pairNE: Pair<String, String>): Key? {
        try {
            // Signum 1 keeps the value positive: the single byte 0x80 gives 128, not -128.
            // n and e are base64url, as in a JWK set.
            val modulus = BigInteger(1, Base64.decode(pairNE.first, Base64.URL_SAFE))
            val publicExponent = BigInteger(1, Base64.decode(pairNE.second, Base64.URL_SAFE))
            val keySpec = RSAPublicKeySpec(modulus, publicExponent)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        } catch (e: Exception) {
            return null
        }
    }

    private fun requestAuthToken() {
        // Relies on a QR response stored earlier in the same view model by the scan callback;
        // without it or its qrToken, the flow stops with an error.
        val response = viewModel.qrCodeResponse.value
        if (response != null && response.qrToken != null) {
            val loginWithQrToken = viewModel.loginWithQrToken(response.qrToken!!)
            loginWithQrToken.observe(viewLifecycleOwner, FunctionObserver { resource ->
                handleAuthTokenResult(resource)
            })
        } else {
            showError(
                if (isAutoLogin) {
                    AppContext.getContext().getString(R.string.error_message_0011)
                } else {
                    AppContext.getContext().getString(R.string.generic_error)
                }
            )
        }
    }

    /**
     * LOADING does nothing here, so any progress already shown stays until a later step hides it.
     */
    private fun handleAuthTokenResult(resource: Resource2<out Any?>) {
        when (resource.state) {
            Status.SUCCESS -> {
                val session = resource.value as String?
                session?.let {
                    // Saved before encryption so that a later run can reuse the plain JSON without
                    // a new login. The saved value is then read back and encrypted.
                    sessionStore.putStringIfNotEmpty(AUTH_TOKEN_JSON_KEY, it)
                    storeEncryptedAuth(sessionStore.getStringSafe(AUTH_TOKEN_JSON_KEY))
                }
            }
            Status.ERROR -> {
                showError(
                    if (isAutoLogin) {
                        AppContext.getContext().getString(R.string.error_message_0011)
                    } else {
                        AppContext.getContext().getString(R.string.generic_error)
                    }
                )
            }
            Status.LOADING -> { /* no-op */ }
        }
    }

    private fun storeEncryptedAuth(authTokenObjectJson: String?) {
        // A JSON without an authToken field ends the flow here with no error shown.
        val token = extractAuthToken(authTokenObjectJson) ?: return

        val encryptedToken = encryptToken(token)
        if (encryptedToken != null) {
            // The flag is cleared only after encryption succeeded, so a failed attempt makes the
            // next proceedToLogin fetch a key again.
            sessionStore.putBoolean(XPRESS_KEY_CHANGED_FLAG, false)
            val encryptedAuthJson = replaceAuthToken(authTokenObjectJson, encryptedToken)
            // Persisting the encrypted JSON lets later logins skip the key fetch and token request
            // and go straight to requestCertificate.
            sessionStore.putStringIfNotEmpty(AUTH_TOKEN_ENCRYPTED_JSON_KEY, encryptedAuthJson)
            requestCertificate(encryptedAuthJson)
        } else {
            showError(
                if (isAutoLogin) {
                    AppContext.getContext().getString(R.string.error_message_0011)
                } else {
                    AppContext.getContext().getString(R.string.generic_error)
                }
            )
        }
    }

    private fun extractAuthToken(res: String?): String? {
        val json = JSONObject(res)
        return if (json.has("authToken")) json.getString("authToken") else null
    }

    /**
     * For example, {"authToken":"abc","user":"u"} keeps its user field and gets authToken set to
     * the Base64 ciphertext of "abc".
     */
    private fun replaceAuthToken(res: String?, encryptedAuth: String): String {
        val json = JSONObject(res)
        json.remove("authToken")
        json.put("authToken", encryptedAuth)
        return json.toString()
    }

    private fun encryptToken(accessToken: String): String? {
        val key = viewModel.encryptionKey.getValue()
        key?.let {
            @SuppressLint("GetInstance")
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val encryptedBytes = cipher.doFinal(accessToken.toByteArray(Charsets.UTF_8))
            // NO_WRAP keeps the Base64 text free of line breaks, so it fits inside the JSON string
            // value.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        }
        return null
    }

    /**
     * Each call creates a new request LiveData and a new observer; the resource states drive
     * progress, storage and the final result.
     */
    private fun requestCertificate(postData: String) {
        val postLoginData = viewModel.postLoginData(postData)
        postLoginData.observe(viewLifecycleOwner, FunctionObserver { resource ->
            handleCertificateResult(resource)
        })
    }

    private fun handleCertificateResult(resource: Resource2<out Any?>) {
        when (resource.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                sessionStore.putStringIfNotEmpty(CERTIFICATE_KEY, resource.value as String?)
                val fragment = targetFragment
                // The target fragment receives RESULT_CODE_SUCCESS as both request code and result
                // code, with no data; nothing is sent when no target fragment is set.
                fragment?.onActivityResult(RESULT_CODE_SUCCESS, RESULT_CODE_SUCCESS, null)
            }
            Status.ERROR -> {
                showError(
                    if (isAutoLogin) {
                        AppContext.getContext().getString(R.string.error_message_0011)
                    } else {
                        AppContext.getContext().getString(R.string.generic_error)
                    }
                )
            }
            Status.LOADING -> {
                showProgress(AppContext.getContext().getString(R.string.string_loading2))
            }
        }
    }

    // Returns the scanned site name to the target fragment
    private fun sendSiteNameResult(siteName: String) {
        val intent = Intent().apply { putExtra("siteName", siteName) }
        val fragment = targetFragment
        // The site name travels under the "siteName" extra, with RESULT_CODE_SITE as both codes.
        fragment?.onActivityResult(RESULT_CODE_SITE, RESULT_CODE_SITE, intent)
    }

    companion object {
        private const val AUTO_LOGIN_EXTRA_KEY = "IS_AUTO_LOGIN"
        private const val QR_FLOW_FLAG = "IS_LOGIN_QR_FLOW_ENABLED"
        private const val XPRESS_KEY_CHANGED_FLAG = "IS_XPRESS_KEY_CHANGED"
        private const val AUTH_TOKEN_JSON_KEY = "AuthTokenObjectJson"
        private const val AUTH_TOKEN_ENCRYPTED_JSON_KEY = "AuthTokenObjectEncryptedJson"
        private const val CERTIFICATE_KEY = "SabaCertificate"
        private const val SESSION_TIMEOUT_KEY = "samlInactivityLogout"
        /**
         * These three values are passed as both requestCode and resultCode to the target fragment,
         * so it can tell back, success and scanned-site results apart.
         */
        private const val RESULT_CODE_DEFAULT = 12
        private const val RESULT_CODE_SUCCESS = 10
        private const val RESULT_CODE_SITE = 9

        /**
         * Only this factory sets the mode flag; a fragment created any other way runs in scan
         * mode, because isAutoLogin defaults to false.
         */
        @JvmStatic
        fun newInstance(isAutoLogging: Boolean): QrLoginFragment {
            val args = Bundle().apply {
                putBoolean(AUTO_LOGIN_EXTRA_KEY, isAutoLogging)
            }
            return QrLoginFragment().apply { this.arguments = args }
        }
    }
}
