/*
 * Abstract binding base for a rating row layout. It exposes the title, rating bar, subtitle,
 * avatar, status text and divider, and holds a RatingModel that concrete subclasses receive
 * through setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

import io.RatingModel;

public abstract class RatingRowBinding extends ViewDataBinding {
  public final AppCompatTextView title;

  public final AppCompatRatingBar ratingBar;

  public final AppCompatTextView subtitle;

  public final CircleImageView avatar;

  public final AppCompatTextView status;

  public final View divider;

  /**
   * Protected so that subclass binding passes can read the model; no getter is declared here.
   */
  protected RatingModel viewModel;

  protected RatingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatRatingBar ratingBar, AppCompatTextView subtitle,
      CircleImageView avatar, AppCompatTextView status, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.ratingBar = ratingBar;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.status = status;
    this.divider = divider;
  }

  public abstract void setViewModel(RatingModel viewModel);
}
