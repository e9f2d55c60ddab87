/*
 * Lets the user pick an assessment language and, when the server offers several locales for it, a
 * locale, then reports the outcome to the target fragment through onActivityResult. The arguments
 * carry a JSON language list, which onActivityCreated parses with Moshi and hands to the view
 * model. With more than one choice, a selectable list and a Continue button are shown; otherwise
 * the view is hidden and the first item is fetched straight away. Every fetch, whether from the
 * confirm dialog, the single-language path or the locale picker, is observed by resultObserver,
 * which opens the picker, refetches with a locale key, or returns the language id and serialized
 * locales to the target. selectedLocalePosition must be set before any fetch, because the observer
 * and dialogs index viewModel.items with it.
 */
package app.assessment.language

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.checklist.ui.LandingPageAdapter
import app.checklist.ui.PositionListener
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.binding2.ButtonListBinding
import app.tracking.ScreenContract
import app.json2.JsonParser
import app.json2.TypeToken
import attachments.ChoiceListAdapter
import attachments.SabaMessage
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLanguagesModel
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLocalesModel
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentViewModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.ArrayList
import javax.inject.Inject

/**
 * The lint check is suppressed because every observe call below passes the fragment itself as the
 * lifecycle owner, not its view lifecycle owner.
 */
@SuppressLint("FragmentLiveDataObserve")
class AssessLangSelectionFragment : SensorOrientationFragment(false), ScreenContract {
    private val logTag = "AssessLangSelectionFragment"
    /**
     * Set only in onActivityCreated; it chooses between the list UI and the immediate fetch, and
     * decides whether cancelling the locale picker also leaves the screen.
     */
    private var hasMultipleLanguages = false
    /**
     * Index into viewModel.items, -1 while nothing is chosen; the single-language path forces it
     * to 0 and the list listener sets it on tap.
     */
    private var selectedLocalePosition = -1
    private lateinit var binding: ButtonListBinding
    private lateinit var landingPageAdapter: LandingPageAdapter
    /**
     * Read from the arguments once, on first access; a missing CONTEXT_ID gives an empty string,
     * which onContinueClick rejects as blank.
     */
    private val contextId: String by lazy {
        readContextIdArg()
    }

    private fun readContextIdArg(): String {
        return arguments?.getString("CONTEXT_ID") ?: ""
    }

    /**
     * Same lazy pattern as contextId, so a missing SUBS_ID also becomes an empty string and blocks
     * Continue.
     */
    private val subscriptionId: String by lazy {
        readSubscriptionIdArg()
    }

    private fun readSubscriptionIdArg(): String {
        return arguments?.getString("SUBS_ID") ?: ""
    }

    /**
     * A missing CONTENT argument yields an empty string.
     */
    private val content: String by lazy {
        readContentArg()
    }

    private fun readContentArg(): String {
        return arguments?.getString("CONTENT") ?: ""
    }

