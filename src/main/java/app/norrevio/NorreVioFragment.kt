/*
 * Lets a user pick a path, and optionally a blended program, for a certification or curriculum,
 * lists that path's learning interventions with their suggested offerings, and places an order for
 * the ones the user checked. View-model LiveData feeds a set of observer fields. The two detail
 * results fill the path spinner once both have arrived. Picking a path writes idTrigger, program
 * and suggestion results attach offerings to interventions, and refreshModules rebuilds the list.
 * A shared pendingRequests counter drives the progress dialog and stops refreshModules while any
 * observed request is still loading. Enrolling runs optional price and selection checks, may
 * detour through a custom-values screen whose result returns under request code 2305, and ends in
 * placeOrder, whose result opens a CongratsFragment or marks warnings and errors on the
 * interventions.
 */
package app.norrevio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.BusinessRuleRequest2
import app.base.BaseFragment
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.syleto.RegisterDropCustomFragment
import app.tracking.ScreenContract
import app.binding2.FilterPanelBinding
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.certification_curriculam.register.data.BlendedProgramModel
import com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel
import com.garrinix.screens.learning.certification_curriculam.register.data.ErrorModel
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailRequestModel
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import com.garrinix.screens.learning.certification_curriculam.register.data.WarnErrorModel
import com.garrinix.spc.bean.LearningInterventions
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonReader
import javax.inject.Inject
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.CertCurrDetail
import app.model2.CertRegistration
import app.model2.Course
import app.model2.OrderMetaBean
import okio.Buffer
import com.squareup.moshi.JsonDataException

/**
 * Every observe call in this class passes the fragment itself as lifecycle owner, not the view's
 * lifecycle owner; this annotation silences the lint check that flags that.
 */
@SuppressLint("FragmentLiveDataObserve")
class NorreVioFragment : BaseFragment(), ScreenContract {

    /**
     * Assigned in onCreate only when the CERTIFICATE_ID argument is present. onActivityCreated
     * copies it into the view model, so the argument must be supplied.
     */
    private lateinit var certificateId: String
    /**
     * Always assigned in onCreate, as an empty string when the REG_ID argument is missing; it is
     * passed to every CongratsFragment this class opens.
     */
    private lateinit var regId: String
    /**
     * Path tree assigned by detailObserver. The suggestion, order-result and class-selection
     * handlers mutate its interventions in place, and refreshModules shows those mutated objects.
     */
    private lateinit var certCurrDetailBean: CertCurrDetail
    /**
     * Only its isVisible flag is read here; it decides whether populatePathSpinner lists the
     * selected paths or the unselected ones.
     */
    private lateinit var certBasicDetailBean: Course
    /**
     * Created in onActivityCreated, which is also where every LiveData observation starts.
     */
    private lateinit var viewModel: RegistrationViewModel
    private lateinit var pathArrayAdapter: ArrayAdapter<String>
    private lateinit var programArrayAdapter: ArrayAdapter<String>
    private lateinit var moduleAdapter: InterventionAdapter

    /**
     * Maps a path spinner position to a path title. Positions count only the paths actually added,
     * so they line up with pathArrayAdapter's entries.
     */
    private val pathIds = SparseArray<String>()
    /**
     * Maps a program spinner position to a program id. The trailing "none" entry maps to null,
     * which is what programSelectedListener then passes on.
     */
    private val programIds = SparseArray<String?>()
    /**
     * Checked interventions keyed by offeringId, in the order they were checked. Checking an id
     * again replaces the entry. refreshModules clears the map, and placeOrder and checkSelections
     * both receive it.
     */
    private val interventionMap = LinkedHashMap<String, LearningInterventions>()

