/*
 * Writes the given ViewModelProvider.Factory straight into an InstantMessengerFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package app.model;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelInjector {
  public static void injectViewModelFactory(InstantMessengerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
