package com.garrinix.screens.goals.createGoal

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.tracking.ScreenContract
import app.binding2.CreateGoalBinding
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.DatePickerDialog2
import app.model2.StatusInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import registerdrop.ui.lov.SingleChoiceLovAdapter

class CreateGoalFragment : Fragment(),
    ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener, DatePickerDialog2.DatePickerListener,
    SingleChoiceLovAdapter.LovSelectionListener {

    private lateinit var binding: CreateGoalBinding

    private lateinit var categoryAdapter: GoalCategoryAdapter

    var isEditing = false
    var categoryBean: StatusInfo? = null
    private var createGoalsInputList: ArrayList<CreateGoalsRequestInput> = ArrayList()
    private var goalData: GoalsService.CreateGoalsRequest? = null
    private var title: String = ""
    private var value: Float = 0F
    private var amountValue: String = "0"
    private var typeId: String = ""
    private var typeName: String = ""
    private var weighting: String = ""
    private var weightingValue: String = ""
    private var startDate: String? = null
    private var endDate: String? = null
    private var currentBottomSheet: Int? = null

    private var lovListVerb: List<StatusInfo>? = null
    private var lovListObjectGroup: List<StatusInfo>? = null
    private var lovListObject: List<StatusInfo>? = null

    private var verb: StatusInfo? = null
    private var objectGroup: StatusInfo? = null
    private var objectTitle: StatusInfo? = null

    private val createGoalViewModel: CreateGoalViewModel by viewModels {
        CreateGoalViewModelFactory()
    }

    private lateinit var bottomSheetTitle: AppCompatTextView

    override fun getScreenTag(): String {
        return "CreateGoalScreen"
    }

    /**
     * Both fields are nullable, so a response missing either key still parses, with null in its
     * place.
     */
    @JsonClass(generateAdapter = true)
    data class ErrorMessageModel(
            val apiErrorCode: Int?,
            @Json(name = "ConstraintViolationException")
            val exception: ConstraintViolationException?
    ) {
        @JsonClass(generateAdapter = true)
        data class ConstraintViolationException(
                val errorCode: Int?,
                val errorMessage: String?
        )
    }

    /**
     * Holds the same error detail fields as ErrorMessageModel, but read from the
     * SabaMultipleException key instead of ConstraintViolationException.
     */
    @JsonClass(generateAdapter = true)
    data class SabaMultipleExceptionModel(
            @Json(name = "apiErrorCode")
            val apiErrorCode: Int?,
            @Json(name = "SabaMultipleException")
            val exception: ErrorMessageModel.ConstraintViolationException?
    )

    // Keeps the entered percentage within 1..100 by dropping the last digit of larger values
    inner class PercentTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // Skips the check until binding is assigned, because reading an uninitialized lateinit
            // property throws.
            if (s != null && s.isNotEmpty() && ::binding.isInitialized) {
                val text = s.toString().toInt()
                if (text !in 1..100) {
                    // Zero clears the field instead of being shortened, since it lies below the
                    // allowed range.
                    if (text != 0) {
                        // setText calls afterTextChanged again, so the shortened value is checked
                        // in turn: 1500 becomes 150, then 15.
                        binding.amountInput.setText((text / 10).toString())
                        // Moves the cursor to the end of the shortened text so typing continues
                        // after the last digit.
                        binding.amountInput.setSelection((text / 10).toString().length)
                        binding.amountInput.error = AppContext.context().getString(R.string.percent_warning)
                    } else
                        binding.amountInput.setText("")
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

}
