package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ProfileEditViewModel;

/**
 * Holds a card, the image shown in it and the frame around both, with the profile view model as
 * its item, which the subclass applies through setItem.
 */
public abstract class CardContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout frameContainer;

  @Bindable
  protected ProfileEditViewModel mItem;

  protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconView, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.frameContainer = frameContainer;
  }

  public abstract void setItem(@Nullable ProfileEditViewModel item);
}
