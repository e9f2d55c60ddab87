/*
 * Places the given view model factory into the education fragment's field.
 */
package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector2 {
  public static void injectFactory(EducationFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
