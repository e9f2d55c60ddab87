/*
 * Shows one class for the learner, or for a manager deciding on a team member's request. onCreate
 * reads the ids and the optional enrollment JSON from the arguments. onViewCreated then either
 * loads the offering for approval or calls refreshDetails. An enrollment emitted by the view model
 * is shown directly; a null one falls back to the registration lookup when regId is set, and to
 * the offering otherwise. From the registration the user can drop the class or, once it is
 * inactive, open a certificate. From the offering the user can register, which leads to a paid
 * order or reloads the new registration. A single action button is shared, so the last showAction
 * call decides its text, visibility and click.
 */
package app.classdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ClassDetailBinding
import app.core.Resource
import app.core.Resource2
import app.json2.JsonParser
import app.model2.CatalogItem
import app.model2.CourseDetail2
import app.payment.OrderTaxFragment
import attachments.SabaMessage
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel
import com.garrinix.spc.R
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import app.tracking.ScreenContract

/**
 * A class (offering) the learner is enrolled in, or is asked to approve: its name, status, start
 * date and description. The enrollment comes from the arguments (as its JSON text) or is looked up
 * by registration id, stored or from the server (then it may be dropped); without one the
 * offering's own details are loaded, and the user may register for it. A team member's request for
 * a class (approval) shows the offering, which the manager approves or rejects.
 */
class ClassDetailFragment : BaseFragment(), ScreenContract {

    /**
     * Must be assigned before onCreateView, which builds the view model from it. Reading it
     * unassigned throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ClassDetailBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so every load below goes
     * through the same instance.
     */
    private lateinit var viewModel: ClassDetailViewModel

    /**
     * An empty string means no registration id. refreshDetails, reloadEnrollment and the
     * enrollment observer all branch on isEmpty. register() sets it once a new registration
     * succeeds.
     */
    private var regId: String = ""
    /**
     * This is the id loadOffering uses before falling back to the enrollment's offeringId.
     */
    private var offeringId: String? = null
    private var enrollment: EnrollmentBean? = null
    private var approval = false

