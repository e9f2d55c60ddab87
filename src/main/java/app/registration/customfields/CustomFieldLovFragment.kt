/*
 * Shows a dialog listing the values of a list of values (LOV) and lets the user add a value, edit
 * one, or confirm one as the selection; a result goes back to the opener when the dialog closes.
 * There are two entry paths. newInstance carries a serialized CustomField and takes the LOV id
 * from it, while createForAccFlow carries an explicit LOV id and a serialized CustomFieldListBean;
 * isFromAccFlow chooses between the two throughout. Every server call returns LiveData whose
 * Resource states drive the host SPCActivity's progress and error handling, and each successful
 * change sets resultRefresh and reloads the list. Closing runs sendLovResult, which publishes
 * under one of two fragment result keys depending on the path.
 */
package app.registration.customfields

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.AccessibilityUtil
import app.base.BaseDialogFragment
import app.binding2.CustomFieldBinding
import app.binding2.TextInputBinding
import app.core.Resource2 as Resource
import app.core.SabaViewModelProviders
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import app.json2.JsonParser
import app.json2.TypeToken
import app.recycler.BindingAdapters
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.squareup.moshi.JsonDataException
import registerdrop.ui.lov.LovListAdapter
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject

/**
 * Dialog listing the LOV values of a custom field, with actions to add, edit and select a value.
 */
class CustomFieldLovFragment : BaseDialogFragment(), ScreenContract, LovListAdapter.LovActionListener {

