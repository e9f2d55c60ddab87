/*
 * Shows one row per skill being added: its name, a remove action, one radio button per proficiency
 * level and, for the user's own skills only, a comment field. Items are (skill id, competency)
 * pairs. A chosen level is written onto the competency's first learner and the comment onto the
 * competency itself, and each edit calls onChanged. Rows are matched across list updates by skill
 * id.
 */
package com.garrinix.screens.skills.addskills

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AssignSkillItemBinding
import com.garrinix.screens.skills.SkillContext
import com.garrinix.screens.skills.addskills.data.Competency

/**
 * Rows of the skills being added, keyed by skill id. Choosing a proficiency level stores its value
 * on the first learner (requiredLevelLocal), the level the save sends; for the user's own skills a
 * comment is kept in commentLocal. Removing a row reports its skill id, any change is reported
 * through onChanged.
 */
class AssignSkillsAdapter(
    private val skillContext: SkillContext,
    private val onRemove: (String) -> Unit,
    private val onChanged: () -> Unit
) : ListAdapter<Pair<String?, Competency>, AssignSkillsAdapter.SkillViewHolder>(SkillDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder =
        SkillViewHolder(AssignSkillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SkillViewHolder(private val binding: AssignSkillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The watcher of the row's current competency; a recycled row drops the previous one.
        private var commentWatcher: TextWatcher? = null

        fun bind(item: Pair<String?, Competency>) {
            val (skillId, competency) = item
            binding.skillName.text = competency.name
            // With a null skill id the remove button does nothing.
            binding.removeSkill.setOnClickListener { skillId?.let(onRemove) }

            // With no learner, every level button is disabled and none is checked.
            val learner = competency.learners.firstOrNull()
            // Clearing the listener first keeps the checked buttons added during binding from
            // writing a level or calling onChanged.
            binding.levelGroup.setOnCheckedChangeListener(null)
            binding.levelGroup.removeAllViews()
            competency.proficiencyLevels.forEach { level ->
                val button = RadioButton(binding.root.context).apply {
                    id = View.generateViewId()
                    text = level.name
                    // The tag carries the level value back to the listener. For example, checking
                    // a button tagged 3 sets requiredLevelLocal to 3.
                    tag = level.value
                    isChecked = learner != null && learner.requiredLevelLocal == level.value
                    isEnabled = learner != null
                }
                binding.levelGroup.addView(button)
            }
            binding.levelGroup.setOnCheckedChangeListener { group, checkedId ->
                val value = group.findViewById<RadioButton>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
                learner?.requiredLevelLocal = value
                onChanged()
            }

            val showComment = skillContext == SkillContext.YOUR_SKILL
            binding.commentInput.visibility = if (showComment) View.VISIBLE else View.GONE
            // Removing the old watcher before setText stops this competency's comment from being
            // written into the previously bound one.
            commentWatcher?.let { binding.commentInput.removeTextChangedListener(it) }
            binding.commentInput.setText(competency.commentLocal)
            commentWatcher = binding.commentInput.doAfterTextChanged {
                competency.commentLocal = it?.toString()
                onChanged()
            }
        }
    }

    private class SkillDiffCallback : DiffUtil.ItemCallback<Pair<String?, Competency>>() {
        override fun areItemsTheSame(oldItem: Pair<String?, Competency>, newItem: Pair<String?, Competency>) =
            oldItem.first == newItem.first

        /**
         * Contents compare by Pair equality: the skill id plus Competency's own equals.
         */
        override fun areContentsTheSame(oldItem: Pair<String?, Competency>, newItem: Pair<String?, Competency>) =
            oldItem == newItem
    }
}
