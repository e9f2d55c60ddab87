/*
 * Lets the user pick a registration action (drop, drop without late fee, or no-show), enter a
 * required reason and apply it after an e-signature. `newInstance` passes learner data in as JSON.
 * `onActivityCreated` decodes it and uses the first result's actionsList to decide which option
 * buttons are made visible. The action button checks the input, then starts the e-signature either
 * directly or after a charge lookup and an optional confirm dialog. The `submitAudit` callback
 * builds the status-change JSON, submits it through the view model and reports result code 73 to
 * the target fragment. `onRetry` completes the signature when a stored preference flag reads true.
 */
package app.attendance2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.core.Error
import app.core.Loading
import app.core.SabaViewModelProviders
import app.core.Success
import app.json2.MoshiUtils
import app.json2.TypeToken
import app.tracking.ScreenContract
import attachments.SabaMessage
import app.binding2.ScrollFormBinding3
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import app.model2.OrderChargeSummary
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ESignatureUtil
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.HashMap
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import resultslist.ResultsListViewModel
import okio.Buffer

/**
 * Both observers use the fragment itself as lifecycle owner, so this suppresses the lint warning
 * for that pattern; each button press or signature callback registers a new observer on the
 * LiveData it gets back.
 */
@SuppressLint("FragmentLiveDataObserve")
class CancelRegistrationFragment : BaseFragment(), ScreenContract, ESignatureUtil.AuditCallback {

    private val TAG = "CancelRegistrationFragment"
    /**
     * Decoded from the "LEARNER_BEAN" argument in onActivityCreated and left null when that
     * argument is missing or fails to decode; every read goes through results?.get(0), so only the
     * first result is ever used.
     */
    private var learnerBean: MarkResultsLearnerDetailBean? = null
    /**
     * Replaced on every launchESignature call; finishESignature reads it, so a signature must have
     * been launched earlier in this instance, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eSignatureUtil: ESignatureUtil
    /**
     * Assigned in onCreateView; onActivityCreated and submitAudit read it and so must run after
     * the view is created.
     */
    private lateinit var binding: ScrollFormBinding3;

    /**
     * Must be assigned before onActivityCreated first runs, because it is read there when the view
     * model is created.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var resultsViewModel: ResultsListViewModel

    /**
     * Set by casting the host activity, which throws ClassCastException if the host is not a
     * BaseActivity.
     */
    private lateinit var baseActivity: BaseActivity

    /**
     * Each call builds a new ESignatureUtil with this fragment as its AuditCallback and the short
     * code 333, then opens the audit form; the outcome returns through submitAudit, onCancel or
     * onError.
     */
    private fun launchESignature() {
        eSignatureUtil = ESignatureUtil(this,
            333.toShort())
        eSignatureUtil!!.openAuditForm()
    }

    /**
     * Called only from onRetry; submits the reason on whichever ESignatureUtil the last launch
     * created.
     */
    private fun finishESignature() {
        eSignatureUtil!!.submitAuditReason()
    }

