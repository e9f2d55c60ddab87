/*
 * Abstract data binding base for a tag layout, holding a flexbox container and a text view that
 * the concrete subclass takes from the layout and passes up in this order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FlexTagsBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final AppCompatTextView tagText;

  protected FlexTagsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FlexboxLayout flexLayout, @NonNull AppCompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexLayout = flexLayout;
    this.tagText = tagText;
  }
}
