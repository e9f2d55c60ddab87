/*
 * Assigns a ViewModelProvider.Factory straight into a ProfileAclFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.contact;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityInjector {
  public static void injectViewModelFactory(ProfileAclFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
