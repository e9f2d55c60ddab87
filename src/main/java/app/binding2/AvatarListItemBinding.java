/*
 * Holds direct references to the twelve views of a feed card layout so callers can fill them
 * without repeated view lookups. Both inflate methods end in ViewDataBinding.inflateInternal,
 * which inflates the layout and returns the concrete binding built for it. The three-argument form
 * only adds DataBindingUtil.getDefaultComponent() as the binding component. The constructor just
 * stores the views it is handed, so each field points at a view inside the root passed to super.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public abstract class AvatarListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorNameDesignation;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final CircleImageView authorProfileImage;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CircleImageView providerImage;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final AppCompatImageView ivAuthorSuspendedIndicator;

  @NonNull
  public final TextView secondDateText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * A subclass calls this with views it has already found in the inflated root; _localFieldCount
   * tells ViewDataBinding how many observable fields that subclass tracks.
   */
  protected AvatarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorNameDesignation, TextView subtitleView, CircleImageView authorProfileImage,
      AppCompatImageView statusIcon, ConstraintLayout infoLayout, ConstraintLayout actionLayout,
      TextView dateText, CircleImageView providerImage, TextView secondTitleText,
      AppCompatImageView ivAuthorSuspendedIndicator, TextView secondDateText,
      AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorNameDesignation = authorNameDesignation;
    this.subtitleView = subtitleView;
    this.authorProfileImage = authorProfileImage;
    this.statusIcon = statusIcon;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
    this.providerImage = providerImage;
    this.secondTitleText = secondTitleText;
    this.ivAuthorSuspendedIndicator = ivAuthorSuspendedIndicator;
    this.secondDateText = secondDateText;
    this.detailText = detailText;
  }

  @NonNull
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this card too.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToParent is false, parent only supplies layout
    // params and the card is not added, and getRoot() of the result is the inflated card either
    // way.
    return ViewDataBinding.<AvatarListItemBinding>inflateInternal(inflater, com.garrinix.spc.R.layout.item_lxp_feeds_card, parent, attachToParent, component);
  }
}
