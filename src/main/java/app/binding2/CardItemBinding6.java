/*
 * Holds direct references to the views of one data-binding layout and offers two static inflate
 * entry points that build the binding for it. The three-argument inflate forwards to the
 * deprecated four-argument one with the default binding component. That one hands the layout
 * resource to ViewDataBinding.inflateInternal, which inflates the layout and returns the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding6 extends ViewDataBinding {
  @NonNull
  public final MaterialButton emptyActionBtn;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses pass the views in this parameter order, which differs from the field order above. A
   * swapped argument of the same type, such as the two guidelines or the two text views, still
   * compiles but binds the wrong view.
   */
  protected CardItemBinding6(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialCardView cardView, @NonNull MaterialButton emptyActionBtn,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView iconView, @NonNull TextView txtEmptyTitle,
      @NonNull TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.emptyActionBtn = emptyActionBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconView = iconView;
    this.txtEmptyTitle = txtEmptyTitle;
    this.titleView = titleView;
  }

  @NonNull
  public static CardItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers that have no component of their own get whatever
    // DataBindingUtil.getDefaultComponent() currently returns.
    return CardItemBinding6.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardItemBinding6>inflateInternal(inflater, com.garrinix.spc.R.layout.dashboard_common_empty_state, parent, attachToParent, component);
  }
}
