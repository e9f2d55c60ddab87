/*
 * Abstract data binding base for a category card. It holds the image, card, title and separator
 * views, plus a category model that subclasses fill through setCategory.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel;

public abstract class CategoryCardBinding extends ViewDataBinding {
    /**
     * Protected, so the concrete binding can read it when it writes the views.
     */
    protected CatalogCategoryModel.CategoryModel category;
    public final AppCompatImageView image;
    public final MaterialCardView card;
    public final AppCompatTextView title;
    public final View separator;
    protected CategoryCardBinding(final Object o, final View view, final int n, final AppCompatImageView image, final MaterialCardView card, final AppCompatTextView title, final View separator) {
        super(o, view, n);
        this.image = image;
        this.card = card;
        this.title = title;
        this.separator = separator;
    }

    /**
     * Implementations decide how the category reaches the views; this class only declares the
     * setter.
     */
    public abstract void setCategory(final CatalogCategoryModel.CategoryModel category);
}
