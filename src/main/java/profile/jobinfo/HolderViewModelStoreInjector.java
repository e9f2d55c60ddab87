/*
 * Writes the given ViewModelProvider.Factory into a ProfileFragment's viewModelFactory field,
 * overwriting any earlier value.
 */
package profile.jobinfo;

import androidx.lifecycle.ViewModelProvider;

public final class HolderViewModelStoreInjector {
  public static void setViewModelStore(ProfileFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
