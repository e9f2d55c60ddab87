/*
 * Abstract data-binding base for a recommendation card holding a card, an image, a label and a
 * circular thumbnail. Subclasses implement setTitle and setItem. The getters only return mTitle
 * and mItem, so they report whatever a subclass last stored there, or null before anything is
 * stored.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem;
import com.garrinix.util.CircleImageView;

public abstract class RecommendationItemBinding3 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final CircleImageView thumbnail;

  protected String mTitle;

  protected TimRecommendationItem mItem;

  /**
   * Views are passed in a different order from their field declarations, with thumbnail first and
   * label last; subclasses must follow this parameter order.
   */
  protected RecommendationItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView thumbnail, AppCompatImageView imageView4, MaterialCardView card,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.imageView4 = imageView4;
    this.card = card;
    this.label = label;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setItem(@Nullable TimRecommendationItem item);

  @Nullable
  public TimRecommendationItem getItem() {
    return mItem;
  }
}
