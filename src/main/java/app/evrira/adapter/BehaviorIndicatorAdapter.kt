/*
 * Lists behavior indicators of a competency, each with a read-only seek bar showing its current
 * level. In edit mode each row also has an editable seek bar and number field for a new level.
 * Levels are 1-based positions in proficiencyList, so both seek bars run from 0 to its size, and a
 * label shows the matching level name. The seek bar and the number field update each other through
 * their listeners, and each accepted value is written to the item's compNewAssessValue and folded
 * into averageScore, which is observed through getAverageScore. toggleEditMode flips one flag for
 * all rows and rebinds them, and leaving edit mode resets every new value to the current level.
 */
package app.evrira.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import java.util.WeakHashMap
import app.binding2.BehaviorIndicatorLayoutBase
import app.core.AppExecutors
import app.core.colorSpan
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.view.styleProgressBar
import com.garrinix.R
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.garrinix.util.AppContext
import com.garrinix.util.styleEditText
import kotlin.math.roundToInt

class BehaviorIndicatorAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val proficiencyList: List<CompetencyDetailsBean.ProficiencyLevels>
) : BaseBindingAdapter<CompetencyApprovalBean.BehaviorIndicator, BehaviorIndicatorLayoutBase>(
    appExecutors,
    object : DiffUtil.ItemCallback<CompetencyApprovalBean.BehaviorIndicator>() {
        /**
         * Identity and content both compare toString output, so two indicators whose strings match
         * are treated as the same unchanged row and are not rebound.
         */
        override fun areItemsTheSame(
            oldItem: CompetencyApprovalBean.BehaviorIndicator,
            newItem: CompetencyApprovalBean.BehaviorIndicator
        ) = oldItem.toString() == newItem.toString()

        override fun areContentsTheSame(
            oldItem: CompetencyApprovalBean.BehaviorIndicator,
            newItem: CompetencyApprovalBean.BehaviorIndicator
        ) = oldItem.toString() == newItem.toString()

    }
) {

    // Shared by all rows; only toggleEditMode changes it, and each bind reads it to show or hide
    // the new-assessment controls.
    private var editMode: Boolean = false
    // Set only by updateAverageScore, which runs from the number field's watcher, so it holds a
    // value only after a row has been bound in edit mode.
    private val averageScore = MutableLiveData<Int>()
    // Remembers the watcher attached to each number field so a recycled view can drop it before a
    // new one is added; weak keys let views that are gone be collected.
    private val textWatchers = WeakHashMap<View, TextWatcher>()

    // Weighted average of the new assessments; falls back to the item count when the weights sum to zero.
    private fun updateAverageScore() {
        // Example: weights 2 and 1 with new values 4 and 1 give (8 + 1) / 3 = 3.0, stored as 3; a
        // null weight or value counts as 0.
        averageScore.value =
            currentList
                .map { (it.biWeight ?: 0) * (it.compNewAssessValue ?: 0) }
                .sum()
                .div(
                    (
                            currentList
                                .sumOf { it.biWeight ?: 0 }
                                .takeIf { it > 0 }
                                ?: currentList.size
                            )
                            .toFloat()
                )
                .roundToInt()
    }

    // Levels are numbered from 1: value 3 returns the name at index 2, while 0, negatives or
    // values past the list size return an empty string, which bindLabel shows as not assessed.
    private fun getProficiencyLabel(stringValue: Int) =
        proficiencyList
            .let { if (it.size - 1 >= stringValue - 1 && stringValue - 1 >= 0) it[stringValue - 1] else null }
            ?.name
            .orEmpty()


    private fun bindNewAssessment(
        binding: BehaviorIndicatorLayoutBase,
        item: CompetencyApprovalBean.BehaviorIndicator
    ) {

        binding.newAssessSeek.let { seekBar ->
            seekBar.isEnabled = true
            // Max equals the level count, so progress 0 means unrated and progress n means level
            // n.
            seekBar.max = proficiencyList.size
        }
        binding.edtNwAssess.let { editText ->
            editText.isEnabled = true
        }
        setIndicatorLabel(item.competencyLevelValue ?: 0, binding.txtNewAsses)
        // Width and length follow the digit count of the level count: with 5 levels the field is 2
        // ems wide and accepts one character, and with 12 levels it is 3 ems wide and accepts two.
        binding.edtNwAssess.setEms(
            proficiencyList.size.toString().length + 1
        )
        binding.edtNwAssess.filters =
            arrayOf(InputFilter.LengthFilter(proficiencyList.size.toString().length))
        binding.txtNewScale.text = String.format(AppContext.get().getString(R.string.proficiency_scale), proficiencyList.size)

        // Seek bar to field: only user drags are copied, progress 0 becomes an empty field, and
        // unchanged text is not rewritten, so the watcher below does not fire again for nothing.
        binding.newAssessSeek.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        val newProgress = if (progress > 0) progress.toString() else ""
                        if (newProgress != binding.edtNwAssess.text.toString())
                            binding.edtNwAssess.let {
                                it.setText(newProgress)
                                it.setSelection(newProgress.length)
                            }
                    }
                }

                // Gives the number field focus as soon as a drag starts on this row.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    binding.edtNwAssess.requestFocus()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
        )
        // Views are recycled, so the watcher from an earlier bind is removed first; otherwise it
        // would keep writing into the item that row showed before.
        textWatchers.remove(binding.edtNwAssess)?.let { binding.edtNwAssess.removeTextChangedListener(it) }
        binding.edtNwAssess.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(newValue: Editable?) {
                    // A blank field counts as 0, the unrated value.
                    val newProgress = if (!newValue.toString().isBlank()) newValue.toString()
                        .toInt() else 0
                    // Over-range input is replaced by the max, which fires this method again with
                    // an accepted value; with 5 levels, typing 9 becomes 5.
                    if (newProgress > binding.newAssessSeek.max) {
                        binding.edtNwAssess.setText(binding.newAssessSeek.max.toString())
                        binding.edtNwAssess.setSelection(binding.newAssessSeek.max.toString().length)
                    } else {
                        setIndicatorLabel(
                            newProgress,
                            binding.txtNewAsses
                        )
                        // The edited value lives on the item itself, so it survives rebinding
                        // until toggleEditMode resets it.
                        item.compNewAssessValue = newProgress
                        updateAverageScore()
                        // Setting progress from code reports fromUser as false, so the seek bar
                        // listener does not write back into the field.
                        if (binding.newAssessSeek.progress != newProgress)
                            binding.newAssessSeek.progress = newProgress
                    }
                }

            }.also { textWatchers[binding.edtNwAssess] = it }
        )
        // Runs after the watcher is attached, so each bind seeds compNewAssessValue from the
        // current level, moves the seek bar and refreshes the average.
        binding.edtNwAssess.setText(item.competencyLevelValue?.toString().orEmpty())
    }

    // Copies each current level into its new assessment value, so edits are replaced when edit
    // mode is left.
    private fun syncIndicatorScores(bhList:List<CompetencyApprovalBean.BehaviorIndicator>) {
        bhList.forEach { indicator ->
            indicator.compNewAssessValue = indicator.competencyLevelValue
        }
    }

    // Writes the label text, then appends " | value" in a separate color: a blank value becomes
    // the not-assessed string in pendingColor, and any other value uses the disabled color.
    private fun bindLabel(stringID: Int, txtVw: TextView, stringValue: String) {
        txtVw.text = AppContext.get().getString(stringID)
        val flagEmpty = stringValue.isBlank()
        val valueStr = if (flagEmpty) AppContext.get().getString(R.string.not_assessed) else stringValue
        txtVw.append(
            " | $valueStr".colorSpan(
                ContextCompat.getColor(
                    txtVw.context,
                    if (flagEmpty) R.color.pendingColor else R.color.disabled
                )
            )
        )
    }

    // Styling failures are printed and ignored so the row still inflates; this runs once per view
    // holder, not on every bind.
    private fun setupEditor(binding: BehaviorIndicatorLayoutBase) {
        try {
            binding.edtNwAssess.styleEditText()
            binding.newAssessSeek.styleProgressBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setIndicatorLabel(index: Int, textView: TextView) {
        bindLabel(R.string.new_behaviour_assessment, textView, getProficiencyLabel(index))
    }

    override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder<BehaviorIndicatorLayoutBase> {
        val binding = DataBindingUtil.inflate<app.binding2.BehaviorIndicatorLayoutBase>(
            LayoutInflater.from(parent.context),
            R.layout.behavior_indicator_layout,
            parent,
            false, dataBindingComponent
        )
        setupEditor(binding)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        binding: BehaviorIndicatorLayoutBase,
        item: CompetencyApprovalBean.BehaviorIndicator,
        position: Int
    ) {
        binding.item = item

        // The new-assessment group is hidden outside edit mode, and its controls are bound only
        // when it is shown.
        binding.groupNewAssess.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.selfAssessSeek.max = proficiencyList.size
        binding.selfAssessSeek.progress = item.competencyLevelValue ?: 0

        // The current level is display only; edits go through newAssessSeek instead.
        binding.selfAssessSeek.isEnabled = false

        binding.txtSelfScale.text = String.format(AppContext.get().getString(R.string.proficiency_scale), proficiencyList.size)
        bindLabel(R.string.current_behaviour_assessment, binding.txtSelfAsses, getProficiencyLabel(item.competencyLevelValue ?: 0))
        if (editMode) bindNewAssessment(binding, item)
    }

    // Resets new values only when leaving edit mode, then rebinds every row because editMode
    // affects all of them at once.
    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode() {
        if (editMode) {
            syncIndicatorScores(currentList)
        }
        editMode = !editMode
        notifyDataSetChanged()

    }

    // Exposes the average as read-only; observers get an update whenever an accepted field value
    // changes.
    fun getAverageScore(): LiveData<Int> {
        return averageScore
    }

    // True when every indicator has a non-zero new assessment value.
    fun isUnrated() = currentList.all { it.compNewAssessValue != 0 && it.compNewAssessValue != null }
}
