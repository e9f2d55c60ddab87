/*
 * Lists recommendation beans as clickable cards showing a title and an icon for the recommendation
 * type. Submitted lists are diffed by id for identity and by full equality for contents.
 * onCreateViewHolder inflates the card binding and tints the icon once for each holder.
 * onBindViewHolder fills the title and icon for the item at a position and sends a card tap to the
 * listener with that item's id and type.
 */
package app.checkins.skill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.MaterialCardIconBindingBase
import com.google.android.material.card.MaterialCardView
import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class RecommendationAdapter(private val listener: RecommendationClickListener) :
    ListAdapter<RecommendationBean, RecommendationAdapter.RecommendationViewHolder>(RecommendationDiffCallback()) {

    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) {
        // getItem reads from the list last submitted through ListAdapter, so position must lie
        // within that list.
        val recommendationBean: RecommendationBean = getItem(position)
        holder.titleView.text = recommendationBean.title
        // The type is matched exactly and is case-sensitive: any value other than these three
        // strings, such as "course", falls to the else branch and shows the course icon.
        val imageResource = when (recommendationBean.type) {
            "Course" -> R.drawable.ic_course_24px
            "Curriculum" -> R.drawable.ic_curriculum_24px
            "Certification" -> R.drawable.ic_certification_24px
            else -> R.drawable.ic_course_24px
        }
        // The drawable is loaded from the context held by AppshellConfiguration, not from the
        // holder's view; when that context is null, a null drawable is set.
        holder.imageView.setImageDrawable(AppshellConfiguration.instance.context?.getDrawable(imageResource))
        // The click listener is replaced on every bind, so a recycled card reports the bean most
        // recently bound to it.
        holder.cardView.setOnClickListener { view: View? ->
            listener.onRecommendationClicked(
                recommendationBean.id, recommendationBean.type
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        val binding = MaterialCardIconBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = RecommendationViewHolder(binding)
        // Tinting happens once per created holder rather than on each bind; every icon set later
        // in onBindViewHolder is drawn with this tint.
        viewHolder.imageView.setImageTintList(ThemeUtil.primaryTint)
        return viewHolder
    }

    private class RecommendationDiffCallback : DiffUtil.ItemCallback<RecommendationBean>() {
        override fun areItemsTheSame(oldItem: RecommendationBean, newItem: RecommendationBean): Boolean {
            // Identity compares only id.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecommendationBean, newItem: RecommendationBean): Boolean {
            // Contents use full equality of the bean, so a change to any field rebinds the row.
            return oldItem == newItem
        }
    }

    class RecommendationViewHolder(viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The cast requires a MaterialCardIconBindingBase; any other ViewBinding throws
         * ClassCastException.
         */
        private val binding: MaterialCardIconBindingBase = viewBinding as MaterialCardIconBindingBase
        /**
         * These views are looked up once, when the holder is built, so each bind only sets their
         * content.
         */
        val titleView: AppCompatTextView = binding.recommendationTitle
        val imageView: AppCompatImageView = binding.recommendationImageView
        val cardView: MaterialCardView = binding.recommendationCardView
    }
}
