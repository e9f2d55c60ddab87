/*
 * Assigns the given view model factory straight into the class detail fragment's field.
 */
package app.classdetail;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityFactoryInjector {
  public static void injectFactory(ClassDetailFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
