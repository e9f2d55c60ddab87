/*
 * Shows a page's comments in a RecyclerView, binding each one's author label, linkified HTML body,
 * date, like count and like toggle into an item_comment_workspace row. Rows are diffed by comment
 * id, and content changes are detected through toString(). Taps on the like-count text, the like
 * toggle and the avatar go to openDetailCallback with an action code and a row position. The
 * adapter itself never changes comment data.
 */
package app.welderen

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import animation.SpringInterpolator
import app.binding2.CommentItemBinding
import app.core.AppExecutors
import app.core.SnackbarHelper
import app.recycler.BaseBindingAdapter
import app.recycler.BindingAdapters
import app.recycler.BindingViewHolder
import app.recycler.FragmentHolderProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.SpanTouchListener
import java.util.regex.Pattern

/**
 * A RecyclerView adapter for page comments.
 */
class CommentAdapter(
    private val bindingComponent: FragmentHolderProvider,
    appExecutors: AppExecutors,
    private val openDetailCallback: (WeldeRenBean.LikeComments.CommentsListHolder.Comments, Int, Int) -> Unit
) : BaseBindingAdapter<WeldeRenBean.LikeComments.CommentsListHolder.Comments, CommentItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<WeldeRenBean.LikeComments.CommentsListHolder.Comments>() {
        override fun areContentsTheSame(
            oldItem: WeldeRenBean.LikeComments.CommentsListHolder.Comments,
            newItem: WeldeRenBean.LikeComments.CommentsListHolder.Comments
        ): Boolean {
            // Two comments count as unchanged only when their toString() outputs are equal, so
            // whatever toString includes decides which edits cause a rebind.
            return oldItem.toString() == newItem.toString()
        }

        override fun areItemsTheSame(
            oldItem: WeldeRenBean.LikeComments.CommentsListHolder.Comments,
            newItem: WeldeRenBean.LikeComments.CommentsListHolder.Comments
        ): Boolean {
            // Row identity is the comment id, so an edited comment keeping its id is updated in
            // place rather than removed and re-added.
            return oldItem.id == newItem.id
        }
    }
) {

    // Matches URL-like text, meaning an http or https scheme, a www prefix, or a domain followed
    // by a slash, with balanced parentheses allowed and trailing punctuation left out. Group 1 is
    // the whole URL, which bindItem uses as both link target and link text.
    private val urlPattern =
        "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]))"

    // Action codes passed to openDetailCallback: 1 like toggled, 2 avatar, 3 like count.
    private fun onCommentClick(
        adapter: CommentAdapter,
        comments: WeldeRenBean.LikeComments.CommentsListHolder.Comments,
        position: Int, view: View
    ) {
        adapter.openDetailCallback(comments, 3, position)
    }

    // Reads the row's current adapter index from its RecyclerView parent, giving NO_POSITION when
    // the row is detached or the parent is not a RecyclerView. The click listeners then drop the
    // tap instead of reporting a stale index.
    private fun currentPosition(binding: CommentItemBinding): Int =
        (binding.root.parent as? RecyclerView)?.getChildAdapterPosition(binding.root)
            ?: RecyclerView.NO_POSITION

    private fun onLikeDelayed(
        adapter: CommentAdapter,
        comments: WeldeRenBean.LikeComments.CommentsListHolder.Comments, position: Int
    ) {
        // Runs 150 ms after the toggle has already switched its look, passing the position that
        // was valid at click time.
        adapter.openDetailCallback(comments, 1, position)
    }

    private fun onMenuClick(
        adapter: CommentAdapter,
        comments: WeldeRenBean.LikeComments.CommentsListHolder.Comments,
        position: Int, view: View
    ) {
        // Avatar taps arrive here with the position captured when the row was bound, not one
        // looked up at click time.
        adapter.openDetailCallback(comments, 2, position)
    }

    private fun onLikeToggle(
        binding: CommentItemBinding,
        comments: WeldeRenBean.LikeComments.CommentsListHolder.Comments,
        adapter: CommentAdapter, position: Int, view: View
    ) {
        // Offline taps show a short snackbar and return before anything is posted, so no like
        // action is reported.
        if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
            SnackbarHelper.showSnackbar(
                binding.root,
                AppContext.resources().getString(R.string.error_network_problem),
                BaseTransientBottomBar.LENGTH_SHORT,
                false
            )
            return
        }

        val toggle: ToggleButton = view as ToggleButton
        // The target state is the opposite of the comment's current likes: if the current user is
        // already among them, like is false and the row switches to the outline heart in dark
        // gray.
        val like = !comments.likes.hasCurrentUser()
        val bobble =
            AnimationUtils.loadAnimation(AppshellConfiguration.instance.context, R.anim.bounce)
        bobble.interpolator = SpringInterpolator(0.2, 20.0)
        toggle.startAnimation(bobble)
        // Checked state is set from like rather than left to the button's own flip, so it matches
        // the drawable and tint set below.
        toggle.isChecked = like
        toggle.setCompoundDrawablesWithIntrinsicBounds(
            AppContext.resources().getDrawable(if (like) R.drawable.ic_favorite_black_24dp else R.drawable.ic_favorite_border_black_24dp),
            null, null, null
        )
        val tint: ColorStateList =
            if (like) ThemeUtil.primaryTint else ColorStateList.valueOf(Color.DKGRAY)
        toggle.setCompoundDrawableTintList(tint)
        // The comment is not changed here, so this look lasts only until the row is bound again
        // from item.likes.
        toggle.postDelayed({ onLikeDelayed(adapter, comments, position) }, 150)
    }


    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CommentItemBinding> {
        val binding = DataBindingUtil.inflate<CommentItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_comment_workspace,
            parent,
            false,
            bindingComponent
        )
        return BindingViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(
        binding: CommentItemBinding,
        item: WeldeRenBean.LikeComments.CommentsListHolder.Comments,
        position: Int
    ) {
        item ?: return
        binding.setComments(item)
        val author = item.author
        // The author shows as label_me when their internalId equals the userId stored in
        // SecurePrefs, otherwise by name.
        val name: String =
            if (author.internalId == SecurePrefs.getInstance().getString("userId")) {
                AppContext.resources()
                    .getString(R.string.label_me)
            } else {
                author.name
            }
        binding.likeCountText.text = name
        var content = item.content
        // Newlines become <br/> before HTML parsing, since Html.fromHtml would otherwise fold them
        // into spaces.
        content = content.replace("\n", "<br/>")
        if (!content.startsWith("<a href=")) {
            content = Pattern.compile(urlPattern).matcher(content).replaceAll("<a href=\"$1\">$1</a>")
        }
        binding.nameText.text = Html.fromHtml(content)
        binding.nameText.setOnTouchListener(SpanTouchListener(bindingComponent.a().fragment.requireContext()))
        BindingAdapters.setSabaDateSubtitle(binding.dateText, item.createdOn)
        // Counts persons, treating a null list as 0. For example, 3 gives the comment_count_plural
        // form for 3, while 0 hides the view and with it the click target.
        val likeInt = item.likes.persons?.count() ?: 0
        binding.contentText.also {
            if (likeInt > 0) {
                it.text = AppContext.resources().getQuantityString(
                    R.plurals.comment_count_plural,
                    likeInt,
                    likeInt
                )
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
            it.setTextColor(ThemeUtil.actionableColor)
            // position is looked up at click time.
            it.setOnClickListener { v -> currentPosition(binding).takeIf { p -> p != RecyclerView.NO_POSITION }?.let { p -> onCommentClick(this, item, p, v) } }
        }
        binding.likeToggle.also {
            it.setOnClickListener { v -> currentPosition(binding).takeIf { p -> p != RecyclerView.NO_POSITION }?.let { p -> onLikeToggle(binding, item, this, p, v) } }
            // These branches must show the same icon and tint onLikeToggle picks for each state,
            // or a rebound row would look different from one just tapped.
            if (item.likes.hasCurrentUser()) {
                it.isChecked = true
                it.setCompoundDrawablesWithIntrinsicBounds(
                    AppContext.resources().getDrawable(R.drawable.ic_favorite_black_24dp),
                    null, null, null
                )
                it.setCompoundDrawableTintList(ThemeUtil.primaryTint)
            } else {
                it.isChecked = false
                it.setCompoundDrawablesWithIntrinsicBounds(
                    AppContext.resources().getDrawable(R.drawable.ic_favorite_border_black_24dp),
                    null, null, null
                )
                it.setCompoundDrawableTintList(ColorStateList.valueOf(Color.DKGRAY))
            }
        }
        binding.avatar.setOnClickListener { v -> onMenuClick(this, item, position, v) }
    }
}
