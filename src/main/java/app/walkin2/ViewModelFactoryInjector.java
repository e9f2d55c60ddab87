/*
 * Gives a SearchFragment its ViewModelProvider.Factory by assigning the fragment's field directly.
 */
package app.walkin2;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
