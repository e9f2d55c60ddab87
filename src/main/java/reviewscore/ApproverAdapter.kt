/*
 * Shows MediaTrack items in rows inflated from the person_header layout, built on
 * BaseBindingAdapter, which gets the executors and a DiffUtil callback. createViewHolder inflates
 * each row through the given DataBindingComponent, and bindItem hands the whole item to the
 * binding as its view model.
 */
package reviewscore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.PersonHeaderBinding
import app.core.AppExecutors
import app.model2.MediaTrack
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder

class ApproverAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors
) :
    BaseBindingAdapter<MediaTrack, PersonHeaderBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<MediaTrack>() {
            /**
             * Two tracks are the same row when their identifiers match; areContentsTheSame then
             * uses equals to decide whether that row needs rebinding.
             */
            override fun areItemsTheSame(oldItem: MediaTrack, newItem: MediaTrack): Boolean {
                return oldItem.identifier == newItem.identifier
            }

            override fun areContentsTheSame(oldItem: MediaTrack, newItem: MediaTrack): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PersonHeaderBinding> {

        // attachToParent is false because RecyclerView attaches the row itself; the
        // DataBindingComponent is passed so the layout's binding adapters are resolved through it.
        val binding = DataBindingUtil.inflate<PersonHeaderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.person_header,
            parent,
            false,
            dataBindingComponent
        )

        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: PersonHeaderBinding, item: MediaTrack, position: Int) {
        binding.setViewModel(item)
    }
}
