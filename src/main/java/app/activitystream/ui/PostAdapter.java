/*
 * Binds feed posts into list rows. Each row shows the author name, the post text rendered as HTML
 * with bare URLs turned into links, a timestamp, an avatar, a like toggle and a like count.
 * getView fills the shared viewHolder field, and showCount and the click listener then use that
 * field. One ActionClickListener handles both the toggle and the count, and finds the item through
 * the row position stored in each view's tag. Toggling a like flips the item's liked flag, asks
 * the list to refresh and then tells the optional ChangeListener.
 */
package app.activitystream.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.SpanTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import animation.SpringInterpolator;
import app.api.CommentLikeRequest;
import app.model2.ListItem;
import app.model2.MediaTrack;
import app.preview.VideoListFragment;
import attachments.LikesListFragment;
import ui.touch.FragmentOpenClickListener;

public class PostAdapter extends ArrayAdapter<ListItem> {
    /**
     * A single listener is shared by every row. It tells rows apart by the Integer position that
     * getView puts in each view's tag.
     */
    private ActionClickListener clickListener = new ActionClickListener();
    /**
     * Stays null when the three-argument constructor is used; onClick checks for null before
     * calling it.
     */
    private ChangeListener callback;
    private SecurePrefs prefs = SecurePrefs.getInstance();
    /**
     * Kept as given. getCount, getView and the click handler all read this list, and the like
     * toggle changes its items in place.
     */
    private List<ListItem> items;
    /**
     * Holds the holder of the row that getView bound most recently. showCount writes to this
     * holder, so it affects that row.
     */
    private PostViewHolder viewHolder;
    /**
     * One touch listener serves the body text of every row.
     */
    private SpanTouchListener touchListener;

    /**
     * Called after the user toggles a like, once the list has been asked to refresh.
     */
    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private static class PostViewHolder {
        ImageView avatarView;
        TextView bodyView;
        TextView countView;
        TextView dateView;
        ToggleButton likeToggle;
        TextView nameView;
    }

    public PostAdapter(Context context, int resource, List<ListItem> list) {
        super(context, resource, list);
        this.items = list;
        this.touchListener = new SpanTouchListener(getContext());
    }

    /**
     * Same as the three-argument constructor, plus the listener that is notified after a like
     * toggle.
     */
    public PostAdapter(Context context, int resource, List<ListItem> list, ChangeListener changeListener) {
        this(context, resource, list);
        this.callback = changeListener;
    }

