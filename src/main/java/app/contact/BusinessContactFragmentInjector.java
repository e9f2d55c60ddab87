/*
 * Writes the supplied ViewModelProvider.Factory into a BusinessContactFragment's viewModelFactory
 * field; a repeat call overwrites it.
 */
package app.contact;

import androidx.lifecycle.ViewModelProvider;

public final class BusinessContactFragmentInjector {
  public static void injectViewModelFactory(BusinessContactFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
