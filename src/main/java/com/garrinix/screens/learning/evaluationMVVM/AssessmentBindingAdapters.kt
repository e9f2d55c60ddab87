/*
 * Renders assessment questions into views and turns user input back into each question's response
 * string. The question kinds are ordering lists, icon choices, radio and checkbox choices, match
 * lists, pull-downs, fill-in-the-blank text and hotspots. Render methods clear a container,
 * inflate a data-binding layout for each choice or text part, and hand the question bean and
 * review settings to the bindings. Small parse and replace helpers read or rewrite one slot of a
 * comma- or "@@@"-separated response. Formats differ by kind: "position:ordinal" for ordering,
 * "choiceOrdinal-selectedOrdinal" for match spinners, plain ordinals for radio and checkbox
 * answers, and positional slots for blanks. Two shared indexes, selectedIndex and pendingIndex,
 * are read and reset by updateSpinnerSelection, findSpinnerSelection and the listener built in
 * bindChoiceLists to move accessibility focus between spinners.
 */
package com.garrinix.screens.learning.evaluationMVVM

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import assessment.ui.AssessmentUtil

import app.binding2.AbstractChoiceBinding
import app.binding2.AbstractQuestionBinding
import app.binding2.AssessmentItemBinding
import app.binding2.AssessmentItemBinding2
import app.binding2.ChoiceItemBinding
import app.binding2.ExamQuestionBinding
import app.binding2.QuestionOptionsBinding2
import app.binding2.SpannedTextBinding
import app.binding2.TextItemBinding6

import app.core.AppExecutors
import app.core.orDefault
import app.core.splitSpan

import extensions.clearAccessibilityFocus

import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder

import com.google.android.flexbox.FlexboxLayout
import com.garrinix.spc.R
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean
import com.garrinix.screens.learning.evaluationMVVM.data.DownloadStatus
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentCustomSpinner
import com.garrinix.screens.learning.evaluationMVVM.ui.ChoiceAdapter
import com.garrinix.screens.learning.evaluationMVVM.ui.ChoiceClickListener
import com.garrinix.screens.learning.evaluationMVVM.ui.CustomSpinner
import com.garrinix.screens.learning.evaluationMVVM.ui.DragTouchCallback
import com.garrinix.screens.learning.evaluationMVVM.ui.HotSpotView
import com.garrinix.screens.learning.evaluationMVVM.ui.HotspotFullScreenView
import com.garrinix.screens.learning.evaluationMVVM.ui.OnItemMoveListener
import com.garrinix.screens.learning.evaluationMVVM.ui.ReorderableChoiceAdapter

import com.garrinix.util.AppContext
import com.garrinix.util.LayoutFactory
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil

/**
 * Because this is a singleton object, its two index fields are shared by every spinner and
 * question rendered in the process, not kept per screen.
 */
object AssessmentBindingAdapters {

