/*
 * Abstract data-binding holder with no variables that stores three views passed in by the
 * subclass. The field names don't follow their types: actionText holds a CircleImageView,
 * captionText an ImageView and includedLayout a TextView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView actionText;

  @NonNull
  public final ImageView captionText;

  @NonNull
  public final TextView includedLayout;

  protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView actionText, ImageView captionText, TextView includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.captionText = captionText;
    this.includedLayout = includedLayout;
  }
}