    /**
     * Shows a pluralized like count: 1 picks the singular form of likes_count and 4 the plural,
     * with the number formatted in. Zero or less hides the view (GONE) instead of showing 0.
     */
    private void showCount(int count) {
        if (count > 0) {
            this.viewHolder.countView.setText(AppContext.getResources().getQuantityString(R.plurals.likes_count, count, new Object[]{Integer.valueOf(count)}));
            this.viewHolder.countView.setVisibility(View.VISIBLE);
            return;
        }
        this.viewHolder.countView.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        // Counts from the list field, so the number of rows follows that list's size.
        return this.items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row has its views looked up once and stored as its tag; a recycled row reuses
        // them from the tag.
        if (view == null) {
            // Inflated with a null parent, so layout params on the XML root are not applied.
            view = inflater.inflate(R.layout.item_post, null);
            this.viewHolder = new PostViewHolder();
            this.viewHolder.avatarView = view.findViewById(R.id.imgView);
            this.viewHolder.nameView = view.findViewById(R.id.nameView);
            this.viewHolder.bodyView = view.findViewById(R.id.bodyView);
            this.viewHolder.dateView = view.findViewById(R.id.dateView);
            this.viewHolder.likeToggle = view.findViewById(R.id.likeToggle);
            this.viewHolder.countView = view.findViewById(R.id.likeCount);
            view.setTag(this.viewHolder);
        } else {
            this.viewHolder = (PostViewHolder) view.getTag();
        }
        // Only items with an author are bound. Any other item has its row cleared.
        ListItem listItem = this.items.get(position);
        if (listItem.getAuthor() != null) {
            MediaTrack author = listItem.getAuthor();
            String streamUrl = author.getStreamUrl();
            // For posts by the signed-in user, whose id is stored under userId, the label_me
            // string is shown as the name instead of the author's stream url.
            if (author.getIdentifier().equals(this.prefs.getString("userId"))) {
                streamUrl = AppContext.getResources().getString(R.string.label_me);
            }
            this.viewHolder.nameView.setText(streamUrl);
            // Newlines become <br/> because Html.fromHtml treats plain line breaks as ordinary
            // whitespace.
            String contentHtml = listItem.getContent().replace("\n", "<br/>");
            // Content that already holds an anchor is left as it is, so existing links are not
            // wrapped a second time.
            if (!contentHtml.contains("<a href=")) {
                // Wrap bare URLs in anchor tags
                contentHtml = Pattern.compile("(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]))").matcher(contentHtml).replaceAll("<a href=\"$1\">$1</a>");
            }
            this.viewHolder.bodyView.setText(Html.fromHtml(contentHtml));
            this.viewHolder.bodyView.setOnTouchListener(this.touchListener);
            this.viewHolder.dateView.setText(listItem.getCreatedOn().getDateInUserTimeZone() + " " + listItem.getCreatedOn().getTimeInUserTimeZone());
            // A focusable child in a ListView row stops the row itself from getting item clicks,
            // so the avatar is made non-focusable.
            this.viewHolder.avatarView.setFocusable(false);
            String albumName = author.getAlbumName();
            // An album name without http in it gets the local placeholder image set first. A null
            // name skips this step and goes straight to the loader below.
            if (albumName != null && !albumName.contains("http")) {
                this.viewHolder.avatarView.setImageResource(R.drawable.account_circle_unsaved);
            }
            this.viewHolder.avatarView.setTag(author);
            this.viewHolder.avatarView.setOnClickListener(new FragmentOpenClickListener());
            // Both the toggle and the count carry the row position, which ActionClickListener uses
            // to look up the item.
            this.viewHolder.likeToggle.setTag(Integer.valueOf(position));
            this.viewHolder.countView.setTag(Integer.valueOf(position));
            this.viewHolder.countView.setOnClickListener(this.clickListener);
            this.viewHolder.likeToggle.setOnClickListener(this.clickListener);
            // The total shown is the likes list size plus one when the item is liked. For example,
            // 3 likes and liked gives 4, while null likes and not liked gives 0, which hides the
            // count.
            showCount((listItem.getLikes() != null ? listItem.getLikes().size() : 0) + (listItem.isLiked() ? 1 : 0));
            this.viewHolder.likeToggle.setChecked(listItem.isLiked());
            this.viewHolder.likeToggle.setCompoundDrawablesWithIntrinsicBounds(AppContext.getResources().getDrawable(listItem.isLiked() ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp), null, null, null);
            // Loading starts after the placeholder check and uses the album name as the image
            // source; a null name still goes to the loader.
            AppshellConfiguration.getInstance().loadImageWithProgress(this.viewHolder.avatarView, albumName, null);
            this.viewHolder.likeToggle.setCompoundDrawableTintList(ThemeUtil.checkedTint);
            this.viewHolder.countView.setTextColor(ThemeUtil.actionableColor);
        } else {
            // Every text, image, like state and click handler is reset, so a recycled row that
            // showed a post keeps none of it.
            this.viewHolder.nameView.setText("");
            this.viewHolder.bodyView.setText("");
            this.viewHolder.dateView.setText("");
            this.viewHolder.avatarView.setImageDrawable(null);
            this.viewHolder.avatarView.setOnClickListener(null);
            this.viewHolder.likeToggle.setChecked(false);
            this.viewHolder.likeToggle.setCompoundDrawablesWithIntrinsicBounds(AppContext.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp), null, null, null);
            this.viewHolder.likeToggle.setOnClickListener(null);
            this.viewHolder.countView.setOnClickListener(null);
            this.viewHolder.countView.setVisibility(View.GONE);
        }
        return view;
    }

    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Both handled views carry an Integer position tag set in getView; a view without one
            // would fail this cast.
            int position = ((Integer) view.getTag()).intValue();
            switch (view.getId()) {
                case R.id.likeCount /*2131429454*/:
                    // Tapping the count opens the likes list over the fragment that is currently
                    // in fragment_content_preview, and makes that fragment its target. A
                    // VideoListFragment found there is paused first.
                    LikesListFragment likesFragment = LikesListFragment.newInstance();
                    ListItem listItem = PostAdapter.this.items.get(position);
                    Fragment currentFragment = FragmentUtils.findFragment(((BaseActivity) PostAdapter.this.getContext()).getSupportFragmentManager(), R.id.fragment_content_preview);
                    likesFragment.setTargetFragment(currentFragment, 319);
                    if (currentFragment instanceof VideoListFragment) {
                        currentFragment.onPause();
                    }
                    // A null likes list is passed on as an empty list, together with whether the
                    // item is liked.
                    likesFragment.setLikes(listItem.getLikes() != null ? listItem.getLikes() : new ArrayList<>(), listItem.isLiked());
                    FragmentUtils.addFragment(((BaseActivity) PostAdapter.this.getContext()).getSupportFragmentManager(), likesFragment);
                    return;
                case R.id.likeToggle /*2131429456*/:
                    ToggleButton toggleButton = (ToggleButton) view;
                    // The new state comes from the item, not from the button, and is written to
                    // the item before any view is updated.
                    boolean wasLiked = PostAdapter.this.items.get(position).isLiked();
                    boolean nowLiked = !wasLiked;
                    PostAdapter.this.items.get(position).setLiked(nowLiked);
                    // A scale animation with a spring interpolator plays on the toggle. The
                    // button's checked state and its filled or outline heart are then set to match
                    // nowLiked.
                    Animation loadAnimation = AnimationUtils.loadAnimation(AppshellConfiguration.getInstance().getContext(), R.anim.scale_action);
                    loadAnimation.setInterpolator(new SpringInterpolator(0.2d, 20.0d));
                    toggleButton.startAnimation(loadAnimation);
                    toggleButton.setChecked(nowLiked);
                    toggleButton.setCompoundDrawablesWithIntrinsicBounds(AppContext.getResources().getDrawable(!wasLiked ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp), null, null, null);
                    ListItem listItem2 = PostAdapter.this.items.get(position);
                    new CommentLikeRequest(nowLiked, listItem2.getId(), null);
                    // The count is recomputed with the updated flag: 2 likes, just liked, shows 3.
                    // notifyDataSetChanged then has the list rebind its rows from the updated
                    // items.
                    PostAdapter.this.showCount((listItem2.getLikes() != null ? listItem2.getLikes().size() : 0) + (listItem2.isLiked() ? 1 : 0));
                    PostAdapter.this.notifyDataSetChanged();
                    // The callback runs only after the list refresh has been requested.
                    if (PostAdapter.this.callback != null) {
                        PostAdapter.this.callback.onChanged();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
