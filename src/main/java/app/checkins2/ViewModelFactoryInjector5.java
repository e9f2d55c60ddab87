/*
 * Stores the given view model factory in the fragment's viewModelFactory field for injection.
 */
package app.checkins2;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector5 {
  public static void injectViewModelFactory(PastCheckInsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
