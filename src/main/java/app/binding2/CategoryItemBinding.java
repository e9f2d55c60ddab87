/*
 * Declares the base binding for a catalog category card. It keeps the icon, card and title views
 * and a slot for the category model, leaving the setter to a subclass while offering a plain
 * getter.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel;

public abstract class CategoryItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;
  @NonNull
  public final com.google.android.material.card.MaterialCardView rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  // variables
  protected CatalogCategoryModel.CategoryModel mCategory;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatImageView icon
    , com.google.android.material.card.MaterialCardView rootView
    , androidx.appcompat.widget.AppCompatTextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  /**
   * Abstract, so getCategory only reflects whatever a subclass implementation writes into
   * mCategory.
   */
  public abstract void setCategory(@Nullable CatalogCategoryModel.CategoryModel category);

  @Nullable
  public CatalogCategoryModel.CategoryModel getCategory() {
    // Returns null until a category has been stored. The field itself is returned, so callers
    // share the same model object.
    return mCategory;
  }
}
