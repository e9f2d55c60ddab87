/*
 * Shows a profile's language entries as RecyclerView rows. Each row colours the reading, writing
 * and speaking texts by level and shows edit and delete controls only when editing is allowed. The
 * owner supplies lists through ListAdapter's submitList and sets the permission with
 * setEditAllowed. Taps on a row's controls go back through LanguageActionListener with the item at
 * the tapped position.
 */
package profile.language

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garrinix.R
import com.garrinix.screens.profile.data.ProfileACLModel.LanguageSection.Language
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import app.accessibility.AccessibilityUtil

import app.binding2.LanguageItemBinding

class LanguageListAdapter(
    private val listener: LanguageActionListener
) : ListAdapter<Language, LanguageListAdapter.LanguageViewHolder>(LanguageListAdapter.LanguageDiffCallback()) {

    interface LanguageActionListener {
        fun onDeleteLanguage(item: Language)
        fun onEditLanguage(item: Language)
    }

    /**
     * Read by every bind call.
     */
    private var editAllowed: Boolean = false

    /**
     * This does not rebind anything by itself. Rows already on screen keep their old controls
     * until they are bound again.
     */
    fun setEditAllowed(allowed: Boolean) {
        editAllowed = allowed
    }


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, editAllowed)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = DataBindingUtil.inflate<LanguageItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_language,
            parent,
            false
        )
        val holder = LanguageViewHolder(binding)
        // Listeners are attached once for each holder, and the position is read at click time.
        // That way a recycled or moved row reports the item it shows now. NO_POSITION, which
        // occurs for example while the row is being removed, is ignored.
        binding.arrowView.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onEditLanguage(getItem(it)) } }
        // The flagView control asks to delete the item, while arrowView asks to edit it.
        binding.flagView.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onDeleteLanguage(getItem(it)) } }
        return holder
    }

    class LanguageViewHolder(
        private val binding: LanguageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Compares the level text with the localized level strings, so it only matches values in
         * the current app language. Each of the three known levels gets its own colour; any other
         * value, including null, gets the fallback colour.
         */
        private fun levelColor(level: String?) = when {
            level == AppContext.getContext().getString(R.string.level_native) -> Color.parseColor("#659f46")
            level == AppContext.getContext().getString(R.string.level_fluent) -> Color.parseColor("#F0AB00")
            level == AppContext.getContext().getString(R.string.level_limited) -> Color.parseColor("#E0706C")
            else -> Color.parseColor("#A8AEB2")
        }

        fun bind(item: Language, editAllowed: Boolean) {
            binding.setLanguage(item)
            // Reading level colours levelText, writing level colours percentText and speaking
            // level colours statusText.
            binding.levelText.setTextColor(levelColor(item.readingLevel))
            binding.percentText.setTextColor(levelColor(item.writingLevel))
            binding.statusText.setTextColor(levelColor(item.speakingLevel))
            // Both branches set visibility because holders are recycled. Without the else branch,
            // a row first bound while editing was allowed would keep its controls after editing is
            // turned off.
            if (editAllowed) {
                binding.flagView.visibility = View.VISIBLE
                binding.arrowView.visibility = View.VISIBLE
                binding.flagView.imageTintList = ThemeUtil.primaryTint
                AccessibilityUtil.setRoleDescription(binding.flagView, "button")
                AccessibilityUtil.enlargeTouchTarget(binding.flagView)
                binding.arrowView.imageTintList = ThemeUtil.primaryTint
                AccessibilityUtil.setRoleDescription(binding.arrowView, "button")
                AccessibilityUtil.enlargeTouchTarget(binding.arrowView)
            } else {
                binding.flagView.visibility = View.GONE
                binding.arrowView.visibility = View.GONE
            }
        }
    }

    /**
     * Both checks use ==, so any changed field makes DiffUtil treat the entry as a removed item
     * plus an inserted one rather than as an in-place change.
     */
    private class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem == newItem
        }
    }
}
