/*
 * Abstract binding for a card with an icon, title, subtitle and count, fed by one item variable of
 * type LanroVoBean. The concrete subclass passes the views through the constructor and implements
 * setItem to accept the item.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lanrovo.LanroVoBean;

public abstract class ItemBadgeCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView countView;

  /**
   * Protected so the concrete binding can store the item and read it back. It is null until
   * assigned.
   */
  protected LanroVoBean mItem;

  protected ItemBadgeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, MaterialCardView cardView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  /**
   * Accepts null. How the item reaches the views is left to the implementing class.
   */
  public abstract void setItem(@Nullable LanroVoBean item);
}
