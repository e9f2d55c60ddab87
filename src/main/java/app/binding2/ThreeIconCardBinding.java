/*
 * Holds fixed references to a card layout with three icons, a label, a divider and their
 * ConstraintLayout container. A concrete subclass finds them in the inflated view and passes them
 * in. No variables are declared, so callers change the views directly.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeIconCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final View divider;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view
   * once. The three icon arguments share a type, so their order must match the fields.
   */
  protected ThreeIconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      ConstraintLayout container, AppCompatTextView labelView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.container = container;
    this.labelView = labelView;
    this.divider = divider;
  }
}
