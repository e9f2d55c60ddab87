/*
 * Shows a list of string triples as tappable rows. The second value is the subtitle, the third is
 * the title, and the first serves only as the identity key for DiffUtil. Each tap hands the whole
 * triple back to LabelPairClickListener.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemHeaderBinding
import com.garrinix.util.ThemeUtil

class LabelPairAdapter(private val clickHandler: LabelPairClickListener) :
    ListAdapter<Triple<String, String, String>, LabelPairAdapter.LabelPairViewHolder>(
        LabelPairDiffCallback()
    ) {

    override fun onBindViewHolder(holder: LabelPairViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelPairViewHolder {
        val binding = DataBindingUtil.inflate<ItemHeaderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_prerequisites,
            parent,
            false
        )
        return LabelPairViewHolder(binding)
    }


    class LabelPairViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both texts and the listener are set on every bind, so a recycled row shows only this
         * triple. The icon is tinted with the primary color each time.
         */
        fun bind(data: Triple<String, String, String>, clickHandler: LabelPairClickListener) {
            binding.subtitle.text = data.second
            binding.title.text = data.third
            binding.root.setOnClickListener {
                clickHandler.onItemClick(data)
            }
            ImageViewCompat.setImageTintList(binding.icon, ThemeUtil.primaryTint)
        }
    }

    /**
     * Two triples are the same row when their first values match. Content equality compares all
     * three values, so a changed title or subtitle rebinds that row in place.
     */
    class LabelPairDiffCallback : DiffUtil.ItemCallback<Triple<String, String, String>>() {
        override fun areItemsTheSame(
            oldItem: Triple<String, String, String>,
            newItem: Triple<String, String, String>
        ): Boolean =
            oldItem.first == newItem.first

        override fun areContentsTheSame(
            oldItem: Triple<String, String, String>,
            newItem: Triple<String, String, String>
        ): Boolean =
            oldItem == newItem
    }

    interface LabelPairClickListener {
        fun onItemClick(item: Triple<String, String, String>)
    }
}
