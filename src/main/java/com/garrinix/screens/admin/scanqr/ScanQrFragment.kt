/*
 * Runs a camera QR scanner that checks learners in to a session one scan at a time. newInstance
 * packs the session and learner list into fragment arguments as strings, and onActivityCreated
 * decodes them, sets up a QR-only continuous decoder, the camera permission flow and the grid of
 * learners already recorded. Each scan pauses the camera, parses the text as QrCodeModel and
 * matches its registrationId against the learner list. An unrecorded match gets a non-cancelable
 * confirm dialog whose confirm leads to enrollLearner and markAttendance. statusObserver then adds
 * the learner to viewModel.learners, refreshes the grid and resumes scanning, as cancel and error
 * also do.
 */
package com.garrinix.screens.admin.scanqr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.PermissionHelper
import com.garrinix.util.SpaceItemDecoration
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.base.BaseFragment
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import app.binding2.BarcodeScannerBinding2
import admin.learner.list.LearnerListAdapter
import androidx.lifecycle.MutableLiveData
import com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel
import core.ActivityUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ScanQrFragment : BaseFragment(), ScreenContract {

    private lateinit var binding: BarcodeScannerBinding2

    /**
     * Not assigned anywhere in this class; it must be set before onActivityCreated, which passes
     * it to SabaViewModelProviders to get the SessionDetailViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SessionDetailViewModel
    private lateinit var permissionUtil: PermissionHelper

    /**
     * Created in onActivityCreated and handed to decodeContinuous, so it is called for every
     * decoded QR code while the barcode view is running.
     */
    private lateinit var barcodeCallback: BarcodeCallback

    private lateinit var vibrator: Vibrator

    /**
     * Filled from the SESSION_BEAN argument in onActivityCreated and sent with every
     * markAttendance call; as a lateinit, reading it before assignment throws.
     */
    private lateinit var sessionBean: SessionBean

    /**
     * Learners a scanned code may match, decoded from LEARNER_LIST; it falls back to an empty list
     * when the argument is missing or fromJsonList returns null.
     */
    private lateinit var learnerList: List<LearnerListApiModel.LearnerModel>
    private lateinit var adapter: LearnerListAdapter

    companion object {

        /**
         * Builds the fragment with two string arguments, SESSION_BEAN and LEARNER_LIST, that
         * onActivityCreated reads back.
         */
        fun newInstance(
            session: SessionBean?,
            learnerList: List<LearnerListApiModel.LearnerModel>
        ): ScanQrFragment {
            // Stays empty when serialization throws, so LEARNER_LIST then holds an empty string
            // and the reading side falls back to an empty list if parsing yields null.
            var listToString = ""
            val scanQrFragment = ScanQrFragment()
            val bundle = Bundle()
            // The session is stored as its toString() text and later parsed with a SessionBean
            // JSON adapter.
            bundle.putString("SESSION_BEAN", session.toString())

            val moshi = JsonParser.getMoshi()
            try {
                // The adapter is chosen from the token's type: one type argument gives a List of
                // that element type, two give a List built from both, and a non-parameterized type
                // gives a raw List adapter.
                val type = object : TypeToken<List<LearnerListApiModel.LearnerModel>>() {}.type
                val jsonAdapter: JsonAdapter<List<LearnerListApiModel.LearnerModel>> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        // A wildcard argument such as "? extends T" is replaced by its first upper
                        // bound so Moshi receives a concrete element type.
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter<List<LearnerListApiModel.LearnerModel>>(
                            Types.newParameterizedType(List::class.java, argument)
                        )
                    } else {
                        var first = type.actualTypeArguments[0]
                        var second = type.actualTypeArguments[1]
                        if (first is WildcardType) {
                            first = first.upperBounds.first()
                        }
                        if (second is WildcardType) {
                            second = second.upperBounds.first()
                        }
                        moshi.adapter<List<LearnerListApiModel.LearnerModel>>(
                            Types.newParameterizedType(List::class.java, first, second)
                        )
                    }
                } else {
                    moshi.adapter<List<LearnerListApiModel.LearnerModel>>(List::class.java)
                }
                // nullSafe lets a null value be written as JSON null instead of failing inside the
                // adapter.
                listToString = jsonAdapter.nullSafe().toJson(learnerList)
            } catch (e: Exception) {
            }
            bundle.putString("LEARNER_LIST", listToString)
            scanQrFragment.setArguments(bundle)

            return scanQrFragment
        }
    }

    /**
     * Setup runs in a fixed order: decode arguments, get the view model, configure the decoder,
     * register the scan callback, then check the camera permission and attach the learner grid;
     * binding must already exist from onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.scan_qr_title), true)
        arguments?.getString("SESSION_BEAN")?.let {
            val moshi = JsonParser.getMoshi()
            val reader = JsonReader.of(okio.Buffer().writeUtf8(it))

            // A null parse result is turned into JsonDataException, so a null body, malformed JSON
            // and any other exception all end as a null model.
            val model: SessionBean? = try {
                val type = object : TypeToken<SessionBean>() {}.type
                val jsonAdapter: JsonAdapter<SessionBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter<SessionBean>(Types.newParameterizedType(SessionBean::class.java, argument))
                    } else {
                        var first = type.actualTypeArguments[0]
                        var second = type.actualTypeArguments[1]
                        if (first is WildcardType) {
                            first = first.upperBounds.first()
                        }
                        if (second is WildcardType) {
                            second = second.upperBounds.first()
                        }
                        moshi.adapter<SessionBean>(Types.newParameterizedType(SessionBean::class.java, first, second))
                    }
                } else {
                    moshi.adapter(SessionBean::class.java)
                }
                jsonAdapter.nullSafe().fromJson(reader) ?: throw com.squareup.moshi.JsonDataException()
            } catch (e: com.squareup.moshi.JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }

            sessionBean = model!!
        }

       // The list is parsed through fromJsonList for LearnerModel, with an empty list whenever the
       // argument is absent or parsing gives null.
       learnerList = arguments?.getString("LEARNER_LIST")?.let {
            JsonParser.fromJsonList(LearnerListApiModel.LearnerModel::class, it) ?: arrayListOf()
        } ?: arrayListOf()
        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory,
            SessionDetailViewModel::class.java)
        // The system vibrator is kept for the short buzz given on every scan.
        vibrator = requireContext()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The integrator is used only to build a scan intent carrying the prompt text, which
        // initializeFromIntent applies to the embedded barcode view.
        val integrator = IntentIntegrator.forSupportFragment(this)
        integrator.setPrompt(getString(R.string.put_the_barcode_incident_the_square))

        // Restricting the decoder to QR_CODE means other barcode formats never reach
        // barcodeResult.
        val barcodeFormats = listOf(BarcodeFormat.QR_CODE)
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(barcodeFormats)
        binding.barcodeView.initializeFromIntent(integrator.createScanIntent())

        barcodeCallback = object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {}

            /**
             *
             * @param result of QR code scan
             */
            override fun barcodeResult(result: BarcodeResult?) {
                // Read in the finally block: true means show the confirm dialog, false means
                // resume scanning.
                var validLearner = false
                val matchedLearner: ArrayList<LearnerListApiModel.LearnerModel> = ArrayList()
                try {
                    // The camera is paused before any checks so no further frames trigger this
                    // callback while the code is examined or the dialog is open.
                    vibrate()
                    binding.barcodeView.pause()
                    val jsonResult = result?.text
                    if (jsonResult != null) {

                        val moshi = JsonParser.getMoshi()
                        val reader = JsonReader.of(okio.Buffer().writeUtf8(jsonResult))

                        // A code whose JSON lacks any of the three non-null fields fails the
                        // generated adapter and gives a null model.
                        val qrCodeModel: QrCodeModel? = try {
                            val type = object : TypeToken<QrCodeModel>() {}.type
                            val jsonAdapter: JsonAdapter<QrCodeModel> = if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    var argument = type.actualTypeArguments.first()
                                    if (argument is WildcardType) {
                                        argument = argument.upperBounds.first()
                                    }
                                    moshi.adapter<QrCodeModel>(Types.newParameterizedType(QrCodeModel::class.java, argument))
                                } else {
                                    var first = type.actualTypeArguments[0]
                                    var second = type.actualTypeArguments[1]
                                    if (first is WildcardType) {
                                        first = first.upperBounds.first()
                                    }
                                    if (second is WildcardType) {
                                        second = second.upperBounds.first()
                                    }
                                    moshi.adapter<QrCodeModel>(
                                        Types.newParameterizedType(QrCodeModel::class.java, first, second)
                                    )
                                }
                            } else {
                                moshi.adapter(QrCodeModel::class.java)
                            }
                            jsonAdapter.nullSafe().fromJson(reader) ?: throw com.squareup.moshi.JsonDataException()
                        } catch (e: com.squareup.moshi.JsonDataException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            null
                        }

                        // Every learner with an equal registrationId is collected, but only the
                        // first match is used below.
                        learnerList.forEach { learner ->
                            if (learner.registrationId == qrCodeModel?.registrationId) {
                                matchedLearner.add(learner)
                            }
                        }
                        if (matchedLearner.isNotEmpty()) {
                            // A match is accepted only when its hasPositiveDuration() is false and
                            // no learner with the same registrationId is already in
                            // viewModel.learners; for example, scanning the same registrationId
                            // twice finds it in learners the second time, leaves validLearner
                            // false and shows the already-recorded message.
                            if (!matchedLearner[0].hasPositiveDuration()) {
                                validLearner = viewModel.learners.none { it.registrationId == matchedLearner[0].registrationId }
                            }
                            if (!validLearner) {
                                showMessage(AppContext.getInstance().getString(R.string.be_has_already_been_recorded_in_this_session))
                            }
                        } else {
                            showMessage(AppContext.getInstance().getString(R.string.qr_code_does_not_correspond_to_this_session))
                        }
                    }
                } catch (e: Exception) {

                } finally {
                    // The finally block also runs after an exception in the checks; validLearner
                    // is still false then, so scanning simply resumes.
                    if (validLearner) {
                        try {
                            // Tablets get the bottom-sheet dialog with AltDialogLearnerListener,
                            // other devices the plain dialog with DialogLearnerListener; both
                            // route confirm and cancel back to this fragment.
                            val confirmDialog = if (AppshellConfiguration.getInstance().isTablet) {
                                ConfirmLearnerBottomSheetDialogFragment.newInstance(
                                    matchedLearner[0],
                                    AltDialogLearnerListener(this@ScanQrFragment))
                            } else {
                                ConfirmLearnerDialogFragment.newInstance(
                                    matchedLearner[0],
                                    DialogLearnerListener(this@ScanQrFragment))
                            }
                            // The dialog is not cancelable, so only confirm or cancel close it,
                            // and each of those paths later resumes the paused camera.
                            confirmDialog.isCancelable = false
                            FragmentUtils.showDialogFragment(parentFragmentManager, confirmDialog, "dialog")
                        } catch (e: Exception) { }
                    } else {
                        binding.barcodeView.resume()
                    }
                }
            }
        }
        // Continuous decoding keeps reporting codes until pause() is called, which is why
        // barcodeResult pauses first.
        binding.barcodeView.decodeContinuous(barcodeCallback)

        permissionUtil = PermissionHelper(getActivity())
        // Sets the panel visibility for the current camera permission and requests the permission
        // if it is missing.
        updatePermissionState()
        binding.actionButton.setOnClickListener { onScanButtonClick() }
        // The grid only displays recorded learners, so both click callbacks do nothing.
        adapter = LearnerListAdapter(object : LearnerListAdapter.LearnerClickHandler {
            override fun onItemClicked(item: LearnerListApiModel.LearnerModel) {}
            override fun onSelectionToggled(item: LearnerListApiModel.LearnerModel) {}
        }, MutableLiveData(""), MutableLiveData(false), viewLifecycleOwner)
        // Column count is derived from screen width; see calculateColumnCount.
        requireContext()?.applicationContext?.let { applicationContext ->
            binding.historyList.layoutManager =
                GridLayoutManager(binding.root.context, calculateColumnCount(applicationContext))
            binding.historyList.addItemDecoration(SpaceItemDecoration(binding.root.context, R.dimen.item_default_divider_with_card_margin))
        }
        binding.historyList.adapter = adapter
    }

    /**
     * Observes each markAttendance call started by enrollLearner; every path out of a finished
     * call resumes the camera paused in barcodeResult.
     */
    private val statusObserver = Observer<Resource2<Any>> {
        when (it.state) {
            /**
             * denotes Loading state
             */
            Status.LOADING -> {
                this.showDefaultProgress()
            }

            /**
             * denotes Success state
             */
            Status.SUCCESS -> {
            // The learner is added with diffUtil set to the current time, which
            // LearnerDateComparator uses to put the newest check-in first.
            pendingLearner?.let{ viewModel.learners.add(it.copy(diffUtil = System.currentTimeMillis())) }
                pendingLearner = null
            hideProgressDialogOnUi()
                // Report the result to the target fragment
            targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK
                    ,null
                )
                binding.barcodeView.resume()
                // The first successful enrollment swaps the top panel for the bottom panel.
                // onResume applies the same rule based on whether learners is empty.
                if (binding.topPanel.visibility == View.VISIBLE) {
                    binding.topPanel.visibility = View.GONE
                    binding.bottomPanel.visibility = View.VISIBLE
                }

                if(viewModel.learners.isNotEmpty()){
                    // viewModel.learners is the same list object each time and is changed in
                    // place, so the grid is cleared with null before it is submitted again.
                    adapter.submitList(null)
                    viewModel.learners.let {
                        if (it.size > 1) {
                            // Sorting is skipped for a single entry since its order cannot change.
                            it.sortWith(LearnerDateComparator())
                        }
                    }
                    adapter.submitList(viewModel.learners)
                // The status text shows how many learners have been recorded, using the size after
                // the new addition.
                binding.statusText.text = String.format(getString(R.string.session_learners_count), viewModel.learners.size)
            }
            // Each successful enrollment is reported through AnalyticsUtil.trackModule with this
            // fixed module id.
            AnalyticsUtil.trackModule("syslv000000000003830")
            }

            /**
             * denotes Error state
             */
            Status.ERROR -> {
                hideProgressDialogOnUi()
                // The error info from the Resource2 is shown and the learner is not added;
                // pendingLearner keeps its value until the next enrollLearner replaces it.
                showNotification(it.info, null)
                binding.barcodeView.resume()
            }
        }
    }

    /**
     * Pausing the barcode view stops camera use while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    /**
     * With permission granted, the panels are restored from data rather than reset: an empty
     * learners list shows the top panel, otherwise the bottom panel, and scanning resumes; without
     * permission nothing changes here.
     */
    override fun onResume() {
        super.onResume()
        if (permissionUtil.isGranted(Manifest.permission.CAMERA)) {
            binding.overlayLayout.visibility = View.VISIBLE
            if(viewModel.learners.isEmpty()){
                binding.bottomPanel.visibility = View.GONE
                binding.topPanel.visibility = View.VISIBLE
            }else{
            binding.bottomPanel.visibility = View.VISIBLE
                binding.topPanel.visibility = View.GONE
            }
            binding.scannerLayout.visibility = View.GONE
            binding.barcodeView.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The primary button style is applied only while viewDestroyed is false.
        if (viewDestroyed.not()) {
            ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)
        }
    }

    /**
     * Inflation happens only while viewDestroyed is false; the binding is tied to this fragment as
     * lifecycle owner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (viewDestroyed.not()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.scan_qr_fragment, container, false)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    /**
     * Granted permission shows the overlay and top panel; otherwise the scanner layout is shown
     * and the permission is requested, with the answer arriving in onRequestPermissionsResult.
     */
    private fun updatePermissionState() {
        if (permissionUtil.isGranted(Manifest.permission.CAMERA)) {
            binding.overlayLayout.visibility = View.VISIBLE
            binding.bottomPanel.visibility = View.GONE
            binding.topPanel.visibility = View.VISIBLE
            binding.scannerLayout.visibility = View.GONE
        } else {
            binding.overlayLayout.visibility = View.GONE
            binding.bottomPanel.visibility = View.GONE
            binding.topPanel.visibility = View.GONE
            binding.scannerLayout.visibility = View.VISIBLE
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                321
            )
        }
    }

    private fun vibrate() {
        try {
            // A 200 ms one-shot vibration at the default amplitude; any failure is ignored so a
            // scan is never stopped by the vibrator.
            vibrator.vibrate(VibrationEffect.createOneShot(200, -1))
        } catch (e: Exception) { }
    }

    /**
     * Set when the user presses the action button, so a later denial without a rationale opens the
     * app settings instead of only hiding the scanner.
     */
    private var permissionRequested = false
    private fun onScanButtonClick() {
        permissionRequested = true
        updatePermissionState()
    }

    /**
     * The first denied entry decides the outcome and returns; only when every entry is granted is
     * the panel state refreshed. An empty grantResults array skips the loop and goes straight to
     * updatePermissionState, which checks the permission again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                // When the system still allows a rationale, the denied layout is shown; otherwise,
                // if the request came from the button, the flag is cleared and app settings are
                // opened.
                if (shouldShowRequestPermissionRationale(permissions[0])){
                    if (!permissionRequested) {
                        permissionRequested = false
                    }
                    showCameraDenied()
                } else if (permissionRequested) {
                    permissionRequested = false
                    requireContext()?.let { context -> ActivityUtils.openAppSettings(context) }
                }
                return
            }
        }
        updatePermissionState()
    }

    /**
     * Same visibility as the denied branch of updatePermissionState, but without asking for the
     * permission again.
     */
    private fun showCameraDenied() {
        binding.overlayLayout.visibility = View.GONE
        binding.bottomPanel.visibility = View.GONE
        binding.topPanel.visibility = View.GONE
        binding.scannerLayout.visibility = View.VISIBLE
    }

    /**
     * Expected shape of the QR payload: a JSON object with personPictureURL, registrationId and
     * name, all required strings; only registrationId is used for matching.
     */
    @com.squareup.moshi.JsonClass(generateAdapter = true)
    data class QrCodeModel(
        @com.squareup.moshi.Json(name = "personPictureURL") val personPictureURL: String,
        @com.squareup.moshi.Json(name = "registrationId") val registrationId: String,
        @com.squareup.moshi.Json(name = "name") val name: String)

    /**
     * Bridges the phone dialog back to the fragment: confirm starts enrollment, cancel resumes the
     * camera paused by barcodeResult.
     */
    class DialogLearnerListener(private val fragment: ScanQrFragment) : ConfirmLearnerDialogFragment.ClickHandler {

        override fun onConfirm(learner: LearnerListApiModel.LearnerModel) {
            fragment.enrollLearner(learner)
        }

        override fun onCancel() {
            fragment.binding.barcodeView.resume()
        }
    }

    /**
     * Same bridge as DialogLearnerListener for the tablet bottom-sheet dialog.
     */
    class AltDialogLearnerListener(private val fragment: ScanQrFragment) : ConfirmLearnerBottomSheetDialogFragment.ClickHandler {

        override fun onConfirm(learner: LearnerListApiModel.LearnerModel) {
            fragment.enrollLearner(learner)
        }

        override fun onCancel() {
            fragment.binding.barcodeView.resume()
        }
    }

    /** Orders learners by descending diffUtil value. */
    class LearnerDateComparator : Comparator<LearnerListApiModel.LearnerModel> {

        /**
         * Arguments are swapped to get descending order, and compareValues treats null as
         * smallest, so learners with a null diffUtil sort last; for example values 5 and 9 order 9
         * before 5.
         */
        override fun compare(o1: LearnerListApiModel.LearnerModel?, o2: LearnerListApiModel.LearnerModel?) : Int {
            return compareValues(o2?.diffUtil, o1?.diffUtil)
        }
    }

    /**
     * Holds the learner between enrollLearner and a successful status, where it is added to
     * viewModel.learners and cleared.
     */
    private var pendingLearner : LearnerListApiModel.LearnerModel? = null

    /**
     * Each call observes a fresh LiveData from markAttendance with statusObserver, marking only
     * this learner with the flag set to true.
     */
    private fun enrollLearner(learner: LearnerListApiModel.LearnerModel) {
        pendingLearner = learner
        viewModel.markAttendance(sessionBean,
            mutableListOf(learner), true)
                .observe(this, statusObserver)
    }

    /**
     * Fits as many 124 dp columns as the screen width allows, rounded to nearest: a 411 dp wide
     * screen gives 411 / 124 = 3.31, plus 0.5 is 3.81, so 3 columns; 600 dp gives 4.84 + 0.5 =
     * 5.34, so 5.
     */
    private fun calculateColumnCount(context: Context, columnWidthDp: Float = 124f): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        return (screenWidthDp / columnWidthDp + 0.5).toInt() // +0.5 for correct rounding to int.
    }
}
