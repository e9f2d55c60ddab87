/*
 * Supplies the filter screen's option lists and the JSON search-query objects sent with filtered
 * requests. The status, completion and duration lists are built once, on first access, and then
 * cached for the life of the process. prepareOptions turns options from the server into labelled,
 * sorted status options and can add the two default codes. isFilterChanged compares a FilterBean
 * selection with the defaults in the status list.
 */
package app.filter4

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.garrinix.screens.filter.newFilter.data.FilterBean
import com.garrinix.screens.filter.newFilter.data.FilterOption
import com.garrinix.util.AppContext
import com.garrinix.util.EnrollmentUtils
import com.garrinix.spc.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

object FilterOptions {

    /**
     * Labels are resolved from the application context the first time each list is read and are
     * not rebuilt afterwards.
     */
    private val statusOptions: List<FilterOption> by lazy { buildStatusOptions() }
    private val completionOptions: List<FilterOption> by lazy { buildCompletionOptions() }
    private val durationOptions: List<FilterOption> by lazy { buildDurationOptions() }
    @JvmField
    val showOnlyCompletedKey = booleanPreferencesKey("SHOW_ONLY_COMPLETED_FLAG")

    /**
     * Builds a single option keyed by codeExtraD with the not_started label and true as its third
     * argument.
     */
    private fun buildCompletionOptions(): List<FilterOption> {
        return EnrollmentUtils.codeExtraD.toString()
            .let {
                FilterOption(it,
                    AppContext.getContext().getString(R.string.not_started),
                    true)
            }
            .let { listOf(it) }
    }
    /**
     * codeExtraA and codeExtraB pass true as the third argument, while codeExtraC leaves it at its
     * default; isFilterChanged reads isDefaultOption from this list.
     */
    private fun buildStatusOptions(): List<FilterOption> {
        return listOf(
            FilterOption(EnrollmentUtils.codeExtraA.toString(),
                getOptionLabel(EnrollmentUtils.codeExtraA),
                true),
            FilterOption(EnrollmentUtils.codeExtraB.toString(),
                getOptionLabel(EnrollmentUtils.codeExtraB),
                true),
            FilterOption(EnrollmentUtils.codeExtraC.toString(),
                getOptionLabel(EnrollmentUtils.codeExtraC)))
    }

    /**
     * Keys are month counts held as strings, and only the three-month option passes true as its
     * third argument.
     */
    private fun buildDurationOptions(): List<FilterOption> {
        return listOf(FilterOption("3",
            AppContext.getContext().getString(R.string.filter_duration_last_three_months),
            true
        ),
            FilterOption("6",
                AppContext.getContext().getString(R.string.filter_duration_last_six_months)
            ),
            FilterOption("12",
                AppContext.getContext().getString(R.string.filter_duration_last_twelve_months)
            )
        )
    }

    @JvmStatic
    fun getCompletionList() = completionOptions
    @JvmStatic
    fun getStatusList() = statusOptions
    @JvmStatic
    fun getDurationList() = durationOptions

    @JvmStatic
    fun buildSearchQuery(
        name: String,
        value: Any,
        datatype: String? = "String",
        operator: String = "==",
        weight: Int = 1,
        required: Boolean = false
    ): JSONObject {
        return JSONObject().apply {
            put("@type",
                "com.garrinix.rest.find.SearchQuery")
            put("name",
                name)
            datatype?.let {
                put("datatype",
                    it)
            }
            put("operator",
                operator)
            put("value",
                value)
            put("weight",
                weight)
            put("required",
                required)
        }
    }
    /**
     * Build status query
     */
    @JvmStatic
    fun buildStatusQuery(value: JSONArray): JSONObject {
        // Same shape as buildSearchQuery but fixed to the "status" field with operator "IN" and no
        // datatype key; value is the JSON array of selected keys.
        return JSONObject().apply {
            put("@type",
                "com.garrinix.rest.find.SearchQuery")
            put("name",
                "status")
            put("operator",
                "IN")
            put("value",
                value)
            put("weight",
                1)
            put("required",
                false)
        }
    }

