/*
 * Shows the people in a like list as avatar_label rows with name and avatar image, and passes the
 * tapped person's author internalId to the callback.
 */
package app.welderen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.AvatarLabelBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import com.garrinix.util.AppshellConfiguration
/**
 * A RecyclerView adapter for [WeldeRenBean.LikeComments.Person] items.
 */
class PersonAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val callback: (String) -> Unit
) : BaseBindingAdapter<WeldeRenBean.LikeComments.Person, AvatarLabelBinding>(
    appExecutors, object : DiffUtil.ItemCallback<WeldeRenBean.LikeComments.Person>() {
        override fun areItemsTheSame(
            oldItem: WeldeRenBean.LikeComments.Person,
            newItem: WeldeRenBean.LikeComments.Person
        ): Boolean {
            // Both checks compare hashCode, so two persons with equal hashes count as the same
            // unchanged item and are not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: WeldeRenBean.LikeComments.Person,
            newItem: WeldeRenBean.LikeComments.Person
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
) {

    private fun onUserClick(
        adapter: PersonAdapter,
        person: WeldeRenBean.LikeComments.Person, view: View
    ) {
        // Falls back to an empty string when the author or its internalId is null, so the callback
        // is still called on every tap.
        val pid = person.author?.let { it.internalId } ?: ""
        adapter.callback(pid)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AvatarLabelBinding> {
        val binding = DataBindingUtil.inflate<AvatarLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.avatar_label,
            parent,
            false,
            bindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: AvatarLabelBinding,
        item: WeldeRenBean.LikeComments.Person,
        position: Int
    ) {
        item ?: return
        val author = item.author
        binding.setText(author?.name)
        // The URL is null when there is no author or no image. The account-circle drawable, 50 and
        // false are passed along to loadImageOptional as given.
        AppshellConfiguration.instance.loadImageOptional(
            binding.avatar, author?.image?.url,
            R.drawable.ic_account_circle_black_24dp, 50, false
        )
        // The whole row is the tap target.
        binding.root.setOnClickListener { v -> onUserClick(this, item, v) }

        // Labels get two lines on tablets and one elsewhere.
        binding.label.maxLines =
            if (AppshellConfiguration.instance.isTablet) 2 else 1
    }


}