    /**
     * Only Yes moves on to the e-signature; No just closes the dialog, so no status change is
     * made. Any exception while building or showing the dialog is printed and swallowed.
     */
    private fun showDropConfirmDialog(dropOrderDetailsBean : OrderChargeSummary ) {
        try {
            val alertDialog = AlertDialog.Builder(requireContext()).create()
            alertDialog.setTitle(AppContext.get().getString(R.string.lbl_confirm_drop))

            // Fills the resource template with the display string of the total drop charges, not
            // the raw number checked by the caller.
            val message = String.format(
                AppContext.get()
                    .getString(R.string.msgconfirmWithRegistrationChargesAndLateFee),
                dropOrderDetailsBean.totalDropChargesAmountString
            )
            alertDialog.setMessage(message)

            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                AppContext.get().getString(R.string.lbl_button_yes)
            ) { dialog, _ ->
                dialog.dismiss()
                launchESignature()
            }

            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                AppContext.get().getString(R.string.lbl_button_no)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            alertDialog.show()
            // Runs after show(), when the dialog's views exist.
            ThemeUtil.styleAlertDialog(alertDialog)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the checked radio button to a status string and late-charge flag; for example
     * second_optionButton gives "DROP_REGISTRATION_WITHOUT_LATE_FEE" with applyCharge false. If no
     * button is checked, status stays "" and applyCharge stays true. customValues from the
     * signature is passed on to the view model unchanged.
     */
    override fun submitAudit(customValues: HashMap<String, String>?, eSignatureUtil: ESignatureUtil?) {
        LogUtil.logLong(TAG, "esignature done :: handle the drop -------> ")
        val selectedOption = binding.optionGroup.checkedRadioButtonId
        var status = ""
        var applyCharge = true
        when (selectedOption) {
            R.id.first_optionButton -> {
                status = "DROP_REGISTRATION"
                applyCharge = true
            }
            R.id.second_optionButton -> {
                status = "DROP_REGISTRATION_WITHOUT_LATE_FEE"
                applyCharge = false
            }
            R.id.third_optionButton -> {
                status = "NO_SHOW"
                applyCharge = true
            }
        }

        // Only the reason is escaped: JSONObject.quote adds its own quotes, so the text He said
        // "no" becomes "He said \"no\"". Status, offeringId and regId go in raw between quotes,
        // and become "" when learnerBean is null. registrationIds uses the ["list", [id]] form
        // with the single regId.
        val addInfoBean =
            "{\n" +
                    "  \"@type\": \"com.garrinix.learning.services.registration.BulkRegistrationStatusChange\",\n" +
                    "  \"status\": \"${status}\",\n" +
                    "  \"filters\": null,\n" +
                    "  \"offeringId\": \"${learnerBean?.results?.get(0)?.offeringId?.id ?: ""}\",\n" +
                    "  \"waitListPriority\": null,\n" +
                    "  \"applyLateCharges\": $applyCharge,\n" +
                    "  \"reason\": ${JSONObject.quote(binding.inputText.text.toString())},\n" +
                    "  \"registrationIds\": [\n" +
                    "    \"list\",\n" +
                    "    [\n" +
                    "      \"${learnerBean?.results?.get(0)?.regId ?: ""}\"\n" +
                    "    ]\n" +
                    "  ],\n" +
                    "  \"forAll\": false\n" +
                    "}"

        val offeringId : String = learnerBean?.results?.get(0)?.offeringId?.id ?: ""

        // LOADING does nothing. ERROR dismisses progress and passes the info to the activity's
        // error handler. SUCCESS dismisses progress, sends RESULT_OK with request code 73 to the
        // target fragment, then executes pending transactions on the activity's fragment manager.
        resultsViewModel.submitResultsWithValues(offeringId,addInfoBean,customValues).observe(this, Observer {
            when (it.state) {
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    baseActivity.dismissProgress()
                    baseActivity.handleError(it.info,null)
                    LogUtil.logLong(TAG,"changeStatus API error ${it.info}")

                }
                Status.SUCCESS -> {
                    baseActivity.dismissProgress()
                    LogUtil.logLong(TAG,"changeStatus API success ${it.value}")
                    // set result and finish
                    targetFragment?.onActivityResult(73,Activity.RESULT_OK,null)
                    activity?.supportFragmentManager?.let { manager ->
                        FragmentUtils.executePendingTransactions(
                            manager
                        )
                    }
                }
            }
        })
    }

    /**
     * Only logs; the selected option and the typed reason stay, so the user can press the button
     * again.
     */
    override fun onCancel() {
        LogUtil.logLong(TAG, "esignature dismissDialog -------> ")
    }

