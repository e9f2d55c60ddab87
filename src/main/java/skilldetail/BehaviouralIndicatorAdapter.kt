package skilldetail

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SeekEditBinding
import app.core.AppExecutors
import app.recycler.BindingViewHolder
import com.garrinix.screens.checkins.data.SkillBehaviouralIndicatorBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.spc.R

/**
 * One row per behavioural indicator of a skill: the indicator text, a level picked on a slider or
 * typed (0 up to the number of proficiency levels) and a comment. Each row writes into its pair of
 * inputs, first the level and second the comment, which the view model weighs into the skill level.
 */
class BehaviouralIndicatorAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val indicators: ArrayList<SkillBehaviouralIndicatorBean>,
    private val lifecycleOwner: LifecycleOwner,
    private val levels: ArrayList<SkillProficiencyLevelBean>
) : RecyclerView.Adapter<BindingViewHolder<SeekEditBinding>>() {

    private val inputs = ArrayList<Pair<MutableLiveData<String>, MutableLiveData<String>>>()

    fun submitList(list: List<Pair<MutableLiveData<String>, MutableLiveData<String>>>) {
        inputs.clear()
        inputs.addAll(list)
        notifyDataSetChanged()
    }

    /** The level and comment entered in the row at [position]. */
    fun getItem(position: Int): Pair<String?, String?> =
        inputs[position].let { Pair(it.first.value, it.second.value) }

    fun hasItems(): Boolean = inputs.isNotEmpty()

    /**
     * True while the form is not complete: no overall level yet, or a row without a level.
     */
    fun containsId(levelInput: String?): Boolean =
        levelInput.isNullOrBlank() || inputs.any { it.first.value.isNullOrBlank() }

    override fun getItemCount(): Int = inputs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SeekEditBinding> {
        val binding = DataBindingUtil.inflate<SeekEditBinding>(
            LayoutInflater.from(parent.context),
            R.layout.assess_bi_skill_item,
            parent,
            false,
            dataBindingComponent
        )
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SeekEditBinding>, position: Int) {
        val binding = holder.binding
        val (level, comment) = inputs[position]
        binding.titleText.text = indicators.getOrNull(position)?.description
        binding.seekBar.max = levels.size
        bindText(binding.valueInput, level)
        bindText(binding.inputField, comment)
        binding.seekBar.progress = level.value?.toIntOrNull() ?: 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.valueInput.setText(if (progress == 0) "" else progress.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /** Shows the value and writes every edit back to it; a recycled row drops its old watcher first. */
    private fun bindText(editText: EditText, value: MutableLiveData<String>) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(value.value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (value.value != s?.toString()) {
                    value.value = s?.toString()
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
