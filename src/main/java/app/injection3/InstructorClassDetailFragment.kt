/*
 * Lets an instructor choose one of three class status actions with radio buttons and submit the
 * choice from the Next menu item. Options 1 and 3 open an e-signature audit form; once it is
 * signed, submitAudit sends a cancelled or delivered status through the view model, using the date
 * picked here for delivered. Option 2 chains three view model requests (session names, then class
 * status, then class summary) before going back. The view model belongs to another fragment's
 * scope, and a successful update pops the back stack and sets isStatusUpdated on it. bindData
 * wires texts, listeners and the date after onCreateView has set the binding.
 */
package app.injection3

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.AbstractInstructorClassDetailBinding
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.model2.LocalizedDate
import app.recycler.BindingAdapters
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ESignatureUtil
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import java.util.Calendar
import java.util.Date

@SuppressLint("FragmentLiveDataObserve")
class InstructorClassDetailFragment() : BaseFragment(), ScreenContract, ESignatureUtil.AuditCallback {
    private val logTag = InstructorClassDetailFragment::class.java.simpleName

    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    private lateinit var binding: AbstractInstructorClassDetailBinding

    /**
     * Kept after startESignature so that onRetry can submit the audit reason through the same
     * instance. It stays null until an e-signature has been started.
     */
    private var eSignatureUtil: ESignatureUtil? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var detailController: AppExecutors

    /**
     * Requires the arguments bundle that newInstance sets. With no arguments, null is cast to
     * Boolean and throws on first access.
     */
    private val twoPane: Boolean by lazy {
        arguments?.getBoolean("TWO_PANE") as Boolean
    }

    /**
     * getString yields null when the key is missing, and the cast to String then throws on first
     * access.
     */
    private val classId: String by lazy {
        arguments?.getString("CLASS_ID_FORMAT") as String
    }