    companion object Factory {
        /**
         * Packs the raw language JSON and both ids under the keys read later; contentFormat 12
         * stores the html string resource as CONTENT, and any other value stores app_xml.
         */
        fun newInstance(assessLangs: String, contextId: String, subscriptionId: String, contentFormat: Int): AssessLangSelectionFragment {
            val fragment = AssessLangSelectionFragment()
            val args = Bundle()
            args.putString("ASSESS_LANG", assessLangs)
            args.putString("CONTEXT_ID", contextId)
            args.putString("SUBS_ID", subscriptionId)
            args.putString(
                "CONTENT", if (contentFormat == 12)
                    AppContext.getContext().getString(R.string.html)
                else AppContext.getContext().getString(
                    R.string.app_xml
                )
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be injected before onActivityCreated, which uses it to build the AssessmentViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AssessmentViewModel
    /**
     * Handles every assessment fetch response: on success it branches on the returned locale list,
     * and on error it reports code 374; loading states are ignored.
     */
    private val resultObserver = Observer<ApiResource<SabaMessage>> {
        when (it.status) {
            Status.SUCCESS -> {
                val messageReceived = it.data?.obj
                if (messageReceived != null) {
                    val assessLocaleModel = messageReceived as AssessLocalesModel
                    LogUtil.logLong(logTag, "assessLocaleModel = $assessLocaleModel")
                    // Only the first item's bundleKey is checked; for example, two items whose
                    // first key contains JAVA_LOCALE open the picker, and exactly one such item is
                    // fetched directly with index 0. An empty list skips both index accesses and
                    // falls to the else branch.
                    if (assessLocaleModel.size > 1 && assessLocaleModel[0].bundleKey.contains("JAVA_LOCALE")) {
                        showLocalePicker(assessLocaleModel)
                    } else if (assessLocaleModel.size == 1 && assessLocaleModel[0].bundleKey.contains(
                            "JAVA_LOCALE"
                        )
                    ) {
                        loadLocale(assessLocaleModel, 0)
                    } else {
                        // No locale choice is needed, so the target first gets code 376 with the
                        // chosen language id, then code 8 with the locales, and the fragment then
                        // runs popBackStack.
                        targetFragment?.let { parent ->
                            val data = Intent()
                            data.putExtra(
                                "language",
                                viewModel.items[selectedLocalePosition].id
                            )
                            parent.onActivityResult(
                                376,
                                Activity.RESULT_OK,
                                data
                            )
                        }
                        // Copied into a plain ArrayList so the Moshi adapter resolved below can
                        // serialize it.
                        val intentExtra = ArrayList<AssessLocalesModel.AssessLocaleModelItem>()
                        intentExtra.addAll(assessLocaleModel)
                        targetFragment?.let { parent ->
                            val data = Intent()
                            var localesString = ""
                            val moshi = JsonParser.getMoshi()
                            try {
                                // Resolve the adapter from the type token, unwrapping wildcard type arguments
                                val type = object : TypeToken<ArrayList<AssessLocalesModel.AssessLocaleModelItem>>() {}.type
                                // With a single type argument, a wildcard is replaced by its first
                                // upper bound so Moshi gets a concrete ArrayList element type.
                                val jsonAdapter: JsonAdapter<ArrayList<AssessLocalesModel.AssessLocaleModelItem>> =
                                    if (type is ParameterizedType) {
                                        if (type.actualTypeArguments.size == 1) {
                                            var elementType = type.actualTypeArguments.first()
                                            if (elementType is WildcardType) {
                                                elementType = elementType.upperBounds.first()
                                            }
                                            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, elementType))
                                        } else {
                                            var firstType = type.actualTypeArguments[0]
                                            var secondType = type.actualTypeArguments[1]
                                            if (firstType is WildcardType) {
                                                firstType = firstType.upperBounds.first()
                                            }
                                            if (secondType is WildcardType) {
                                                secondType = secondType.upperBounds.first()
                                            }
                                            moshi.adapter(
                                                Types.newParameterizedType(ArrayList::class.java, firstType, secondType)
                                            )
                                        }
                                    } else {
                                        // A non-parameterized token falls back to a raw ArrayList
                                        // adapter, cast unchecked to the element-typed adapter.
                                        @Suppress("UNCHECKED_CAST")
                                        moshi.adapter(ArrayList::class.java) as JsonAdapter<ArrayList<AssessLocalesModel.AssessLocaleModelItem>>
                                    }
                                // Any serialization exception is swallowed, leaving localesString
                                // empty; the empty string is still sent to the target.
                                localesString = jsonAdapter.nullSafe().toJson(intentExtra)
                            } catch (e: Exception) {
                            }
                            data.putExtra(
                                "375",
                                localesString
                            )
                            parent.onActivityResult(
                                8,
                                Activity.RESULT_OK,
                                data
                            )
                        }
                        // Runs FragmentUtils.executePendingTransactions on the activity's fragment
                        // manager when both exist.
                        popBackStack()
                    }
                }
            }
            // Shows a service-unavailable alert, assuming the host is an SPCActivity, then sends
            // code 374 with no data, the same signal shouldHandleBack sends.
            Status.ERROR -> {
                activity?.let {
                    (it as SPCActivity).showAlert(AppContext.getContext().getString(R.string.alert_service_unavailable))
                }
                targetFragment?.onActivityResult(
                    374,
                    Activity.RESULT_OK,
                    null
                )
            }

            Status.LOADING -> {
            }
        }
    }

    /**
     * Builds a non-cancelable single-choice dialog of the locales' bundleValue strings, headed by
     * a message naming the selected language.
     */
    private fun showLocalePicker(assessLocaleModel: AssessLocalesModel) {
        val builder = AlertDialog.Builder(requireContext())
        val textView =
            layoutInflater.inflate(R.layout.layout_textview_dialog, null) as AppCompatTextView
        val mesg = java.lang.String.format(
            AppContext.getContext().getString(R.string.AssessmentLocalePickerMsg),
            viewModel.items[selectedLocalePosition].name
        )
        textView.text = mesg
        builder.setView(textView)
        // Labels come from bundleValue, while loadLocale later sends the matching bundleKey, so
        // the two lists must stay index-aligned.
        val localeArray = Array(assessLocaleModel.size) { null as String? }
        var ix = 0
        for (model in assessLocaleModel) {
            localeArray[ix] = model.bundleValue
            ix++
        }
        val choiceListAdapter = ChoiceListAdapter(localeArray, -1)
        var selectedIndex = -1
        // A checkedItem of -1 leaves nothing checked at first; each tap updates the adapter's
        // highlight and the local selectedIndex that the OK handler reads.
        builder.setSingleChoiceItems(
            choiceListAdapter,
            -1
        ) { _: DialogInterface?, which: Int ->
            LogUtil.logLong(
                logTag,
                "locale selected pos = $which"
            )
            choiceListAdapter.setSelectedIndex(which)
            choiceListAdapter.notifyDataSetChanged()
            selectedIndex = which
        }
        builder.setPositiveButton(AppContext.getContext().getString(R.string.okay), null)  //set listener to null and override below
        // In the single-language path the screen is hidden, so cancelling also reports 374 and
        // leaves; with a language list the user stays on it.
        builder.setNegativeButton(AppContext.getContext().getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            if (!hasMultipleLanguages)
                shouldHandleBack()
        }
        // Back presses and outside touches cannot dismiss it, so only OK with a selection or
        // Cancel closes it.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
        // The click listener is replaced after show, so pressing OK with no selection shows a
        // toast instead of closing the dialog automatically.
        val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            if (selectedIndex != -1) {
                loadLocale(assessLocaleModel, selectedIndex)
                dialog.dismiss()
            } else
                showToastOnUi(
                    AppContext.getContext().getString(R.string.AssessmentLocalePickerErrLabel),
                    false
                )
        }
    }

