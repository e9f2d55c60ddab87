package app.observers;

import androidx.lifecycle.d1_2;

import core.AppExecutors;

public final class ControllerInjector {
  /**
   * Assigns the field directly, so ReviewFragment must keep it visible to this package.
   */
  public static void injectHelper(ReviewFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectCallback(ReviewFragment instance,
      d1_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