    private var pathId: String? = null
    /**
     * Defaults to false, because Bundle.getBoolean returns false when IS_CURRICULUM is absent.
     */
    private var isCurriculum = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Each LOADING emission raises pendingRequests through showProgress, and each SUCCESS or ERROR
     * lowers it through hideProgress, so the counter stays balanced per request.
     */
    private val detailObserver = Observer<ApiResource<CertCurrDetail>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                if (it.value != null) {
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    certCurrDetailBean = it.value
                    populatePathSpinner()
                } else {
                    // A successful response without a body leaves the screen through the
                    // activity's back handling.
                    activity?.onBackPressed()
                }
            }
            Status.ERROR -> {
                // On error the spinner stays empty. Only a toast with the resource's info text is
                // shown.
                showToastOnUi(it.info, false)
                hideProgress()
            }
        }
    }

    /**
     * Mirrors detailObserver for the Course result, except that an error is silent. Whichever of
     * the two observers succeeds second fills the path spinner.
     */
    private val basicDetailObserver = Observer<ApiResource<Course>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                if (it.value != null) {
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    certBasicDetailBean = it.value
                    populatePathSpinner()
                } else {
                    activity?.onBackPressed()
                }
            }
            Status.ERROR -> {
                // No toast here, unlike detailObserver's error branch.
                hideProgress()
            }
        }
    }

    /**
     * The map is keyed by an intervention's message. Every intervention in every path, not only
     * the current one, gets the entry for its message. A missing key, or a null map, sets its
     * suggestion to null and so clears an earlier one. On error, existing suggestions stay as they
     * were.
     */
    private val suggestionsObserver = Observer<ApiResource<Map<String, SuggestedOfferingModel>>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                certCurrDetailBean.paths?.forEach { path ->
                    path?.entries?.forEach { session ->
                        session?.interventions?.forEach { intervention ->
                            intervention.suggestedOffering = it.value?.get(intervention.message)
                        }
                    }
                }
                // hideProgress runs before refreshModules on purpose. refreshModules returns while
                // pendingRequests is above zero, so the decrement has to come first for the last
                // finishing request to trigger the rebuild.
                hideProgress()
                refreshModules()
            }
            Status.ERROR -> {
                showToastOnUi(it.info, false)
                hideProgress()
                refreshModules()
            }
        }
    }

    /**
     * Receives the blended programs of the current path. With none, or on error, the program
     * spinner is hidden and suggestions are fetched with no program. With some, the spinner is
     * shown and refilled, and suggestions wait for a program selection.
     */
    private val programsObserver = Observer<ApiResource<List<BlendedProgramModel>>> {
        // Runs for every state, so a LOADING emission empties the spinner until SUCCESS refills
        // it. programIds is not cleared, but its entries are overwritten by position, and the
        // spinner only reports positions the adapter holds.
        programArrayAdapter.clear()
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                if (it.value == null || it.value.isEmpty()) {
                    // A null or empty list hides both the divider and the spinner, so no program
                    // can be chosen.
                    binding?.secondView?.visibility = View.GONE
                    binding?.secondSpinner?.visibility = View.GONE
                    // The current path's title, or an empty string before any path is picked, is
                    // sent with a null program, just as in the ERROR branch below.
                    viewModel.getSuggestedOfferings(viewModel.idTrigger.value ?: "", null).observe(this@NorreVioFragment, suggestionsObserver)
                    viewModel.refreshTrigger.value = ""
                } else {
                    // With programs available, suggestions are loaded only once
                    // programSelectedListener fires for a position.
                    binding?.secondView?.visibility = View.VISIBLE
                    binding?.secondSpinner?.visibility = View.VISIBLE
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    it.value.forEachIndexed { index, blendedProgramModel ->
                        programArrayAdapter.add(blendedProgramModel.displayName)
                        programIds.put(index, blendedProgramModel.id)
                    }
                    // Example: programs P and Q fill positions 0 and 1 with their ids, and "none"
                    // lands at position 2 (count 3 minus 1), mapped to null.
                    programArrayAdapter.add(getString(R.string.none))
                    programIds.put(programArrayAdapter.count - 1, null)
                }
            }
            // Behaves like the empty-list case, plus a hideProgress to balance the LOADING
            // emission.
            Status.ERROR -> {
                binding?.secondView?.visibility = View.GONE
                binding?.secondSpinner?.visibility = View.GONE
                viewModel.getSuggestedOfferings(viewModel.idTrigger.value ?: "", null).observe(this@NorreVioFragment, suggestionsObserver)
                viewModel.refreshTrigger.value = ""
                hideProgress()
            }
        }
    }

    /**
     * regState results. On success the registration object goes to the adapter before the list is
     * rebuilt, so the rows can draw on it. On error the list is rebuilt without it.
     */
    private val modulesObserver = Observer<ApiResource<CertRegistration>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                moduleAdapter.setCertRegistrationBean(it.value)
                hideProgress()
                refreshModules()
            }
            Status.ERROR -> {
                hideProgress()
                refreshModules()
            }
        }
    }

    /**
     * LOADING emissions minus completions across all observers. The dialog is dismissed and
     * refreshModules proceeds only at zero or below.
     */
    private var pendingRequests = 0

    private fun hideProgress() {
        // The counter drops at once, but dismissal is checked 1.5 seconds later. Example: detail
        // finishes (1 to 0), and within a second suggestions start loading (0 to 1). At the check
        // the count is 1, so the dialog stays up.
        pendingRequests--
        handler.postDelayed({ hideProgressIfIdle() }, 1500)
    }

    private fun hideProgressIfIdle() {
        // Uses less-or-equal, so a count that has gone below zero still dismisses the dialog.
        if (pendingRequests <= 0) {
            baseActivity.dismissProgressDialog()
        }
    }

    private fun showProgress() {
        // Overlapping requests share one dialog: it is only shown when not already showing, while
        // each request still adds to the count.
        pendingRequests++
        if (!baseActivity.progressDialog.isShowing)
            baseActivity.showProgressDialog(AppContext.getContext().getString(R.string.wait_processing))
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * delayed idle checks run there.
     */
    private val handler = Handler()

    /**
     * Inflated once in onCreateView and never cleared, so later view creations reuse the same view
     * hierarchy.
     */
    private var binding: FilterPanelBinding? = null
    /**
     * Null until a request-code 2305 result supplies values; placeOrder receives whatever is here
     * at the time.
     */
    private var customValues: List<OrderDetailRequestModel.CustomValue>? = null

    /**
     * A true result goes through checkSelections to eligibilityObserver. False, or an error,
     * places the order directly.
     */
    private val enrollmentCheckObserver = Observer<ApiResource<Boolean>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                if (it.value == true) {
                    viewModel.checkSelections(interventionMap).observe(this@NorreVioFragment, eligibilityObserver)
                } else {
                    requestEligibility()
                }
            }
            Status.ERROR -> {
                hideProgress()
                requestEligibility()
            }
        }
    }

    private val pathSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            // Writes the title of the chosen path. refreshModules, placeOrder and the warning and
            // error marking all pick the current path by comparing path.title with this value.
            viewModel.idTrigger.value = pathIds[i]
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    private val programSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            // Picking "none" passes a null program, which gives the same request the empty-program
            // case makes.
            viewModel.getSuggestedOfferings(viewModel.idTrigger.value ?: "", programIds[i]).observe(this@NorreVioFragment, suggestionsObserver)
            // refreshTrigger gets the same program id, or null for "none".
            viewModel.refreshTrigger.value = programIds[i]
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    private fun populatePathSpinner() {
        // Both detail observers call this method, so the guard lets it run only after both results
        // have arrived. In practice the second arrival fills the spinner.
        if (this@NorreVioFragment::certCurrDetailBean.isInitialized && this@NorreVioFragment::certBasicDetailBean.isInitialized) {
            var i = 0
            // Example: paths A (selected), B (not), C (selected) with isVisible true add A and C
            // at positions 0 and 1. With isVisible false only B is added, at position 0.
            certCurrDetailBean.paths.forEach { path ->
                if (certBasicDetailBean.isVisible) {
                    if (path.isSelected) {
                        pathArrayAdapter.add(path.caption)
                        pathIds.put(i, path.title)
                        i++
                    }
                } else {
                    if (!path.isSelected) {
                        pathArrayAdapter.add(path.caption)
                        pathIds.put(i, path.title)
                        i++
                    }
                }
            }
        }
    }

    private fun refreshModules() {
        // Skipped while any observed request is still loading. The last finishing observer calls
        // it again.
        if (pendingRequests > 0) return
        // Checked selections are cleared on every rebuild. Only later onItemChecked callbacks add
        // entries back.
        interventionMap.clear()
        // The list is emptied first, so if no path title equals idTrigger it stays empty.
        moduleAdapter.submitList(null)
        certCurrDetailBean.paths.forEach {
            if (it.title == viewModel.idTrigger.value) {
                // Flattens every entry's interventions into one list, with null intervention lists
                // counting as empty. Example: entries with 2 and 3 interventions give 5 rows.
                moduleAdapter.submitList(it.entries?.flatMap { module -> module.interventions ?: emptyList() })
            }
        }
    }

    /**
     * Handles getCertificateList. When the returned meta has custom values, a custom-values screen
     * is opened and the order waits for its result under request code 2305 in onActivityResult.
     * Otherwise the order is placed at once.
     */
    private val confirmationObserver = Observer<ApiResource<OrderMetaBean>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                if (it.value != null && it.value.customValues != null && it.value.customValues.isNotEmpty()) {
                    val fragment = RegisterDropCustomFragment.newInstance(
                            it.value,
                            "",
                            152.toShort(),
                            null,
                            null
                    )
                    // 2305 is the request code that onActivityResult matches to read POST_DATA and
                    // then place the order.
                    fragment?.setTargetFragment(this@NorreVioFragment, 2305)
                    // The container is made visible before the fragment is added into it.
                    baseActivity.findViewById<View>(R.id.fragment_container).visibility = View.VISIBLE
                    activity?.supportFragmentManager?.let { fm ->
                        FragmentUtils.addFragmentWithBackStackName(R.id.fragment_container, fm, fragment!!, null)
                    }
                } else {
                    requestEligibility()
                }
            }
            Status.ERROR -> {
                // On error no order is placed; the info text is shown as a notification instead.
                showNotification(it.info, null)
                hideProgress()
            }
        }
    }

    /**
     * Follows checkSelections. Only a true result inserts the getCertificateList step with its
     * possible custom-values screen. False, or an error, still places the order directly.
     */
    private val eligibilityObserver = Observer<ApiResource<Boolean>> {
        when (it.state) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                if (it.value == true) {
                    viewModel.getCertificateList().observe(this@NorreVioFragment, confirmationObserver)
                } else {
                    requestEligibility()
                }
            }
            Status.ERROR -> {
                hideProgress()
                requestEligibility()
            }
        }
    }
    private val orderDetailObserver = Observer<ApiResource<OrderDetailResponseModel>> {
        when (it.state) {
            // Earlier feedback text is hidden while a new order attempt loads.
            Status.LOADING -> {
                binding?.label?.visibility = View.GONE
                showProgress()
            }
            Status.SUCCESS -> {
                hideProgress()
                // Warning and error marks on the current path are reset first, so marks from an
                // earlier attempt never pile up with new ones.
                certCurrDetailBean.paths.forEach { path ->
                    if (path.title == viewModel.idTrigger.value) {
                        path.entries?.forEach { session ->
                            session?.interventions?.forEach { intervention ->
                                intervention.warnErrors = null
                            }
                        }
                    }
                }
                // A null body counts as a finished order when something was selected, and as "no
                // selections" when the map is empty.
                if (it.value == null) {
                    if (interventionMap.isEmpty()) {
                        binding?.label?.visibility = View.VISIBLE
                        binding?.label?.text = AppContext.getContext().getString(R.string.course_register_no_selections)
                    } else {
                        // Opened with blank order fields; the close listener goes back and may
                        // notify the target fragment.
                        CongratsFragment.newInstance(regId, isCurriculum, "", "", "",
                                "", OrderDialogCloseListener(this@NorreVioFragment)).show(
                                parentFragmentManager, "dialog")
                    }
                } else if (it.value.orderId != null) {
                    // A response with an orderId opens CongratsFragment with order number,
                    // billed-to name, discount and total, each defaulting to an empty string when
                    // absent.
                    CongratsFragment.newInstance(
                            regId,
                            isCurriculum,
                            it.value.orderDetail?.orderNumber ?: "",
                            it.value.orderDetail?.billedTo?.displayName ?: "",
                            it.value.orderDetail?.totalDiscount?.amountString ?: "", it.value.orderDetail?.totalPrice?.amountString ?: "",
                            ErrorDialogCloseListener(this@NorreVioFragment)).show(
                            parentFragmentManager, "dialog")
                } else {
                    // Neither success nor order id: warnings and errors are handled in turn. When
                    // both exist, the error text set later replaces the retry text.
                    if (it.value.warningList?.isEmpty() == false) {
                        binding?.label?.visibility = View.VISIBLE
                        binding?.label?.text = AppContext.getContext().getString(R.string.course_register_retry)
                        // Warnings with a blank or missing offeringId are skipped. A later warning
                        // with the same id replaces an earlier one.
                        val warnings = LinkedHashMap<String?, WarnErrorModel>()
                        @Suppress("NAME_SHADOWING") val it = it.value.warningList
                        it?.forEach { w ->
                            if (w.offeringId?.isNotBlank() == true) {
                                warnings[w.offeringId] = w
                            }
                        }
                        certCurrDetailBean.paths.forEach { p ->
                            if (p.title == viewModel.idTrigger.value) {
                                p.entries?.forEach { s ->
                                    s.interventions?.forEach { intv ->
                                        // An intervention matches by its offering id first, then by its element id
                                        if ((intv.suggestedOffering != null && warnings.containsKey(intv.suggestedOffering?.offeringId ?: ""))
                                                || warnings.containsKey(intv.offeringId ?: "")) {
                                            // The list is created lazily, because the reset above
                                            // leaves it null.
                                            if (intv.warnErrors == null) intv.warnErrors = ArrayList()
                                            // Looks up by the suggested offering's id first, then
                                            // by the element id. This is the same key order the
                                            // match above uses.
                                            intv.warnErrors.add(warnings[intv.suggestedOffering?.offeringId ?: ""] ?: warnings[intv.offeringId])
                                        }
                                    }
                                }
                            }
                        }
                        // Rebuilds the list only when at least one warning carried an id, so the
                        // new marks show.
                        if (warnings.isNotEmpty()) refreshModules()
                    }
                    // Errors that carry an offeringId mark interventions on the current path.
                    // Errors without one have their display names appended to the label text with
                    // no separator, so "A" and "B" show as "AB".
                    if (it.value.errorList?.isNotEmpty() == true) {
                        binding?.label?.visibility = View.VISIBLE
                        val builder = StringBuilder()
                        val dispMap = LinkedHashMap<String?, WarnErrorModel>()
                        @Suppress("NAME_SHADOWING") val it = it.value.errorList
                        it?.forEach { w ->
                            if (w.offeringId?.isNotBlank() == true) {
                                dispMap[w.offeringId] = w
                            } else {
                                builder.append(w.errWarnObj?.displayName)
                            }
                        }
                        certCurrDetailBean.paths.forEach { p ->
                            if (p.title == viewModel.idTrigger.value) {
                                p.entries?.forEach { s ->
                                    s.interventions?.forEach { intv ->
                                        if ((intv.suggestedOffering != null && dispMap.containsKey(intv.suggestedOffering?.offeringId ?: ""))
                                                || dispMap.containsKey(intv.offeringId ?: "")) {
                                            // The list is created lazily, as in the warning loop.
                                            if (intv.warnErrors == null) intv.warnErrors = ArrayList()
                                            // Picks by the suggested offering's id whenever a
                                            // suggestion exists, and by the element id only when
                                            // there is none.
                                            intv.warnErrors.add(if (intv.suggestedOffering != null) dispMap[intv.suggestedOffering.offeringId] else dispMap[intv.offeringId])
                                        }
                                    }
                                }
                            }
                        }
                        if (dispMap.isNotEmpty()) refreshModules()
                        // When every error carried an offeringId, or their names were blank, a
                        // generic alert text is shown instead.
                        if (builder.isBlank()) builder.append(AppContext.getContext().getString(R.string.register_error_alert))
                        binding?.label?.text = builder.toString()
                    }
                }
            }
            // The label shows errorMessage when info parses as an ErrorModel JSON. Otherwise it
            // shows a fallback chosen by whether anything was selected. Nothing is shown when the
            // label is missing, but hideProgress always runs.
            Status.ERROR -> {
                var errorMsg : String? = null
                binding?.label?.let { label ->
                    label.visibility = View.VISIBLE
                    try {
                        val moshi = JsonParser.moshi
                        // A null info string becomes empty input, which fails to parse and so
                        // reaches the fallback.
                        val reader = JsonReader.of(Buffer().writeUtf8(it.info ?: ""))
                        // Parse failures are caught here and turned into null. A null result is
                        // then thrown on so the fallback messages below apply.
                        val json = try {
                            moshi.adapter<ErrorModel>(object : TypeToken<ErrorModel>() {}.type).nullSafe().fromJson(reader) ?: throw JsonDataException()
                        } catch (j : JsonDataException) {
                            j.printStackTrace()
                            null
                        } catch (e : Exception) {
                            null
                        }
                        if (json != null) {
                            errorMsg = json.errorMessage
                        } else {
                            // Thrown on purpose so the outer catch below chooses the fallback
                            // text.
                            throw JsonDataException()
                        }
                    } catch (e : Exception) {
                        // With no body and no selections the "no selections" text is used; any
                        // other case gets the generic registration error.
                        if (it.value == null && interventionMap.isEmpty()) {
                            errorMsg = (AppContext.getContext().getString(R.string.course_register_no_selections))
                        } else {
                            errorMsg = (AppContext.getContext().getString(R.string.register_error_message))
                        }
                    }
                    label.text = errorMsg
                }
                hideProgress()
            }
        }
    }

    private fun onEnrollClick(view: View) {
        // With the price check on, only a zero total for the checked interventions of the current
        // path lets enrollment go on. Both branches then pick between checkSelections and a direct
        // order by the selection-check flag.
        if (AppshellConfiguration.getInstance().funcBean.isPriceCheckEnabled) {
            var price = 0.0
            certCurrDetailBean.paths.forEach { p ->
                if (p.title == viewModel.idTrigger.value) {
                    p.entries?.forEach { s ->
                        s?.interventions?.forEach { i ->
                            if (interventionMap.containsKey(i.offeringId)) {
                                // Interventions whose offeringId is not in interventionMap are
                                // skipped. A missing suggestion, price or amount counts as 0.0, so
                                // only priced suggestions can block enrollment.
                                price += i.suggestedOffering?.price?.amount?.get(1)?.toDouble() ?: 0.0
                            }
                        }
                    }
                }
            }
            // Any positive total stops here: the label shows the price alert and no request is
            // made.
            if (price > 0) {
                binding?.label?.visibility = View.VISIBLE
                binding?.label?.text = AppContext.getContext().getString(R.string.certificate_price_error_alert)
            } else {
                if(AppshellConfiguration.getInstance().funcBean.isSelectionCheckEnabled){
                    viewModel.checkSelections(interventionMap).observe(this, eligibilityObserver)
                } else {
                    requestEligibility()
                }
            }
        } else {
            if(AppshellConfiguration.getInstance().funcBean.isSelectionCheckEnabled){
                viewModel.checkSelections(interventionMap).observe(this, eligibilityObserver)
            } else {
                requestEligibility()
            }
        }
    }

    private fun requestEligibility() {
        // Places the order with the current selections and custom values, one call for each path
        // whose title equals idTrigger. If none matches, nothing is sent.
        certCurrDetailBean.paths?.forEach {
            if (it.title == viewModel.idTrigger.value) {
                viewModel.placeOrder(it, interventionMap, customValues).observe(this@NorreVioFragment, orderDetailObserver)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate clears viewDestroyed and onDestroyView sets it.
        if (viewDestroyed) return
        // Both spinner dividers and the enroll button take the theme's primary styling.
        binding?.firstView?.backgroundTintList = ThemeUtil.primaryTint
        binding?.secondView?.backgroundTintList = ThemeUtil.primaryTint
        ThemeUtil.applyPrimaryButtonStyle(binding?.button)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The snackbar is shown before the viewDestroyed check, so it appears even when setup
        // below is skipped.
        showSnackbarMessage(getString(R.string.certification_select_modules), true)
        if (viewDestroyed) return

        BusinessRuleRequest2(382.toShort())
        BusinessRuleRequest2(383.toShort())
        BusinessRuleRequest2(384.toShort())

        // All view-model and adapter setup depends on a context. Without one, the lateinit fields
        // stay unassigned.
        context?.let { ctx ->

            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, RegistrationViewModel::class.java)
            binding?.data = viewModel
            // certificateId and userId are set before the status LiveData below is observed.
            viewModel.certificateId = certificateId
            viewModel.userId = SecurePrefs.getInstance().getString("userId");
            // The two results fill the two detail beans; the path spinner needs both.
            viewModel.getSuggestedOfferingStatus().observe(this, detailObserver)
            viewModel.getCertificateStatus().observe(this, basicDetailObserver)

            pathArrayAdapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item)
            pathArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            binding?.firstSpinner?.let {
                it.adapter = pathArrayAdapter
                // Android spinners report their initial selection too, so once the adapter holds
                // paths, position 0 usually becomes idTrigger without a user tap.
                it.onItemSelectedListener = pathSelectedListener
            }

            programArrayAdapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item)
            programArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            binding?.secondSpinner?.let {
                it.adapter = programArrayAdapter
                it.onItemSelectedListener = programSelectedListener
            }

            // Observed once here for the fragment's lifetime. Suggestion requests, by contrast,
            // are observed afresh each time they are made.
            viewModel.blendedPrograms.observe(this, programsObserver)
            viewModel.regState.observe(this, modulesObserver)

            moduleAdapter = InterventionAdapter(object : InterventionAdapter.ClickHandler {
                override fun onViewOffering(module: LearningInterventions) {
                    // A row without a suggested offering id shows an invalid-offering message
                    // instead of opening sessions.
                    val offeringId = module.suggestedOffering?.offeringId
                    if (offeringId == null) {
                        showMessage(AppContext.getContext().getString(R.string.invalid_offering))
                        return
                    }
                    FragmentUtils.addFragment(parentFragmentManager, SessionsFragment.newInstance(offeringId))
                }

                override fun onSelectClass(module: LearningInterventions) {
                    val fragment = ClassSelectFragment.newInstance(
                            module.offeringId,
                            viewModel.idTrigger.value ?: "",
                            viewModel.userId,
                            viewModel.certificateId,
                            certCurrDetailBean.studCrtId,
                            module.status, AppContext.getContext().getString(R.string.next_proctored_class_options))
                    // Request code 1 routes the chosen class back into onActivityResult's first
                    // branch. onChangeClass below uses the same code.
                    fragment.setTargetFragment(this@NorreVioFragment, 1)
                    FragmentUtils.addFragment(parentFragmentManager, fragment)
                }

                override fun onChangeClass(module: LearningInterventions) {
                    val fragment = ClassSelectFragment.newInstance(
                            module.offeringId,
                            viewModel.idTrigger.value ?: "",
                            viewModel.userId,
                            viewModel.certificateId,
                            certCurrDetailBean.studCrtId,
                            module.status, AppContext.getContext().getString(R.string.alternate_class), module.suggestedOffering.offeringId)
                    // Unlike onSelectClass, this also passes the current suggested offering's id
                    // and a different heading string.
                    fragment.setTargetFragment(this@NorreVioFragment, 1)
                    FragmentUtils.addFragment(parentFragmentManager, fragment)
                }

                override fun onItemUnchecked(module: LearningInterventions) {
                    // Unchecking removes by offeringId, so two rows sharing an id share one entry.
                    interventionMap.remove(module.offeringId)
                }

                override fun onItemClicked(module: LearningInterventions) {}

                override fun onItemChecked(module: LearningInterventions) {
                    // Stored by offeringId; checking a second row with the same id replaces the
                    // first.
                    interventionMap[module.offeringId] = module
                }
            })
            binding?.recyclerView?.adapter = moduleAdapter

            binding?.button?.setOnClickListener { onEnrollClick(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is the class-selection result, and 2305 is the custom-values result.
        if (requestCode == 1) {
            val moshi = JsonParser.moshi
            // A missing intent or extra becomes empty input, which fails to parse and leaves model
            // null, so no intervention changes.
            val reader = JsonReader.of(Buffer().writeUtf8(data?.getStringExtra("SELECT_CLASS_OBJECT") ?: ""))
            val model: ClassListForSelectClassModel.Result? = try {
                moshi.adapter<ClassListForSelectClassModel.Result>(object : TypeToken<ClassListForSelectClassModel.Result>() {}.type).nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (j : JsonDataException) {
                j.printStackTrace()
                null
            } catch (e : Exception) {
                null
            }
            // Defaults to 0 when the intent or extra is missing, which makes the multi-class flag
            // false.
            val maxCount = data?.getIntExtra("NUMBER_OF_CLASSES", 0) ?: 0
            // Walks every path, not only the current one, and replaces the suggestion of each
            // intervention whose offeringId equals the chosen class's offTemp id.
            certCurrDetailBean.paths?.forEach { p ->
                p?.entries?.forEach { s ->
                    s?.interventions?.forEach { i ->
                        if (model != null && model.offTemp?.id == i.offeringId) {
                            // Positional arguments: keep their order in step with
                            // SuggestedOfferingModel's constructor. maxCount > 1 turns
                            // NUMBER_OF_CLASSES 3 into true, and 1 or a missing extra into false.
                            i.suggestedOffering = SuggestedOfferingModel(
                                    null, null, null, null,
                                    false, false, null, null, null,
                                    SuggestedOfferingModel.DeliveryType(
                                            model?.delivery?.baseDeliveryType,
                                            model?.delivery?.displayName,
                                            model?.delivery?.id
                                    ),
                                    null, null, null, null,
                                    model?.partNo,
                                    null,
                                    maxCount > 1,
                                    null, null,
                                    SuggestedOfferingModel.Language(
                                            model?.language?.displayName,
                                            model?.language?.id
                                    ),
                                    null,
                                    SuggestedOfferingModel.Location(
                                            model?.location?.displayName ?: ""
                                    ),
                                    false,
                                    null,
                                    model?.id,
                                    null,
                                    SuggestedOfferingModel.Price(
                                            model?.money?.amount,
                                            model?.money?.string
                                    ),
                                    null, null, null,
                                    -1,
                                    null, null, null, null, null, null,
                                    true
                            )
                        }
                    }
                }
            }
            // The rebuild runs only if no request is pending; it shows the new suggestion and
            // clears current selections.
            refreshModules()
        } else if (requestCode == 2305) {
            val data = data?.getStringExtra("POST_DATA") ?: ""
            // A blank POST_DATA leaves customValues as it was, and the order is still placed.
            if (data.isNotBlank()) {
                // Example: ["list",[{"@type":"map","a":1}]] loses its "list" marker, becomes
                // [{"@type":"map","a":1}] after the bracket collapses, and ends as [{"a":1}] once
                // the type marker is dropped.
                val json = data.trim()
                        .replace("\"list\",", "")
                        .replace("[ [", "[")
                        .replace("[[", "[")
                        .replace("] ]", "]")
                        .replace("]]", "]")
                        .replace("\"@type\":\"map\",", "")
                customValues = JsonParser.fromJsonList(OrderDetailRequestModel.CustomValue::class, json)
            }
            // The dialog is dismissed directly, without going through hideProgress, so
            // pendingRequests does not change here.
            baseActivity.dismissProgressDialog()
            // Places the order right after the custom values are stored, so placeOrder receives
            // them.
            requestEligibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resetting the flag lets onViewCreated and onActivityCreated run their setup.
        viewDestroyed = false
        arguments?.let {
            it.getString("CERTIFICATE_ID")?.let { id ->
                certificateId = id
            }
            // A missing REG_ID becomes an empty string rather than leaving regId unassigned.
            it.getString("REG_ID").let {id ->
                regId = id ?: ""
            }
            it.getString("PATH_ID")?.let { id ->
                pathId = id
            }
            isCurriculum = it.getBoolean("IS_CURRICULUM")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is kept, so a view recreated from the back stack reuses
        // the earlier hierarchy and its state.
        if (binding?.root == null) {
            // The binding's lifecycle owner is the fragment, matching the observers above.
            binding = DataBindingUtil.inflate(inflater, R.layout.registration_fragment, container, false) as FilterPanelBinding?
            binding?.lifecycleOwner = this
        }
        return binding?.root
    }

    class OrderDialogCloseListener(private val fragment: NorreVioFragment) : CongratsFragment.Companion.Callback {
        /**
         * Closing the success dialog leaves this screen first, then notifies the target fragment.
         */
        override fun onDone() {
            fragment.activity?.onBackPressed()
            // The result is forwarded only when the caller asked for request code 350.
            if (fragment.targetFragment != null && fragment.targetRequestCode == 350) {
                fragment.targetFragment?.onActivityResult(350, Activity.RESULT_OK, null)
            }
        }
    }

    /**
     * Identical behavior to OrderDialogCloseListener; this one is used for dialogs opened from a
     * response with an orderId.
     */
    class ErrorDialogCloseListener(private val fragment: NorreVioFragment) : CongratsFragment.Companion.Callback {
        override fun onDone() {
            // Leaves the screen before the target fragment is notified.
            fragment.activity?.onBackPressed()
            if (fragment.targetFragment != null && fragment.targetRequestCode == 350) {
                fragment.targetFragment?.onActivityResult(350, Activity.RESULT_OK, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is kept, so onCreateView reuses it when the view is created again.
        viewDestroyed = true
    }

    companion object {
        /**
         * Builds the arguments onCreate reads back.
         */
        fun newInstance(
                certificateId: String,
                regId: String,
                pathId: String?,
                isCurriculum: Boolean?
        ) = NorreVioFragment().apply {
            arguments = Bundle().apply {
                putString("CERTIFICATE_ID", certificateId)
                putString("REG_ID", regId)
                // PATH_ID is left out when null, so pathId keeps its null default.
                pathId?.let { putString("PATH_ID", it) }
                // A null isCurriculum is stored as false.
                putBoolean("IS_CURRICULUM", isCurriculum ?: false)
            }
        }
    }
}
