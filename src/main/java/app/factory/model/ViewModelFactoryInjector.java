/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of a given
 * CatalogCategoryDetailsFragment.
 */
package app.factory.model;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
  public static void injectViewModelFactory(CatalogCategoryDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