    @JvmStatic
    fun getLabelForKey(key: String): String {
        // Prefixes the filter title and a space, so an unknown key yields the title followed by a
        // trailing space.
        return "${AppContext.getContext().getString(R.string.txt_filter_title)} " + when (key) {
            "jobtype" -> AppContext.getContext().getString(R.string.txt_job_type)
            "learner" -> AppContext.getContext().getString(R.string.txt_learner)
            "organization" -> AppContext.getContext().getString(R.string.txt_organization)
            "location" -> AppContext.getContext().getString(R.string.txt_lbl_location)
            else -> ""
        }
    }

    /**
     * Maps filter keys to API field names
     */
    @JvmStatic
    fun getApiFieldName(key: String): String {
        // Uses the same four keys as getLabelForKey, and an unknown key maps to an empty field
        // name.
        return when (key) {
            "jobtype" -> "jobType"
            "learner" -> "learnerName"
            "organization" -> "orgName"
            "location" -> "location"
            else -> ""
        }
    }

    @JvmStatic
    fun prepareOptions(
        results:  List<FilterOption>?,
        shouldAddDefaultOption: Boolean
    ): List<FilterOption> {
        val prepareOption = mutableListOf<FilterOption>()

        // Each key is parsed as an Int, with non-numeric keys looked up as 100, and relabelled
        // through getOptionLabel; only codeExtraA and codeExtraB keys are marked default.
        results?.forEach { result ->
            prepareOption.add(
                FilterOption(result.key, getOptionLabel(result.key.toIntOrNull() ?: 100),
                    isDefaultOption = listOf(EnrollmentUtils.codeExtraA.toString(), EnrollmentUtils.codeExtraB.toString()).contains(result.key))
                )
        }
        if (shouldAddDefaultOption) {
            // Each default code is added only if no option with that key exists, so repeated calls
            // do not duplicate it.
            prepareOption.firstOrNull { it.key == EnrollmentUtils.codeExtraA.toString() }
                ?: prepareOption.add(
                    FilterOption(EnrollmentUtils.codeExtraA.toString(), getOptionLabel(
                        EnrollmentUtils.codeExtraA),
                        isDefaultOption = true
                    )
                )
            prepareOption.firstOrNull { it.key == EnrollmentUtils.codeExtraB.toString() }
                ?: prepareOption.add(
                    FilterOption(EnrollmentUtils.codeExtraB.toString(), getOptionLabel(
                        EnrollmentUtils.codeExtraB),
                        isDefaultOption = true
                    )
                )
        }
        // Sorting compares keys as strings, so "10" comes before "9".
        if(prepareOption.size > 1) {
            prepareOption.sortWith { left, right -> compareValues(left.key, right.key) }
        }
        return prepareOption
    }

    @JvmStatic
    fun getOptionLabel(option: Int): String {
        // Any code other than codeExtraA, codeExtraB or codeExtraC gets the not_started label.
        return AppContext.getContext().getString(when (option) {
            EnrollmentUtils.codeExtraA -> R.string.txt_enrolled
            EnrollmentUtils.codeExtraB -> R.string.txt_approved
            EnrollmentUtils.codeExtraC -> R.string.waitlist
            else -> R.string.not_started
        })
    }

    /**
     * The selection counts as unchanged only when it holds exactly the default keys in any order.
     * With defaults A and B, [B, A] gives false, while [A] or [A, C] gives true. A value that is
     * not a list is treated as empty.
     */
    @JvmStatic
    fun isFilterChanged(filter: FilterBean): Boolean {
        // Get default options
        val defaultOptions = getStatusList().filter { it.isDefaultOption }

        // Get current selected options or empty list
        val selectedOptions = (filter.selectedOption.value as? List<FilterOption>) ?: emptyList()

        // Early return if sizes don't match
        if (defaultOptions.size != selectedOptions.size) return true

        // Handle empty lists case
        if (defaultOptions.isEmpty()) return false

        // Check if any default option is not in selected options
        return defaultOptions.any { defaultOption ->
            selectedOptions.none { it.key == defaultOption.key }
        }
    }

    /**
     * A null value flips the current flag, and a non-null value sets it; update retries until its
     * compare-and-set succeeds. Being a member extension, it is callable only with FilterOptions
     * in scope.
     */
    fun MutableStateFlow<Boolean>.updateFlag(value: Boolean? = null) {
        this.update { current -> value ?: !current }
    }
}
