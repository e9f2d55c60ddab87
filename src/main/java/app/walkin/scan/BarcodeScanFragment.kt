/*
 * Screen that scans QR codes with the camera, reads each one as a WalkinModel in JSON and hands it
 * to the target fragment. onCreateView inflates the binding, then onActivityCreated builds the
 * decode callback, limits decoding to QR codes, starts continuous decoding and checks camera
 * permission. The permission methods switch between the scanner container and a permission layout.
 * The permissionRequested flag tells a tap on the layout's button apart from the automatic
 * request. Each decoded code pauses the scanner: a rejected code or a handling error resumes it,
 * and an accepted code closes the screen through onBackPressed.
 */
package app.walkin.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding2.FragmentWalkinScanLearnerBinding
import core.ActivityUtils
import com.squareup.moshi.JsonDataException
import app.json2.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.garrinix.R
import com.garrinix.screens.admin.walkin.WalkinModel
import com.garrinix.util.AppContext
import com.garrinix.util.PermissionHelper
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class BarcodeScanFragment : BaseFragment() {
    /**
     * Set in onCreateView, which runs before onActivityCreated and the later lifecycle callbacks
     * that use it.
     */
    private lateinit var binding: FragmentWalkinScanLearnerBinding
    private lateinit var vibrator : Vibrator
    /**
     * True only after the user taps the permission button. A permanent denial opens app settings
     * after such a tap, but not after the automatic request at start.
     */
    private var permissionRequested = false
    companion object {
        /**
         * The price is stored in the arguments bundle and read back in onActivityCreated, with 0
         * as the default.
         */
        fun newInstance(price: Int): BarcodeScanFragment {
            val fragment = BarcodeScanFragment()
            val bundle = Bundle()
            bundle.putInt("PRICE", price)
            fragment.arguments = bundle
            return fragment
        }
    }
    private lateinit var permissionUtil: PermissionHelper
    private lateinit var barcodeCallback: BarcodeCallback
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.qr_scan_time), true)
        val price = arguments?.getInt("PRICE") ?: 0
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        permissionUtil = PermissionHelper(activity)
        barcodeCallback = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                var json = ""
                try {
                    vibrate() // Barcode scan beep.
                    // Pausing stops further decodes while this result is handled. The reject path
                    // and the error path both call resume().
                    binding.barcodeView.pause()
                    val data = result?.text
                    if (data != null) {
                        val moshi = JsonParser.moshi
                        // The scanned text is wrapped in an okio Buffer so Moshi can read it as a
                        // JSON stream.
                        val reader = JsonReader.of(Buffer().writeUtf8(data))
                        var parsed: WalkinModel?
                        try {
                            val type = ParseTypeToken().type
                            val adapter: JsonAdapter<WalkinModel>
                            // Resolve the adapter for the token's type, unwrapping wildcard arguments
                            if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    var argumentType = type.actualTypeArguments.first()
                                    if (argumentType is WildcardType) {
                                        argumentType = argumentType.upperBounds.first()
                                    }
                                    adapter = moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, argumentType))
                                } else {
                                    // With two or more type arguments, only the first two are
                                    // used. Each is unwrapped from a wildcard the same way as in
                                    // the single-argument case.
                                    var firstType = type.actualTypeArguments[0]
                                    var secondType = type.actualTypeArguments[1]
                                    if (firstType is WildcardType) {
                                        firstType = firstType.upperBounds.first()
                                    }
                                    if (secondType is WildcardType) {
                                        secondType = secondType.upperBounds.first()
                                    }
                                    adapter = moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, firstType, secondType))
                                }
                            } else {
                                adapter = moshi.adapter(WalkinModel::class.java)
                            }
                            // nullSafe() makes a JSON null literal yield null instead of throwing.
                            parsed = adapter.nullSafe().fromJson(reader)
                            // A JSON null is turned into JsonDataException so it takes the same
                            // path as any other parse failure.
                            if (parsed == null) {
                                throw JsonDataException()
                            }
                        } catch (e: JsonDataException) {
                            // Both catch blocks leave parsed null, so malformed JSON ends in the
                            // same state as a JSON null.
                            e.printStackTrace()
                            parsed = null
                        } catch (e: Exception) {
                            parsed = null
                        }
                        // After a failed parse, parsed is null here, so !! throws and the outer
                        // catch resumes the scanner for the next code.
                        val walkinModel = parsed!!

                        // With price 5, a model whose id contains persn is rejected with a message
                        // and scanning resumes. With price 0, the same code is accepted.
                        if (walkinModel.id.contains("persn") && price > 0) {
                            showMessage(AppContext.getContext().getString(R.string.person_error))
                            binding.barcodeView.resume()
                        } else {
                            //send resultCode and data to target fragment
                            val fragment = targetFragment
                            // Without a target fragment no result is sent, but the screen still
                            // closes below.
                            if (fragment != null) {
                                val requestCode = targetRequestCode
                                val intent = Intent()
                                // The model is turned back into JSON with an adapter chosen the
                                // same way as in parsing, this time from SerializeTypeToken.
                                val serializeMoshi = JsonParser.moshi
                                try {
                                    val serializeType = SerializeTypeToken().type
                                    val serializeAdapter: JsonAdapter<WalkinModel>
                                    if (serializeType is ParameterizedType) {
                                        if (serializeType.actualTypeArguments.size == 1) {
                                            var argumentType = serializeType.actualTypeArguments.first()
                                            if (argumentType is WildcardType) {
                                                argumentType = argumentType.upperBounds.first()
                                            }
                                            serializeAdapter = serializeMoshi.adapter(Types.newParameterizedType(WalkinModel::class.java, argumentType))
                                        } else {
                                            var firstType = serializeType.actualTypeArguments[0]
                                            var secondType = serializeType.actualTypeArguments[1]
                                            if (firstType is WildcardType) {
                                                firstType = firstType.upperBounds.first()
                                            }
                                            if (secondType is WildcardType) {
                                                secondType = secondType.upperBounds.first()
                                            }
                                            serializeAdapter = serializeMoshi.adapter(Types.newParameterizedType(WalkinModel::class.java, firstType, secondType))
                                        }
                                    } else {
                                        serializeAdapter = serializeMoshi.adapter(WalkinModel::class.java)
                                    }
                                    json = serializeAdapter.nullSafe().toJson(walkinModel)
                                } catch (e: Exception) {
                                }
                                // If serialization threw, json keeps its initial value, and the
                                // target receives that value under OBJECT.
                                intent.putExtra("OBJECT", json)
                                // The result is delivered by calling onActivityResult directly on
                                // the target fragment, with RESULT_OK and the target request code.
                                fragment.onActivityResult(requestCode, Activity.RESULT_OK, intent)
                            }
                            // Closes the scanner after an accepted code, whether or not a result
                            // was delivered.
                            activity?.onBackPressed()
                        }
                    }
                } catch (ex: Exception) {
                    // Any failure while handling, including the !! above, resumes scanning instead
                    // of leaving the camera paused.
                    binding.barcodeView.resume()
                }

            }

            // Intermediate result points are ignored, so only full decodes reach barcodeResult
            // handling.
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}


        }
        val integrator = IntentIntegrator.forSupportFragment(this)
        integrator.setPrompt(getString(R.string.scan_info_title))
        // Only QR codes are decoded, so other barcode formats never trigger the callback.
        val formats = listOf(
            BarcodeFormat.QR_CODE,
        )
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        // The integrator's scan intent carries the prompt set above into the embedded scanner
        // view.
        binding.barcodeView.initializeFromIntent(integrator.createScanIntent())
        // Continuous mode calls barcodeResult for every decode until the view is paused.
        binding.barcodeView.decodeContinuous(barcodeCallback)
        // A tap marks the request as user-initiated before permission is checked again.
        binding.button.setOnClickListener {
            permissionRequested = true
            updateScannerState()
        }
        // Checked once at start. Without permission, this shows the permission layout and asks for
        // the camera.
        updateScannerState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWalkinScanLearnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) {
            ThemeUtil.applyPrimaryButtonStyle(binding.button)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses scanning while the screen is in the background. onResume restarts it only if the
        // camera is granted.
        binding.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first denied result is handled. The return skips updateScannerState, so the
        // camera is not requested again right away.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // A true rationale shows the denied layout and clears the flag. A false one opens
                // app settings only if the user had tapped the button.
                val negativeShoulShowDenied = shouldShowRequestPermissionRationale(permissions[0])
                if (negativeShoulShowDenied) {
                    permissionRequested = false
                    showPermissionDenied()
                }
                else {
                    if (permissionRequested){
                        permissionRequested = false
                        context?.let {
                            ActivityUtils.openAppSettings(it)
                        }
                    }
                }
                return //once above condition gets false then no need for further check
            }
        }
        // Reached when no result was denied, including when grantResults is empty.
        updateScannerState()
    }

    override fun onResume() {
        super.onResume()
        // Resumes decoding only when camera access is granted. Otherwise the permission layout set
        // earlier stays visible.
        if (permissionUtil.isGranted(Manifest.permission.CAMERA)) {
            binding.layout.setVisibility(View.GONE)
            binding.container.setVisibility(View.VISIBLE)
            binding.barcodeView.resume()
        }
    }
    /**
     * Shows the scanner container when the camera is granted. Otherwise it shows the permission
     * layout and requests the camera permission again.
     */
    private fun updateScannerState() {
        if (permissionUtil.isGranted(Manifest.permission.CAMERA)) {
            binding.layout.setVisibility(View.GONE)
            binding.container.setVisibility(View.VISIBLE)
        } else {
            binding.container.setVisibility(View.GONE)
            binding.layout.setVisibility(View.VISIBLE)
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 321)
        }
    }

    /**
     * Unlike updateScannerState, this only switches layouts and never requests permission.
     */
    private fun showPermissionDenied() {
        binding.container.setVisibility(View.GONE)
        binding.layout.setVisibility(View.VISIBLE)
    }

    private fun vibrate() {
        // Vibration failures are swallowed, so scan handling continues after a failed vibrate.
        try {
            vibrator.vibrate(VibrationEffect.createOneShot(
                200,
                VibrationEffect.DEFAULT_AMPLITUDE
            ))  // 200 is the millisecond
        }catch (ex:Exception){}
    }
}
