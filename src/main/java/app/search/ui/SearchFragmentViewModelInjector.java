/*
 * Writes the given ViewModelProvider.Factory into a SearchFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.search.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SearchFragmentViewModelInjector {
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
