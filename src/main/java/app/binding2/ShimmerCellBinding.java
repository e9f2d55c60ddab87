/*
 * Abstract base holding the six views of a shimmer placeholder cell as public final fields: a
 * card, an icon and four text views, each assigned once by the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerCellBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final AppCompatTextView primaryText;
  @NonNull
  public final AppCompatTextView secondaryText;
  @NonNull
  public final AppCompatTextView tertiaryText;
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Subclasses must pass arguments in this order: title, icon, card, then the three texts.
   * Swapping the same-typed text views would still compile but bind the wrong view.
   */
  protected ShimmerCellBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView,
      AppCompatImageView iconView, MaterialCardView cardView, AppCompatTextView primaryText,
      AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.cardView = cardView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;

  }

}
