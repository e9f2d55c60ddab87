/*
 * Abstract binding base for the item_dash_action layout, with its card, title, icon and count
 * views. The static inflate methods build an instance through the data binding library, which
 * chooses the concrete subclass mapped to that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBinding3 extends ViewDataBinding {
  public final MaterialCardView card;

  public final AppCompatTextView title;

  public final AppCompatImageView icon;

  public final TextView count;

  protected ItemCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatTextView title, AppCompatImageView icon, TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.title = title;
    this.icon = icon;
    this.count = count;
  }

  public static ItemCardBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemCardBinding3>inflateInternal(inflater, com.garrinix.spc.R.layout.item_dash_action, root, attachToRoot, component);
  }
}