    companion object {
        /**
         * Stores both values under the keys that twoPane and classId later read lazily.
         */
        fun newInstance(mTwoPane: Boolean, classId: String): InstructorClassDetailFragment {
            val fragment = InstructorClassDetailFragment()
            val args = Bundle().apply {
                putBoolean("TWO_PANE", mTwoPane)
                putString("CLASS_ID_FORMAT", classId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Opens the form only with a network connection. The progress shown here is dismissed by
     * onError if the form fails, or by resultLiveData once the submitted status completes.
     */
    private fun startESignature(actionType: Short) {
        val shellConfig = AppshellConfiguration.getInstance()
        if (shellConfig.isNetworkConnectedWithContext) {
            activity.showProgress (getString(R.string.esignature_fetching_form))
            eSignatureUtil = ESignatureUtil(this, actionType)
            eSignatureUtil?.openAuditForm()
        } else {
            showMessage(AppContext.getInstance().getString(R.string.no_internet_available))
        }
    }

    /**
     * Runs the action for selectedOption. A value other than 1, 2 or 3 does nothing.
     */
    private fun submitSelection() {
        when (selectedOption) {
            1 -> startESignature(viewModel.getActionCode(1))
            // Each nested request is observed only after the one before it succeeds. Only this
            // first request's LOADING shows progress, and each later step dismisses that same
            // progress on its own success or error.
            2 -> viewModel.fetchSessionNames().observe(
                    this, Observer { resource ->
                when (resource.state) {
                    Status.SUCCESS -> {
                        // A null list is treated like an empty one, so both go on to the class
                        // status check.
                        if (resource.value.isNullOrEmpty()) {
                            val liveData = viewModel.checkClassStatus()
                            liveData.observe(this, Observer { classStatus ->
                                when (classStatus.state) {
                                    Status.SUCCESS -> {
                                        // Only an explicit false continues to the summary. True or
                                        // null shows the not-allowed alert instead.
                                        if (classStatus.value == false) {
                                            val status = viewModel.fetchClassSummary()
                                            status.observe(this, Observer { summary ->
                                                when (summary.state) {
                                                    Status.SUCCESS -> {
                                                        activity.dismissProgress()
                                                        // Option 2 finishes without any e-signature. The 2
                                                        // passed here is not read by navigateBack.
                                                        navigateBack(2)
                                                    }
                                                    Status.ERROR -> {
                                                        activity.dismissProgress()
                                                        activity.showAlert(summary.info)
                                                    }
                                                    Status.LOADING -> {
                                                    }
                                                }
                                            })
                                        } else {
                                            activity.dismissProgress()
                                            activity.showAlert(getString(R.string.class_get_session_name_not_submit_allow))
                                        }
                                    }
                                    Status.ERROR -> {
                                        activity.dismissProgress()
                                        activity.showAlert(classStatus.info)
                                    }
                                    Status.LOADING -> {
                                    }
                                }
                            })
                        } else {
                            // Lists the returned names by stripping the brackets from the list's
                            // text, so [Intro, Lab] becomes Intro, Lab. A list of exactly one name
                            // picks the singular message.
                            activity.dismissProgress()
                            activity.showAlert(String.format(
                                    getString(if (resource.value.size == 1) R.string.class_get_session_name_error_singular
                                    else R.string.class_get_session_name_error),
                                    resource.value.toString().replace("[", "").replace("]", "")))
                        }
                    }
                    Status.ERROR -> {
                        activity.dismissProgress()
                        activity.showAlert(resource.info)
                    }
                    Status.LOADING -> activity.showProgress(getString(R.string.checking_for_session_name))
                }
            }
            )
            3 -> startESignature(viewModel.getActionCode(3))
        }
    }

    /**
     * In two-pane layout the model is scoped to the fragment tagged InstructorClassDetailFragment
     * in the parent's child manager; otherwise it is scoped to the parent fragment. Either lookup
     * throws if that fragment is absent. classDetail is read from, and isStatusUpdated written to,
     * a model held in that other fragment's scope.
     */
    private val viewModel: InstructorClassDetailViewModel by lazy {
        if (isTwoPane()) {
            SabaViewModelProviders.getViewModel(parentFragment?.childFragmentManager?.findFragmentByTag("InstructorClassDetailFragment")!!, viewModelFactory, InstructorClassDetailViewModel::class.java)
        } else {
            SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, InstructorClassDetailViewModel::class.java)
        }
    }

    /**
     * Labels get the same listener as the buttons, so tapping a label's text also selects its
     * option.
     */
    private fun setClickListeners() {
        binding.apply {
            firstRadio.setOnClickListener(clickListener)
            thirdRadio.setOnClickListener(clickListener)
            secondRadio.setOnClickListener(clickListener)

            secondRadioLabel.setOnClickListener(clickListener)
            thirdRadioLabel.setOnClickListener(clickListener)
            firstRadioLabel.setOnClickListener(clickListener)
        }
    }

    /**
     * Holds 1, 2 or 3 and is read by submitSelection. It starts at 1, and bindData also selects
     * the first radio.
     */
    private var selectedOption: Int = 1
    private val clickListener = View.OnClickListener { view ->
        LogUtil.logLong("check", view.id.toString())
        // A tapped label is mapped to its button. An unknown id gives null, which clears all three
        // buttons and leaves selectedOption unchanged.
        val currentRadioButton = if(view is RadioButton) view else findRadioButton(view.id)
        clearRadioButtons()
        selectOption(currentRadioButton)
    }

    private fun clearRadioButtons() {
        binding.apply {
            firstRadio.isChecked = false
            secondRadio.isChecked = false
            thirdRadio.isChecked = false
        }
    }

    // Maps a label to the radio button it belongs to
    private fun findRadioButton(id: Int): RadioButton? {
        return when (id) {
            R.id.radio_one_text -> binding.firstRadio
            R.id.radio_three_text -> binding.secondRadio
            R.id.radio_two_text -> binding.thirdRadio
            else -> null
        }
    }

    /**
     * Checks the button, then maps its id: radio_one sets 1, radio_three sets 2, radio_two sets 3.
     * In single-pane layout it also expands the matching section and collapses the other two. The
     * ?. calls skip any section the binding does not hold.
     */
    private fun selectOption(currentRadioButton: RadioButton?) {
        currentRadioButton?.isChecked = true
        binding.apply {
            when (currentRadioButton?.id) {
                R.id.radio_one -> {
                    selectedOption = 1
                    if (!isTwoPane()) {
                        loadingState?.expand()
                        sessionsExpandable?.collapse()
                        notesExpandable?.collapse()
                    }
                }
                R.id.radio_three -> {
                    selectedOption = 2
                    if (!isTwoPane()) {
                        loadingState?.collapse()
                        sessionsExpandable?.expand()
                        notesExpandable?.collapse()
                    }
                }
                R.id.radio_two -> {
                    selectedOption = 3
                    if (!isTwoPane()) {
                        loadingState?.collapse()
                        sessionsExpandable?.collapse()
                        notesExpandable?.expand()
                    }
                }
            }
        }
    }

    /**
     * Shared by both submitAudit branches. SUCCESS with a null value dismisses the progress but
     * stays on screen. ERROR shows the resource's info, or a default text, in a snackbar.
     */
    private val resultLiveData = Observer<Resource2<Int>> {
        when (it.state) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                activity.dismissProgress()
                it.value?.let { it1 ->
                    navigateBack(it1)
                }
            }
            Status.ERROR -> {
                activity.dismissProgress()
                SnackbarHelper.show(binding.root, it.info
                        ?: getString(R.string.error_snackbar_message))
            }
        }
    }

    /**
     * Each heading is a fixed title plus, after a blank line, a pluralized line when its count is
     * above zero. capacityText's extra line uses deliveredActionAffectedLearnerCount, and
     * titleText's uses cancelActionAffectedLearnerCout. A count of 0 or null leaves only the
     * title; a count of 3 appends two newlines and the text formatted with 3.
     */
    private fun bindData() {
        with(binding) {
            val cancelString = resources.getQuantityString(R.plurals.choose_submission,
                    (bean?.deliveredActionAffectedLearnerCount ?: 0),
                    bean?.deliveredActionAffectedLearnerCount)
            val deliveredString = resources.getQuantityString(R.plurals.choose_submission,
                    (bean?.cancelActionAffectedLearnerCout ?: 0),
                    bean?.cancelActionAffectedLearnerCout)
            val defaultTitle = getString(R.string.class_status_update_title)
            val deliveredSuffix = if ((bean?.deliveredActionAffectedLearnerCount ?: 0) > 0) {
                val deliveredTitle = String.format(getString(R.string.class_status_capacity_updatetitle, cancelString))
                "\n\n$deliveredTitle"
            } else ""
            val defaultTitle1 = getString(R.string.class_status_update)
            val canceledSuffix = if ((bean?.cancelActionAffectedLearnerCout ?: 0) > 0) {
                val canceledTitle = String.format(getString(R.string.class_status_capacity_update, deliveredString))
                "\n\n$canceledTitle"
            } else ""

            binding.capacityText.text = defaultTitle + deliveredSuffix
            binding.titleText.text = defaultTitle1 + canceledSuffix

            setClickListeners()

            // Sets the starting state: option 1, with its section expanded in single-pane layout.
            selectOption(firstRadio)

            // Captured once, so the picker always opens on the day bindData ran, not on the last
            // picked date.
            var cal = Calendar.getInstance()
            locationText.setOnClickListener {
                showDatePicker(cal, it)
            }
            // Every value set on dateLiveData, here or in onDatePicked, is shown in locationText.
            viewModel.dateLiveData.observe(this@InstructorClassDetailFragment, Observer { localizedDate ->
                updateDateView(localizedDate)
            }
            )

            // Preselect today's date
            val date = Date().time.toString()
            // Today's milliseconds, round-tripped through a string, become the default value. This
            // also keeps dateLiveData non-null for the delivered branch of submitAudit.
            val currentDate = LocalizedDate()
            currentDate.date = date.toLong()
            viewModel.dateLiveData.value = currentDate
        }
    }

    override fun onRetry() {
        super.onRetry()
        val getLocalPref = SecurePrefs.getInstance()
        // The flag is stored as a string. Only "true", in any case, counts; null or anything else
        // is false. It is reset before the audit reason is submitted, so it is submitted once per flag.
        if (java.lang.Boolean.valueOf(getLocalPref.getString("saml_signoff_basic"))) {
            getLocalPref.putString("saml_signoff_basic", "false")
            eSignatureUtil?.submitAuditReason()
        }
    }

    /**
     * Styling is applied only after show(), once the dialog exists on screen.
     */
    private fun showDatePicker(currentDate: Calendar, it: View) {
        val dateListener = DatePickerDialog.OnDateSetListener { datePicker, s, m, e -> onDatePicked(datePicker, s, m, e) }
        var c = DatePickerDialog(requireContext(), 0, dateListener, currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DAY_OF_MONTH])
        c.show()
        ThemeUtil.styleDatePicker(c)
    }