    // ── Companion ────────────────────────────────────────────────────────
    companion object Factory {

        /** Factory for the custom field flow. */
        @JvmStatic
        fun newInstance(item: CustomField, customFieldPosition: Int): CustomFieldLovFragment {
            // The field is serialized into the arguments so it survives fragment recreation. Any
            // serialization failure stores an empty string instead of throwing.
            val bundle = Bundle()
            val moshi = JsonParser.moshi
            val json = try {
                val fieldType = object : TypeToken<CustomField>() {}.type
                resolveAdapter(moshi, fieldType, CustomField::class.java)
                    .toJson(item)
            } catch (e: Exception) {
                ""
            }
            bundle.putString("Custom_field_bean", json)
            // newInstance writes no IS_FROM_ACC_FLOW or LOV_ID key, so onViewCreated falls back to
            // false and an empty id, which selects the CustomField path.
            bundle.putInt("CUSTOM_FIELD_POSITION", customFieldPosition)
            return CustomFieldLovFragment().apply { arguments = bundle }
        }

        /** Factory: ACC flow (from CustomFieldAccBean). */
        fun createForAccFlow(
            lovId: String,
            customFieldPosition: Int,
            isFromACCFlow: Boolean,
            customFieldListBean: CustomFieldListBean
        ): CustomFieldLovFragment {
            // The ACC path stores the LOV id directly instead of deriving it from a CustomField.
            // onViewCreated later copies it into currentLovId and copies IS_FROM_ACC_FLOW into
            // isFromAccFlow.
            val bundle = Bundle().apply {
                putString("LOV_ID", lovId)
                putInt("CUSTOM_FIELD_POSITION", customFieldPosition)
                putBoolean("IS_FROM_ACC_FLOW", isFromACCFlow)
            }
            val moshi = JsonParser.moshi
            val json = try {
                val adapter = resolveAdapter(
                    moshi,
                    object : TypeToken<CustomFieldListBean>() {}.type,
                    CustomFieldListBean::class.java
                )
                adapter.toJson(customFieldListBean)
            } catch (e: Exception) {
                ""
            }
            // A failed write falls back to an empty string, as in newInstance, and
            // readCustomFieldListBeanArg reports anything it cannot parse as null.
            bundle.putString("CustomFieldAccBean", json)
            return CustomFieldLovFragment().apply { arguments = bundle }
        }

        // ── JSON adapters ────────────────────────────────────────────────

        /** Null-safe adapter for [rawType], using the type arguments of [type] with wildcards replaced by their upper bound. */
        private fun <T> resolveAdapter(moshi: Moshi, type: Type?, rawType: Class<T>): JsonAdapter<T> {
            // For a parameterized type, wildcards are stripped through upperBound before the Moshi
            // type is rebuilt, so List<? extends Lov> would become rawType parameterized by Lov.
            // One type argument is handled on its own; otherwise the first two are used, and a
            // plain Class goes straight to moshi.adapter.
            val adapter: JsonAdapter<T> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    moshi.adapter(Types.newParameterizedType(rawType, upperBound(type.actualTypeArguments.single())))
                } else {
                    moshi.adapter(
                        Types.newParameterizedType(
                            rawType,
                            upperBound(type.actualTypeArguments[0]),
                            upperBound(type.actualTypeArguments[1])
                        )
                    )
                }
            } else {
                moshi.adapter(rawType)
            }
            // nullSafe lets toJson accept null and write a JSON null, and lets fromJson return
            // null for a JSON null instead of handing it to the wrapped adapter.
            return adapter.nullSafe()
        }

        /**
         * A Java wildcard carries one upper bound, which is Object when none is written, so
         * single() finds exactly one.
         */
        private fun upperBound(type: Type): Type =
            if (type is WildcardType) type.upperBounds.single() else type

        // ── Argument readers ─────────────────────────────────────────────

        private fun readCustomFieldArg(p: CustomFieldLovFragment): CustomField? {
            // If the arguments or the key are missing, this returns null before any parsing.
            val json = p.arguments?.getString("Custom_field_bean") ?: return null
            val moshi = JsonParser.moshi
            // Moshi's JsonReader.of reads from an okio source, so the text is first written into a
            // Buffer as UTF-8.
            val reader = JsonReader.of(Buffer().writeUtf8(json))
            return try {
                val adapter = resolveAdapter(
                    moshi,
                    object : TypeToken<CustomField>() {}.type,
                    CustomField::class.java
                )
                // A payload of literal null (for example, a result written while customField was
                // null) comes back as null here. It is turned into JsonDataException so that it is
                // logged before the argument reads as null.
                adapter.fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Malformed payloads and JSON null print a stack trace before returning null; any
                // other exception, such as an EOFException on truncated input, returns null
                // silently.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Bundle.getInt returns 0 for an absent key, so this is null only when the arguments are
         * null; a fragment built without a position reports position 0.
         */
        private fun readCustomFieldPosition(p: CustomFieldLovFragment): Int? =
            p.arguments?.getInt("CUSTOM_FIELD_POSITION")

        private fun readCustomFieldListBeanArg(p: CustomFieldLovFragment): CustomFieldListBean? {
            // Mirrors readCustomFieldArg for the ACC bean, and the same rules apply: a missing key
            // gives null, and failed parsing is logged or silent according to the exception type.
            val json = p.arguments?.getString("CustomFieldAccBean") ?: return null
            val moshi = JsonParser.moshi
            val reader = JsonReader.of(Buffer().writeUtf8(json))
            return try {
                val adapter = resolveAdapter(
                    moshi,
                    object : TypeToken<CustomFieldListBean>() {}.type,
                    CustomFieldListBean::class.java
                )
                adapter.fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        }

        // ── Lazy field factories ─────────────────────────────────────────

        private fun createAdapter(p: CustomFieldLovFragment): LovListAdapter = LovListAdapter(p)

        /**
         * The injected factory is passed through, so viewModelFactory must be injected before
         * viewModel is first read. The lazy delegate delays that read until first use, at the
         * earliest in onViewCreated.
         */
        private fun createViewModel(p: CustomFieldLovFragment): RegistrationCustomFieldsViewModel =
            SabaViewModelProviders.getViewModel(
                p, p.viewModelFactory, RegistrationCustomFieldsViewModel::class.java
            )

        // ── Action handlers ──────────────────────────────────────────────

        private fun onAddClick(p: CustomFieldLovFragment, v: View) {
            // The ACC path opens the create dialog with currentLovId as given. The other path
            // needs the field's lovId and does nothing without it.
            if (p.isFromAccFlow) {
                p.showLovEditDialog(p.requireContext(), p.currentLovId)
                return
            }
            val field = p.customField
            val lovIdStr = field?.listOfVals?.lovId
            if (lovIdStr != null) {
                p.showLovEditDialog(p.requireContext(), lovIdStr)
            }
        }

        private fun onCancelClick(p: CustomFieldLovFragment, v: View) {
            // Cancel goes through dismissWithResult instead of a plain dismiss, so the opener
            // receives the refresh flag and data on this path too.
            p.dismissWithResult()
        }

        // ── Edit dialog (TextWatcher for save button enable/disable) ─────

        private fun setSaveEnabled(dialog: AlertDialog, emailFilled: Boolean, nameFilled: Boolean) {
            // The button is enabled only when both flags are true. The watchers in
            // showLovEditDialog supply each flag, along with the other field's last known state.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = (emailFilled && nameFilled)
        }

        private fun onEditDialogConfirm(
            inputBinding: TextInputBinding,
            isUpdateFlow: Boolean,
            lovValuesId: String?,
            p: CustomFieldLovFragment,
            lovIdStr: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // The text of emailEdit becomes the value's name and the text of nameEdit its display
            // name, matching how showLovEditDialog prefills them from item.name and
            // item.displayName.
            val email = inputBinding.emailEdit.text.toString()
            val name = inputBinding.nameEdit.text.toString()
            // In the update flow, a null lovValuesId comes from an item without an id. In that
            // case confirming only closes the dialog and sends no request.
            if (isUpdateFlow) {
                if (lovValuesId != null) {
                    val json = p.viewModel.buildLovJson(true, lovValuesId, email, name)
                    p.viewModel.updateLovValue(lovIdStr, lovValuesId, email, name, json)
                        .observe(p.viewLifecycleOwner) { res -> handleUpdateResult(p, lovIdStr, res) }
                }
            } else {
                // Creation passes only the name and display name, so buildLovJson's default values
                // are used for the update flag and the value id.
                val json = p.viewModel.buildLovJson(name = email, displayName = name)
                p.viewModel.createLov(lovIdStr, email, name, json)
                    .observe(p.viewLifecycleOwner) { res -> handleAddResult(p, lovIdStr, res) }
            }
        }

        // ── Observer handlers ────────────────────────────────────────────

        private fun handleSelectValueResult(p: CustomFieldLovFragment, lovIdStr: String, res: Resource<*>) {
            // The host activity must be an SPCActivity, because every state is forwarded to its
            // progress and error helpers. On success the flag is raised and the list for the same
            // LOV id is fetched again.
            when (res.state) {
                Status.LOADING -> (p.activity as SPCActivity).showProgress(AppContext.getResources().getString(R.string.saving))
                Status.SUCCESS -> {
                    (p.activity as SPCActivity).dismissProgress()
                    p.resultRefresh = true
                    AccessibilityUtil.announce(p.binding.root, AppContext.getResources().getString(R.string.socialLearning_addCompletedCourse_confirmation))
                    p.loadLovValues(lovIdStr)
                }
                Status.ERROR -> (p.activity as SPCActivity).handleServiceError(res.info, null, true, null)
            }
        }

        /**
         * A successful fetch passes the value to showLovList through an unchecked cast, and a null
         * value shows the empty state. Unlike the three change handlers, this one does not set
         * resultRefresh, so viewing the list alone reports no refresh.
         */
        private fun handleLovValuesResult(p: CustomFieldLovFragment, res: Resource<*>) {
            when (res.state) {
                Status.LOADING -> (p.activity as SPCActivity).showProgress(AppContext.getResources().getString(R.string.saving))
                Status.SUCCESS -> {
                    (p.activity as SPCActivity).dismissProgress()
                    AccessibilityUtil.announce(p.binding.root, AppContext.getResources().getString(R.string.custom_field_lov_list))
                    @Suppress("UNCHECKED_CAST")
                    p.showLovList(res.value as List<CustomField.ListOfVals.Lov>?)
                }
                Status.ERROR -> (p.activity as SPCActivity).handleServiceError(res.info, null, true, null)
            }
        }

        /**
         * The update, add and select handlers differ only in the confirmation text they announce.
         * Each one reloads through loadLovValues, whose result then goes to handleLovValuesResult.
         */
        private fun handleUpdateResult(p: CustomFieldLovFragment, lovIdStr: String, res: Resource<*>) {
            when (res.state) {
                Status.LOADING -> (p.activity as SPCActivity).showProgress(AppContext.getResources().getString(R.string.saving))
                Status.SUCCESS -> {
                    (p.activity as SPCActivity).dismissProgress()
                    p.resultRefresh = true
                    AccessibilityUtil.announce(p.binding.root, AppContext.getResources().getString(R.string.socialLearning_updateCompletedCourse_confirmation))
                    p.loadLovValues(lovIdStr)
                }
                Status.ERROR -> (p.activity as SPCActivity).handleServiceError(res.info, null, true, null)
            }
        }

        private fun handleAddResult(p: CustomFieldLovFragment, lovIdStr: String, res: Resource<*>) {
            when (res.state) {
                Status.LOADING -> (p.activity as SPCActivity).showProgress(AppContext.getResources().getString(R.string.saving))
                Status.SUCCESS -> {
                    (p.activity as SPCActivity).dismissProgress()
                    // Nothing resets resultRefresh to false, so a single successful change is
                    // enough for sendLovResult to report a refresh, whatever happens afterwards.
                    p.resultRefresh = true
                    AccessibilityUtil.announce(p.binding.root, AppContext.getResources().getString(R.string.socialLearning_addToMyLearning_confirmation))
                    p.loadLovValues(lovIdStr)
                }
                Status.ERROR -> (p.activity as SPCActivity).handleServiceError(res.info, null, true, null)
            }
        }

        // ── Dialog click handlers ────────────────────────────────────────

        private fun onConfirmSelectClick(
            p: CustomFieldLovFragment,
            item: CustomField.ListOfVals.Lov,
            dialog: DialogInterface,
            which: Int
        ) {
            // The confirmation dialog closes even when the ids checked below are missing and
            // nothing is sent.
            dialog.dismiss()
            if (p.isFromAccFlow) {
                val lovIdStr = p.currentLovId
                val valueId = item.id
                if (valueId != null) {
                    p.selectLovValue(lovIdStr, valueId)
                }
            } else {
                val field = p.customField
                val lovIdStr = field?.listOfVals?.lovId
                val valueId = item.id
                // Outside the ACC path, both the field's lovId and the item's id are required.
                if (lovIdStr != null && valueId != null) {
                    p.selectLovValue(lovIdStr, valueId)
                }
            }
        }

        private fun onDismissClick(dialog: DialogInterface, which: Int) {
            // dismiss closes the confirmation dialog without running a cancel listener.
            dialog.dismiss()
        }

        private fun cancelDialog(dialog: DialogInterface, which: Int) {
            // cancel runs any cancel listener before dismissing, and the edit dialog sets none, so
            // the visible effect matches dismiss.
            dialog.cancel()
        }
    }

    // ── Lazy receiver properties ──
    private val customField: CustomField? by lazy { readCustomFieldArg(this) }
    /**
     * The lazy argument readers parse once, on first access. The CustomField path reads
     * customField and the ACC path reads customFieldListBean, and each stays null when its key was
     * never written.
     */
    private val customFieldListBean: CustomFieldListBean? by lazy { readCustomFieldListBeanArg(this) }
    private val customFieldPosition: Int? by lazy { readCustomFieldPosition(this) }
    private val viewModel: RegistrationCustomFieldsViewModel by lazy { createViewModel(this) }
    /**
     * The adapter receives this fragment, which implements LovListAdapter.LovActionListener.
     */
    private val adapter: LovListAdapter by lazy { createAdapter(this) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView, so any handler that touches binding must run while the view
     * exists.
     */
    private lateinit var binding: CustomFieldBinding

    /**
     * Set from the arguments in onViewCreated. Until then it is false, which selects the
     * CustomField path.
     */
    private var isFromAccFlow = false
    /**
     * Holds the ACC LOV id, or an empty string when the argument is absent. It is assigned in
     * onViewCreated and read by the ACC branches and by sendLovResult.
     */
    private lateinit var currentLovId: String
    /**
     * Becomes true after any successful select, update or add, and is sent as RESULT_LOV_REFRESH.
     */
    private var resultRefresh = false

    // ── Instance helper methods ──────────────────────────────────────────

    private fun hideActionViews() {
        // Enlarges the touch targets of the cancel and save buttons and marks the title text as a
        // heading for accessibility services.
        AccessibilityUtil.enlargeTouchTarget(binding.cancelButton)
        AccessibilityUtil.enlargeTouchTarget(binding.saveButton)
        AccessibilityUtil.setHeading(binding.titleText)
    }

    private fun dismissWithResult() {
        // sendLovResult runs first because it calls requireActivity, which throws once the
        // fragment has lost its activity.
        sendLovResult()
        dialog?.dismiss()
        // Pending transactions are flushed only while an activity is attached, because
        // requireActivity would throw otherwise.
        if (activity != null) FragmentUtils.executePendingTransactions(requireActivity().supportFragmentManager)
    }

    private fun selectLovValue(lovIdStr: String, valueId: String) {
        // The returned LiveData is observed with viewLifecycleOwner, so its callbacks stop once
        // the view is destroyed.
        viewModel.checkLovValueExists(lovIdStr, valueId)
            .observe(viewLifecycleOwner) { res -> handleSelectValueResult(this, lovIdStr, res) }
    }

    private fun loadLovValues(lovIdStr: String) {
        viewModel.fetchLovValues(lovIdStr)
            .observe(viewLifecycleOwner) { res -> handleLovValuesResult(this, res) }
    }

    private fun showLovList(lovList: List<CustomField.ListOfVals.Lov>?) {
        // Tablets get a single-column list and phones a two-column grid. The layout manager is
        // replaced on every load.
        if (AppshellConfiguration.getInstance().isTablet) {
            binding.optionsList.layoutManager = LinearLayoutManager(context)
        } else {
            binding.optionsList.layoutManager = GridLayoutManager(context, 2)
        }

        // Empty and null lists both show the help text on a different background, and
        // submitList(null) clears any rows shown before.
        if (!lovList.isNullOrEmpty()) {
            binding.optionsList.visibility = View.VISIBLE
            binding.helpText.visibility = View.GONE
            binding.scrollContainer.setBackgroundColor(AppContext.getResources().getColor(R.color.white, null))
            // The adapter is attached to the list only when there are rows to show.
            binding.optionsList.adapter = adapter
            adapter.submitList(lovList)
        } else {
            binding.optionsList.visibility = View.GONE
            binding.helpText.visibility = View.VISIBLE
            binding.scrollContainer.setBackgroundColor(AppContext.getResources().getColor(R.color.colorPrimaryDialogButton, null))
            adapter.submitList(null)
        }
    }

    private fun showLovEditDialog(
        context: Context,
        lovIdStr: String,
        lovValuesId: String? = null,
        isUpdateFlow: Boolean = false,
        item: CustomField.ListOfVals.Lov? = null
    ) {
        val builder = AlertDialog.Builder(context)
        val inputBinding = TextInputBinding.inflate(layoutInflater)

        // Each hint appends an asterisk built by BindingAdapters.colorText and parsed as HTML,
        // which marks the field as required.
        inputBinding.emailLayout.hint = Html.fromHtml(
            AppContext.getResources().getString(R.string.socialLearning_optiondialog_hint) +
                BindingAdapters.colorText("*", "#FF0000"),
            Html.FROM_HTML_MODE_LEGACY
        )
        inputBinding.nameLayout.hint = Html.fromHtml(
            AppContext.getResources().getString(R.string.socialLearning_optiondialog_name) +
                BindingAdapters.colorText("*", "#FF0000"),
            Html.FROM_HTML_MODE_LEGACY
        )

        // The update flow prefills both inputs from the item; creation starts with both empty.
        if (isUpdateFlow) {
            inputBinding.emailEdit.setText(item?.name)
            inputBinding.nameEdit.setText(item?.displayName)
        } else {
            inputBinding.emailEdit.setText("")
            inputBinding.nameEdit.setText("")
        }

        // A custom title view is used, with padding in raw pixels, and its text switches with the
        // flow.
        val titleTextView = AppCompatTextView(context).apply {
            textSize = 20f
            typeface = android.graphics.Typeface.DEFAULT
            setPadding(30, 30, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            text = if (isUpdateFlow) AppContext.getResources().getString(R.string.saveaddcard_title)
            else AppContext.getResources().getString(R.string.addToMyLearning)
        }

        // Because the dialog is not cancelable, only its two buttons close it. The positive button
        // runs onEditDialogConfirm and then closes the dialog, as AlertDialog buttons do.
        builder.setView(inputBinding.root)
            .setCancelable(false)
            .setCustomTitle(titleTextView)
            .setPositiveButton(if (isUpdateFlow) R.string.done else R.string.global_GMC_saveButton) { dialog, which ->
                onEditDialogConfirm(inputBinding, isUpdateFlow, lovValuesId, this, lovIdStr, dialog, which)
            }
            .setNegativeButton(R.string.global_GMC_cancelButton) { dialog, which -> cancelDialog(dialog, which) }

        val alertDialog = builder.create()
        // getButton returns the buttons only after the dialog has been shown, so disabling Save
        // must come after show().
        alertDialog.show()
        ThemeUtil.styleAlertDialog(alertDialog)

        // Creation starts with Save disabled. The update flow leaves it enabled because the fields
        // are prefilled.
        if (!isUpdateFlow) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
        }

        // Both watchers below capture these flags, and each watcher updates its own flag before
        // re-checking both. Example: in the create flow, typing into emailEdit alone sets
        // emailFilled true, but Save stays disabled until nameEdit also has text.
        var emailFilled = !inputBinding.emailEdit.text.isNullOrBlank()
        var nameFilled = !inputBinding.nameEdit.text.isNullOrBlank()

        inputBinding.emailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing either field disables Save again, in the update flow as well.
                emailFilled = !TextUtils.isEmpty(s)
                setSaveEnabled(alertDialog, emailFilled, nameFilled)
            }
        })

        inputBinding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                nameFilled = !TextUtils.isEmpty(s)
                setSaveEnabled(alertDialog, emailFilled, nameFilled)
            }
        })
    }

    private fun showConfirmSelectDialog(item: CustomField.ListOfVals.Lov) {
        // The dialog is built with create() and then configured, so its buttons are added with
        // setButton instead of through the builder.
        val alertDialog = AlertDialog.Builder(requireContext()).create().apply {
            setTitle(getString(R.string.select))
            // The item's display name fills the format argument of the confirmation message.
            setMessage(String.format(getString(R.string.confirmSlectedOption), item.displayName))
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                AppContext.getResources().getString(R.string.comment_post),
                DialogInterface.OnClickListener { dialog, which -> onConfirmSelectClick(this@CustomFieldLovFragment, item, dialog, which) }
            )
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                AppContext.getResources().getString(R.string.global_GMC_cancelButton),
                DialogInterface.OnClickListener { dialog, which -> onDismissClick(dialog, which) }
            )
            // Not cancelable, so the user must choose either confirm or cancel.
            setCancelable(false)
        }
        alertDialog.show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Publishes the LOV result through the activity's fragment manager.
     */
    private fun sendLovResult() {
        // There are two result keys. The CustomField path uses REQUEST_LOV_CODE with the field's
        // own lovId, and the ACC path uses lovDialogUpdate with currentLovId.
        if (!isFromAccFlow) {
            requireActivity().supportFragmentManager.setFragmentResult(
                "REQUEST_LOV_CODE",
                Bundle().apply {
                    // The position is left out only when the arguments are missing. LOV_ID is left
                    // out when the field or its list has no lovId.
                    customFieldPosition?.let { putInt("RESULT_LOV_CODE", it) }
                    customField?.listOfVals?.lovId?.let { putString("LOV_ID", it) }
                    putBoolean("RESULT_LOV_REFRESH", resultRefresh)
                    val moshi = JsonParser.moshi
                    val field = customField
                    // Through the null-safe adapter, a null customField serializes to the JSON
                    // text null; a serialization failure sends an empty string instead.
                    putString(
                        "RESULT_CUSTOM_FIELD",
                        try {
                            resolveAdapter(
                                moshi,
                                object : TypeToken<CustomField>() {}.type,
                                CustomField::class.java
                            ).toJson(field)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                }
            )
        } else {
            requireActivity().supportFragmentManager.setFragmentResult(
                "lovDialogUpdate",
                Bundle().apply {
                    customFieldPosition?.let { putInt("RESULT_LOV_CODE", it) }
                    putString("LOV_ID", currentLovId)
                    putBoolean("RESULT_LOV_REFRESH", resultRefresh)
                    val moshi = JsonParser.moshi
                    val bean = customFieldListBean
                    putString(
                        "RESULT_CUSTOM_FIELD",
                        try {
                            // The ACC bean is serialized the same way: the null-safe adapter
                            // writes JSON null for a missing bean, and a failure sends an empty
                            // string.
                            val adapter = resolveAdapter(
                                moshi,
                                object : TypeToken<CustomFieldListBean>() {}.type,
                                CustomFieldListBean::class.java
                            )
                            adapter.toJson(bean)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                }
            )
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // FragmentHolderProvider(this) is passed as the data binding component for this inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_drop_lov_list, container, false, FragmentHolderProvider(this))
        // Setting the view lifecycle owner lets LiveData expressions in the layout update while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Phones use MATCH_PARENT in both directions with fixed margins; tablets keep the
        // layout's own parameters.
        if (!AppshellConfiguration.getInstance().isTablet) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            val marginHorizontal = AppContext.getResources().getDimension(R.dimen.dimen_30).toInt()
            val marginVertical = AppContext.getResources().getDimension(R.dimen.dimen_32).toInt()
            params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
            binding.root.layoutParams = params
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // createForAccFlow writes no field, so on that path nothing is bound here.
        customField?.let { cf -> binding.setCustomField(cf) }

        hideActionViews()

        binding.cancelButton.setOnClickListener { v -> onCancelClick(this, v) }

        // Both values are read before the first load below, and click handlers cannot run before
        // onViewCreated returns.
        currentLovId = arguments?.getString("LOV_ID") ?: ""
        isFromAccFlow = arguments?.getBoolean("IS_FROM_ACC_FLOW") ?: false

        binding.saveButton.setOnClickListener { v -> onAddClick(this, v) }

        ThemeUtil.applyAccentTextStyle(binding.cancelButton)
        ThemeUtil.applyAccentTextStyle(binding.saveButton)

        // This is the initial load. On the CustomField path without a lovId, nothing is fetched
        // and the list keeps its inflated state.
        if (isFromAccFlow) {
            loadLovValues(currentLovId)
        } else {
            val field = customField
            val lovIdStr = field?.listOfVals?.lovId
            if (lovIdStr != null) {
                loadLovValues(lovIdStr)
            }
        }

        // Both branches use the same spacing dimension: a vertical spacing decoration on tablets
        // and uniform spacing for the phone grid. A decoration is added each time the view is
        // created.
        if (AppshellConfiguration.getInstance().isTablet) {
            val itemSpacing = resources.getDimension(R.dimen.dimen_16).toInt()
            binding.optionsList.addItemDecoration(SpacingItemDecoration(itemSpacing, isOrientationVertical = true))
        } else {
            val itemSpacing = resources.getDimension(R.dimen.dimen_16).toInt()
            binding.optionsList.addItemDecoration(UniformSpacingItemDecoration(itemSpacing))
        }
    }

    /**
     * LovActionListener callbacks.
     */
    override fun onPrimaryClick(item: CustomField.ListOfVals.Lov, position: Int) {
        // A primary click opens the edit dialog prefilled with the item, and the item's id becomes
        // lovValuesId. If the item has no id, confirming sends nothing.
        if (isFromAccFlow) {
            showLovEditDialog(requireContext(), currentLovId, item.id, true, item)
        } else {
            val field = customField
            val lovIdStr = field?.listOfVals?.lovId
            if (lovIdStr != null) {
                showLovEditDialog(requireContext(), lovIdStr, item.id, true, item)
            }
        }
    }

    override fun onSecondaryClick(item: CustomField.ListOfVals.Lov, position: Int) {
        // A secondary click asks for confirmation before the value is selected.
        showConfirmSelectDialog(item)
    }

    override fun setupContent() {
        // Closing through the screen contract also publishes the result before the dialog closes.
        dismissWithResult()
    }
}
