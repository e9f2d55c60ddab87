/*
 * Writes the supplied ViewModelProvider.Factory straight into the given ProfileFieldLovFragment's
 * viewModelFactory field.
 */
package app.profile.lov;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentFactoryInjector {
  public static void setFactory(
      ProfileFieldLovFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