    /**
     * Calendar.set keeps the current time of day and takes the dialog's 0-based month, so m = 2
     * means March.
     */
    private fun onDatePicked(datePicker: DatePicker?, s: Int, m: Int, e: Int) {
        val date = Calendar.getInstance()
        date.set(s, m, e)
        val localizedDate = LocalizedDate()
        localizedDate.date = date.time.time
        viewModel.dateLiveData.value = localizedDate
    }

    private fun isTwoPane(): Boolean = twoPane

    private fun updateDateView(localizedDate: LocalizedDate) {
        BindingAdapters.setDateOrDefault(binding.locationText, localizedDate)
    }

    /**
     * action is not read. The back stack is popped first, then the flag is set on the view model.
     */
    private fun navigateBack(action: Int) {
        val fragmentManager = parentFragmentManager
        FragmentUtils.popBackStack(fragmentManager)
        viewModel.isStatusUpdated = true
    }

    /**
     * Called when the audit form is submitted. Cancel modes send no date; delivered modes send
     * dateLiveData's value, whose !! relies on bindData having set it. A mode outside both groups
     * sends no status.
     */
    override fun submitAudit(customValues: java.util.HashMap<String, String>?, eSignatureUtil: ESignatureUtil) {
        when (ESignatureUtil.getMode().toInt()) {
            // Cancel modes
            555,
            777,
            999 -> Unit.let {
                viewModel.submitStatus("kCancelledStatus", null, customValues).observe(this, resultLiveData)
            }

            // Delivered modes
            444,
            666,
            888 -> Unit.let {
                viewModel.submitStatus("kDeliveredStatus", viewModel.dateLiveData.value!!, customValues).observe(this, resultLiveData)
            }
        }
    }

