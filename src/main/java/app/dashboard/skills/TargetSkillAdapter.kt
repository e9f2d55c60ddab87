/*
 * Non-paged `ListAdapter` that shows a list of `TargetSkillItem`s as assessment cards, diffing
 * them by `id`. Each card shows the skill name, progress text, held level, group and source lines,
 * and a progress widget built from held, required and maximum levels. An accessibility description
 * is then assembled from those texts. Tapping a card passes its item to the supplied
 * `TargetSkillClickListener`.
 */
package app.dashboard.skills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.AssessmentCardBinding
import app.core.boldPrefixSpan
import app.skills.filter.SkillProgressUtils
import com.garrinix.screens.dashboard.dashboardRebuild.models.TargetSkillItem
import com.garrinix.screens.skills.data.SkillType
import com.garrinix.util.AppContext

class TargetSkillAdapter(private val listener: TargetSkillClickListener) :
    ListAdapter<TargetSkillItem, TargetSkillAdapter.TargetSkillViewHolder>(TargetSkillDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetSkillViewHolder {
        val binding = AssessmentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once when the holder is created because the role is the same for every item.
        AccessibilityUtil.setRoleDescription(binding.root, "button")
        return TargetSkillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TargetSkillViewHolder, position: Int) {
        holder.bind(getItem(position),listener)
    }

    class TargetSkillViewHolder(private val binding: AssessmentCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TargetSkillItem, listener: TargetSkillClickListener) {
            binding.countView.text = item.name
            // A null progress or key passes null, while a key that is not an exact `SkillType`
            // constant name makes `valueOf` throw `IllegalArgumentException`.
            binding.descriptionView.text =
                SkillProgressUtils.getProgressText(item.progress?.key?.let { SkillType.valueOf(it) })
            binding.titleView.text=item.heldLevel.toString()
            binding.root.setOnClickListener{
                listener.onSkillClicked(item)

            }
            // Bold "skill name" label followed by the group name, or not-applicable when the group
            // is null.
            binding.dateView.text = ("${AppContext.context.getString(R.string.skill_name)} ").boldPrefixSpan(
                item.groupName?: AppContext.context.getString(R.string.a_l_notApplicable)
            )
            // A null source name becomes an empty string, so the bold source-type prefix is still
            // shown.
            binding.statusView.text = ("${item.sourceType}: ").boldPrefixSpan(
                item.sourceName?.trim() ?: ""
            )
            // The triple order is held, required, maximum.
            SkillProgressUtils.bindSkillProgress(binding.tagsBinding,
                Triple(item.heldLevel,item.requiredLevel,item.maximumLevel)
            )
            // Reads back the texts set above, so this must stay after those assignments.
            binding.root.contentDescription = "${binding.countView.text}, ${binding.statusView.text}, " +
                    "${binding.dateView.text}, ${binding.descriptionView.text}, ${AppContext.context.getString(R.string.h_c_a)} ${item.heldLevel}, "+
                    "${AppContext.context.getString(R.string.h_requiredSkillLevel)} ${item.requiredLevel}, ${AppContext.context.getString(R.string.maximum_level)} ${item.maximumLevel}"
        }
    }
    private class TargetSkillDiffCallback : DiffUtil.ItemCallback<TargetSkillItem>() {
        override fun areItemsTheSame(oldItem: TargetSkillItem, newItem: TargetSkillItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TargetSkillItem, newItem: TargetSkillItem): Boolean {
            return oldItem == newItem
        }
    }
}