    /**
     * Tint for radio buttons and checkboxes keyed on checked and enabled state. Enabled rows use
     * gray or the primary color; disabled rows use light gray or the theme color with a 0x66 alpha
     * prefix. ThemeUtil.themeColorHex must be six hex digits without "#", otherwise
     * Color.parseColor throws while this object initialises.
     */
    private val choiceTintList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
        ),
        intArrayOf(
            Color.GRAY,
            ThemeUtil.primaryColor,
            Color.LTGRAY,
            Color.parseColor("#66" + ThemeUtil.themeColorHex)
        )
    )

    /**
     * Highest spinner input index selected so far in the current match question, with -1 meaning
     * none. bindChoiceLists and its onSelectionChanged listener reset it, and findSpinnerSelection
     * resets it when a spinner has no saved answer.
     */
    private var selectedIndex = -1
    /**
     * Input index of a spinner whose selection did not move past selectedIndex.
     * findSpinnerSelection clears that spinner's accessibility focus on the next bind and then
     * sets this back to -1.
     */
    private var pendingIndex = -1

    /**
     * Restores the saved order of an ordering question into a draggable list and writes the order
     * back to item.response after every move. viewGroup must be a RecyclerView, since the cast
     * below throws otherwise.
     */
    @JvmStatic
    fun bindOrderingList(
        viewGroup: ViewGroup,
        item: QuestionBean
    ) {
        viewGroup.removeAllViews()
        val orderList = mutableListOf<QuestionBean.Choice>()
        try {
            // Each saved part has the form "position:ordinal". Only the ordinal after the colon is
            // used, and parts are applied in stored order, so response "0:4,1:2" with choices of
            // ordinals 2 and 4 gives the list [4, 2]. A part without a colon throws and lands in
            // the catch below.
            item.responseValue?.split(",")?.map {
                val first = it.split(":")[1]
                val filteredOrderList = item.choices.filter { el ->
                    el.ordinal.toString() == (first)
                }
                orderList.addAll(filteredOrderList)
            } ?: run {
                orderList.addAll(item.choices)
                saveChoiceOrder(item, orderList)
            }
        } catch (e: Exception) {
            // A malformed response is logged, then replaced by the default choice order, which
            // also overwrites the stored response.
            LogUtil.logLong(
                "AssessmentDataBindingAdapter >> Response >>",
                item.responseValue
            )
            orderList.clear()
            orderList.addAll(item.choices)
            saveChoiceOrder(item, orderList)
        }

        // Create and attach the adapter
        val adapter = ReorderableChoiceAdapter()
        // Callback positions are clamped to the list bounds first. The adapter is moved, then the
        // backing list is changed the same way so both keep the same order, and the whole new
        // order is saved at once.
        val dragCallback = DragTouchCallback(object : OnItemMoveListener {
            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                val fromIndex = clampPosition(fromPosition, orderList.size)
                val toIndex = clampPosition(toPosition, orderList.size)
                adapter.onItemMove(fromIndex, toIndex)
                val choice = orderList[fromIndex]
                orderList.remove(choice)
                orderList.add(toIndex, choice)
                saveChoiceOrder(item, orderList)
            }
        })
        // ItemTouchHelper drives drag gestures through dragCallback, which reports each step to
        // the listener above.
        val touchHelper = ItemTouchHelper(dragCallback)
        adapter.attachItemTouchHelper(touchHelper)
        val recyclerView = viewGroup as RecyclerView
        touchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        // orderList is the same list the drag listener edits afterwards; it is submitted only once
        // here.
        adapter.submitList(orderList)
    }

    /**
     * Shows the question's choices through the adapter built by createChoiceAdapter; viewGroup
     * must be a RecyclerView.
     */
    @JvmStatic
    fun bindChoiceAdapter(
        viewGroup: ViewGroup,
        queBean: QuestionBean
    ) {
        viewGroup.removeAllViews()
        val adapter = createChoiceAdapter(queBean)
        (viewGroup as RecyclerView).adapter = adapter
        adapter.submitList(queBean.choices)
    }

    /**
     * Returns the spinner position for currentChoice from the "choiceOrdinal-selectedOrdinal"
     * parts of oldValue, 1-based because position 0 holds the prompt. Example: choice ordinals 5,
     * 7, 9, oldValue "2-7,3-9" and current ordinal 2 give segment "2-7"; ordinal 7 sits at index
     * 1, so the result is 2. A parse failure, or zero or several segments for the choice, gives 0.
     */
    @JvmStatic
    fun findSpinnerSelection(
        spinner: Spinner,
        choices: List<QuestionBean.Choice>,
        currentChoice: QuestionBean.Choice,
        callback: ChoiceClickListener?,
        reuse: Boolean?,
        inputIndex: Int,
        oldValue: String?,
        value: String?
    ): Int {
        try {
            reuse?.let {
                // When reuse is false and this spinner is the one updateSpinnerSelection marked
                // pending, its accessibility focus is cleared after 300 ms and the mark is
                // dropped, so this happens once per backward selection.
                if (!reuse && pendingIndex == inputIndex) {
                    spinner.clearAccessibilityFocus(delayMillis = 300)
                    pendingIndex = -1
                }
            }

            // Extract only the segment for this currentChoice
            val segment = oldValue
                ?.split(",")
                ?.singleOrNull { part ->
                    part.split("-")[0] == currentChoice.ordinal.toString()
                }
            if (segment != null) {
                val parts = segment.split("-")
                // A segment with no selected part, such as "2", selects the prompt.
                if (parts.size > 1) {
                    // Find matching choice in list and return its 1-based index
                    val matchedChoice = choices.single { it.ordinal == parts[1].toInt() }
                    return choices.indexOf(matchedChoice) + 1
                }
                return 0
            }
            // With no saved segment for this choice, the shared selectedIndex is reset, so the
            // next selection in updateSpinnerSelection counts as moving forward.
            selectedIndex = -1
        } catch (e: Exception) {
        }
        return 0
    }

    @JvmStatic
    fun getDelimitedPart(
        delimiter: String,
        index: Int,
        view: EditText,
        oldValue: String?,
        value: String?
    ): String? = value?.split(delimiter)?.takeIf { it.isNotEmpty() && index < it.size }
        ?.get(index)

    /**
     * Maps slot index of a comma-separated value to a 1-based spinner position. The slot holds a
     * choice ordinal, and the result is that choice's list index plus one.
     */
    @JvmStatic
    fun findChoiceIndex(
        choices: List<QuestionBean.Choice>,
        index: Int,
        oldValue: String?,
        value: String?
    ): Int {
        // Example: value "4,,9", choices with ordinals 9 and 4, index 2: the slot is "9", found at
        // index 0, so the result is 1.
        val stringResponse = value?.split(",")?.takeIf { it.isNotEmpty() && index < it.size }
            ?.get(index)

        return try {
            // An empty, missing or non-numeric slot gives 0. An ordinal with no single match also
            // gives 0, because indexOf returns -1.
            stringResponse?.takeIf { it.isNotEmpty() }?.let { responseString ->
                val indexedChoice = choices.singleOrNull {
                    it.ordinal == responseString.toInt()
                }
                choices.indexOf(indexedChoice) + 1
            } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Finds the radio button ID for the choice whose ordinal matches the response
     */
    @JvmStatic
    fun findCheckedRadioId(radioGroup: RadioGroup, choices: List<QuestionBean.Choice>, response: String?): Int {
        return try {
            // The literal text "null" is treated the same as a missing or blank response.
            if (response == null || response == "null" || response.isBlank()) {
                -1
            } else {
                val responseInt = response.toInt()

                // When the group was filled by renderRadioChoices, its children alternate choice
                // row and divider, so choice index i is child i*2; for example, the third choice
                // reads child 4.
                choices.indexOfFirst { it.ordinal == responseInt }
                    .takeIf { it >= 0 }
                    ?.let { index ->
                        radioGroup.getChildAt(index * 2)?.id
                    }
                    ?: -1 // Return -1 if no matching choice or radio button found
            }

        } catch (e: NumberFormatException) {
            // Only a non-numeric response is caught here; it yields -1, meaning no button is
            // checked.
            e.printStackTrace()
            -1
        }
    }

    /**
     * Parses the response as a Float (returns 0.0f if null/blank)
     */
    @JvmStatic
    fun parseFloatOrZero(response: String?): Float {
        // Blank or null gives 0; non-blank text that is not a number still throws
        // NumberFormatException from toFloat.
        return if (response.isNullOrBlank()) {
            0f
        } else {
            response.toFloat()
        }
    }

    /**
     * Converts the Float response back to a String
     */
    @JvmStatic
    fun floatToString(response: Float): String {
        // Kotlin prints whole floats with a fraction, so 3f becomes "3.0".
        return response.toString()
    }

    /**
     * Sets HTML text on the view.
     */
    @JvmStatic
    fun setHtmlText(view: TextView, text: String?) {
        AssessmentUtil.setHtmlText(view.context, view, text)
    }

    /**
     * Sets HTML text using the base context when the view's context is a theme wrapper.
     */
    @JvmStatic
    fun setHtmlTextUnwrapped(view: TextView, text: String?) {
        val context = view.context
        // Only one wrapper level is removed: a ContextThemeWrapper hands over its base context,
        // and any other context is passed as it is.
        if (context is ContextThemeWrapper) AssessmentUtil.setHtmlText(context.baseContext, view, text)
        else AssessmentUtil.setHtmlText(context, view, text)

    }

    /**
     * Shows part index of a comma-separated match result as text, start icon and color, plus a
     * spoken description built from three string resources and the result text.
     */
    @JvmStatic
    fun bindMatchResultText(
        view: TextView,
        matchTypeResult: String?,
        localeUtil: AssessmentLocaleUtil,
        index: Int
    ) {

        try {
            // A null or blank input makes result null. An index past the end makes get throw, and
            // the catch leaves the view as it was.
            val result = matchTypeResult?.takeIf { it.isNotBlank() }?.split(",")?.get(index)

            // Text, icon and color for the result
            val triple = AssessmentUtil.getResultIcon(result.orDefault { "i" }, localeUtil) ?: return

            // Apply
            view.text = triple.first
            // Places the drawable on the absolute left, while bindTripleLabel uses the start side.
            view.setCompoundDrawablesWithIntrinsicBounds(triple.second, 0, 0, 0)
            view.setTextColor(ContextCompat.getColor(view.context, triple.third))

            view.contentDescription = "${AppContext.getResources().getString(R.string.acs_res_selected)} ${
                AppContext.getResources().getString(R.string.acc_res_answer)
            } ${AppContext.getResources().getString(R.string.acc_res_is)} ${triple.first}"

        } catch (e: Exception) {
            // Leave the view unchanged when the result cannot be shown
        }
    }

    /**
     * Applies a triple of text, drawable resource and color resource. The drawable goes on the
     * start side, so it follows the layout direction.
     */
    @JvmStatic
    fun bindTripleLabel(
        view: TextView,
        triple: Triple<String?, Int, Int>
    ) {
        view.text = triple.first
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(triple.second, 0, 0, 0)
        view.setTextColor(ContextCompat.getColor(view.context, triple.third))
        view.contentDescription = "${AppContext.getResources().getString(R.string.acc_res_result_for_que)} ${triple.first}"
    }

    /**
     * Writes the order as "position:ordinal" parts, the format bindOrderingList parses. Choices
     * with ordinals 4, 2, 9 in that order give "0:4,1:2,2:9", and an empty list writes "".
     */
    @JvmStatic
    private fun saveChoiceOrder(
        item: QuestionBean,
        orderList: List<QuestionBean.Choice>,
    ) {
        val newParts = orderList.mapIndexed { idx, ch -> "$idx:${ch.ordinal}" }
        item.response = newParts.joinToString(",")
    }

    /**
     * Shows "label: answer" for part index only when that part's result is missing or "i" and an
     * answer exists.
     */
    @JvmStatic
    fun bindCorrectAnswer(
        view: TextView,
        correctString: String?,
        ans: String?,
        matchTypeResult: String?,
        index: Int
    ) {

        val matchPartsResults = matchTypeResult?.takeIf { it.isNotBlank() }

        val result = matchPartsResults?.split(",")?.getOrNull(index)
        // && binds tighter than ||, so this reads as (result present and not "i") or (answer
        // blank); either case hides the view.
        if (result != null && result != "i" || ans.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            val fullText = "$correctString: $ans"
            val spannable = SpannableString(fullText)

            // The bold and color spans start right after the label, so ": " and the answer are
            // styled. For label "Answer" and answer "42" they cover ": 42", offsets 6 to 10.
            val fixedLabelLength = correctString?.length ?: 1
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                fixedLabelLength,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(
                    AppContext.getResources().getColor(R.color.percent_color, null)
                ),
                fixedLabelLength,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            view.text = spannable
            view.contentDescription = "$correctString ${AppContext.getResources().getString(R.string.acc_res_is)} $ans"
        }
    }

    /**
     * Renders the choices of a [QuestionBean] as radio buttons inside the [radioGroupLayout] container.
     *
     * When the question was viewed and marked and answers are not hidden in review,
     * [radioButtonLayoutShifted] is used together with correctness backgrounds;
     * otherwise [radioButtonLayout] is used. A divider follows every choice and its id
     * reflects the state of that choice.
     */
    @JvmStatic
    fun renderRadioChoices(
        viewGroup: ViewGroup,
        item: QuestionBean,
        radioGroupLayout: Int,
        radioButtonLayout: Int,
        radioButtonLayoutShifted: Int,
        properties: ReviewSettings,
    ) {

        // Clear previous renderings to avoid duplicate views.
        viewGroup.removeAllViews()
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Whether correctness indicators should appear.
        val showCorrectness = item.viewed && item.marked && !properties.hideAnswersInReview

        // Inflate the option group container to hold choice rows and divider.
        val optionsBinding = DataBindingUtil.inflate<
                QuestionOptionsBinding2>(inflater, radioGroupLayout, viewGroup, true
        )

        optionsBinding.setVariable(
            47, item
        )

        val choices = item.choices
        val choiceCount = choices.size
        // Each choice adds two children to optionGroup, its row and then a divider. That is why
        // findCheckedRadioId reads child index*2.
        for (index in 0 until choiceCount) {

            val choice = choices[index]
            // The when yields the id given to this choice's divider: viewCorrect,
            // viewSelectedIncorrect or viewDefault. The divider thus carries the row's state, and
            // several dividers can share one id.
            val dividerId = when (showCorrectness) {
                true -> {
                    val subBinding = DataBindingUtil.inflate<AbstractChoiceBinding>(
                        inflater, radioButtonLayoutShifted, optionsBinding.optionGroup, true
                    )

                    // Each button gets a freshly generated id, so buttons inflated from the same
                    // layout do not share an id inside the group.
                    subBinding.radioButton.id = View.generateViewId()

                    subBinding.setVariable(15, choice)
                    subBinding.setVariable(39, index)

                    // Apply dynamic color tint for radio options.
                    subBinding.radioButton.compoundDrawableTintList = choiceTintList
                    subBinding.radioButton.setTextColor(ThemeUtil.checkedTint)

                    // A choice counts as selected when its ordinal equals the whole response, so
                    // response "3" selects the choice with ordinal 3.
                    val selected = choice.ordinal.toString() == item.responseValue
                    val notCorrectId = if (selected) R.id.viewSelectedIncorrect else R.id.viewDefault
                    // With points per choice, a positive value marks the choice correct and zero
                    // or less marks it not correct; otherwise the correct flag decides.
                    // Positive-value and correct-flag choices use different backgrounds. Only a
                    // selected non-correct choice gets viewSelectedIncorrect.
                    if (item.pointsPerChoice == true) {
                        if (choice.value <= 0) {
                            subBinding.radioButton.background =
                                ContextCompat.getDrawable(viewGroup.context, R.drawable.assessment_binding_adapters_icon)
                            notCorrectId
                        } else {
                            subBinding.radioButton.background =
                                ContextCompat.getDrawable(viewGroup.context, R.drawable.assessment_binding_adapters_icon_2)
                            R.id.viewCorrect
                        }
                    } else if (!choice.correct) {
                        subBinding.radioButton.background =
                            ContextCompat.getDrawable(viewGroup.context, R.drawable.assessment_binding_adapters_icon)
                        notCorrectId
                    } else {
                        subBinding.radioButton.background =
                            ContextCompat.getDrawable(viewGroup.context, R.drawable.assessment_binding_adapters_icon_3)
                        R.id.viewCorrect
                    }
                }

                // Without correctness display no background is set and every divider gets
                // viewDefault; the marked flag is passed to the row binding instead.
                false -> {
                    val subBinding = DataBindingUtil.inflate<ChoiceItemBinding>(
                        inflater, radioButtonLayout, optionsBinding.optionGroup, true
                    )

                    subBinding.mRadioButton.id = View.generateViewId()

                    subBinding.setVariable(15, choice)
                    subBinding.setVariable(39, index)
                    subBinding.setVariable(26, item.marked)

                    // Apply dynamic color tint for radio options.
                    subBinding.mRadioButton.buttonTintList = choiceTintList
                    subBinding.mRadioButton.setTextColor(ThemeUtil.checkedTint)
                    R.id.viewDefault
                }
            }
            //create dynamic divider
            val divider = LayoutFactory.createThinDivider(viewGroup.context)
            divider.id = dividerId

            // Transparent divider for last item
            if (index == choices.size - 1)
                // The last divider is made transparent, so it keeps its space and id but draws no
                // line.
                divider.setBackgroundColor(
                    ResourcesCompat.getColor(AppContext.getResources(), R.color.zxing_transparent, null)
                )

            optionsBinding.optionGroup.addView(divider)
        }
    }

    /**
     * Picks background and text color for a blank's EditText. Disabled inputs in review with
     * answers shown are styled by result: "c" versus anything else, null included. Other disabled
     * inputs get a neutral style, and enabled inputs get the theme tint.
     */
    @JvmStatic
    fun styleAnswerEdit(
        view: EditText,
        disableInputUI: Boolean,
        inReviewMode: Boolean,
        hideAnswersInReview: Boolean,
        result: String?
    ) {
        if (disableInputUI) {
            if (!hideAnswersInReview && inReviewMode) {
                if (result == "c") {
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.assessment_binding_adapters_background)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.assessment_binding_adapters_text_color_3))
                } else {
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.assessment_binding_adapters_background_2)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.assessment_binding_adapters_text_color))
                }
            } else {
                view.background = ContextCompat.getDrawable(view.context, R.drawable.assessment_binding_adapters_background_3)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.assessment_binding_adapters_text_color_4))
            }
            // Clearing the tint lets the disabled-state drawables show in their own colors.
            view.backgroundTintList = null
        } else {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.assessment_binding_adapters_background_4)
            ThemeUtil.applyEditTextTint(view, true)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.assessment_binding_adapters_text_color_5))
        }
    }

    /**
     * Sets the enabled state; only a disabled spinner gets a new background, chosen by review
     * mode. An enabled spinner keeps whatever background it already has.
     */
    @JvmStatic
    fun styleSpinner(
        spinner: AssessmentCustomSpinner,
        hideAnswersInReview: Boolean,
        inReviewMode: Boolean,
        isEnabled: Boolean,
    ) {

        // Set enabled state first
        spinner.isEnabled = isEnabled

        if (!isEnabled) {
            spinner.backgroundTintList = null
            spinner.background = if (!inReviewMode) {
                ContextCompat.getDrawable(spinner.context, R.drawable.assessment_binding_adapters_icon_4)
            } else {
                ContextCompat.getDrawable(spinner.context, R.drawable.assessment_binding_adapters_icon_5)
            }

        }
    }

    @JvmStatic
    fun bindDownloadHeaderStyle(
        view: ConstraintLayout,
        downloadStatus: DownloadStatus?
    ) {

        // Only SUCCESS_DOWNLOAD is tinted with the primary color. Every other state clears the
        // tint so its drawable shows as drawn, and a null status looks the same as NOT_DOWNLOADED.
        when (downloadStatus) {
            DownloadStatus.NOT_DOWNLOADED -> {
                view.setBackgroundResource(R.drawable.background_resource)
                view.backgroundTintList = null
            }

            DownloadStatus.SUCCESS_DOWNLOAD -> {
                view.setBackgroundResource(R.drawable.assessment_binding_adapters_background_resource)
                view.backgroundTintList = ThemeUtil.primaryTint
            }

            DownloadStatus.FAIL_DOWNLOAD -> {
                view.setBackgroundResource(R.drawable.assessment_binding_adapters_background_resource_2)
                view.backgroundTintList = null
            }

            DownloadStatus.IN_PROGRESS -> {
                view.setBackgroundResource(R.drawable.assessment_binding_adapters_background_resource_3)
                view.backgroundTintList = null
            }

            null -> {
                // Fallback to default state when status is not available
                view.setBackgroundResource(R.drawable.background_resource)
                view.backgroundTintList = null
            }

        }
    }


    /**
     * Sets the media icon based on the media type
     */
    @JvmStatic
    fun setMediaIcon(view: ConstraintLayout, result: String?) {
        // view must contain children with ids mediaIcon and mediaLabel; otherwise findViewById
        // returns null and the calls below throw.
        val iconView = view.findViewById<ImageView>(R.id.mediaIcon)
        val labelView = view.findViewById<TextView>(R.id.mediaLabel)

        // Default state
        var iconRes = R.drawable.icon_res
        // Any other result, null included, keeps these defaults. The image type changes only the
        // large icon, because its label icon equals the default.
        var iconDrawable = R.drawable.icon_res

        // Media type variations
        when (result) {
            "TYPE_MEDIA_DOWNLOADABLE_IMAGE" -> {
                iconRes = R.drawable.icon_res
                iconDrawable = R.drawable.icon_drawable
            }

            "TYPE_MEDIA_DOWNLOADABLE_AUDIO" -> {
                iconRes = R.drawable.assessment_binding_adapters_icon_res
                iconDrawable = R.drawable.assessment_binding_adapters_icon_drawable
            }

            "TYPE_MEDIA_DOWNLOADABLE_VIDEO" -> {
                iconRes = R.drawable.assessment_binding_adapters_icon_res_2
                iconDrawable = R.drawable.assessment_binding_adapters_icon_drawable_2
            }
        }

        // Apply visual updates
        iconView.setImageDrawable(ContextCompat.getDrawable(view.context, iconDrawable))
        labelView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    /**
     * Inflates one checkbox row per choice directly into viewGroup, with a divider between rows
     * but none after the last. Rows whose ordinal is in the comma-separated response are checked,
     * and correctness colors are shown once the question is marked.
     */
    @JvmStatic
    fun bindCheckboxChoices(
        viewGroup: ViewGroup,
        questionBean: QuestionBean,
        layoutId: Int,
        properties: ReviewSettings
    ) {
        viewGroup.removeAllViews()

        val choices = questionBean.choices
        viewGroup.removeAllViews()
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A null or blank response means nothing is checked; splitting "" would otherwise yield
        // one empty entry.
        val selectedAnswers =
            questionBean.responseValue?.takeIf { it.isNotBlank() }?.split(",")?.toMutableList()
                ?: mutableListOf()

        choices.forEachIndexed { index, choice ->
            val choiceBinding = DataBindingUtil.inflate<AssessmentItemBinding2>(
                inflater, layoutId, viewGroup, true
            )
            choiceBinding.setVariable(15, choice)
            choiceBinding.setVariable(80, questionBean)
            choiceBinding.setVariable(77, properties)
            // Every row starts with variable 90 as null; only rows marked below get "c" or "i".
            choiceBinding.setVariable(90, null)
            choiceBinding.checkBox.buttonTintList = choiceTintList
            choiceBinding.checkBox.setTextColor(ThemeUtil.checkedTint)

            // The checked state comes from the saved response here; updateCheckedChoices is the
            // helper that rewrites the response when a box changes.
            choiceBinding.checkBox.isChecked =
                selectedAnswers.contains(choice.ordinal.toString())

            // A correct choice is colored and marked "c" whether or not it was checked. A checked
            // wrong choice gets the second color and "i", and unchecked wrong choices stay plain.
            if (questionBean.viewed && questionBean.marked && !properties.hideAnswersInReview) {
                if (choice.correct) {
                    choiceBinding.itemContainer.setBackgroundColor(
                        ContextCompat.getColor(viewGroup.context, R.color.assessment_binding_adapters_color)
                    )
                    choiceBinding.setVariable(90, "c")
                }
                if (choiceBinding.checkBox.isChecked && !choice.correct) {
                    choiceBinding.itemContainer.setBackgroundColor(
                        ContextCompat.getColor(viewGroup.context, R.color.assessment_binding_adapters_color_2)
                    )
                    choiceBinding.setVariable(90, "i")
                }
            }

            //create thin divider
            if (index != choices.size - 1) {
                val divider = LayoutFactory.createThinDivider(viewGroup.context)
                viewGroup.addView(divider)
            }
        }
    }

    /**
     * Only disabled spinners are restyled. Hidden answers or attempt mode get a neutral
     * background; in review, "c" picks one style and any other result, null included, the other.
     */
    @JvmStatic
    fun styleCustomSpinner(
        spinner: CustomSpinner,
        hideAnswersInReview: Boolean,
        inReviewMode: Boolean,
        result: String?,
    ) {

        if (!spinner.isEnabled) {
            spinner.backgroundTintList = null
            spinner.background = if (hideAnswersInReview || !inReviewMode) {
                ContextCompat.getDrawable(spinner.context, R.drawable.assessment_binding_adapters_icon_6)
            } else {
                val backgroundRes = when (result) {
                    "c" -> R.drawable.assessment_binding_adapters_icon_7
                    else -> R.drawable.assessment_binding_adapters_icon_8
                }
                ContextCompat.getDrawable(spinner.context, backgroundRes)
            }
        }
    }

    /**
     * Sets correctness icon based on the result
     */
    @JvmStatic
    fun setCorrectnessIcon(view: ImageView, result: String?) {
        // Any result other than "c", null included, shows the second drawable.
        view.background = ContextCompat.getDrawable(
            view.context,
            if (result == "c") R.drawable.assessment_binding_adapters_icon_9 else R.drawable.assessment_binding_adapters_icon_10
        )
    }

    @JvmStatic
    fun setReviewLabel(
        view: AppCompatTextView,
        isReviewMode: Boolean,
        localeUtil: AssessmentLocaleUtil
    ) {
        view.text = if (isReviewMode) {
            localeUtil.reviewModeLabel
        } else localeUtil.attemptModeLabel
    }

    /**
     * Both the enabled flag and the tint are set on every call, so a reused view switches
     * correctly in either direction; disabled buttons get a fixed gray tint.
     */
    @JvmStatic
    fun setButtonEnabled(
        view: ImageView,
        disableButton: Boolean
    ) {
        view.isEnabled = !disableButton
        view.imageTintList = if (disableButton) {
            ColorStateList.valueOf(
                ContextCompat.getColor(view.context, R.color.assessment_binding_adapters_color_3)
            )
        } else {
            ThemeUtil.primaryTint
        }

    }

    /**
     * Depends on the layout structure: child 0 must be an ImageView, child 1 a TextView and the
     * background a GradientDrawable, or the casts throw. A choice is selected when its ordinal, as
     * text, equals selectedSmiley; the stroke is 1 dp either way and only its color changes.
     */
    @JvmStatic
    fun styleSmileyChoice(
        layout: ConstraintLayout,
        currentChoice: QuestionBean.Choice,
        iconNotSelected: Drawable,
        iconSelected: Drawable,
        selectedSmiley: String?
    ) {
        // 1. Grab views
        val smileyIcon = layout.getChildAt(0) as ImageView
        val smileyLabel = layout.getChildAt(1) as TextView

        // 2. Determine selected state
        val isSelected = currentChoice.ordinal.toString() == selectedSmiley

        // 3. Update container background (stroke)
        layout.isSelected = isSelected
        (layout.background as GradientDrawable).setStroke(
            dpToPx(1),
            if (isSelected) ThemeUtil.primaryColor
            else AppContext.getResources().getColor(R.color.assessment_binding_adapters_color_4, null)
        )

        // 4. Update icon and label styles
        smileyIcon.setImageDrawable(if (isSelected) iconSelected else iconNotSelected)
        smileyLabel.setTextColor(
            if (isSelected) ThemeUtil.primaryColor
            else AppContext.getResources().getColor(R.color.assessment_binding_adapters_color_5, null)
        )
    }

    /**
     * Works only for children of a FlexboxLayout, because the params cast throws otherwise.
     * Wrap-before makes the view start a new flex line, and reassigning layoutParams triggers a
     * new layout.
     */
    @JvmStatic
    fun setFullWidth(view: View) {
        val lp = view.layoutParams as FlexboxLayout.LayoutParams
        lp.isWrapBefore = true
        view.layoutParams = lp

    }

    /**
     * Adds or removes the choice's ordinal in the comma-separated response of the question.
     */
    @JvmStatic
    fun updateCheckedChoices(
        choices: QuestionBean.Choice,
        questionBean: QuestionBean?,
        isChecked: Boolean
    ) {
        var joined = ""
        val response = questionBean?.responseValue ?: ""
        val responses = if (!response.isBlank()) {
            response.split(",").toMutableList()
        } else {
            mutableListOf()
        }
        // Example: response "1,3" and checking ordinal 5 gives "1,3,5", while unchecking 3 gives
        // "1". Adding does not look for an existing entry, and remove drops only the first match.
        if (isChecked) {
            responses.add(choices.ordinal.toString())
        } else {
            responses.remove(choices.ordinal.toString())
        }
        // The loop joins entries with commas and no trailing comma, the same result as
        // joinToString(",").
        for (i in 0 until responses.size) {
            joined = if (i == responses.size - 1) {
                joined + responses[i]
            } else {
                joined + responses[i] + ","
            }
        }
        // An empty result is stored as null, so clearing every box looks like an unanswered
        // question; a null questionBean makes the whole call do nothing.
        questionBean?.response = if (joined.isBlank()) null else joined
    }

    /**
     * Uses the system display density and truncates, so 1 dp at density 2.75 gives 2 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Keeps drag positions inside 0..size-1; with size 5, 7 maps to 4 and -2 maps to 0.
     */
    @JvmStatic
    private fun clampPosition(position: Int, size: Int): Int = when {
        position <= 0 -> 0
        position >= size -> size - 1
        else -> position
    }

    /**
     * All rendering happens in HotSpotView.loadQuestionAsync, with the question and the review
     * settings.
     */
    @JvmStatic
    fun bindHotspotView(
        view: HotSpotView,
        item: QuestionBean,
        properties: ReviewSettings,
        refreshHotspotView: Boolean
    ) {
        view.loadQuestionAsync(item, properties)
    }

    /**
     * Renders the full-screen hotspot of the question in the given [HotspotFullScreenView].
     *
     * @param view       The HotspotFullScreenView instance being bound.
     * @param item       The question holding the hotspot.
     * @param properties Review settings (e.g., hide answers).
     */
    @JvmStatic
    fun bindFullScreenHotspot(
        view: HotspotFullScreenView,
        item: QuestionBean,
        properties: ReviewSettings,
        selectedHotSpotChoice: QuestionBean.Choice?,
        localeUtil: AssessmentLocaleUtil
    ) {
        // Call the view method to actually render the full-screen hotspot
        view.loadItem(item, properties, selectedHotSpotChoice, localeUtil)
    }

    /**
     * Shows the choices of group 1 in a ChoiceAdapter, with the choices of group 2 as their targets.
     */
    @JvmStatic
    fun bindChoiceLists(
        viewGroup: RecyclerView,
        item: QuestionBean,
        properties: ReviewSettings,
        localeUtil: AssessmentLocaleUtil
    ) {

        viewGroup.removeAllViews()

        // Filter choices belonging to group 1
        val group1Choices: MutableList<QuestionBean.Choice> = mutableListOf()
        // Choices are split by choiceGroup; those in neither group 1 nor group 2 appear in neither
        // list.
        item.choices.forEach {
            if (it.choiceGroup == 1) {
                group1Choices.add(it)
            }
        }

        // Filter choices belonging to group 2
        val group2Choices: MutableList<QuestionBean.Choice> = mutableListOf()
        item.choices.forEach {
            if (it.choiceGroup == 2) {
                group2Choices.add(it)
            }
        }

        //Create adapter for RecyclerView
        selectedIndex = -1
        // The shared selectedIndex was reset just above. When updateSpinnerSelection reports a
        // backward selection, this listener resets it again and rebinds every row, which is when
        // findSpinnerSelection clears the pending spinner's focus.
        val adapter = ChoiceAdapter(
            item,
            localeUtil,
            properties,
            group2Choices,
            object : ChoiceClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSelectionChanged() {
                    setSelectedIndex(-1)
                    viewGroup.adapter?.notifyDataSetChanged()
                }
            }
        )

        viewGroup.adapter = adapter
        // Group 1 choices become the rows, and group 2 choices are handed to the adapter as the
        // options.
        adapter.submitList(group1Choices)
    }

    /**
     * Render parts of the HTML with blanks by replacing blanks with inputs representing UI
     *
     * @param viewGroup the parent ViewGroup
     * @param item the QuestionBean with all values
     */
    @JvmStatic
    fun renderTextWithInputs(
        viewGroup: ViewGroup,
        item: QuestionBean,
        textLayoutId: Int,
        inputLayoutId: Int,
        properties: ReviewSettings,
        localeUtil: AssessmentLocaleUtil
    ) {
        viewGroup.removeAllViews()

        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The parsed HTML is split by splitSpan on "__", and the loop treats every part except the
        // last as followed by one input.
        val spanned: Spanned = Html.fromHtml(item.html, Html.FROM_HTML_MODE_COMPACT)
        val spannedParts = spanned.splitSpan("__")

        val partsResultList: List<String>? = item.partsResult?.split(",")
        var fillInTheBlankPointer = 0
        // Each part except the last yields exactly one input, either alone (blank part) or after
        // its text (non-blank part). So fillInTheBlankPointer equals index whenever an input is
        // made, and the total is parts minus one. Example: parts "2 + 2 = ", " and 3 + 3 = ", "."
        // give text, input 0, text, input 1, text.
        spannedParts.forEachIndexed { index, spannedInput ->
            // Handle = Input views
            if (spannedInput.isBlank() && index != spannedParts.size - 1) {
                // A blank part that is not the last, such as the gap between two adjacent markers,
                // becomes an input with no text before it.
                val binding = DataBindingUtil.inflate<ExamQuestionBinding>(inflater, inputLayoutId, viewGroup, true)

                binding.setVariable(47, item)
                binding.setVariable(39, fillInTheBlankPointer)
                binding.setVariable(77, properties)
                binding.setVariable(54, localeUtil)
                partsResultList?.let {
                    if (partsResultList.isNotEmpty() && partsResultList.size > index)
                        // partsResult is read by part index, which equals the input number here.
                        binding.setVariable(90, partsResultList[index])
                }
                val filtered: MutableList<QuestionBean.Choice> = mutableListOf()
                //get the right choice from the list
                item.choices.forEach {
                    // The choices for this input are those whose choiceGroup is the part index
                    // plus one, so input 0 uses group 1.
                    if (it.choiceGroup == index + 1)
                        filtered.add(it)
                }
                binding.setVariable(16, filtered)

                fillInTheBlankPointer++
            } else {
                // Handle spannedInput views
                if (!spannedInput.isBlank() || index != spannedParts.size - 1) {
                    // Text is added only for non-blank parts; a blank last part adds nothing.
                    val spannedBinding = DataBindingUtil.inflate<SpannedTextBinding>(inflater, textLayoutId, viewGroup, true)
                    // Trailing newlines are stripped only to test for an inner line break, and a
                    // part with one gets its own flex line. The last part is shown without
                    // trailing newlines; other parts are shown as they are.
                    val cleanedInput: CharSequence = removeTrailingSuffix(spannedInput, "\n")

                    if (cleanedInput.contains("\n")) {
                        setFullWidth(spannedBinding.root)
                    }
                    spannedBinding.setVariable(81, if (index != spannedParts.size - 1) spannedInput else cleanedInput)
                }
            }

            // Handle = Input views
            if (!spannedInput.isBlank() && index != spannedParts.size - 1) {
                // The input for a non-blank middle part is inflated after its text view, keeping
                // reading order.
                val binding = DataBindingUtil.inflate<ExamQuestionBinding>(inflater, inputLayoutId, viewGroup, true)

                binding.setVariable(47, item)
                binding.setVariable(39, fillInTheBlankPointer)
                binding.setVariable(77, properties)
                binding.setVariable(54, localeUtil)
                partsResultList?.let {
                    if (partsResultList.isNotEmpty() && partsResultList.size > index)
                        binding.setVariable(90, partsResultList[index])
                }

                //get the right choice from the list
                val filtered: MutableList<QuestionBean.Choice> = mutableListOf()
                item.choices.forEach {
                    if (it.choiceGroup == index + 1)
                        filtered.add(it)
                }
                binding.setVariable(16, filtered)

                fillInTheBlankPointer++
            }
        }
        // Initialise an empty response with one separator between each input
        if (item.responseValue.isNullOrEmpty() &&
            fillInTheBlankPointer > 0)
            // A fresh response gets one comma per gap between inputs, so three inputs give ",,",
            // three empty slots that getDelimitedPart and replaceDelimitedPart can address by
            // index. An existing response is kept.
            item.response = ",".repeat(fillInTheBlankPointer - 1)
    }


    /**
     * Render parts of the HTML with blanks by replacing blanks with inputs representing UI
     *
     * @param viewGroup the parent ViewGroup
     * @param item the QuestionBean with all values
     */
    @JvmStatic
    fun renderFillInBlanks(
        viewGroup: ViewGroup,
        item: QuestionBean,
        textLayoutId: Int,
        inputLayoutId: Int,
        properties: ReviewSettings
    ) {
        viewGroup.removeAllViews()

        // Numeric blanks separate answers with commas and other blanks with "@@@", so free-text
        // answers may contain commas.
        val expectedSeparator: String = when (item.type) {
            "NUMERIC_FILL_IN_THE_BLANKS" -> ","
            else -> "@@@"
        }

        // Strips commas from numeric input, since commas separate the answers
        val noCommaFilter = InputFilter { source, _, _, _, _, _ ->
            if (source != null && source.contains(","))
                // Returning null tells the framework to keep the typed text. Otherwise the text is
                // replaced by a copy without commas, so pasting "1,5" enters "15".
                source.replace(",".toRegex(), "")
            else
                null
        }

        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val spanned: Spanned = Html.fromHtml(item.html, Html.FROM_HTML_MODE_COMPACT)
        val spannedParts = spanned.splitSpan("__")

        val partsResultList: List<String>? = item.partsResult?.split(",")
        var fillInTheBlankPointer = 0
        spannedParts.forEachIndexed { index, spannedInput ->

            // Handle = Input views
            if (spannedInput.isBlank() && index != spannedParts.size - 1) {
                // Same part rules as renderTextWithInputs: a blank part that is not the last
                // becomes an input only.
                val binding = DataBindingUtil.inflate<AssessmentItemBinding>(inflater, inputLayoutId, viewGroup, true)

                binding.setVariable(47, item)
                binding.setVariable(39, fillInTheBlankPointer)
                partsResultList?.let {
                    if (partsResultList.isNotEmpty() && partsResultList.size > index)
                        binding.setVariable(90, partsResultList[index])
                }
                binding.setVariable(77, properties)

                if (item.type == "NUMERIC_FILL_IN_THE_BLANKS")
                    // Assigning the array replaces any filters the layout already had.
                    binding.answerEdit.filters = arrayOf(noCommaFilter)
                fillInTheBlankPointer++

                //set the imeOptions for the last edittext
                if (fillInTheBlankPointer == spannedParts.size - 1)
                    // Inputs number parts minus one, so the input that brings the pointer to
                    // spannedParts.size - 1 is the last one and gets the Done action.
                    binding.answerEdit.imeOptions = EditorInfo.IME_ACTION_DONE
            } else if (!spannedInput.isBlank() || index != spannedParts.size - 1) {
                // Handle spannedInput views
                val spannedBinding = DataBindingUtil.inflate<SpannedTextBinding>(inflater, textLayoutId, viewGroup, true)
                var cleanedInput: CharSequence = removeTrailingSuffix(spannedInput, "\n")

                if (cleanedInput.contains("\n")) {
                    setFullWidth(spannedBinding.root)
                }
                // Parts other than the last are shown as they are; only the last loses its
                // trailing newlines.
                if (index != spannedParts.size - 1) {
                    cleanedInput = spannedInput
                }
                spannedBinding.setVariable(81, cleanedInput)
            }

            // Handle = Input views
            if (!spannedInput.isBlank() && index != spannedParts.size - 1) {
                val binding = DataBindingUtil.inflate<AssessmentItemBinding>(inflater, inputLayoutId, viewGroup, true)

                binding.setVariable(47, item)
                binding.setVariable(39, fillInTheBlankPointer)
                partsResultList?.let {
                    if (partsResultList.isNotEmpty() && partsResultList.size > index)
                        binding.setVariable(90, partsResultList[index])
                }
                binding.setVariable(77, properties)

                if (item.type == "NUMERIC_FILL_IN_THE_BLANKS")
                    binding.answerEdit.filters = arrayOf(noCommaFilter)
                fillInTheBlankPointer++

                //set the imeOptions for the last edittext
                if (fillInTheBlankPointer == spannedParts.size - 1)
                    binding.answerEdit.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        // Initialise an empty response with one separator between each input
        if (item.responseValue.isNullOrEmpty() &&
            fillInTheBlankPointer > 0)
            // Three inputs give ",," for numeric questions and "@@@@@@" otherwise.
            item.response = expectedSeparator.repeat(fillInTheBlankPointer - 1)
    }

    // Removes every trailing occurrence of the suffix
    private fun removeTrailingSuffix(text: CharSequence, suffix: CharSequence): CharSequence {
        var sequence = text.removeSuffix(suffix)
        // Repeats until no copy is left, so "Sum\n\n\n" becomes "Sum"; text without the suffix
        // comes back unchanged.
        while (sequence.endsWith(suffix)) {
            sequence = sequence.removeSuffix(suffix)
        }
        return sequence
    }

    @JvmStatic
    fun createChoiceAdapter(bean: QuestionBean): BaseBindingAdapter<QuestionBean.Choice, AbstractQuestionBinding> {
        // One icon pair is requested per choice, and bindItem reads pairs by adapter position, so
        // the list must hold at least as many pairs as choices.
        val iconPairs = AssessmentUtil.iconPairsFor(bean.choices.size)

        // Each adapter gets its own new AppExecutors.
        val executors = AppExecutors()
        // Rows are matched by ordinal and redrawn when the new choice is no longer equal to the
        // old one.
        val diffCallback = object : DiffUtil.ItemCallback<QuestionBean.Choice>() {
            override fun areContentsTheSame(
                oldItem: QuestionBean.Choice,
                newItem: QuestionBean.Choice
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: QuestionBean.Choice,
                newItem: QuestionBean.Choice
            ): Boolean {
                return oldItem.ordinal == newItem.ordinal
            }
        }

        val adapter = object : BaseBindingAdapter<QuestionBean.Choice, AbstractQuestionBinding>(executors, diffCallback) {
            override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AbstractQuestionBinding> {
                // Rows come from smiley_layout, inflated without attaching because the
                // RecyclerView adds them itself.
                val binding = DataBindingUtil.inflate<AbstractQuestionBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.smiley_layout,
                        parent, false
                    )
                return BindingViewHolder(binding)
            }

            override fun bindItem(
                binding: AbstractQuestionBinding,
                item: QuestionBean.Choice,
                position: Int
            ) {
                // Each row gets the choice, the whole question, and the first and second drawables
                // of its icon pair under variables 36 and 37.
                binding.setVariable(15, item)
                binding.setVariable(78, bean)
                val iconPair = iconPairs[position]
                binding.setVariable(36, iconPair.first)
                binding.setVariable(37, iconPair.second)
            }
        }
        return adapter
    }

    /**
     * Builds a pull-down with a prompt at position 0 followed by the choice texts, so position p
     * means choice p-1, matching findChoiceIndex, replaceChoiceAt and updateSpinnerSelection.
     */
    @JvmStatic
    fun createSpinnerAdapter(
        spinner: Spinner,
        choices: List<QuestionBean.Choice>,
        disableInputUI: Boolean,
        inReviewMode: Boolean,
        hideAnswersInReview: Boolean,
        result: String?,
        selectString: String
    ): ArrayAdapter<String?> {

        // Create a list of choices with the "Select" string at the top
        val spinnerChoices = listOf(selectString) + choices.map { it.text }

        // Determine the layout based on disableInputUI, review mode and result
        val layout = if (disableInputUI) {
            // The disabled layout is used in attempt mode or when answers are hidden; otherwise a
            // "c" result picks the _green layout and any other result the _red one.
            if (hideAnswersInReview || !inReviewMode) {
                R.layout.item_question_pulldown_option_spinner_text_disabled
            } else {
                if (result == "c") {
                    R.layout.item_question_pulldown_option_spinner_text_green
                } else {
                    R.layout.item_question_pulldown_option_spinner_text_red
                }
            }
        } else {
            R.layout.item_question_pulldown_option_spinner_text
        }

        // Create the spinner adapter with a custom dropdown view
        val adapter = object : ArrayAdapter<String?>(spinner.context, layout, spinnerChoices) {
            // Drop-down rows are inflated fresh on every call without reusing convertView. The
            // last row gets a different background, and the prompt row is gray.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = TextItemBinding6.inflate(inflater, parent, false)

                binding.text.text = getItem(position)

                // Handle last item separator
                if (position == count - 1) {
                    binding.root.setBackgroundResource(R.color.modifier_color)
                }

                // Set text color for the select string
                if (position == 0) {
                    binding.text.setTextColor(Color.GRAY)
                } else {
                    binding.text.setTextColor(ContextCompat.getColor(context, R.color.assessment_binding_adapters_text_color_2))
                }

                return binding.root
            }

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(layout, parent, false)

                // Set the text for the spinner's main view
                val textView: TextView = view.findViewById(R.id.spinnerText)

                if (position == 0) {
                    textView.text = selectString // Set the select string
                    textView.setTextColor(Color.GRAY) // Change text color to indicate it's a prompt
                } else {
                    textView.text = getItem(position)
                    textView.setTextColor(ContextCompat.getColor(context, R.color.assessment_binding_adapters_text_color_2))
                }

                return view
            }

            // Returning false for position 0 makes the prompt row unselectable in the drop-down
            // list.
            override fun isEnabled(position: Int): Boolean {
                // Disable the first item (prompt)
                return position != 0
            }
        }

        adapter.setDropDownViewResource(R.layout.item_question_pulldown_option_choice_item)
        return adapter
    }

    /**
     * Has no prompt row, so positions map straight to choices with no offset, and it shows choice
     * names rather than texts.
     */
    @JvmStatic
    fun createSimpleSpinnerAdapter(
        spinner: Spinner,
        choices: List<QuestionBean.Choice>,
        disableInputUI: Boolean
    ): ArrayAdapter<String?> {

        val choicesText = choices.map { it.name }

        val layout = if (disableInputUI) {
            R.layout.item_question_pulldown_option_spinner_text_disabled
        } else {
            R.layout.item_question_pulldown_option_spinner_text
        }

        val adapter = object : ArrayAdapter<String?>(spinner.context, layout, choicesText) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = TextItemBinding6.inflate(inflater, parent, false)

                binding.text.text = getItem(position)

                // Handle last item separator
                if (position == count - 1) {
                    binding.root.setBackgroundResource(R.color.modifier_color)
                }
                return binding.root
            }
        }

        adapter.setDropDownViewResource(R.layout.item_question_pulldown_option_choice_item)
        return adapter
    }

    /**
     * Puts the prompt at position 0 like createSpinnerAdapter, but that row is neither disabled
     * nor grayed, and the closed view is left to ArrayAdapter's default getView.
     */
    @JvmStatic
    fun createSpinnerAdapterWithSelect(
        spinner: Spinner,
        choices: List<QuestionBean.Choice>,
        disableInputUI: Boolean,
        selectString: String
    ): ArrayAdapter<String?> {
        // Create a list of choices with the "Select" string at the top
        val spinnerChoices = listOf(selectString) + choices.map { it.text }

        // Determine the layout based on disableInputUI
        val layout = if (disableInputUI) {
            R.layout.item_question_pulldown_option_spinner_text_disabled
        } else {
            R.layout.item_question_pulldown_option_spinner_text
        }

        // Create the spinner adapter with a custom dropdown view
        val adapter = object : ArrayAdapter<String?>(spinner.context, layout, spinnerChoices) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = TextItemBinding6.inflate(inflater, parent, false)

                binding.text.text = getItem(position)

                // Handle last item separator
                if (position == count - 1) {
                    binding.root.setBackgroundResource(R.color.modifier_color)
                }

                return binding.root
            }
        }

        adapter.setDropDownViewResource(R.layout.item_question_pulldown_option_choice_item)

        return adapter
    }

    /**
     * Updates the selected choice in the spinner and maintains the local state of selections.
     *
     * The response for [currentChoice] is stored as "currentOrdinal-selectedOrdinal" in the
     * comma-separated [oldValue]. The accessibility content description is updated and the
     * callback is invoked if needed.
     *
     * @param spinner The spinner view where the selection is made.
     * @param choices The list of available choices.
     * @param currentChoice The choice this spinner belongs to.
     * @param callback A callback interface to handle selection events.
     * @param reuse When false, the selection order of the spinners is tracked for accessibility focus handling.
     * @param inputIndex The index associated with this spinner.
     * @param oldValue The comma-separated responses before this selection.
     * @param position The position in the spinner that was selected (0 is the default prompt).
     */
    @JvmStatic
    fun updateSpinnerSelection(
        spinner: Spinner,
        choices: List<QuestionBean.Choice>,
        currentChoice: QuestionBean.Choice,
        callback: ChoiceClickListener?,
        reuse: Boolean?,
        inputIndex: Int,
        oldValue: String?,
        position: Int
    ): String? {

        // Split the given string or start with an empty list
        val responseList = oldValue?.split(",")?.toMutableList() ?: mutableListOf()

        // Find the existing response for the current choice
        val existingResponse = responseList.lastOrNull {
            // lastOrNull takes the latest part for this choice, and only that part is removed, so
            // the new selection replaces it.
            currentChoice.ordinal.toString() == it.split("-")[0]
        }

        // Remove the existing response if found
        existingResponse?.let { responseList.remove(it) }

        // If it's not the prompt (position != 0), add the new selection
        if (position != 0) {
            // Example: choice ordinals 5, 7, 9, oldValue "2-7,3-9", current ordinal 3 and position
            // 1 drop "3-9" and add "3-5", giving "2-7,3-5"; position 0 gives "2-7".
            responseList.add("${currentChoice.ordinal}-${choices[position - 1].ordinal}")

            spinner.contentDescription =
                AppContext.getResources().getString(R.string.acs_res_selected) + choices[position - 1].text
        } else {
            spinner.contentDescription = if (spinner.isEnabled) {
                AppContext.getResources().getString(R.string.acc_res_select_option)
            } else {
                AppContext.getResources().getString(R.string.acc_res_select_option_not_selected)
            }
        }

        // Track the selection order for accessibility focus
        reuse?.let {
            // Applies only when reuse is false and a callback exists. Choosing a higher input
            // index advances selectedIndex. Choosing at or below it marks this input pending and
            // calls onSelectionChanged, which in bindChoiceLists resets selectedIndex and rebinds
            // the list so findSpinnerSelection can clear this spinner's focus.
            if (!reuse && callback != null) {
                if (selectedIndex < inputIndex) {
                    selectedIndex = inputIndex
                    pendingIndex = -1
                } else {
                    pendingIndex = inputIndex
                    callback.onSelectionChanged()
                }
            }
        }

        // Prepare the result
        val result = responseList.joinToString(",")
        // An empty join returns null, so clearing the last selection clears the response.
        return result.takeIf { it.isNotBlank() }
    }

    /**
     * Replaces the value at the given index in the delimited [oldValue] string.
     */
    @JvmStatic
    fun replaceDelimitedPart(
        delimiter: String,
        index: Int,
        view: EditText,
        oldValue: String?,
        value: String?
    ): String? {
        // Convert oldValue to a mutable list (or null if it's null)
        val responseList = oldValue?.split(delimiter)?.toMutableList()

        // If the list is not null and the index is valid, replace the value at the given index
        if (!responseList.isNullOrEmpty() && index < responseList.size) {
            // Example: oldValue "a@@@b@@@c", delimiter "@@@", index 1 and value "x" give
            // "a@@@x@@@c". A null value writes an empty slot, an index past the end leaves the
            // text unchanged, and a null oldValue returns null.
            responseList[index] = value ?: "" // Replace the value at the index
        }

        // Join the updated list back to a string with the delimiter
        return responseList?.joinToString(delimiter)
    }

    /**
     * Writes the ordinal for a spinner position into slot index of the comma list, with position 0
     * (the prompt) writing an empty slot. Example: oldValue "5,,9", choice ordinals 4 and 6, index
     * 1 and position 2 give "5,6,9".
     */
    @JvmStatic
    fun replaceChoiceAt(
        choices: List<QuestionBean.Choice>,
        index: Int,
        oldValue: String?,
        position: Int
    ): String? {
        // Convert oldValue to a mutable list (or null if it's null)
        val responseList = oldValue?.split(",")?.toMutableList()

        // If the list is not null and the index is valid, replace the value at the given index
        if (!responseList.isNullOrEmpty() && index < responseList.size) {
            responseList[index] = if (position == 0) "" else choices[position - 1].ordinal.toString() // Replace the value at the index
        }

        // Join the updated list back to a string with the delimiter
        return responseList?.joinToString(",")
    }

    /**
     * Handles the selection of a [RadioButton] in a [RadioGroup] and maps it to the corresponding
     * choice index to return its ordinal representation.
     *
     * @param radioGroup The [RadioGroup] containing the radio buttons.
     * @param choices The list of available [QuestionBean.Choice] options.
     * @param response The ID of the selected radio button. A value of `-1` indicates no selection.
     * @return The ordinal of the selected choice, or `null` if no valid selection is made.
     */
    @JvmStatic
    fun getCheckedChoiceValue(radioGroup: RadioGroup, choices: List<QuestionBean.Choice>, response: Int): String? {
        return if (response == -1) {
            null // Return null if no valid selection is made
        } else {
            try {
                // Get the ChoiceItemBinding associated with the selected RadioButton
                val radioButton = radioGroup.findViewById<View>(response) as RadioButton
                // getBinding finds a binding only when the radio button is a binding root;
                // otherwise the index falls back to 0 and the first choice's ordinal is returned.
                // The local selectedIndex shadows the object field, which stays untouched.
                val choiceBinding = DataBindingUtil.getBinding<ChoiceItemBinding>(radioButton)

                // Get the index of the selected choice, default to 0 if not found
                val selectedIndex = choiceBinding?.selectedIndex ?: 0

                // Return the ordinal of the selected choice
                choices[selectedIndex].ordinal.toString()
            } catch (e: Exception) {
                // A missing view, a view that is not a RadioButton, or an index outside choices
                // ends here and returns null.
                e.printStackTrace()
                null // Return null in case of exception
            }
        }
    }

    /**
     * Lets the listener in bindChoiceLists reset the shared field; any value written here changes
     * how updateSpinnerSelection classifies the next selection.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

}
