/*
 * Places the given view model factory into the edit education fragment's field.
 */
package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
  public static void injectFactory(EditEducationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