    override fun onCancel() {
    }

    /**
     * The snackbar is shown before the viewDestroyed check, so it appears even when binding is
     * skipped. bindData needs the binding created in onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.logLong(logTag + " lifecycle------------", "onActivityCreated")
        showSnackbarMessage(getString(R.string.update_capacity_updates_for_classes), true)
        if (viewDestroyed) return
        bindData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called and add the Next item.
        setHasOptionsMenu(true)
    }

    /**
     * Inflates only while viewDestroyed is false. Otherwise it returns the root of a binding from
     * an earlier call, so binding must already be set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.logLong(logTag + " lifecycle------------", "onCreateView")

        if (!viewDestroyed) {
            DataBindingUtil
                    .inflate<AbstractInstructorClassDetailBinding>(
                            inflater, R.layout.fragment_mark_actions, container, false, bindingComponent)
                    .apply {
                        binding = this
                        lifecycleOwner = this@InstructorClassDetailFragment
                        visibleFlag = isTwoPane()
                        // bean is a one-time snapshot of classDetail taken at inflation, not
                        // observed afterwards, and may be null. bindData's counts then fall back
                        // to 0.
                        bean = viewModel.classDetail.value?.value
                        actionIcon.imageTintList = ThemeUtil.primaryTint
                        firstRadio.buttonTintList = ThemeUtil.primaryTint
                        thirdRadio.buttonTintList = ThemeUtil.primaryTint
                        secondRadio.buttonTintList = ThemeUtil.primaryTint
                    }
        }
        return binding.root
    }

    override fun onError() {
        // The audit form did not open, so the progress shown by startESignature is dismissed.
        activity.dismissProgress()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added elsewhere, so only next_menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.next_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Next starts submitSelection, but the value returned is still whatever super returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_next -> {
                submitSelection()
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
