package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem;
import com.garrinix.util.CircleImageView;

/**
 * Base of the tim_cell binding: the card, its avatar, image and title views, and the item and
 * image url variables a subclass binds.
 */
public abstract class RecommendationItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View tvTitle;

  @Nullable
  protected TimRecommendationItem mItem;

  @Nullable
  protected String mImageUrl;

  protected RecommendationItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarView, AppCompatImageView imageView,
      MaterialCardView cardView, AppCompatTextView titleView, View tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable TimRecommendationItem item);

  public abstract void setImageUrl(@Nullable String imageUrl);
}
