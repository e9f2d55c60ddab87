/*
 * Abstract data binding for a recommendation card that keeps five views and two variables, an item
 * and an image url. The getters read the protected fields directly, while the setters are
 * abstract, so storing and applying a value is the subclass's work.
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

/**
 * Base binding for tim_cell: a recommendation card with its avatar, title and ignore (thumb) icon.
 * Subclasses implement the item and image url setters.
 */
public abstract class RecommendationItemBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView thumbView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Held as a plain View, unlike titleView, so text calls on it need a cast.
   */
  @NonNull
  public final View tvTitle;

  protected TimRecommendationItem mItem;

  protected String mImageUrl;

  protected RecommendationItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, AppCompatImageView thumbView, MaterialCardView cardView,
      AppCompatTextView titleView, View tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.thumbView = thumbView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable TimRecommendationItem item);

  @Nullable
  public TimRecommendationItem getItem() {
    // Returns null until a setter implementation has stored an item; setImageUrl and getImageUrl
    // pair up the same way.
    return mItem;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
}
