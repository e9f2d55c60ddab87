/*
 * Shows SkillProficiencyLevelBean rows, one for each behavioural-indicator comment. Each row has
 * the inflated layout, an animated proficiency bar, accessibility descriptions, an optional
 * comment line and a grey "Level N:" subtitle. BaseBindingAdapter uses the diff callback given in
 * the constructor, along with the AppExecutors, and it calls createViewHolder and bindItem for
 * each row. bindItem first hands the whole bean to the binding, then sets the views that the code
 * fills by hand.
 */
package app.checkins.skill

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingAdapters
import app.recycler.BindingViewHolder
import app.skills.filter.SkillProgressUtils
import app.binding2.SkillProficiencyLevelBinding
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.util.AppContext
import com.garrinix.util.FeatureFlags

internal class BiCommentAdapter(private val dataBindingComponent: DataBindingComponent, appExecutors: AppExecutors) :
        BaseBindingAdapter<SkillProficiencyLevelBean, SkillProficiencyLevelBinding>(appExecutors, object : DiffUtil.ItemCallback<SkillProficiencyLevelBean>() {
            /**
             * Both identity and content compare toString output, so a bean whose string changes is
             * removed and re-inserted rather than rebound in place.
             */
            override fun areItemsTheSame(oldItem: SkillProficiencyLevelBean, newItem: SkillProficiencyLevelBean): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(oldItem: SkillProficiencyLevelBean, newItem: SkillProficiencyLevelBean): Boolean {
                return oldItem.toString() == newItem.toString()
            }
        }) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SkillProficiencyLevelBinding> {
        val binding = DataBindingUtil.inflate<SkillProficiencyLevelBinding>(
                LayoutInflater.from(parent.context),
                R.layout.bi_comment_item,
                parent,
                false,
                dataBindingComponent)

        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: SkillProficiencyLevelBinding, item: SkillProficiencyLevelBean, position: Int) {

        // The bean is set as the layout's binding variable before the hand-written view updates
        // below.
        binding.setSkillProficiencyLevel(item)

        // The seek bar, its marker container and its current-value text come from the included
        // content layout, and animateProgress needs all three.
        val seekProgress = binding.contentView.seek
        val markerContainer = binding.contentView.markerContainer
        val currentText = binding.contentView.currentText

        // This animates from 0 to the item's proficiency value, on a scale from 0 to its maximum
        // value. A value of 2 with a maximum of 4 stops at the midpoint.
        SkillProgressUtils.animateProgress("", seekProgress, false, 0, item.proficiencyValue, item.maxProficiencyValue, markerContainer, currentText)
        binding.valueView.contentDescription = AppContext.getContext().getString(R.string.description_label) + " " + item.proficiencyDescription + " "
        // This reads out the level number, the level name and the maximum value, so the subtitle
        // can be understood without the coloured HTML text.
        binding.subtitleView.contentDescription = AppContext.getContext().getString(R.string.accessibility_skill_level_prefix) + " " + item.proficiencyValue + " " + AppContext.getContext().getString(R.string.accessibility_status_prefix) + " " + item.proficiencyName + " " + AppContext.getContext().getString(R.string.accessibility_for_label) + " " + item.maxProficiencyValue

        // The title row holds the formatted comment and is shown only when the comment is
        // non-blank. Otherwise it is GONE and takes no space.
        if (!item.comment.isNullOrBlank()) {
            binding.titleView.text = String.format(AppContext.getContext().getString(R.string.assessment_comment_label), item.comment)
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }

        // The subtitle is the grey "Level N:" prefix followed by the level name. The flag chooses
        // only the Html.fromHtml overload: with FROM_HTML_MODE_LEGACY, or the single-argument
        // form.
        if (FeatureFlags.isEnabled()) {
            var levelStartString = String.format("Level " + item.proficiencyValue + ":")
            levelStartString = BindingAdapters.colorText(levelStartString, "#7C878E")
            binding.subtitleView.setText(Html.fromHtml("$levelStartString ${item.proficiencyName}", Html.FROM_HTML_MODE_LEGACY))
        } else {
            var levelStartString = String.format("Level " + item.proficiencyValue + ":")
            levelStartString = BindingAdapters.colorText(levelStartString, "#7C878E")
            binding.subtitleView.setText(Html.fromHtml("$levelStartString ${item.proficiencyName}"))
        }
    }
}
