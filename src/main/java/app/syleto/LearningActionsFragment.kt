/*
 * Runs one learning action for an enrollment: it registers for a course, offers a retake, or
 * launches course content, and then either pops itself off the back stack or replaces itself with
 * a class-detail screen. newInstance stores a split mode and a JSON enrollment bean in the
 * arguments, and onActivityCreated parses the bean and branches on the mode. Registration goes
 * through registerClass, then optional order metadata and registration questions, then a payment
 * submission whose reply opens class detail, reloads the enrollment to launch content, or returns
 * order details to the caller. Child screens report back through onActivityResult, and the status
 * and message LiveData observers finish the flow. Fields such as offeringId, orderId, retakeFlag,
 * pendingRetake and currentContent carry state between these asynchronous steps, so their
 * assignments must happen before the callbacks that read them.
 */
package app.syleto

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.classdetail.ClassDetailFragment
import app.content.LessonLauncher
import app.content.ScormContentManager
import app.content.player.ContentPlayerFragment
import app.core.Error
import app.core.Loading
import app.core.Resource
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.Success
import app.json2.JsonParser
import app.json2.TypeToken
import app.registration.customfields.RegistrationCustomFieldsViewModel
import app.screen.TaskDetailFragment2
import app.tracking.ScreenContract
import checklist.detail.ChecklistDetailFragment
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLauncherMVVMFragment
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import app.model2.OrderDetails
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ESignatureUtil
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.inject.course.CourseDetailViewModel
import app.binding2.SimpleLinearBinding
import app.actions.LearningStatusMapper
import app.model2.CourseAssignment
import app.model2.CourseItem
import app.model2.DetailedRecord
import app.model2.JsonJobDetails
import app.model2.OrderMetaBean
import app.model2.SearchResults3
import attachments.SabaMessage
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.Date

/**
 * Handles the following functionality:
 * 1. Start a course registration flow.
 * 2. Start a course retake flow.
 * 3. Course launching.
 * */
