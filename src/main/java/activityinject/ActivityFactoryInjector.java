/*
 * Writes the supplied ViewModelProvider.Factory straight into the given ContentTagsFragment's
 * viewModelFactory field.
 */
package activityinject;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityFactoryInjector {
  public static void setFactory(
      ContentTagsFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
