/*
 * Shows ListItem comments as rows with an author label, HTML text with clickable links, a date
 * subtitle and an avatar. Rows are matched by id and rebound whenever ListItem equality reports a
 * change. bindItem builds one HTML string from the author label and the comment body, with line
 * breaks turned into <br/> and bare URLs wrapped in anchors. It then sets that string on the title
 * together with a span touch listener taken from the fragment holder's activity. A row whose item
 * has no author gets only setViewModel.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.UserHeaderBinding
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.SpanTouchListener
import app.core.AppExecutors
import java.util.regex.Pattern
import app.model2.ListItem
import app.model2.MediaTrack
import app.recycler.BaseBindingAdapter
import app.recycler.BindingAdapters
import app.recycler.BindingViewHolder
import app.recycler.FragmentHolderProvider

class CommentListAdapter(
    private val dataBindingComponent: FragmentHolderProvider,
    appExecutors: AppExecutors
) : BaseBindingAdapter<ListItem, UserHeaderBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Identity is the id alone, so an edited comment that keeps its id is updated in place
         * rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<UserHeaderBinding> {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.task_comment_item,
            parent,
            false, dataBindingComponent
        ) as UserHeaderBinding
        return BindingViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(binding: UserHeaderBinding, item: ListItem, position: Int) {

        binding.setViewModel(item)

        item.author?.let { user: MediaTrack ->

            var title = user.streamUrl
            // The author shows as the localized "you" string only when their identifier equals the
            // userId stored in SecurePrefs; otherwise streamUrl is used as the display label.
            if (user.identifier == SecurePrefs.getInstance().getString("userId")) {

                title = AppContext.context.getString(R.string.you)
            }

            // An item that has an author but null content throws NullPointerException here.
            var content = item.content!!

            content = content.replace("\n", "<br/>")

            if(!content.startsWith("<a href="))

                content = Pattern.compile(pattern).matcher(content).replaceAll("<a href=\"\$1\">\$1</a>")

            // The author label fills the format string, then ": " and the HTML body follow, so the
            // label and the text are parsed as one HTML string.
            val sourceString = String.format(AppContext.context.getString(R.string.task_comment_author), title) + ": " + content

            binding.titleText.setText(Html.fromHtml(sourceString))
            // requireActivity throws IllegalStateException if the holder's fragment is not
            // attached when this row is bound.
            binding.titleText.setOnTouchListener(SpanTouchListener(dataBindingComponent.a().fragment.requireActivity()))

            BindingAdapters.setDateSubtitle(binding.subtitleText, item.createdOn)
            val albumName = user.albumName
            // An author with a null or empty albumName gets the default account icon; otherwise
            // the image is loaded from albumName.
            if (albumName.isNullOrEmpty())
                binding.avatarImage.setImageResource(R.drawable.ic_account_circle)
            else
                AppshellConfiguration.instance.loadImageWithProgress(binding.avatarImage, albumName, null)
        }

    }

    // Matches bare URLs in comment text so they can be wrapped in anchor tags
    private val pattern = "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]))"
}
