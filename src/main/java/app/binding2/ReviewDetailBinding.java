/*
 * Abstract data-binding holder for one review entry: avatar, name, rating bar, comment, date and
 * titles, wrapped by rating and summary containers. A score, a detail model and a Boolean flag are
 * supplied through three abstract setters and kept in protected fields. Only the score has a
 * public getter, which returns the stored value, or null before it is set.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel;
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel;
import com.garrinix.screens.reviewMVVM.ui.ReviewRatingBarView;
import com.garrinix.util.CircleImageView;

/**
 * Detailed review item binding
 */
public abstract class ReviewDetailBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView titleText;
    public final CircleImageView avatar;
    public final ConstraintLayout ratingContainer;
    public final ConstraintLayout summaryContainer;
    public final AppCompatTextView nameText;
    public final ReviewRatingBarView ratingBar;
    public final AppCompatTextView commentText;
    public final AppCompatTextView dateText;
    public final View divider;
    public final AppCompatTextView reviewerCommentTitle;
    protected ReviewScoreModel.RestReviewScore.Score score;
    protected RestReviewDetailsModel.RestReviewDetail.ReviewDetailModel detail;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean flag;

    /**
     * Ten views follow the base arguments. Five text views and two containers share types, so a
     * swapped argument compiles but binds the wrong view.
     */
    protected ReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView titleText, CircleImageView avatar, ConstraintLayout ratingContainer,
                                  ConstraintLayout summaryContainer, AppCompatTextView nameText,
                                  ReviewRatingBarView ratingBar, AppCompatTextView commentText,
                                  AppCompatTextView dateText, View divider, AppCompatTextView reviewerCommentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatar = avatar;
        this.ratingContainer = ratingContainer;
        this.summaryContainer = summaryContainer;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.commentText = commentText;
        this.dateText = dateText;
        this.divider = divider;
        this.reviewerCommentTitle = reviewerCommentTitle;
    }

    public ReviewScoreModel.RestReviewScore.Score getScore() {
        return score;
    }

    /**
     * Every concrete subclass must implement all three setters, since this class defines no update
     * logic of its own.
     */
    public abstract void setScore(ReviewScoreModel.RestReviewScore.Score score);

    public abstract void setDetail(RestReviewDetailsModel.RestReviewDetail.ReviewDetailModel detail);

    public abstract void setFlag(Boolean flag);
}
