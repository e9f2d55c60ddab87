/*
 * Abstract data-binding base for a card layout. It holds final references to an icon, the card, a
 * title and a progress bar, which a concrete subclass passes in once through the protected
 * constructor. It also holds a nullable bindable Boolean state, which subclasses must accept
 * through setState.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final TextView title;
  @NonNull
  public final ProgressBar progressBar;
  @Bindable
  protected Boolean state;

  protected CardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialCardView card, TextView title, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.title = title;
    this.progressBar = progressBar;
  }

  public abstract void setState(@Nullable Boolean state);
}
