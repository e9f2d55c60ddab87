/*
 * Holds a card view and a title text view as public final fields, set once through the constructor
 * by a subclass that has located them in its layout, while the component, root and field count go
 * to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final AppCompatTextView titleView;

  protected CardTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;

  }

}
