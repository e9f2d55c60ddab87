/*
 * Stores the given view model factory in the fragment's viewModelFactory field for injection.
 */
package app.attendance2;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector2 {
  public static void injectViewModelFactory(MarkResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