    /**
     * The view model and baseActivity are set first because the click handlers use them.
     * learnerBean is decoded before the option buttons are shown because their visibility comes
     * from its actionsList.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The isInitialized checks keep an existing view model and activity reference if this runs
        // again on the same instance.
        if (!::resultsViewModel.isInitialized) {
            this.resultsViewModel = SabaViewModelProviders.getViewModel(this,
                viewModelFactory,
                ResultsListViewModel::class.java)
        }

        if (!::baseActivity.isInitialized) {
            baseActivity = activity as BaseActivity
        }

        arguments?.let { bundle ->
            bundle.getString("LEARNER_BEAN")?.let { strUser ->
                val moshi = MoshiUtils.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(strUser))
                learnerBean = try {
                    // resolve the adapter type, unwrapping wildcard type arguments
                    val type: Type? = object : TypeToken<MarkResultsLearnerDetailBean>() {}.type
                    // When the token's type is parameterized, wildcard arguments are replaced by
                    // their first upper bound, so ? extends Foo becomes Foo. A single argument
                    // gives a one-argument type; otherwise the first two arguments are used. A
                    // non-parameterized type gets the plain class adapter.
                    val dataAdapter: JsonAdapter<MarkResultsLearnerDetailBean> =
                        if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argumentType = type.actualTypeArguments.first()
                                if (argumentType is WildcardType) {
                                    argumentType = argumentType.upperBounds.first()
                                }
                                moshi.adapter<MarkResultsLearnerDetailBean>(
                                    Types.newParameterizedType(
                                        MarkResultsLearnerDetailBean::class.java, argumentType))
                            } else {
                                var firstType = type.actualTypeArguments[0]
                                var secondType = type.actualTypeArguments[1]
                                if (firstType is WildcardType) {
                                    firstType = firstType.upperBounds.first()
                                }
                                if (secondType is WildcardType) {
                                    secondType = secondType.upperBounds.first()
                                }
                                moshi.adapter<MarkResultsLearnerDetailBean>(
                                    Types.newParameterizedType(
                                        MarkResultsLearnerDetailBean::class.java, firstType, secondType))
                            }
                        } else {
                            moshi.adapter(MarkResultsLearnerDetailBean::class.java)
                        }
                    // nullSafe() makes a JSON null decode to null instead of throwing; that null
                    // is turned into JsonDataException, so a literal null and any parse failure
                    // both leave learnerBean null. For example, newInstance(null) stores "null",
                    // and a failed encode stores "".
                    dataAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    // Malformed JSON, or a literal null turned into this exception, is printed
                    // before learnerBean becomes null.
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    // Any other failure, such as an IOException from the reader, also leaves
                    // learnerBean null but prints nothing.
                    null
                }
            }
        }


        // The trailing "*" marks the reason as required, which the empty check in the click
        // handler enforces.
        binding.inputText.hint=AppContext.get().getString(R.string.hdr_reason)+"*"
        binding.inputText.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes the keyboard's input type without changing how the field
        // displays text, so the keyboard offers a Done action.
        binding.inputText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.firstOptionButton.buttonTintList = ThemeUtil.primaryTint
        binding.secondOptionButton.buttonTintList = ThemeUtil.primaryTint
        binding.thirdOptionButton.buttonTintList = ThemeUtil.primaryTint
        // set status button
        learnerBean?.results?.get(0)?.actionsList?.forEach { action ->
            when (action) {
                "DROP_REGISTRATION_WITHOUT_LATE_FEE" -> {
                    // Each known action string in the first result's actionsList reveals its
                    // matching button; unknown strings are ignored and repeats do no harm.
                    binding.secondOptionButton.visibility = View.VISIBLE
                }

                "DROP_REGISTRATION" -> {
                    binding.firstOptionButton.visibility = View.VISIBLE
                }

                "NO_SHOW" -> {
                    binding.thirdOptionButton.visibility = View.VISIBLE
                }
            }
        }

        // Validation order: an option must be checked first, then the reason must be non-empty;
        // either failure returns before any progress or network call.
        binding.cancelButton.setOnClickListener {

            try {
                val selectedOption = binding.optionGroup.checkedRadioButtonId

                // RadioGroup reports -1 when no button is checked; the toast is centred on screen.
                if (selectedOption == -1) {
                    val tst_msg =
                        Toast.makeText(context,
                            AppContext.get().getString(R.string.msg_please_select_action_option),
                            Toast.LENGTH_LONG)
                    tst_msg.setGravity(Gravity.CENTER, 0, 0)
                    tst_msg.show()
                    return@setOnClickListener
                }

                // Only an empty field fails here; a reason made only of spaces passes.
                if(TextUtils.isEmpty(binding.inputText.text)){
                    binding.inputText.error=AppContext.get().getString(R.string.err_msg_for_empty_reason)
                    return@setOnClickListener
                }

                when (selectedOption) {
                    // Dropping without the late fee skips the charge lookup and confirmation and
                    // opens the signature at once, with no progress shown.
                    R.id.second_optionButton -> { // Drop without late fee

                        launchESignature()
                    }

                    else -> {
                        // Drop and no-show first fetch the registration by regId (or "" without a
                        // bean) to learn the charges before signing.
                        baseActivity.showProgress(
                            AppContext.get()
                                .getString(R.string.msg_please_wait_we_are_loading_your_content))

                        val regId = learnerBean?.results?.get(0)?.regId ?: ""

                        resultsViewModel.fetchRegistration(regId)
                            .observe(this, Observer {
                                when (it) {
                                    is Success -> {
                                        val sabaMessage =
                                            it.data as SabaMessage
                                        when (sabaMessage.what) {
                                            // Only message 72 is expected to carry a
                                            // OrderChargeSummary; any other code just dismisses
                                            // progress and logs. A null obj does nothing.
                                            72 -> {
                                                try {
                                                    if (sabaMessage.obj != null) {
                                                        val orderDetailsBean =
                                                            sabaMessage.obj as OrderChargeSummary

                                                        // Charges above zero close the progress and ask for
                                                        // confirmation. Zero or less, for example 0.0, goes
                                                        // straight to the signature with progress still
                                                        // showing; submitAudit's ERROR or SUCCESS branch
                                                        // dismisses it later.
                                                        if (orderDetailsBean.totalDropCharges.toFloat() > 0) {
                                                            baseActivity.dismissProgress()
                                                            showDropConfirmDialog(orderDetailsBean)
                                                        } else {
                                                            launchESignature()
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    // A failed cast or charge conversion closes the
                                                    // progress so the screen does not stay blocked.
                                                    baseActivity.dismissProgress()
                                                    e.printStackTrace()
                                                }
                                            }
                                            else -> {
                                                baseActivity.dismissProgress()
                                                LogUtil.logLong(TAG,
                                                    "else of success ${sabaMessage.obj}")
                                            }
                                        }
                                    }

                                    is Error -> {
                                        baseActivity.dismissProgress()
                                        LogUtil.logLong(TAG, "ApiErrorResponse-->")
                                    }
                                    is Loading -> {
                                        // A Loading state here also dismisses progress and is
                                        // logged as an empty response.
                                        baseActivity.dismissProgress()
                                        LogUtil.logLong(TAG, "ApiEmptyResponse-->")
                                    }
                                }
                            })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Styling is applied after the listener is set and does not depend on the chosen option.
        ThemeUtil.applyPrimaryButtonStyle(binding.cancelButton)
        ThemeUtil.applyEditTextTint(binding.inputText, true)
        binding.firstOptionButton.backgroundTintList = ThemeUtil.primaryTint
        binding.secondOptionButton.backgroundTintList = ThemeUtil.primaryTint
        binding.thirdOptionButton.backgroundTintList = ThemeUtil.primaryTint

        // Only executes pending transactions on the activity's fragment manager; unlike a
        // successful submit, it sends no result to the target fragment.
        binding.submitButton.setOnClickListener {
            activity?.supportFragmentManager?.let { manager -> FragmentUtils.executePendingTransactions(manager) }
        }
    }

    /**
     * String.toBoolean is true only for "true", ignoring case, so a missing or other value does
     * nothing. The flag is reset to "false" before finishing, so each stored true submits the
     * signature once.
     */
    override fun onRetry() {
        super.onRetry()
        LogUtil.logLong(TAG, "resumeFragment -------> ")
        val signOffBasic: String? = SecurePrefs.getInstance().getString("saml_signoff_basic")
        if (signOffBasic != null && signOffBasic.toBoolean()) {
            SecurePrefs.getInstance().putString("saml_signoff_basic", "false")
            finishESignature()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ScrollFormBinding3.inflate(inflater, container, false)

        // On phones the root is made to fill its parent, with margins read from dimension
        // resources; getDimension returns pixels as a float, truncated by toInt. Tablets keep the
        // inflated layout parameters.
        val isTablet = AppshellConfiguration.getInstance().isTablet
        if (!isTablet) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            val left: Int =
                AppContext.get().resources.getDimension(R.dimen.loading_image_left_right_margin).toInt()
            val top: Int =
                AppContext.get().resources.getDimension(R.dimen.loading_image_top_bottom_margin).toInt()
            params.setMargins(left, top, left, top)
            binding.root.layoutParams = params
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the host's fragment container when this fragment is destroyed; the cast throws if
        // the host is not an SPCActivity.
        val spcActivity = hostActivity as SPCActivity
        spcActivity.getBinding()?.fragmentContainer?.visibility = View.GONE
    }

    /**
     * Only logs; no state is reset, so the form stays as the user left it.
     */
    override fun onError() {
        LogUtil.logLong(TAG, "esignature resume -------> ")
    }

    companion object {
        /**
         * Uses the same adapter selection as the decoding in onActivityCreated so both sides agree
         * on the JSON shape. Any encoding exception is swallowed and the fragment is still created
         * and returned.
         */
        fun newInstance(markResultLearnerDetailBean: MarkResultsLearnerDetailBean?): CancelRegistrationFragment {
            var learnerJson = ""
            val fragment = CancelRegistrationFragment()
            val bundle = Bundle()
            val moshi = MoshiUtils.getMoshi()
            try {
                // resolve the adapter type, unwrapping wildcard type arguments
                val type: Type? = object : TypeToken<MarkResultsLearnerDetailBean>() {}.type
                val dataAdapter: JsonAdapter<MarkResultsLearnerDetailBean> =
                    if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argumentType = type.actualTypeArguments.first()
                            if (argumentType is WildcardType) {
                                argumentType = argumentType.upperBounds.first()
                            }
                            moshi.adapter<MarkResultsLearnerDetailBean>(
                                Types.newParameterizedType(
                                    MarkResultsLearnerDetailBean::class.java, argumentType))
                        } else {
                            var firstType = type.actualTypeArguments[0]
                            var secondType = type.actualTypeArguments[1]
                            if (firstType is WildcardType) {
                                firstType = firstType.upperBounds.first()
                            }
                            if (secondType is WildcardType) {
                                secondType = secondType.upperBounds.first()
                            }
                            moshi.adapter<MarkResultsLearnerDetailBean>(
                                Types.newParameterizedType(
                                    MarkResultsLearnerDetailBean::class.java, firstType, secondType))
                        }
                    } else {
                        moshi.adapter(MarkResultsLearnerDetailBean::class.java)
                    }
                learnerJson = dataAdapter.nullSafe().toJson(markResultLearnerDetailBean)
            } catch (e: Exception) {
            }
            bundle.putString("LEARNER_BEAN", learnerJson)
            fragment.arguments = bundle
            return fragment
        }
    }
}
