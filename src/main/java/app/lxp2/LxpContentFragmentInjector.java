/*
 * Static setters that place an AppExecutors and a ViewModelProvider.Factory directly into an
 * LxpContentFragment's fields; each call overwrites any earlier value.
 */
package app.lxp2;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class LxpContentFragmentInjector {
  public static void injectFragmentDependency(LxpContentFragment instance,
      AppExecutors mFragmentDependency) {
    instance.appExecutors = mFragmentDependency;
  }

  public static void injectViewModelFactory(LxpContentFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
