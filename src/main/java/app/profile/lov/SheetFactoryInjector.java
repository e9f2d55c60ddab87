/*
 * Writes the supplied ViewModelProvider.Factory straight into the given ProfileFieldLovFragment2's
 * viewModelFactory field.
 */
package app.profile.lov;

import androidx.lifecycle.ViewModelProvider;

public final class SheetFactoryInjector {
  public static void setFactory(
          ProfileFieldLovFragment2 instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
