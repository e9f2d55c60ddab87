/*
 * Holds the image, card, title and highlight views of one catalog cell together with a bindable
 * learning model. The constructor passes the framework arguments to ViewDataBinding and stores the
 * four views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public abstract class CatalogCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View highlight;

  /**
   * The nested LearningModel shown by the cell; no setter is declared here, so it stays null until
   * a subclass assigns it.
   */
  @Bindable
  protected CatalogLearningModel.LearningModel model;

  protected CatalogCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, MaterialCardView card, AppCompatTextView title, View highlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.title = title;
    this.highlight = highlight;
  }
}
