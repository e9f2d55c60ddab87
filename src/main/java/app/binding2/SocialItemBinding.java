/*
 * Abstract data binding holding an icon and three text views for a social row. It declares no
 * bindable variable, so callers set the views' content through these fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SocialItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The three text views share a type and sit next to each other, so the argument order must match
   * the fields.
   */
  protected SocialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView countText, AppCompatTextView labelText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.countText = countText;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
