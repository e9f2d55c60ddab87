/*
 * Writes the given ViewModelProvider.Factory into an ImInfoFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.model;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelInjector {
  public static void injectViewModelFactory(ImInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
