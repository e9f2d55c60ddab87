/*
 * Binds one catalog category to a card layout: an icon loaded from the category's image URL and a
 * title text. setCategory, reached directly or through setVariable, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears those
 * bits under the object lock, then pushes the category's name and image URL into the two views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel;
import com.garrinix.util.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class CategoryItemBinding2 extends CategoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // state
  private long mDirtyFlags = -1L;

  public CategoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.icon.setTag(null);
    this.rootView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the views are filled even if no category is ever set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 65 is the only variable this layout accepts, and setCategory announces the same id
    // through notifyPropertyChanged. Any other id returns false, and an object of another type
    // throws ClassCastException on the cast.
    if (65 == variableId) {
      setCategory((com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable CatalogCategoryModel.CategoryModel Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter that runs during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String categoryName = null;
    com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel category = this.mCategory;
    java.lang.String categoryImageURL = null;

    // Mask 0x3 covers both a new category (0x1) and a full refresh (0x2). With a null category
    // both values stay null and are still pushed to the views below.
    if ((dirtyFlags & 0x3L) != 0 && category != null) {
        // read Category.name
        categoryName = category.getName();
        // read Category.imageURL
        categoryImageURL = category.getImageURL();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindings.loadImageWithFallback(this.icon, categoryImageURL);
      TextViewBindingAdapter.setText(this.titleView, categoryName);
    }
  }
}
