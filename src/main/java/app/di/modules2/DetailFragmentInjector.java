/*
 * Member-injection helper that assigns the given ViewModelProvider.Factory directly to a
 * CatalogCategoryListFragment's viewModelFactory field.
 */
package app.di.modules2;

import androidx.lifecycle.ViewModelProvider;

public final class DetailFragmentInjector {
    public static void injectViewModelFactory(CatalogCategoryListFragment paramCatalogCategoryListFragment, ViewModelProvider.Factory paramFactory) {
        paramCatalogCategoryListFragment.viewModelFactory = paramFactory;
    }
}
