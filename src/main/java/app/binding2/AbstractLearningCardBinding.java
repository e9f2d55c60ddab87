/*
 * Base for a data-bound learning card. The constructor receives the card, its two images and four
 * text views from a subclass. setLearningModel is left to that subclass, which decides how the
 * model fills those views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public abstract class AbstractLearningCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Starts null and stays null until a subclass assigns it.
   */
  protected CatalogLearningModel.LearningModel learningModel;

  protected AbstractLearningCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatImageView thumbnail, MaterialCardView card,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText,
      AppCompatTextView statusText) {
    // The layout root and the count of observed fields go to ViewDataBinding, which tracks
    // changes. The view fields are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /**
   * Takes null, so an implementation has to bind a card that has no model.
   */
  public abstract void setLearningModel(@Nullable CatalogLearningModel.LearningModel learningModel);
}
