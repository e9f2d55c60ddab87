/*
 * Sets a ReviewFragment's AppExecutors and view-model factory fields, one static method for each
 * field, after the fragment has been created.
 */
package app.observers;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class ControllerInjector {
  public static void injectHelper(ReviewFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectCallback(ReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
