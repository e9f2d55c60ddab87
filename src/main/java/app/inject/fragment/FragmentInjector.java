/*
 * Assigns an AppExecutors and a ViewModelProvider.Factory straight onto a GoalsDashboardFragment's
 * fields, with no checks, so any argument, null included, is stored as is.
 */
package app.inject.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class FragmentInjector {
  public static void injectService(GoalsDashboardFragment instance, AppExecutors service) {
    instance.appExecutors = service;
  }

  public static void injectViewModelFactory(GoalsDashboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