@SuppressLint("FragmentLiveDataObserve")
class LearningActionsFragment :
    BaseFragment(),
    ScreenContract,
    ESignatureUtil.AuditCallback {
    /**
     * Item last passed to loadContent. onActivityResult (348), onRetry and onError read it to
     * choose between the e-signature prompt and class detail, and submitAudit signs it off.
     */
    private var currentContent: CourseItem? = null
    /**
     * Created in startEsignFlow with mode 111. onRetry uses it to submit the audit reason when the
     * saml_signoff_basic preference is true.
     */
    private var eSignatureUtil: ESignatureUtil? = null
    /**
     * Set to true by loadContent. onRetry clears it after starting the e-signature prompt, so the
     * prompt appears at most once for each launch.
     */
    private var esignRequired = false
    /**
     * Parsed from the arguments in onActivityCreated and swapped in handleEnrollmentUpdate.
     * registerMeta checks isInitialized before using it, while every other reader assumes it is
     * set.
     */
    private lateinit var enrBean: EnrollmentBean
    /**
     * Registration questions screen. handleOrderResponse dismisses its bottom sheet after a
     * successful order.
     */
    private var orderFragment: RegisterDropCustomFragment? = null
    /**
     * Set from the successful registration message. Payment submission dereferences it with !!,
     * and showOrderCustomPopup does nothing in its no-custom-values branch while it is null.
     */
    private var orderId: String? = null
    /**
     * Assigned either from the first course event result (modes 351 and 358) or from
     * enrBean.offeringId (modes 352 and 355). registerCourse and onWarningChoice read it, so they
     * fail if neither assignment ran.
     */
    private lateinit var offeringId: String
    private lateinit var binding: SimpleLinearBinding
    /**
     * Read from the arguments. It selects the branch in onActivityCreated, and the values 355 and
     * 358 force class detail after a successful order.
     */
    private var splitMode: Short = 0
    /**
     * Copied from the global retake flag on creation. While it is true, a failed registration
     * posts to statusLiveData instead of going back, and a successful order reloads the enrollment
     * instead of opening class detail.
     */
    private var retakeFlag = false
    /**
     * Set by the re-launch choice. It makes getLaunchableContent accept the first assignment
     * whatever its module status, and every return path of getLaunchableContent clears it.
     */
    private var pendingRetake = false
    /**
     * Set to offeringId after a successful registration. When present, showOrderCustomPopup first
     * fetches registration questions for this offering.
     */
    private var registeredOfferingId: String? = null
    /**
     * Taken from the registration message bundle and passed to the questions screen only when a
     * questions model has loaded.
     */
    private var orderItemId: String? = null
    /**
     * Created on first use from viewModelFactory, so the factory must already be assigned before
     * the first read.
     */
    private val enrollmentViewModel by lazy { createEnrollmentViewModel() }

    /**
     * Returns true only for a non-empty array that holds either registration action key. For
     * example, ["REGISTRATION_LAUNCH"] gives true, while null or an empty array gives false.
     */
    private fun hasRegistrationAction(actionsArr: Array<String?>?): Boolean =
        !actionsArr.isNullOrEmpty() &&
            (
                actionsArr.contains("REGISTRATION_REVIEW") ||
                    actionsArr.contains("REGISTRATION_LAUNCH")
            )

    /**
     * Not assigned anywhere in this class. It must be set from outside before either lazy view
     * model is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val learningViewModel by lazy { createLearningViewModel() }
    private val TAG = "LearningActionsUtil"

    /**
     * Chooses how results go back: through setFragmentResult under "gen_learn_action_request" when
     * true, or by calling targetFragment.onActivityResult directly. It is false when the argument
     * is missing.
     */
    private val isResultImplement by lazy { arguments?.getBoolean("IS_RESULT_IMPLEMENT", false) ?: false }

    companion object Factory {
        /**
         * Stores the mode, the bean JSON and the result flag under the keys that onActivityCreated
         * and isResultImplement read. The bean must parse as an EnrollmentBean, because a failed
         * parse makes onActivityCreated throw on its !!.
         */
        fun newInstance(
            mode: Short,
            bean: String,
            isResultImplemented: Boolean = false,
        ): LearningActionsFragment {
            val fragment = LearningActionsFragment()
            val bundle = Bundle()
            bundle.putShort("fragment_split_mode", mode)
            bundle.putString("ENROLLMENT_BEAN", bean)
            bundle.putBoolean("IS_RESULT_IMPLEMENT", isResultImplemented)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Pops the current back stack entry before replacing, so class detail takes this fragment's
     * place instead of stacking above it. It then broadcasts a learning refresh for the
     * registration id.
     */
    private fun launchClassDetail(regId: String) {
        LogUtil.logLong(TAG, "launchClassDetailFragment------>")
        val classDetailFragment = ClassDetailFragment.newInstanceForRegistration(regId, false, null, false, true)
        activity?.supportFragmentManager?.let {
            FragmentUtils.popBackStack(it)
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, classDetailFragment)
        }
        activity?.let { LearningStatusMapper.broadcastLearningRefresh(it, regId, true, false) }
    }

    /**
     * Stops and pops itself when pinned content is requested offline or when the activity still
     * has pending requests. On a shared device it stamps the download time for the assignment,
     * then opens the assessment or content player with this fragment as target for request 348.
     */
    private fun loadContent(
        cab: CourseItem,
        courseName: String,
    ) {
        LogUtil.logLong(TAG, "loadContent------>")
        if (cab.isHasPin && !AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            baseActivity.showAlert(AppContext.context.getString(R.string.download_content_offline))
            FragmentUtils.popBackStack(activity?.supportFragmentManager!!)
            return
        }
        if (baseActivity.pendingRequestCount > 0) {
            baseActivity.showAlert(
                AppContext.context.getString(R.string.learning_content_launching_network),
            )
            FragmentUtils.popBackStack(activity?.supportFragmentManager!!)
            return
        }
        // Shared-device bookkeeping keeps the JSON {"list":[{"id":..,"date_of_download":..}]}
        // under "shared_device_downloaded_content". When the key exists, only entries whose id
        // matches the assignment get a new timestamp. When it is absent, a list holding only this
        // assignment is written.
        SecurePrefs.getInstance().apply {
            if (this?.getString("shared_device")?.equals("true", true) == true) {
                if (this.getString("shared_device_downloaded_content") != null) {
                    var rootObj: JSONObject? = null
                    try {
                        rootObj = JSONObject(getString("shared_device_downloaded_content")!!)
                        val jsonArray = rootObj.getJSONArray("list")
                        for (i in 0 until jsonArray.length()) {
                            val `object` = jsonArray.getJSONObject(i)
                            if (`object`.getString("id") == cab.assignmentId) {
                                Date(System.currentTimeMillis())
                                `object`.put("date_of_download", System.currentTimeMillis())
                            }
                            rootObj.put("list", jsonArray)
                            LogUtil.logLong("EnrollmentDetailRenderer", rootObj.toString())
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    rootObj?.let { putString("shared_device_downloaded_content", it.toString()) }
                } else {
                    val rootObj = JSONObject()
                    val jsonArray = JSONArray()
                    val `object` = JSONObject()
                    try {
                        `object`.put("id", cab.assignmentId)
                        `object`.put("date_of_download", System.currentTimeMillis())
                        jsonArray.put(`object`)
                        rootObj.put("list", jsonArray)
                        putString(
                            "shared_device_downloaded_content",
                            rootObj.toString(),
                        )
                        LogUtil.logLong("EnrollmentDetailRenderer", rootObj.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Set before navigating so that returning through request 348 or onRetry can start the
        // e-signature prompt.
        esignRequired = true
        // Copied into the item because startEsignFlow inserts courseName into its prompt text.
        cab.courseName = courseName
        // Formats 12 and 13 are launched through the assessment screen.
        if (cab.contentInfo.contentFormat == 12 ||
            cab.contentInfo.contentFormat == 13
        ) {
            AppshellConfiguration.getInstance().setCourseItem(cab)
            AssessmentLauncherMVVMFragment
                .createWithRegId(
                    cab.regId,
                    334,
                    cab,
                ).apply {
                    setTargetFragment(
                        this@LearningActionsFragment,
                        348,
                    )
                    FragmentUtils.replaceFragmentWithTagAndBackStack(
                        R.id.content_main,
                        "CONTENT",
                        this@LearningActionsFragment.requireActivity().supportFragmentManager,
                        this,
                    )
                }
        } else {
            // Both branches set this fragment as target with request 348 and replace content_main
            // under the tag CONTENT, so finishing the content comes back through onActivityResult
            // 348.
            ContentPlayerFragment
                .newInstance(
                    cab.toString(),
                    cab.regId,
                    courseName,
                    false,
                ).apply {
                    setTargetFragment(
                        this@LearningActionsFragment,
                        348,
                    )

                    FragmentUtils.replaceFragmentWithTagAndBackStack(
                        R.id.content_main,
                        "CONTENT",
                        this@LearningActionsFragment.requireActivity().supportFragmentManager,
                        this,
                    )
                }
        }
        // Stored only after navigation has been requested, so later callbacks act on the item that
        // was actually launched.
        currentContent = cab
    }

    /**
     * Observer of statusLiveData and the usual exit of the flows here: any value set on
     * statusLiveData ends this fragment. The id goes under extra "105", either as a fragment
     * result or to the target fragment, and then this fragment pops itself.
     */
    private fun handleRegIdChange(regId: String) {
        LogUtil.logLong(TAG, "LearningActionUtil viewModel.regId.observe--->" + regId)
        val intent = Intent()
        intent.putExtra("105", regId)
        if (isResultImplement) {
            // The extras copy already holds "105". learn_action_handle 348 lets the listener tell
            // this result apart from the order result sent with 379.
            val bundle = intent.extras ?: Bundle()
            bundle.putInt("learn_action_handle", 348)
            activity?.supportFragmentManager?.setFragmentResult("gen_learn_action_request", bundle)
        } else {
            targetFragment?.onActivityResult(348, RESULT_OK, intent)
        }
        activity?.supportFragmentManager?.let { FragmentUtils.popBackStack(it) }
    }

    /**
     * Observer of messageLiveData. It ignores the message and runs onRetry, which shows the
     * e-signature prompt or class detail for currentContent.
     */
    private fun onRegIdReset(message: String?) {
        onRetry()
    }

    /**
     * Handles the course events for modes 351 and 358. With at least one offering it registers for
     * that offering, and with none it closes the progress dialog and goes back.
     */
    private fun handleCourseOffering(resource: Resource<SearchResults3>) {
        when (resource) {
            is Success -> {
                val searchResults = resource.data
                LogUtil.logLong(TAG, "course has " + searchResults.resultCount + " class")
                if (searchResults.resultCount > 0) {
                    // Only the first result is used. For example, with resultCount 3 the
                    // registration is still for getResult(0).
                    offeringId = searchResults.getResult(0).id
                    registerCourse()
                } else {
                    hideProgressDialogOnUi()
                    hostActivity?.onBackPressed()
                }
            }

            is Loading -> {
                hideProgressDialogOnUi()
                hostActivity?.onBackPressed()
            }

            is Error -> {
                hideProgressDialogOnUi()
                showNotification(resource.message, null)
                hostActivity?.onBackPressed()
            }
        }
    }

    /**
     * Opens the questions screen with the current orderId and mode 152, targeted for request 350.
     * Its submission therefore reaches onActivityResult 350, which submits the payment.
     */
    private fun showRegistrationQuestions(
        orderMetaBean: OrderMetaBean?,
        registrationQuestionModel: RegistrationQuestionsModel?,
        orderItemId: String?,
    ) {
        orderFragment =
            RegisterDropCustomFragment.newInstance(
                orderMetaBean,
                orderId,
                152.toShort(),
                registrationQuestionModel,
                orderItemId,
            )
        orderFragment?.setTargetFragment(
            this@LearningActionsFragment,
            350,
        )

        (baseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.VISIBLE

        FragmentUtils.addFragmentWithBackStackName(
            R.id.fragment_container,
            requireActivity().supportFragmentManager,
            orderFragment!!,
            null,
        )
    }

    /**
     * Registers for offeringId with no prerequisite ids. The reply reaches handleActionResponse
     * through registerObserver.
     */
    private fun registerCourse() {
        LogUtil.logLong(TAG, "registerCourse------>")
        enrollmentViewModel.registerClass(
            null,
            false,
            offeringId,
            null,
            null,
            false,
        ).observe(
            this@LearningActionsFragment,
            registerObserver,
        )
    }

    /**
     * Both view model getters pass this fragment and the same viewModelFactory to
     * SabaViewModelProviders and differ only in the class requested.
     */
    private fun createLearningViewModel(): RegistrationCustomFieldsViewModel {
        return SabaViewModelProviders.getViewModel(
            this@LearningActionsFragment,
            viewModelFactory,
            RegistrationCustomFieldsViewModel::class.java,
        )
    }

    private fun createEnrollmentViewModel(): CourseDetailViewModel {
        return SabaViewModelProviders.getViewModel(
            this@LearningActionsFragment,
            viewModelFactory,
            CourseDetailViewModel::class.java,
        )
    }

    /**
     * Fetches order metadata only when the custom fields setting reads "true" (ignoring case) and
     * the bean asks for custom registration fields. Otherwise it continues with null metadata. Any
     * exception is printed and the flow goes no further.
     */
    private fun registerMeta() {
        LogUtil.logLong(TAG, "registerMetaAPI------>")
        try {
            val regCustomFields = AppshellConfiguration.getInstance().funcBean.regCustomFieldsSetting
            // Returns before enrBean is read if onActivityCreated has not parsed it.
            if (!::enrBean.isInitialized) return
            if (regCustomFields.toBoolean() && enrBean.isShowRegCustom) {
                enrollmentViewModel.fetchOfferings().observe(
                    this,
                ) { handleMetaResponse(it) }
            } else {
                showOrderCustomPopup(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An Error reply still continues the registration with null metadata and then shows the error
     * message.
     */
    private fun handleMetaResponse(resource: Resource<OrderMetaBean>) {
        when (resource) {
            is Success ->
                showOrderCustomPopup(resource.data)

            is Loading ->
                showOrderCustomPopup(null as OrderMetaBean?)

            is Error -> {
                showOrderCustomPopup(null as OrderMetaBean?)
                showNotification(resource.message, null)
            }
        }
    }

    /**
     * Dispatches on the message code: 14 goes to the successful registration handler, 15 shows the
     * failure text, and 16 opens the prerequisite warning dialog. Any other code is ignored.
     */
    private fun handleActionResponse(response: Resource<SabaMessage>) {
        when (response) {
            is Success -> {
                when (response.data.what) {
                    14 -> {
                        handleCourseSuccessfulRegistration(response.data)
                    }

                    15 -> {
                        hideProgressDialogOnUi()
                        var text = AppContext.context.getString(R.string.registration_failed)
                        if (null != response.data.obj) {
                            // The object holds rows of strings, and column 1 is the text shown.
                            // The loop breaks after index 2, so for example five errors show only
                            // the first three.
                            val errors = response.data.obj as Array<Array<String>>
                            if (errors.isNotEmpty()) {
                                text =
                                    AppContext.context.getString(R.string.registration_errors_msg)
                                for (i in errors.indices) {
                                    text += "\n- " + errors[i][1]
                                    if (i >= 2) break
                                }
                            }
                        }
                        showMessage(text)
                        // Outside a retake it goes back. In a retake it posts itemId, which hands
                        // the id to the caller and pops this fragment.
                        if (!retakeFlag) {
                            hostActivity?.onBackPressed()
                        } else {
                            enrollmentViewModel.statusLiveData.value =
                                enrBean.itemId
                        }
                    }

                    16 -> {
                        hideProgressDialogOnUi()
                        handleCourseRegistrationWarning(response.data)
                    }
                }
            }

            is Error -> {
                hideProgressDialogOnUi()
                showNotification(
                    response.message,
                    AppContext.context.getString(R.string.registration_failed),
                )
                hostActivity?.onBackPressed()
            }

            is Loading -> {
                hideProgressDialogOnUi()
                hostActivity?.onBackPressed()
            }
        }
    }

    /**
     * Does nothing once the activity is gone. With custom values it fetches registration questions
     * when an offering has been registered, or else opens the questions screen directly. Without
     * custom values it acts only when orderId is set: it fetches questions, or falls back to
     * fetchRegistrationQuestions.
     */
    private fun showOrderCustomPopup(orderMetaBean: OrderMetaBean?) {
        LogUtil.logLong(TAG, "showOrderCustomPopup------>")
        if (activity != null) {
            if (orderMetaBean?.customValues?.isNotEmpty() == true) {
                hideProgressDialogOnUi()
                registeredOfferingId?.let {
                    observeRegistrationQuestions(it, orderMetaBean)
                } ?: showRegistrationQuestions(orderMetaBean, null, null)
            } else {
                if (orderId !== null) {
                    registeredOfferingId?.let {
                        observeRegistrationQuestions(it, orderMetaBean)
                    } ?: fetchRegistrationQuestions()
                }
            }
        }
    }

    /**
     * OK shows progress and registers again, and Cancel posts itemId, which ends the fragment.
     * When offline only a message is shown and nothing else changes.
     */
    private fun showRetakeRegistrationDialog() {
        LogUtil.logLong(TAG, "showRetakeRegistrationDialog------>")
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(AppContext.context.getString(R.string.retake_confirmation))
            builder.setTitle(AppContext.context.getString(R.string.retake_course_title))
            builder.setCancelable(false)
            builder.setPositiveButton(AppContext.context.getString(R.string.ok)) { dialog, which ->
                showDefaultProgress()
                registerCourse()
                dialog.dismiss()
            }
            builder.setNegativeButton(AppContext.context.getString(R.string.cancel)) { dialog, which ->
                enrollmentViewModel.statusLiveData.value = enrBean.itemId
                dialog.dismiss()
            }
            val alertDialog = builder.create()
            alertDialog.show()
            ThemeUtil.styleAlertDialog(alertDialog)
        } else {
            showMessage(AppContext.context.getString(R.string.error_no_internet_connection))
        }
    }

    /**
     * Offers three choices. Re-launch launches the existing content, Cancel ends the fragment
     * through statusLiveData, and Retake registers again.
     */
    private fun showRetakeRelaunchDialog() {
        LogUtil.logLong(TAG, "showRetakeRelaunchDialog------>")
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            val alertDialog =
                AlertDialog
                    .Builder(requireContext())
                    .setMessage(AppContext.context.getString(R.string.relaunch_retake))
                    .setTitle(AppContext.context.getString(R.string.registration_course_detail_title))
                    .setCancelable(false)
                    .setPositiveButton(AppContext.context.getString(R.string.re_launch)) {
                        dialog,
                        which,
                        ->
                        pendingRetake = true
                        retakeFlag = false
                        launchContentFlow()
                        dialog.dismiss()
                    }.setNeutralButton(AppContext.context.getString(R.string.cancel)) {
                            dialog,
                            which,
                            ->
                        retakeFlag = false
                        dialog.dismiss()
                        enrollmentViewModel.statusLiveData.value =
                            enrBean.itemId
                    }.setNegativeButton(AppContext.context.getString(R.string.retake)) {
                            dialog,
                            which,
                            ->
                        showDefaultProgress()
                        registerCourse()
                        dialog.dismiss()
                    }.create()
            alertDialog.show()
            ThemeUtil.styleAlertDialog(alertDialog)
        } else {
            showMessage(AppContext.context.getString(R.string.error_no_internet_connection))
        }
    }

    /**
     * Code 144 means the object is a registration id, and the code then refreshes, confirms and
     * moves on. Any other code means the object is OrderDetails, which is serialized to JSON and
     * returned to the caller under request 379. Errors show the message and go back.
     */
    private fun handleOrderResponse(resource: Resource<SabaMessage>) {
        when (resource) {
            is Success -> {
                if (resource.data.what == 144) {
                    // Formats obj with %s, so a null obj becomes the text "null".
                    var regId = String.format("%s", resource.data.obj)
                    activity?.let { LearningStatusMapper.broadcastLearningRefresh(it, regId) }
                    showSnackbarMessage(
                        AppContext.context.getString(R.string.registration_completed),
                        true,
                    )

                    AnalyticsUtil.trackModule("syslv000000000003823")
                    orderFragment?.dismissBottomSheet()
                    // Class detail opens when register-and-launch is off or the mode is 355 or
                    // 358, and only when this is not a retake. For example, with
                    // register-and-launch on, mode 352 and no retake, the enrollment is reloaded
                    // and handleEnrollmentUpdate may launch content.
                    if ((
                            !AppshellConfiguration
                                .getInstance()
                                .funcBean.isRegisterAndLaunchEnabled ||
                                splitMode == 355.toShort() ||
                                splitMode == 358.toShort()
                        ) &&
                        !retakeFlag
                    ) {
                        hideProgressDialogOnUi()
                        launchClassDetail(regId)
                    } else {
                        enrollmentViewModel.getEnrollmentBean(regId).observe(
                            this,
                            enrollmentObserver,
                        )
                    }
                    // Cleared on both paths once the order has been accepted.
                    retakeFlag = false
                } else {
                    hideProgressDialogOnUi()
                    // The global flag is set from retakeFlag so that the next instance of this
                    // fragment picks it up in onActivityCreated, which copies and then clears it.
                    AppshellConfiguration.getInstance().isRetakeFlow = retakeFlag
                    val updatedBean = resource.data.obj as OrderDetails
                    var bundle = Intent()
                    val moshi = JsonParser.moshi
                    var dataValue = ""
                    try {
                        // Resolves the adapter for the token's type, unwrapping wildcard arguments.
                        val type = OrderDetailsType().type
                        val adapter: JsonAdapter<OrderDetails> =
                            if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    var argument = type.actualTypeArguments.first()
                                    if (argument is WildcardType) {
                                        argument = argument.upperBounds.first()
                                    }
                                    moshi.adapter(
                                        Types.newParameterizedType(OrderDetails::class.java, argument),
                                    )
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
                                            OrderDetails::class.java,
                                            firstArgument,
                                            secondArgument,
                                        ),
                                    )
                                }
                            } else {
                                moshi.adapter(OrderDetails::class.java)
                            }
                        // If adapter lookup or serialization throws, dataValue keeps its initial
                        // value and is still sent under "147".
                        dataValue = adapter.nullSafe().toJson(updatedBean)
                    } catch (e: Exception) {
                    }
                    bundle.putExtra("147", dataValue)
                    bundle.putExtra("ORDER_ID", orderId)
                    if (isResultImplement) {
                        val bundle = bundle.extras ?: Bundle()
                        bundle.putInt("learn_action_handle", 379)
                        activity?.supportFragmentManager?.setFragmentResult("gen_learn_action_request", bundle)
                    } else {
                        targetFragment?.onActivityResult(379, RESULT_OK, bundle)
                    }
                }
            }

            is Error -> {
                hideProgressDialogOnUi()
                showNotification(resource.message, null)
                hostActivity?.onBackPressed()
            }

            is Loading -> {
                hideProgressDialogOnUi()
                showMessage(AppContext.context.getString(R.string.registration_failed))
                hostActivity?.onBackPressed()
            }
        }
    }

    /**
     * On success with a non-empty list it picks and launches content. An empty list ends the
     * fragment through statusLiveData. Error shows the message and goes back, and Loading leaves
     * the progress dialog shown by launchContentFlow.
     */
    private fun handleContentListResponse(contListResp: Resource<ArrayList<CourseAssignment>>) {
        when (contListResp) {
            is Success -> {
                hideProgressDialogOnUi()
                val contentList = contListResp.data
                LogUtil.logLong(TAG, "onLaunchContent--> contentList = $contentList")
                if (contentList.isNotEmpty()) {
                    val launchableContent = getLaunchableContent(contentList, true)
                    LogUtil.logLong(TAG, "onLaunchContent--> pair = $launchableContent")
                    handleContentLaunch(contentList, launchableContent)
                } else {
                    enrollmentViewModel.statusLiveData.value = enrBean.itemId
                }
            }

            is Error -> {
                hideProgressDialogOnUi()
                LogUtil.logLong(TAG, "onLaunchContent-->" + contListResp.data)
                showNotification(contListResp.message, null)
                hostActivity?.onBackPressed()
            }

            is Loading -> {
            }
        }
    }

    /**
     * Builds a registration request for the offering id, submits it, and sends every state of the
     * reply to onRegistrationQuestionsStatus together with the metadata.
     */
    private fun observeRegistrationQuestions(
        id: String,
        orderMetaBean: OrderMetaBean?,
    ) {
        learningViewModel
            .buildRegisterRequest(id)
            .let { request ->
                learningViewModel.submitRegistration(request)
            }.observe(this@LearningActionsFragment) { resource ->
                onRegistrationQuestionsStatus(orderMetaBean, resource)
            }
    }

    /**
     * Success with a model opens the questions screen with that model and orderItemId. A null
     * model or an error falls back to the screen with metadata only, or to
     * fetchRegistrationQuestions when there is no metadata. Loading shows progress.
     */
    private fun onRegistrationQuestionsStatus(
        orderMetaBean: OrderMetaBean?,
        resource: Resource2<RegistrationQuestionsModel>,
    ) {
        when (resource.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                val model = resource.value
                if (model != null) {
                    showRegistrationQuestions(
                        orderMetaBean = orderMetaBean,
                        registrationQuestionModel = model,
                        orderItemId = orderItemId,
                    )
                } else {
                    orderMetaBean?.let {
                        showRegistrationQuestions(it, null, null)
                    } ?: fetchRegistrationQuestions()
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                orderMetaBean?.let {
                    showRegistrationQuestions(orderMetaBean, null, null)
                } ?: fetchRegistrationQuestions()
            }

            Status.LOADING -> showDefaultProgress()
        }
    }

    /**
     * Submits a payment for orderId with type 140, an empty list as post data and payment type
     * 144. The reply goes to handleOrderResponse, and orderId must not be null here.
     */
    private fun fetchRegistrationQuestions() {
        enrollmentViewModel
            .submitPayment(
                orderId!!,
                140,
                "[\"list\",[]]",
                null,
                144,
            ).observe(
                this,
                orderResultObserver,
            )
    }

    /**
     * An INPROGRESS bean is adopted and its registrations are fetched to launch content. Any other
     * non-null bean is adopted and class detail opens. A null bean is ignored.
     */
    private fun handleEnrollmentUpdate(bean: EnrollmentBean?) {
        when {
            bean != null &&
                bean.statusName ==
                "INPROGRESS" -> {
                // Carries the old pageSize over, because getLaunchableContent compares
                // enrBean.pageSize with EnrollmentUtils codes, and this keeps the value from the
                // arguments after the swap.
                bean.pageSize = enrBean.pageSize
                enrBean = bean
                enrollmentViewModel.fetchRegistrations(enrBean.itemId).observe(
                    this,
                    contentListObserver,
                )
            }

            bean != null -> {
                bean.pageSize = enrBean.pageSize
                enrBean = bean
                hideProgressDialogOnUi()
                launchClassDetail(enrBean.itemId as String)
            }
        }
    }

    /**
     * Creates ESignatureUtil with mode 111, the mode that submitAudit checks. A prompt appears
     * only when esignRequired is set and the item is not yet signed off. Confirm opens the audit
     * form when online and shows an alert when offline, and Skip opens class detail.
     */
    private fun startEsignFlow(contentAssignmentBean: CourseItem?) {
        LogUtil.logLong(TAG, "esignFlow------>")
        eSignatureUtil = ESignatureUtil(this, 111)
        if (esignRequired) {
            if (contentAssignmentBean != null && !contentAssignmentBean.isSignedOff) {
                val alertDialog = AlertDialog.Builder(requireContext()).create()
                val message = AppContext.context.getString(R.string.esignature_prompt)
                // Replaces every "%s" with the course name. escapeReplacement keeps a "$" or "\"
                // in the name literal, so "Sign off %s" with the name "A$1" gives "Sign off A$1".
                val fullContent = Regex("%s").replace(message, Regex.escapeReplacement(contentAssignmentBean.courseName))
                alertDialog.setTitle(AppContext.context.getString(R.string.automatic_e_signature))
                alertDialog.setMessage(fullContent)
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    AppContext.context.getString(R.string.esignature_confirm),
                ) { dialog, which ->
                    dialog.dismiss()
                    if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                        baseActivity.showProgress(getString(R.string.launching))
                        eSignatureUtil?.openAuditForm()
                    } else {
                        baseActivity.showAlert(
                            AppContext.context.getString(R.string.offline_not_available),
                        )
                    }
                }
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    AppContext.context.getString(R.string.esignature_skip),
                ) { dialog, which ->
                    dialog.dismiss()
                    launchClassDetail(contentAssignmentBean.regId!!)
                }
                alertDialog.show()
                ThemeUtil.styleAlertDialog(alertDialog)
            }
        }
    }

    /**
     * Scans the assignments in order and returns (index, launchable, message) for the first one it
     * can decide. Assignments it cannot decide are skipped. With no decision it returns (0, false,
     * not_launch_able).
     */
    private fun getLaunchableContent(
        assignmentsArray: ArrayList<CourseAssignment>,
        online: Boolean,
    ): Triple<Int, Boolean, String> {
        LogUtil.logLong(TAG, "getLaunchableContent------>")
        val isSingleContentModule = enrBean.pageSize == EnrollmentUtils.codeInProgressB.toString()
        // enrBean.pageSize is compared with EnrollmentUtils status codes here and in the device
        // check below.
        val hasNoShowStatus = enrBean.pageSize == EnrollmentUtils.codeNoShow.toString()
        for (i in assignmentsArray.indices) {
            val assignment = assignmentsArray[i]
            // An error message counts only when the assignment cannot launch and its message is
            // not empty.
            val hasErrorMessage =
                !assignment.canLaunch() && !assignment.errorMessage.isNullOrEmpty()
            // A no-show enrollment with a module completed unsuccessfully, outside a re-launch,
            // returns that index as not launchable with the retake message.
            if (hasNoShowStatus &&
                assignment.regModuleStatus ==
                "COMPLETED_UNSUCCESSFULLY" &&
                !pendingRetake
            ) {
                pendingRetake = false
                return Triple(i, false, AppContext.context.getString(R.string.retake_course))
            } else if (assignment.regModuleStatus == "NOT_EVALUATED" || pendingRetake) {
                when (assignment) {
                    is CourseItem -> {
                        val cItem = assignment
                        if (AppshellConfiguration.getInstance().isAllowedDeviceType(cItem.contentInfo?.iosCompatibility)) {
                            pendingRetake = false
                            if (online) {
                                // Format 3 needs downloaded or converted content when online.
                                if (cItem.contentInfo.contentFormat != 3 ||
                                    ScormContentManager.hasDownloadedContent(cItem.assignmentId) ||
                                    cItem.contentInfo.isFileConverted
                                ) {
                                    if (hasErrorMessage) {
                                        return Triple(i, false, cItem.errorMessage)
                                    } else {
                                        return Triple(i, true, "")
                                    }
                                } else {
                                    return Triple(
                                        i,
                                        false,
                                        AppContext.context.getString(R.string.error_content_unpacking),
                                    )
                                }
                            } else {
                                // Only formats 7, 3 and 2 can be launched offline from downloaded content.
                                if (cItem.contentInfo.contentFormat == 7 ||
                                    cItem.contentInfo.contentFormat == 3 ||
                                    cItem.contentInfo.contentFormat == 2
                                ) {
                                    // Offline launch of these formats requires the assignment's
                                    // content to be downloaded.
                                    if (!ScormContentManager.hasDownloadedContent(cItem.assignmentId)) {
                                        return Triple(
                                            i,
                                            false,
                                            AppContext.context.getString(R.string.error_content_unpacking),
                                        )
                                    } else {
                                        if (hasErrorMessage) {
                                            return Triple(i, false, cItem.errorMessage)
                                        } else {
                                            return Triple(i, true, "")
                                        }
                                    }
                                } else {
                                    return Triple(
                                        i,
                                        false,
                                        AppContext.context.getString(R.string.error_content_unpacking),
                                    )
                                }
                            }
                        } else {
                            // On an incompatible device the assignment is returned as not
                            // launchable, with the retake or alert message, unless pageSize equals
                            // codeInProgressA or pendingRetake is set. In those cases the scan
                            // continues with the next assignment.
                            if (enrBean.pageSize != EnrollmentUtils.codeInProgressA.toString() &&
                                !pendingRetake
                            ) {
                                pendingRetake = false
                                return Triple(
                                    i,
                                    false,
                                    if (hasNoShowStatus) {
                                        AppContext.context.getString(R.string.retake_course)
                                    } else {
                                        AppContext.context.getString(
                                            R.string.courselaunch_alert_message,
                                        )
                                    },
                                )
                            }
                        }
                    }

                    is DetailedRecord, is JsonJobDetails -> {
                        pendingRetake = false
                        if (hasErrorMessage) {
                            return Triple(i, false, assignment.errorMessage!!)
                        } else {
                            return Triple(i, true, "")
                        }
                    }
                }
            }
        }
        // Reached when no assignment decided. handleContentLaunch then opens class detail at
        // position 0 and shows this message.
        pendingRetake = false
        return Triple(0, false, AppContext.context.getString(R.string.not_launch_able))
    }

    /**
     * A launchable result opens the assignment at triple.first by type. Otherwise it shows any
     * message and opens class detail at that position. A null list does nothing.
     */
    private fun handleContentLaunch(
        contentList: java.util.ArrayList<CourseAssignment>?,
        triple: Triple<Int, Boolean, String>,
    ) {
        LogUtil.logLong(TAG, "handleContentLaunch------>")
        contentList?.let {
            // triple.first indexes the same list that getLaunchableContent scanned.
            if (triple.second && it.isNotEmpty()) {
                when (val item = it[triple.first]) {
                    is CourseItem -> {
                        // itemName must not be null, because it is passed on with !!.
                        loadContent(item, enrBean.itemName!!)
                    }
                    is DetailedRecord -> {
                        // Offline, a checklist opens only if the view model reports it completed
                        // for the stored userId. Otherwise a snackbar anchored to this fragment's
                        // root appears and nothing opens.
                        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            if (!enrollmentViewModel.isChecklistCompleted(
                                    item.assignmentId,
                                    SecurePrefs
                                        .getInstance()
                                        .getString("userId")!!,
                                )
                            ) {
                                baseActivity.showSnackbarWithRetry(
                                    0,
                                    AppContext.context.getString(R.string.offline_not_available),
                                    binding.root,
                                )
                                return
                            }
                        }
                        ChecklistDetailFragment
                            .newInstance(item.assignmentId, item.regId, false)
                            .apply {
                                setTargetFragment(
                                    this@LearningActionsFragment,
                                    348,
                                )
                                this@LearningActionsFragment.activity
                                    ?.supportFragmentManager
                                    ?.let { manager -> FragmentUtils.replaceFragmentWithDefaultBackStack(manager, this) }
                            }
                        activity?.let { LearningStatusMapper.broadcastLearningRefresh(it, enrBean.itemId, true, false) }
                    }
                    is JsonJobDetails -> {
                        TaskDetailFragment2
                            .newInstance(
                                item.regModuleId,
                                item.regId,
                                item.assignmentId,
                                enrBean.offeringId.toString(),
                            ).apply {
                                setTargetFragment(
                                    this@LearningActionsFragment,
                                    348,
                                )
                                this@LearningActionsFragment.activity
                                    ?.supportFragmentManager
                                    ?.let { manager -> FragmentUtils.replaceFragmentWithDefaultBackStack(manager, this) }
                            }
                        activity?.let { LearningStatusMapper.broadcastLearningRefresh(it, enrBean.itemId, true, false) }
                    }
                }
            } else {
                hideProgressDialogOnUi()
                if (triple.third != "") showMessage(triple.third)
                ClassDetailFragment
                    .newInstanceForRegistration(
                        enrBean.itemId!!,
                        false,
                        null,
                        false,
                        true,
                    ).apply {
                        // The index is narrowed to Short, so for example index 2 reaches class
                        // detail as CONTENT_POSITION 2.
                        arguments?.putShort("CONTENT_POSITION", triple.first.toShort())
                        this@LearningActionsFragment.activity?.supportFragmentManager?.let { manager ->
                            FragmentUtils.popBackStack(manager)
                            FragmentUtils.replaceFragmentWithDefaultBackStack(manager, this)
                        }
                    }
                activity?.let { LearningStatusMapper.broadcastLearningRefresh(it, enrBean.itemId, true, false) }
            }
        }
    }

    /**
     * Each row of obj is [id, text]. With several rows, up to three texts are joined with "\n- ".
     * A single row is shown bare. For example, [[a,x],[b,y]] shows "\n- x\n- y" and passes ids
     * [a,b].
     */
    private fun handleCourseRegistrationWarning(msg: SabaMessage) {
        LogUtil.logLong(TAG, "handleCourseRegistrationWarning------>")
        var warningMsg = ""
        val prereqObj =
            if (null != msg.obj) {
                msg.obj as Array<Array<String>>
            } else {
                null
            }
        if (!prereqObj.isNullOrEmpty()) {
            if (prereqObj.size > 1) {
                for (i in prereqObj.indices) {
                    warningMsg += "\n- " + prereqObj[i][1]
                    if (i >= 2) break
                }
            } else {
                warningMsg = prereqObj[0][1]
            }
        }
        val prereqIds: Array<String>? =
            if (prereqObj != null) {
                Array(prereqObj.size) { "" }
            } else {
                null
            }

        // Ids are taken from column 0 of every row, not only the rows shown in the message.
        prereqObj?.forEachIndexed { i, row ->
            prereqIds!![i] = row[0]
        }
        val listener = DialogInterface.OnClickListener { dialog, which -> onWarningChoice(prereqIds, dialog, which) }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(AppContext.context.getString(R.string.registration_course_detail_title))
        val cancelLabel = AppContext.context.getString(R.string.cancel)
        val registerLabel = AppContext.context.getString(R.string.register)
        builder.setMessage(warningMsg)
            .setPositiveButton(registerLabel, listener)
            .setNegativeButton(cancelLabel, listener)
        val alertDialog = builder.show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Positive registers again with the prerequisite ids, and the reply returns to
     * handleActionResponse. Negative posts itemId, which ends the fragment. Other buttons are
     * ignored.
     */
    private fun onWarningChoice(
        prereqIds: Array<String>?,
        dialog: DialogInterface,
        which: Int,
    ) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                showProgress(AppContext.context.getString(R.string.registering))
                enrollmentViewModel.registerClass(
                    null,
                    false,
                    offeringId,
                    null,
                    prereqIds,
                    false,
                ).observe(this@LearningActionsFragment, registerObserver)
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
                enrollmentViewModel.statusLiveData.value = enrBean.itemId
            }

            else -> {
            }
        }
    }

    /**
     * The observers are held as fields, so each flow reuses the same Observer instance whenever it
     * observes a new reply.
     */
    private val orderResultObserver =
        Observer<Resource<SabaMessage>> {
            handleOrderResponse(it)
        }
    private val contentListObserver =
        Observer<Resource<ArrayList<CourseAssignment>>> {
            handleContentListResponse(it)
        }
    private val registerObserver =
        Observer<Resource<SabaMessage>> {
            handleActionResponse(it)
        }
    private val enrollmentObserver =
        Observer<EnrollmentBean?> {
            handleEnrollmentUpdate(it)
        }

    /**
     * Records the registered offering and the order id, then picks one route. A price above 0 in
     * offline mode submits a GET payment with 145. A null custom fields setting first runs
     * fetchStatus(150) and then registerMeta. Any other case calls registerMeta directly.
     */
    private fun handleCourseSuccessfulRegistration(msg: SabaMessage) {
        LogUtil.logLong(TAG, "handleCourseSuccessfulRegistration------>")
        registeredOfferingId = offeringId
        // obj must be a String here, or the cast throws.
        orderId = msg.obj as String
        // Falls back to 0 when the bundle or its price is missing, which rules out the payment
        // route.
        val price = msg.data?.getInt("price") ?: 0
        AppshellConfiguration.getInstance().setRegistrationDeepLink(false)
        orderItemId = msg.data?.getString("orderItemId")
        when {
            price > 0 && EnrollmentUtils.getOfflineMode() ->
                enrollmentViewModel
                    .submitPayment(orderId!!, null, null, "GET", 145)
                    .observe(
                        this,
                        orderResultObserver,
                    )

            AppshellConfiguration.getInstance().funcBean.regCustomFieldsSetting == null ->
                enrollmentViewModel
                    .fetchStatus(150)
                    .observe(
                        this@LearningActionsFragment,
                    ) { handleRegistrationOptionsDone() }

            else -> registerMeta()
        }
    }

    private fun handleRegistrationOptionsDone() {
        registerMeta()
    }

    /**
     * Online, it fetches registrations and launches through contentListObserver. Offline, it reads
     * the stored enrollment detail and runs getLaunchableContent with online false. Empty
     * activities end the fragment through statusLiveData, and no stored detail shows a message and
     * goes back.
     */
    private fun launchContentFlow() {
        val isOnline = AppshellConfiguration.getInstance().isNetworkConnected(context)
        if (isOnline) {
            showDefaultProgress()
            enrollmentViewModel.fetchRegistrations(enrBean.itemId).observe(
                this@LearningActionsFragment,
                contentListObserver,
            )
        } else {
            val offlineEnrollment = AppshellConfiguration.getInstance().getEnrollmentDetail(enrBean.itemId)
            if (offlineEnrollment != null) {
                if (offlineEnrollment.activities != null &&
                    offlineEnrollment.activities.size > 0
                ) {
                    val requestedContents = offlineEnrollment.activities
                    val launchableContent = getLaunchableContent(requestedContents, false)
                    LogUtil.logLong(TAG, "onLaunchContent--> pair = $launchableContent")
                    handleContentLaunch(requestedContents, launchableContent)
                } else {
                    enrollmentViewModel.statusLiveData.value = enrBean.itemId
                }
            } else {
                showMessage(AppContext.context.getString(R.string.content_not_available_offline))
                hostActivity?.onBackPressed()
            }
        }
    }

    /**
     * Acts only when the global ESignatureUtil mode is 111, the mode set in startEsignFlow. It
     * then signs off currentContent through LessonLauncher with 349.
     */
    override fun submitAudit(
        customValues: HashMap<String, String>?,
        eSignatureUtil: ESignatureUtil,
    ) {
        LogUtil.logLong(TAG, "handle------>")
        if (ESignatureUtil.getMode().toInt() == 111) {
            val launcher = LessonLauncher(eSignatureUtil, 349)
            baseActivity.showProgress(getString(R.string.signing_off))
            launcher.signOff(currentContent, customValues)
        }
    }

    /**
     * Dismissing the audit form pops this fragment.
     */
    override fun onCancel() {
        LogUtil.logLong(TAG, "dismissDialog------>")
        activity?.supportFragmentManager?.let { FragmentUtils.popBackStack(it) }
    }

    /**
     * The global retake flag is copied and then cleared first, so a later instance does not
     * inherit it. Parsing, observer setup and mode dispatch run only while the view exists and
     * arguments are present.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        retakeFlag = AppshellConfiguration.getInstance().isRetakeFlow
        AppshellConfiguration.getInstance().isRetakeFlow = false
        LogUtil.logLong(TAG, "onActivityCreated------>")
        if (viewDestroyed) return
        if (arguments != null) {
            splitMode = arguments!!.getShort("fragment_split_mode")
            val moshi = JsonParser.moshi
            val reader =
                JsonReader.of(
                    Buffer().writeUtf8(
                        arguments!!.getString("ENROLLMENT_BEAN") ?: "",
                    ),
                )
            val parsedBean: EnrollmentBean? =
                try {
                    // Resolves the adapter for the token's type, unwrapping wildcard arguments.
                    val type = EnrollmentBeanType().type
                    val adapter: JsonAdapter<EnrollmentBean> =
                        if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argument = type.actualTypeArguments.first()
                                if (argument is WildcardType) {
                                    argument = argument.upperBounds.first()
                                }
                                moshi.adapter(
                                    Types.newParameterizedType(EnrollmentBean::class.java, argument),
                                )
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
                                        EnrollmentBean::class.java,
                                        firstArgument,
                                        secondArgument,
                                    ),
                                )
                            }
                        } else {
                            moshi.adapter(EnrollmentBean::class.java)
                        }
                    // A JSON null body is turned into JsonDataException, so it ends up as null
                    // like any other parse failure.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
            // Throws when the bean argument was missing or could not be parsed, because a missing
            // string is read as empty text and fails.
            enrBean = parsedBean!!
            // Observers are attached before the mode dispatch, because several branches set
            // statusLiveData at once.
            enrollmentViewModel.statusLiveData.observe(this, this::handleRegIdChange)
            enrollmentViewModel.messageLiveData.observe(this, this::onRegIdReset)

            // Modes 351 and 358 look up course events for courseId, and modes 352 and 355 use the
            // bean's offering. Mode 354 launches content. Any other mode does nothing further.
            when (splitMode) {
                351.toShort(), 358.toShort() -> {
                    showDefaultProgress()
                    enrollmentViewModel
                        .getCourseEvents(
                            enrBean.courseId!!,
                            1,
                        ).observe(
                            this@LearningActionsFragment,
                        ) { handleCourseOffering(it) }
                }

                352.toShort(), 355.toShort() -> {
                    offeringId = enrBean.offeringId as String
                    // Retake, enroll and launch statuses lead to the dialogs or launch below. Any
                    // other status registers straight away.
                    if (enrBean.itemStatus == EnrollmentUtils.codeRetake
                            .toString() ||
                        enrBean.itemStatus ==
                        EnrollmentUtils.codeEnroll.toString() ||
                        enrBean.itemStatus ==
                        EnrollmentUtils.codeLaunch.toString()
                    ) {
                        // A status containing PENDINGAPPROVAL ends the fragment with itemId and
                        // takes no action.
                        if (enrBean.statusName?.contains("PENDINGAPPROVAL") == true) {
                            enrollmentViewModel.statusLiveData.value =
                                enrBean.itemId
                        } else if (retakeFlag) {
                            if (enrBean.itemStatus ==
                                EnrollmentUtils.codeEnroll
                                    .toString()
                            ) {
                                val shouldRelaunch =
                                    hasRegistrationAction(
                                        enrBean.actionKeys,
                                    )

                                // Active action plus a registration action with reserveCount 1
                                // shows the relaunch dialog. An active action alone asks to
                                // re-register. A registration action alone launches content.
                                // Neither ends the fragment. For example, active,
                                // ["REGISTRATION_REVIEW"] and reserveCount 2 asks to re-register.
                                when {
                                    enrBean.hasActiveAction &&
                                        shouldRelaunch &&
                                        enrBean.reserveCount == 1 -> showRetakeRelaunchDialog()
                                    enrBean.hasActiveAction -> showRetakeRegistrationDialog()
                                    shouldRelaunch -> {
                                        launchContentFlow()
                                        retakeFlag = false
                                    }
                                    else -> enrollmentViewModel.statusLiveData.value =
                                        enrBean.itemId
                                }
                            } else {
                                launchContentFlow()
                                retakeFlag = false
                            }
                        } else {
                            showRetakeRegistrationDialog()
                        }
                    } else {
                        showDefaultProgress()
                        registerCourse()
                    }
                }

                354.toShort() -> {
                    launchContentFlow()
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. 159 pops this fragment. 350 submits the payment
     * that the questions screen prepared. 348 either starts e-signature or ends with the returned
     * status.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        LogUtil.logLong(TAG, "onActivityResult------>requestCode = $requestCode")
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            159 -> {
                activity?.supportFragmentManager?.let { FragmentUtils.popBackStack(it) }
            }

            350 -> {
                baseActivity.dismissProgress()
                showDefaultProgress()
                val id = data?.getStringExtra("ORDER_ID")
                // Missing type extras default to 0. The id and payment type must be present,
                // because they are read with !!.
                val type = data?.getIntExtra("ORDER_TYPE", 0)
                val paymentType = data?.getIntExtra("PAYMENT_TYPE", 0)
                val postData = data?.getStringExtra("POST_DATA")
                enrollmentViewModel
                    .submitPayment(id!!, type, postData, null, paymentType!!)
                    .observe(this, orderResultObserver)
            }

            348 -> {
                LogUtil.logLong(TAG, "LearningActionUtil onActivityResult------>LAUNCH_CLASS_DETAIL")
                // Posting "success" runs onRegIdReset and then onRetry, which shows the
                // e-signature prompt. Otherwise the "105" extra, or the empty text when it is
                // absent, is posted and handleRegIdChange ends the fragment.
                if ((
                        currentContent != null &&
                            !currentContent!!.isEvaluation &&
                            currentContent!!.isSignOffRequired &&
                            !currentContent!!.isSignedOff &&
                            esignRequired
                        )
                ) {
                    enrollmentViewModel.messageLiveData.value = "success"
                } else {
                    val newStatus = data?.getStringExtra("105") ?: ""
                    enrollmentViewModel.statusLiveData.value = newStatus
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both tokens only supply the type passed to adapter resolution in onActivityCreated and
     * handleOrderResponse.
     */
    class EnrollmentBeanType : TypeToken<EnrollmentBean>()

    class OrderDetailsType : TypeToken<OrderDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logLong(TAG, "onCreate------>")
    }

    /**
     * When saml_signoff_basic is "true", it is reset to "false" and the pending audit reason is
     * submitted. Then a launched item that still needs sign-off gets the e-signature prompt,
     * another launched item gets class detail, and with nothing launched nothing happens.
     */
    override fun onRetry() {
        super.onRetry()
        LogUtil.logLong(TAG, "resumeFragment------>")
        SecurePrefs.getInstance().getString("saml_signoff_basic")?.let {
            if (it.toBoolean()) {
                SecurePrefs.getInstance().putString("saml_signoff_basic", "false")
                eSignatureUtil?.submitAuditReason()
            }
        }

        if ((
                currentContent != null &&
                    !currentContent!!.isEvaluation &&
                    currentContent!!.isSignOffRequired &&
                    !currentContent!!.isSignedOff &&
                    esignRequired
            )
        ) {
            LogUtil.logLong("Resume", "Esignature flow")
            startEsignFlow(currentContent)
            esignRequired = false
        } else if (currentContent != null) {
            launchClassDetail(currentContent!!.regId!!)
        }
    }

    /**
     * Inflates only while the view is not destroyed. Otherwise it returns the earlier binding's
     * root, which throws if no binding was ever inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LogUtil.logLong(TAG, "onCreateView------>")
        if (!viewDestroyed) {
            binding = SimpleLinearBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logLong(TAG, "LearningActionUtil onDestroy------>")
    }

    /**
     * Opens class detail for the launched item, and throws if nothing was launched or it has no
     * regId.
     */
    override fun onError() {
        LogUtil.logLong(TAG, "resume------>")
        launchClassDetail(currentContent?.regId!!)
    }
}
