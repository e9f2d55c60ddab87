/*
 * Holds direct references to the views of one inflated layout whose root is a ConstraintLayout.
 * Each view is looked up once by id, so callers read fields instead of searching the tree. inflate
 * inflates the layout without attaching it, attaches it when asked, and passes the root to bind.
 * bind looks up every view and throws a NullPointerException naming the first id it cannot find.
 * Nothing here sets text or images; callers fill the views themselves.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrinix.util.CircleImageView;

public final class ItemDetailBinding implements androidx.viewbinding.ViewBinding {

    /**
     * This is the view returned by getRoot. bind casts its argument to ConstraintLayout, so a root
     * of any other type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Barrier barrier;
    public final CircleImageView avatarView;
    public final Group headerGroup;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView actionText;
    /**
     * Typed as a plain View because its lookup is not cast to a subclass.
     */
    public final View dividerView;

    public final AppCompatImageView personPhoto;

    public final AppCompatTextView txtVwMoreCmt;

    public final AppCompatTextView txtCmtSubTitle;

    public final Group ratingGroup;

    public final AppCompatTextView txtAnswer;

    public final AppCompatTextView txtComment;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     */
    private ItemDetailBinding(
            ConstraintLayout rootView,
            Barrier barrier,
            CircleImageView avatarView,
            Group headerGroup,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView scoreText,
            AppCompatTextView dateText,
            AppCompatTextView statusText,
            AppCompatTextView detailText,
            AppCompatTextView actionText,
            View dividerView, AppCompatImageView personPhoto, AppCompatTextView txtVwMoreCmt, AppCompatTextView txtCmtSubTitle, Group ratingGroup, AppCompatTextView txtAnswer, AppCompatTextView txtComment) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.avatarView = avatarView;
        this.headerGroup = headerGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.dividerView = dividerView;
        this.personPhoto = personPhoto;
        this.txtVwMoreCmt = txtVwMoreCmt;
        this.txtCmtSubTitle = txtCmtSubTitle;
        this.ratingGroup = ratingGroup;
        this.txtAnswer = txtAnswer;
        this.txtComment = txtComment;
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params without adding the view; the
        // addView below attaches it. When attachToParent is true, parent must not be null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(2131624393, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any required view is missing from the inflated tree.
        return bind(root);
    }

    public static ItemDetailBinding bind(View rootView) {
        // viewId always holds the id currently being looked up. It is updated before each lookup
        // so that the final throw can name the missing view.
        int viewId = R.id.barrier;
        Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.barrier);
        // Each check nests the next lookup, so the first null falls out of every block to the
        // throw at the end with viewId still set. For example, if the barrier and the avatar are
        // found but header_group is not, the message ends with the resource name of header_group.
        if (barrier != null) {
            viewId = R.id.avatar_view;
            CircleImageView avatarView = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.avatar_view);
            if (avatarView != null) {
                viewId = R.id.header_group;
                Group headerGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header_group);
                if (headerGroup != null) {
                    viewId = R.id.title_text;
                    AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_text);
                    if (titleText != null) {
                        viewId = R.id.subtitle_text;
                        AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                        if (subtitleText != null) {
                            viewId = R.id.score_text;
                            AppCompatTextView scoreText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.score_text);
                            if (scoreText != null) {
                                viewId = R.id.date_text;
                                AppCompatTextView dateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.date_text);
                                if (dateText != null) {
                                    viewId = R.id.status_text;
                                    AppCompatTextView statusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.status_text);
                                    if (statusText != null) {
                                        viewId = R.id.detail_text;
                                        AppCompatTextView detailText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.detail_text);
                                        if (detailText != null) {
                                            viewId = R.id.action_text;
                                            AppCompatTextView actionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_text);
                                            if (actionText != null) {
                                                viewId = R.id.divider_view;
                                                View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.divider_view);
                                                if (dividerView != null) {
                                                    viewId = R.id.person_photo;
                                                    // From here on, lookups use the generic return type
                                                    // without casts, and a missing view throws at once
                                                    // instead of falling through. The message has the
                                                    // same form as the final throw.
                                                    AppCompatImageView personPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (personPhoto == null) {
                                                      // getResourceName returns the full package, type and
                                                      // entry name of the id, which makes the message
                                                      // identify the exact view.
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }
                                                    viewId = R.id.txt_vw_more_cmt;
                                                    AppCompatTextView txtVwMoreCmt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (txtVwMoreCmt == null) {
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }
                                                    viewId = R.id.txt_cmt_sub_title;
                                                    AppCompatTextView txtCmtSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (txtCmtSubTitle == null) {
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }
                                                    viewId = R.id.rating_group;
                                                    Group ratingGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (ratingGroup == null) {
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }
                                                    viewId = R.id.txt_answer;
                                                    AppCompatTextView txtAnswer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (txtAnswer == null) {
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }
                                                    viewId = R.id.txt_comment;
                                                    AppCompatTextView txtComment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (txtComment == null) {
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }






                                                    // Reached only when all seventeen looked-up views
                                                    // are non-null.
                                                    return new ItemDetailBinding((ConstraintLayout) rootView, barrier, avatarView, headerGroup, titleText, subtitleText, scoreText, dateText, statusText, detailText, actionText, dividerView, personPhoto, txtVwMoreCmt, txtCmtSubTitle, ratingGroup, txtAnswer, txtComment);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the first eleven nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view that was given to bind.
        return rootView;
    }
}