    /**
     * Refetches the assessment with the chosen locale's bundleKey and sends the response back
     * through resultObserver, so a reply that again lists locales reopens the picker.
     */
    private fun loadLocale(assessLocaleModel: AssessLocalesModel, selectedIndex: Int) {
        viewModel.fetchAssessment(
            contextId,
            subscriptionId,
            localeId = assessLocaleModel[selectedIndex].bundleKey
        ).observe(
            this,
            resultObserver
        )
    }


    /**
     * Asks the user to confirm the language chosen in the list before any request is made.
     */
    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val textView =
            layoutInflater.inflate(R.layout.layout_textview_dialog, null) as AppCompatTextView
        textView.text = AppContext.getContext().getString(R.string.confirmLang)
        builder.setView(textView)
        builder.setTitle(AppContext.getContext().getString(R.string.alertTitle))
        // On confirmation, the target gets code 376 with the language id before the fetch starts,
        // and the fetch result then flows through resultObserver.
        builder.setPositiveButton(AppContext.getContext().getString(R.string.okay)) { dialog, which ->
            targetFragment?.let {
                val data = Intent()
                data.putExtra("language", viewModel.items[selectedLocalePosition].id)
                it.onActivityResult(
                    376,
                    Activity.RESULT_OK,
                    data
                )
            }
            viewModel.fetchAssessment(
                contextId,
                subscriptionId,
                viewModel.items[selectedLocalePosition].id
            )
                .observe(this, resultObserver)
            dialog.dismiss()
        }
        // Cancelling only closes the dialog; the selection and list stay as they were.
        builder.setNegativeButton(AppContext.getContext().getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * The view model and parsed languages are kept across view recreation, while the UI branch
     * below runs each time the view is rebuilt.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Guards the parse so it runs only once per fragment instance; a recreated view reuses the
        // existing view model and hasMultipleLanguages.
        if (!::viewModel.isInitialized) {
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, AssessmentViewModel::class.java)
            val assessLanguages = arguments?.getString("ASSESS_LANG")
            if (assessLanguages != null) {
                val moshi = JsonParser.getMoshi()
                // Reads the ASSESS_LANG JSON from an okio buffer through a Moshi JsonReader.
                val reader = JsonReader.of(Buffer().writeUtf8(assessLanguages))
                val assessmentLanguagesModel: AssessLanguagesModel? = try {
                    // Resolve the adapter from the type token, unwrapping wildcard type arguments
                    val type = object : TypeToken<AssessLanguagesModel>() {}.type
                    // Unwraps wildcard type arguments the same way as the locale adapter in
                    // resultObserver; a plain class type takes the final branch.
                    val jsonAdapter: JsonAdapter<AssessLanguagesModel> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var elementType = type.actualTypeArguments.first()
                            if (elementType is WildcardType) {
                                elementType = elementType.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(AssessLanguagesModel::class.java, elementType))
                        } else {
                            var firstType = type.actualTypeArguments[0]
                            var secondType = type.actualTypeArguments[1]
                            if (firstType is WildcardType) {
                                firstType = firstType.upperBounds.first()
                            }
                            if (secondType is WildcardType) {
                                secondType = secondType.upperBounds.first()
                            }
                            moshi.adapter(
                                Types.newParameterizedType(AssessLanguagesModel::class.java, firstType, secondType)
                            )
                        }
                    } else {
                        moshi.adapter(AssessLanguagesModel::class.java)
                    }
                    // A null result is turned into JsonDataException, so a JSON null payload and
                    // malformed data both end as a null model.
                    jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                // The model is passed even when null; hasMultipleLanguages then stays false and
                // the single-language path runs.
                viewModel.setLanguages(assessmentLanguagesModel)
                if (assessmentLanguagesModel != null) {
                    if (assessmentLanguagesModel.allowLanguageChoice) {
                        // The elvis binds before the comparison, so a null choice list counts as
                        // 0; for example, two choices set the flag and one does not.
                        if (assessmentLanguagesModel.languageChoices?.size ?: 0 > 1) {
                            hasMultipleLanguages = true
                        }
                    }
                }
            }
        }
        if (hasMultipleLanguages) {
            (baseActivity as? SPCActivity)?.showToolbar()
            showSnackbarMessage(
                AppContext.getContext().getString(R.string.AssessmentLocaleLandingMessage),
                true
            )
            // Tapping a row clears isSelected on every item, marks only the tapped one and redraws
            // the list, so at most one item is highlighted.
            landingPageAdapter = LandingPageAdapter(object : PositionListener {
                override fun onPositionSelected(position: Int) {
                    LogUtil.logLong(logTag, "language selected pos = $position")
                    selectedLocalePosition = position
                    viewModel.items.forEach { it.isSelected = false }
                    viewModel.items[position].isSelected = true
                    landingPageAdapter.notifyDataSetChanged()
                }
            })
            binding.recyclerView.adapter = landingPageAdapter
            landingPageAdapter.submitList(viewModel.items)
            // Continue validates the selection before opening the confirm dialog.
            binding.button.setOnClickListener { onContinueClick(it) }
            ThemeUtil.applyPrimaryButtonStyle(binding.button)
        } else {
            // With one language or none there is nothing to pick, so the view is hidden and item 0
            // is fetched immediately.
            binding.root.visibility = View.GONE
            selectedLocalePosition = 0
            viewModel.fetchAssessment(
                contextId,
                subscriptionId,
                viewModel.items[selectedLocalePosition].id
            )
                .observe(this, resultObserver)
        }
    }


    /**
     * Tells the target, with code 374 and no data, that the user backed out, runs popBackStack,
     * and returns false.
     */
    override fun shouldHandleBack(): Boolean {
        targetFragment?.let {
            it.onActivityResult(
                374,
                Activity.RESULT_OK,
                null
            )
        }
        popBackStack()
        return false
    }

    private fun popBackStack() {
        activity?.let {
            it.supportFragmentManager?.let { manager ->
                FragmentUtils.executePendingTransactions(
                    manager
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only while viewDestroyed is false; otherwise the previously
        // inflated binding's root is returned.
        if (!viewDestroyed) binding = ButtonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onContinueClick(v: View) {
        // Requires a chosen row, non-blank context and subscription ids and a non-null language
        // id; any failure shows an error toast instead of the confirm dialog.
        if (selectedLocalePosition == -1 || contextId.isBlank() || subscriptionId.isBlank() || viewModel.items[selectedLocalePosition].id == null)
            showToastOnUi(
                AppContext.getContext().getString(R.string.OutcomeSubmitErrLabel), false
            )
        else
            showConfirmDialog()
    }
}
