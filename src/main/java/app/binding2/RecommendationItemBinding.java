/*
 * Holds the image, card and title views of a recommendation item; the constructor forwards the
 * framework arguments to ViewDataBinding and stores each view once. It declares no bindable
 * variables of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RecommendationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView title;

  protected RecommendationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, MaterialCardView card, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.title = title;
  }
}
