/*
 * Abstract data-binding base for a row with three image views, a container, a caption and a
 * divider. A subclass finds these views in the inflated tree and passes them, along with the field
 * count, to this constructor. The fields are final and do not change after construction.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final ConstraintLayout container;

  public final AppCompatTextView caption;

  public final View divider;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird,
      ConstraintLayout container, AppCompatTextView caption, View divider) {
    // _localFieldCount is passed to ViewDataBinding unchanged. It sets how many observable fields
    // the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.container = container;
    this.caption = caption;
    this.divider = divider;
  }
}
