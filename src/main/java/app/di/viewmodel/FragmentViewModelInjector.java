package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injector for {@code CatalogFragment}.
 */

public final class FragmentViewModelInjector {

  /**
   * Sets the view model factory of a {@code CatalogFragment}.
   *
   * @param fragment  the fragment to inject into
   * @param viewModel the factory used by the fragment to create its view models
   */
  public static void injectViewModelFactory(CatalogFragment fragment,
      ViewModelProvider.Factory viewModel) {
    // The field is assigned directly, so this must run before the fragment first reads
    // viewModelFactory.
    fragment.viewModelFactory = viewModel;
  }

}
