/*
 * Assigns the given ViewModelProvider.Factory to a JobInfoFragment's viewModelFactory field,
 * replacing any previous one.
 */
package profile.jobinfo;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelStoreInjector {
  public static void setViewModelStore(JobInfoFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
