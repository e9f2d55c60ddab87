/*
 * Abstract data binding for a review row. It exposes the row's layout, title, date, avatar, rating
 * bar, name, comment and divider, plus one bindable ReviewRecord that a subclass applies through
 * setReview.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.ReviewRecord;

import com.garrinix.screens.reviewMVVM.ui.ReviewRatingBarView;
import com.garrinix.util.CircleImageView;

public abstract class ReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ReviewRatingBarView ratingBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final View divider;

  /**
   * Only setReview writes this field, and the annotation allows null. No getter is declared here.
   */
  @Bindable
  protected ReviewRecord review;

  /**
   * The eight views arrive in declaration order. Several AppCompatTextView parameters sit side by
   * side, so a swapped argument would compile and bind the wrong view.
   */
  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatTextView titleText, AppCompatTextView dateText,
      CircleImageView avatar, ReviewRatingBarView ratingBar, AppCompatTextView nameText,
      AppCompatTextView commentText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.dateText = dateText;
    this.avatar = avatar;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.commentText = commentText;
    this.divider = divider;
  }

  public abstract void setReview(@Nullable ReviewRecord review);
}
