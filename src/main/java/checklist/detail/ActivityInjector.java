/*
 * Assigns an AppExecutors and a ViewModelProvider.Factory straight onto a
 * ChecklistDetailFragment's fields, with no checks, so any value, null included, is stored.
 */
package checklist.detail;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class ActivityInjector {
  public static void injectService(ChecklistDetailFragment instance, AppExecutors service) {
    instance.appExecutors = service;
  }

  public static void injectViewModelFactory(ChecklistDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