    /** The shown enrollment's item id, so a host can tell whether this screen already shows it. */
    val classifierId: String?
        get() = enrollment?.itemId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            regId = args.getString(ARG_REG_ID) ?: ""
            // An explicit offering id wins over the class id. newInstanceForApproval stores both.
            offeringId = args.getString(ARG_OFFERING_ID) ?: args.getString(ARG_CLASS_ID)
            // Text that fails to parse leaves enrollment null, because parseEnrollment turns any
            // exception into null.
            args.getString(ARG_ENROLLMENT)?.let { enrollment = parseEnrollment(it) }
            approval = args.getBoolean(ARG_APPROVAL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClassDetailBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[ClassDetailViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.lbl_class_details), true)
        // Each emission picks what to show. A bean is stored and displayed. A null value loads the
        // registration when regId is set, and the offering otherwise.
        viewModel.enrollment.observe(viewLifecycleOwner) { bean ->
            if (bean != null) {
                enrollment = bean
                showEnrollment(bean)
            } else if (regId.isNotEmpty()) {
                loadRegistration()
            } else {
                loadOffering()
            }
        }
        // In approval mode the offering is loaded straight away. onOffering sees approval and
        // shows Approve and Reject instead of Register.
        if (approval) {
            viewModel.approvalResults.observe(viewLifecycleOwner, ::onDecided)
            loadOffering()
        } else {
            refreshDetails()
        }
    }

    /** The manager's decision on the team member's request (regId names it); decided, the screen closes. */
    private fun showApproval() {
        // Approve reuses the shared action button, while Reject takes the second button. Both send
        // regId with the action strings "approve" and "reject".
        showAction(R.string.approve_txt, true) { viewModel.submitCourseApprovalActionForTeamMember(null, regId, "approve") }
        binding.secondActionButton.setText(R.string.reject_txt)
        binding.secondActionButton.visibility = View.VISIBLE
        binding.secondActionButton.setOnClickListener { viewModel.submitCourseApprovalActionForTeamMember(null, regId, "reject") }
    }

    /**
     * A successful decision pops this screen off the parent fragment manager's back stack. An
     * error keeps the screen open and shows the message, or a generic one.
     */
    private fun onDecided(result: Resource2<String>) {
        when (result.status) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                parentFragmentManager.popBackStack()
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showError(result.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    /** Shows the enrollment given, or looks it up again by its registration id. */
    fun refreshDetails() {
        val bean = enrollment
        // A stored enrollment is shown as is only when there is no regId. With a regId it is
        // requested again through reloadEnrollment.
        if (bean != null && regId.isEmpty()) {
            showEnrollment(bean)
        } else {
            reloadEnrollment()
        }
    }

    fun reloadEnrollment() {
        // regId wins over the enrollment's own id. For example, regId "" with registrationId "R1"
        // fetches "R1". When both are empty, the offering is loaded instead.
        val id = regId.ifEmpty { enrollment?.registrationId ?: "" }
        if (id.isEmpty()) {
            loadOffering()
        } else {
            viewModel.fetchEnrollmentDetails(id)
        }
    }

    /** Opens the evaluation's own page. */
    fun showEvaluation(item: LearnerEvaluationModel) {
        (item.evalDeepLinkURL as? String)?.let { AppshellConfiguration.getInstance().openCustomTab(it) }
    }

    /** The registration from the server: the class, the user's status and whether it may be dropped. */
    private fun loadRegistration() {
        // The description line shows the attendance id label followed by the offering number, not
        // a description.
        viewModel.fetchOfferingDetails(regId).observe(viewLifecycleOwner) { resource ->
            onLoaded(resource) { detail: CourseDetail2 ->
                binding.titleText.text = detail.courseName
                binding.statusText.text = detail.registrationStatusDescription
                // A missing start date leaves the date line empty.
                binding.dateText.text = detail.startDate?.dateInUserTimeZone ?: ""
                binding.descriptionText.text = getString(R.string.attendance_id) + detail.offeringNumber
                // Drop is shown only while the enrollment is active. For an inactive one the
                // button is hidden here, and showCertificate may show it again with other text.
                showAction(R.string.class_detail_drop, detail.isEnrollmentActive) { drop() }
                if (!detail.isEnrollmentActive) showCertificate(detail)
            }
        }
    }

    /** A registration no longer active: the class's certificate template, offered when one is issued to the learner. */
    private fun showCertificate(detail: CourseDetail2) {
        // Prefers certTempId and falls back to the first item's id. With neither, the observer
        // returns and no certificate action appears.
        viewModel.fetchCertificateTemplateReference(detail.offeringActionId, detail.learnerId).observe(viewLifecycleOwner) { templates ->
            val template = templates.data?.certTempId ?: templates.data?.itemList?.firstOrNull()?.id ?: return@observe
            viewModel.checkCertificateEligibility(detail.offeringActionId, detail.learnerId, template).observe(viewLifecycleOwner) { issued ->
                if (issued.status == Status.SUCCESS && issued.data == true) {
                    showAction(R.string.class_detail_certificate, true) { openCertificate(detail, template) }
                }
            }
        }
    }

    /** Prints the certificate; its address opens in the browser. */
    private fun openCertificate(detail: CourseDetail2, template: String) {
        viewModel.fetchCertificateTemplateId(detail.offeringActionId, detail.learnerId, template).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // The returned text is trimmed before it is opened in a custom tab. Null data
                    // opens nothing.
                    resource.data?.let { AppshellConfiguration.getInstance().openCustomTab(it.trim()) }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    showError(resource.message ?: getString(R.string.err_something_went_wrong))
                }
            }
        }
    }

    /** Drops the registration (no drop questions: an empty list of values), then shows it again. */
    private fun drop() {
        // Only the exact answer "success" reloads the registration. Any other answer text is shown
        // as the error.
        viewModel.submitEnrollmentPost(regId, "[\"list\",[]]", null).observe(viewLifecycleOwner) { resource ->
            onLoaded(resource) { answer: String ->
                if (answer == "success") loadRegistration() else showError(answer)
            }
        }
    }

    /**
     * Registers the user for the class; what 14 carries the new registration's id (or, for a paid class, its
     * price and the order to pay), 15 and 16 the refusals.
     */
    private fun register(classId: String) {
        viewModel.registerLearner(classId, false, classId, null, null, false).observe(viewLifecycleOwner) { resource ->
            onLoaded(resource) { message: SabaMessage ->
                if (message.what == 14 && (message.data?.getInt("price") ?: 0) > 0) {
                    // Here obj is taken as the order id. A non-String obj makes this cast throw.
                    openOrder(message.obj as String, message.data?.getString("orderItemId"))
                } else if (message.what == 14) {
                    // A missing regID leaves regId empty. reloadEnrollment then falls back to the
                    // enrollment's registration id, or to the offering.
                    regId = message.data?.getString("regID") ?: ""
                    reloadEnrollment()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val rows = message.obj as? Array<Array<String?>>
                    showError(rows?.joinToString("\n") { it[1] ?: "" } ?: getString(R.string.err_something_went_wrong))
                }
            }
        }
    }

    /** A paid class: its order is read, then the order's checkout opens (back-stack entry "MyOrder"). */
    private fun openOrder(orderId: String, orderItemId: String?) {
        viewModel.submitOrder(orderId, null, null, "GET", 145).observe(viewLifecycleOwner) { resource ->
            onLoaded(resource) { message: SabaMessage ->
                FragmentUtils.addFragmentWithBackStack(requireActivity().supportFragmentManager,
                    OrderTaxFragment.newInstance(orderId, message.obj.toString(), orderItemId, null), "MyOrder")
            }
        }
    }

    /**
     * Shared LOADING/SUCCESS/ERROR handling for Resource results. A success with null data only
     * dismisses the progress and never calls show.
     */
    private fun <T> onLoaded(resource: Resource<T>, show: (T) -> Unit) {
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                resource.data?.let(show)
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showError(resource.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    /**
     * Each call replaces the shared button's text, visibility and click action. When several calls
     * run, the last one wins.
     */
    private fun showAction(text: Int, shown: Boolean, action: () -> Unit) {
        binding.actionButton.setText(text)
        binding.actionButton.visibility = if (shown) View.VISIBLE else View.GONE
        binding.actionButton.setOnClickListener { action() }
    }

    private fun loadOffering() {
        // Tries offeringId first, then the enrollment's offeringId. With neither, the method
        // returns silently and the screen keeps its current content.
        val id = offeringId ?: enrollment?.offeringId ?: return
        viewModel.fetchOfferingInfo(id).observe(viewLifecycleOwner, ::onOffering)
    }

    private fun onOffering(resource: Resource<CatalogItem>) {
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                resource.data?.let { offering ->
                    binding.titleText.text = offering.code
                    binding.statusText.text = ""
                    binding.dateText.text = offering.startDateI18n ?: ""
                    binding.descriptionText.text = offering.subtitle
                    // Outside approval, Register appears only when vendor is non-null, and that
                    // vendor value is the id passed to register.
                    if (approval) showApproval()
                    else showAction(R.string.item_class_register, offering.vendor != null) { register(offering.vendor!!) }
                }
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showError(resource.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    private fun showEnrollment(bean: EnrollmentBean) {
        binding.titleText.text = bean.itemName
        // The display status is preferred, with statusName used only when it is null.
        binding.statusText.text = bean.itemDisplayStatus ?: bean.statusName
        binding.dateText.text = bean.offeringStartDate?.dateString ?: ""
        binding.descriptionText.text = bean.itemDesc
    }

    /**
     * Any parse failure, including malformed JSON, yields null rather than throwing.
     */
    private fun parseEnrollment(json: String): EnrollmentBean? = try {
        JsonParser.moshi.adapter(EnrollmentBean::class.java).fromJson(json)
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val ARG_REG_ID = "regId"
        private const val ARG_CLASS_ID = "classId"
        private const val ARG_OFFERING_ID = "offeringId"
        private const val ARG_ENROLLMENT = "enrollment"
        private const val ARG_OFFLINE = "isOffline"
        private const val ARG_FROM_TEAM = "fromTeam"
        private const val ARG_SHOW_ACTIONS = "showActions"
        private const val ARG_APPROVAL = "isApproval"

        /**
         * id is the registration id, or with isEnrollmentJson the enrollment as JSON text; classId
         * is the class (offering) id when known.
         */
        @JvmStatic
        fun newInstance(id: String, isEnrollmentJson: Boolean, classId: String?, isOffline: Boolean,
                        showActions: Boolean): ClassDetailFragment =
            create(Bundle().apply {
                // The flag decides the key. With isEnrollmentJson set, id is read as enrollment
                // JSON and regId stays empty in onCreate.
                putString(if (isEnrollmentJson) ARG_ENROLLMENT else ARG_REG_ID, id)
                // onCreate reads this as offeringId only when no explicit offering id was stored.
                putString(ARG_CLASS_ID, classId)
                putBoolean(ARG_OFFLINE, isOffline)
                putBoolean(ARG_SHOW_ACTIONS, showActions)
            })

        /** The enrollment as JSON text (EnrollmentBean.toString()). */
        @JvmStatic
        fun newInstance(enrollmentJson: String, isOffline: Boolean, fromTeam: Boolean, classId: String?,
                        showActions: Boolean): ClassDetailFragment =
            create(Bundle().apply {
                putString(ARG_ENROLLMENT, enrollmentJson)
                putString(ARG_CLASS_ID, classId)
                putBoolean(ARG_OFFLINE, isOffline)
                putBoolean(ARG_FROM_TEAM, fromTeam)
                putBoolean(ARG_SHOW_ACTIONS, showActions)
            })

        /**
         * This and the next two factories pass their arguments unchanged to the enrollment-JSON
         * newInstance.
         */
        @JvmStatic
        fun newInstanceFromJson(enrollmentJson: String, isOffline: Boolean, fromTeam: Boolean, classId: String?,
                                showActions: Boolean): ClassDetailFragment =
            newInstance(enrollmentJson, isOffline, fromTeam, classId, showActions)

        @JvmStatic
        fun newInstanceForEnrollment(enrollmentJson: String, isOffline: Boolean, fromTeam: Boolean, classId: String?,
                                     showActions: Boolean): ClassDetailFragment =
            newInstance(enrollmentJson, isOffline, fromTeam, classId, showActions)

        @JvmStatic
        fun newInstanceFromEnrollment(enrollmentJson: String, isOffline: Boolean, fromTeam: Boolean,
                                      classId: String?, showActions: Boolean): ClassDetailFragment =
            newInstance(enrollmentJson, isOffline, fromTeam, classId, showActions)

        /** A registration by its id. */
        @JvmStatic
        fun newInstanceForRegistration(regId: String, isEnrollmentJson: Boolean, classId: String?,
                                       isOffline: Boolean, showActions: Boolean): ClassDetailFragment =
            newInstance(regId, isEnrollmentJson, classId, isOffline, showActions)

        /** A team member's class the manager approves; offeringId names the class. */
        @JvmStatic
        fun newInstanceForApproval(regId: String, isEnrollmentJson: Boolean, classId: String?, isOffline: Boolean,
                                   showActions: Boolean, isApproval: Boolean, offeringId: String): ClassDetailFragment =
            newInstance(regId, isEnrollmentJson, classId, isOffline, showActions).apply {
                // requireArguments succeeds because create always sets a bundle. The flag and
                // offering id are added to that same bundle before onCreate reads it.
                requireArguments().putBoolean(ARG_APPROVAL, isApproval)
                requireArguments().putString(ARG_OFFERING_ID, offeringId)
            }

        /**
         * The arguments are attached here, before the fragment is added anywhere, so onCreate can
         * read them.
         */
        private fun create(args: Bundle) = ClassDetailFragment().apply { arguments = args }
    }
}
